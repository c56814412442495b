// Stand-in for the game SDK's hidden-string decoder (util.StringDecoder): the app's hidden strings stay hidden, so
// this decodes nothing and hands the text back as it was given.
package util;

public final class StringDecoder {
    public static String decode(String encoded) {
        return encoded;
    }
}
