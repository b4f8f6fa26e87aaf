package androidx;

/**
 * Told when the player fails; returns whether the error was handled.
 */
public interface x50 {
    boolean b(w40 player, int what, int extra);
}
