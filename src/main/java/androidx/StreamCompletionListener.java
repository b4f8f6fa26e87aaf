package androidx;

/**
 * Told when the player's stream has played to its end.
 */
public interface StreamCompletionListener {
    void c(StreamPlayer player);
}
