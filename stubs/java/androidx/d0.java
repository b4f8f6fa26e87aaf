/*
 * Stand-in for AppCompatDelegate's night-mode setting (obfuscated name d0): g() the default mode,
 * A(int) sets it; b0 applies mode 2 as night colours and any other mode as day colours.
 */
package androidx;

public class d0 {
    public static int a = -1;

    public static int g() {
        return a;
    }

    public static void A(int mode) {
        a = mode;
    }
}
