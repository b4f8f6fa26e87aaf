/*
 * Intent keys used by name: ID holds the book id and BODY the chapter.
 */
package app.telbeRa.book.utils.enums;

public enum Extras {
    ID,
    BODY,
    TITLE,
    IMAGE
}
