/*
 * The splash screen compares the state against IDLE by name, so the constants must keep their
 * names as well as their order.
 */
package app.callbacks;

/**
 * State of UpdateService, sent by name in message 4. UpdateHandler dispatches on the ordinal, so
 * the order matters, and ignores names shorter than two characters.
 */
public enum UpdateState {
    /** Nothing running; a finished check ends here. */
    IDLE,
    CHECKING,
    /** Downloading the app package. */
    DOWNLOADING,
    /** Downloading the game files, one by one. */
    DOWNLOADING_FILES
}
