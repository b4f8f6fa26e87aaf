package app.telbeRa.objects;

import java.io.Serializable;

public class LiturgyObject implements Serializable {

    /** The readings of one day; an empty or missing reading has no tab. */
    public static class Result implements Serializable {
        public String leitura1;
        public String leitura2;
        public String salmo;
        public String evangelho;
    }
}
