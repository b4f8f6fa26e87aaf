package androidx;

/**
 * Told when the player's stream has played to its end.
 */
public interface y50 {
    void c(w40 player);
}
