/* Adapter (obfuscated Call name y37): a prepared HTTP call. */
package androidx;

public interface y37 {
}
