/*
 * Whether playback is running or paused; there are two states.
 */
package app.telbeRa.utils.enums;

public enum Playback {
    PLAYING,
    PAUSED
}
