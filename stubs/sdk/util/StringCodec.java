// Stand-in for the news SDK's hidden-string decoder (util.StringCodec): like util.StringDecoder, it decodes nothing.
package util;

public final class StringCodec {
    public static String decode(String encoded) {
        return StringDecoder.decode(encoded);
    }
}
