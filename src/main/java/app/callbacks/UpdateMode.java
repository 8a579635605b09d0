/*
 * The constant names travel as strings, so renaming one breaks UpdateMode.valueOf on the splash
 * screen.
 */
package app.callbacks;

/**
 * Result of an update check, sent by name in message 5: c the check failed, d the app itself
 * needs an update, e game files need downloading, f everything is up to date.
 */
public enum UpdateMode {
    c,
    d,
    e,
    f
}
