/*
 * Turns text with brace-prefixed six-character codes into a styled Spanned. A first pass records
 * each code and swaps it for a numbered placeholder. A second pass replaces each placeholder with
 * decoded text wrapped around its code, and Html.fromHtml parses the result.
 */
package ro.calvario.game;

import android.text.Html;
import android.text.Spanned;


import app.strings.StringDecoder;

import text.Appender;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    public static Spanned transformColors(String string){
        int number = 0;
        int counter = 0;
        LinkedList<String> colors = new LinkedList<>();
        for (int i = 0; i < string.length(); i++) {
            // A brace needs seven characters after it, so "{123456" at the very end is left alone.
            // For "ab{123456cd" the code "123456" is recorded, and the string becomes "ab{" plus
            // decoded text, 0 and "cd".
            if (string.charAt(i) == '{' && i + 7 < string.length()) {
                colors.addLast(StringDecoder.decode(-272233057465350L) + string.substring(i + 1, i + 7));
                string = string.substring(0, i + 1) + StringDecoder.decode(-272241647399942L) + counter++ + string.substring(i + 7);
            }
        }

        for (String color : colors) {
            String pattern;
            StringBuilder builder;
            long suffix;
            // The first code uses its own set of decoded constants, and every later code shares
            // another set.
            if (number == 0) {
                pattern = Pattern.quote(StringDecoder.decode(-264326022673414L)
                        + number + StringDecoder.decode(-264351792477190L));
                builder = new StringBuilder();
                Appender.appendDecoded(-264360382411782L, builder, color);
                suffix = -264420511953926L;
            } else {
                pattern = Pattern.quote(StringDecoder.decode(-264399037117446L)
                        + number + StringDecoder.decode(-264184288752646L));
                builder = new StringBuilder();
                Appender.appendDecoded(-264158518948870L, builder, color);
                suffix = -264283073000454L;
            }
            // Quoting both sides makes the placeholder match literally, and it keeps any $ or
            // backslash in the code from acting as a group reference.
            string = string.replaceAll(pattern, Matcher.quoteReplacement(builder.append(StringDecoder.decode(suffix)).toString()));
            number++;
        }

        if (number >= 1) {
            string = new StringBuilder(string).append(StringDecoder.decode(-264261598163974L)).toString();
        }
        string = string.replaceAll(Pattern.quote(StringDecoder.decode(-264021079995398L)), StringDecoder.decode(-264029669929990L));

        return Html.fromHtml(string);
    }
}
