/*
 * Produces lowercase hex MD5 signatures of a device id or a timestamp. The value has SALT
 * appended, is URL-encoded as UTF-8 and is then hashed. The output is 32 hex characters, or an
 * empty string when MD5 is unavailable. SALT is a mutable static read on every call, so changing
 * it changes every later signature.
 */
package app.core;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class Md5Signer {
    public static final Md5Signer instance = new Md5Signer();
    public static String SALT = "SALT_PLACEHOLDER";

    public final String signDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Encoding runs after concatenation, so characters of SALT are encoded too. For example,
        // "a b" + SALT encodes to "a+b" followed by the encoded salt.
        return md5Hex(urlEncode(Intrinsics.stringPlus(deviceId, SALT)));
    }

    public final String signTimestamp(long timestamp) {
        // The timestamp is written in decimal, for example 1700000000000 becomes "1700000000000"
        // followed by SALT.
        return md5Hex(urlEncode(timestamp + SALT));
    }

    public final String urlEncode(String text) {
        String result;
        Intrinsics.checkNotNullParameter(text, "text");
        try {
            String encode = URLEncoder.encode(text, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encode, "{\n            URLEncoder…(text, \"UTF-8\")\n        }");
            result = encode;
        } catch (Exception unused) {
            // If encoding fails, the hash is taken over empty input instead.
            result = "";
        }
        return result;
    }

    public final String md5Hex(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(md5, "getInstance(\"MD5\")");
            byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] digest = md5.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "instance.digest(text.toByteArray())");
            StringBuilder sb = new StringBuilder();
            int length = digest.length;
            int i = 0;
            while (i < length) {
                byte b = digest[i];
                i++;
                // Masking with 255 turns the signed byte into 0..255, so -1 becomes 255 and prints
                // as "ff". Values below 16 get a leading zero, so 10 gives "0a", keeping two
                // characters per byte.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() < 2) {
                    hexString = Intrinsics.stringPlus("0", hexString);
                }
                sb.append(hexString);
            }
            result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
