package app.telbeRa.objects;

public class LiturgyObject {

    /** The readings of one day; an empty or missing reading has no tab. */
    public static class Result {
        public String leitura1;
        public String leitura2;
        public String salmo;
        public String evangelho;
    }
}
