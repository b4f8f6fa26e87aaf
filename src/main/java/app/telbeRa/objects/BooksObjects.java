package app.telbeRa.objects;

import java.io.Serializable;

/**
 * A book page: title, picture (a file under assets/photos, or none) and description.
 */
public class BooksObjects implements Serializable {
    private final String title, image, description;

    public BooksObjects(String title, String image, String description) {
        this.title = title;
        this.image = image;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
