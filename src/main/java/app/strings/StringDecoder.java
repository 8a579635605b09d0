/*
 * Maps a numeric id to a string by reading a system property, and falls back to a fixed prefix
 * plus the id's absolute value.
 */
package app.strings;

/**
 * Stand-in for the app's hidden-string table (shared/DESIGN.md, "Hidden strings"). It decodes
 * nothing: an id answers the setting {@code decode.<id>} when one is set (the start command and
 * the tests point server addresses at this machine that way), else a stable placeholder.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        String value = System.getProperty("decode." + id);
        // For id -42 with no property set, the result is "s42". Math.abs(Long.MIN_VALUE) stays
        // negative, so that one id yields a minus sign after the s.
        return value != null ? value : "s" + Math.abs(id);
    }
}
