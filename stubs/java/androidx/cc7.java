/*
 * Stand-in for the Google Cast media info (obfuscated name cc7): what a cast load plays.
 */
package androidx;

public class cc7 {
    public final String image;
    public final String title;
    public final String subtitle;
    public final String url;

    public cc7(String image, String title, String subtitle, String url, int streamType, String contentType) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
}
