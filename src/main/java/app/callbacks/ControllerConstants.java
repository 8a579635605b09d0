/*
 * Two start states for the update screen, with d exposed as the default used when binding to the
 * service.
 */
package app.callbacks;

/**
 * How UpdateActivity was started: c before the launching intent is read, d when the splash
 * screen sends the player to the update (the only value an intent carries).
 */
public enum ControllerConstants {
    c,
    d;

    /** The state in which UpdateActivity asks the service for its state (message 7) on binding. */
    public static final ControllerConstants DEFAULT_STATE = d;
}
