/*
 * Extra keys, where b() returns the name, e.g. VERSION gives "VERSION".
 */
package app.telbeRa.utils.enums;

public enum Extras {
    VERSION,
    ID;

    public String b() {
        return name();
    }
}
