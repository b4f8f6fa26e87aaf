/*
 * Immutable holder of two title-and-text pairs, fixed in the constructor and read through getters.
 * Being Serializable, it can go into an intent or bundle as one extra.
 */
package app.telbeRa.objects;

import java.io.Serializable;

/**
 * A prayer page: two titled texts.
 */
public class PrayersObjects implements Serializable {
    private final String title, description, title2, description2;

    public PrayersObjects(String title, String description, String title2, String description2) {
        this.title = title;
        this.description = description;
        this.title2 = title2;
        this.description2 = description2;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle2() {
        return title2;
    }

    public String getDescription2() {
        return description2;
    }
}
