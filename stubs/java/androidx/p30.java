/*
 * Stand-in for the image loading library's request options (obfuscated name p30): e(int) the
 * drawable handed to the target when the load fails.
 */
package androidx;

public class p30 {
    public int a;

    public p30 e(int errorRes) {
        a = errorRes;
        return this;
    }
}
