package androidx.activity.result;

/**
 * String building helpers.
 */
public final class e_2 {
    public static StringBuilder n(String text) {
        return new StringBuilder(text);
    }

    public static String m(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
