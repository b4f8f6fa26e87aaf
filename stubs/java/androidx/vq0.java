/* Stand-in for the ads SDK's LoadAdError (obfuscated name vq0). */
package androidx;

public class vq0 {
}
