/* Stand-in for the image loader's request options: e(int) the error drawable. */
package androidx;

public class p30 {
    public int a;

    public p30 e(int errorRes) {
        a = errorRes;
        return this;
    }
}
