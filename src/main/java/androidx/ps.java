package androidx;

/** A built-in background: its name, thumbnail and full image. */
public class ps {
    public final String name;
    public final int thumb;
    public final int full;

    public ps(String name, int thumb, int full) {
        this.name = name;
        this.thumb = thumb;
        this.full = full;
    }
}
