package androidx;

/**
 * The service's interface back to the screen it reports to.
 */
public interface PlayerUi {
    void close();
}
