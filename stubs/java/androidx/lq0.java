/* Stand-in for the ads SDK's AdListener (obfuscated name lq0): closed B(), loaded D(), left q(), failed x(vq0). */
package androidx;

public abstract class lq0 {
    public void B() {
    }

    public void D() {
    }

    public void q() {
    }

    public void x(vq0 error) {
    }
}
