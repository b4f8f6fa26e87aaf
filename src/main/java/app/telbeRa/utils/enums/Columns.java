/*
 * Key names, where b() returns the constant's name, e.g. TITLE gives "TITLE".
 */
package app.telbeRa.utils.enums;

public enum Columns {
    TITLE,
    IMAGE,
    STREAMING;

    public String b() {
        return name();
    }
}
