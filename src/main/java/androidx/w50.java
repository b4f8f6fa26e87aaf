package androidx;

/**
 * Told when the player's stream is prepared.
 */
public interface w50 {
    void a(w40 player);
}
