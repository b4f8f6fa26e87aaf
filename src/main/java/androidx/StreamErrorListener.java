package androidx;

/**
 * Told when the player fails; returns whether the error was handled.
 */
public interface StreamErrorListener {
    boolean b(StreamPlayer player, int what, int extra);
}
