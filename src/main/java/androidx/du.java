package androidx;

public class du {
    /**
     * Hands the stored string on as it is.
     */
    public static String b(String value) {
        return value;
    }
}
