/*
 * Both appends go into the caller's builder in place, decoded text first, so callers keep using
 * the same StringBuilder afterwards.
 */
package text;

import app.strings.StringDecoder;

/**
 * Appends the hidden string {@code id}, then {@code value}.
 */
public final class Appender {
    public static void appendDecoded(long id, StringBuilder builder, String value) {
        builder.append(StringDecoder.decode(id)).append(value);
    }
}
