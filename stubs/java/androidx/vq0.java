/* Stand-in for the ads SDK's LoadAdError (obfuscated name vq0). */
package androidx;

public class vq0 {
    public final int a;
    public final String b;

    public vq0(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
