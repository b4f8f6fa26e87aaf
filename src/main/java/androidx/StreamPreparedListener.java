package androidx;

/**
 * Told when the player's stream is prepared.
 */
public interface StreamPreparedListener {
    void a(StreamPlayer player);
}
