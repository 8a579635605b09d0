/*
 * Plain enum of three constants that carries no fields or behaviour beyond each constant's name
 * and ordinal.
 */
package app.settings;

/**
 * Texture set the device supports, picked from its GL extensions by SplashActivity. Entries of the
 * game-file lists whose source names one of them download only on a device of that mode.
 */
public enum StoreMode {
    d,
    e,
    f
}
