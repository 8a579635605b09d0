/*
 * Cuts text to 5120 characters (5 * 1024); shorter text and null come back unchanged.
 */
package app.navigation;

/**
 * Notification text limits.
 */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            // Keeps the first 5120 characters, so a 6000-character text loses its last 880.
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
