/*
 * Key names: NOTIFICATION's name keys the notification in intents and saved state.
 */
package app.telbeRa.utils.enums;

public enum Type {
    NOTIFICATION
}
