/*
 * Parses an int or a double from text and returns the caller's default for null, empty or
 * unparsable input instead of throwing. The $default variants use 0 when mask bit 2 marks the
 * default as omitted.
 */
package app.core;

public final class SafeNumberParser {
    public static final SafeNumberParser instance = new SafeNumberParser();

    public final int parseIntOrDefault(String text, int defaultValue) {
        int result;
        boolean isEmpty = true;
        // Null and "" both give the default. Text is not trimmed, so " 12", "12.5" or an
        // overflowing "3000000000" all fail to parse and return the default.
        if (text != null && text.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return defaultValue;
        }
        try {
            result = Integer.parseInt(text);
        } catch (Exception unused) {
            result = defaultValue;
        }
        return result;
    }

    public static int parseIntOrDefault$default(SafeNumberParser parser, String text, int defaultValue, int mask, Object marker) {
        // For example, mask 2 with text "x" returns 0.
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        return parser.parseIntOrDefault(text, defaultValue);
    }

    public final double parseDoubleOrDefault(String text, double defaultValue) {
        double result;
        boolean isEmpty = true;
        if (text != null && text.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return defaultValue;
        }
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3", so
            // " 2.5" gives 2.5 where the int parser rejects " 2".
            result = Double.parseDouble(text);
        } catch (Exception unused) {
            result = defaultValue;
        }
        return result;
    }

    public static double parseDoubleOrDefault$default(SafeNumberParser parser, String text, double defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = 0.0d;
        }
        return parser.parseDoubleOrDefault(text, defaultValue);
    }
}
