package androidx;

/** A built-in background: its name, thumbnail and full image. */
public class ps {
    public final String a;
    public final int b;
    public final int c;

    public ps(String name, int thumb, int full) {
        a = name;
        b = thumb;
        c = full;
    }
}
