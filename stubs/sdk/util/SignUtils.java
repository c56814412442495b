// Stand-in for the H5 game platform's request signing (util.SignUtils): the platform's secret is not known here, so
// the signature is the MD5 of the parameters alone, which that platform would refuse.
package util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtils {
    public static String sign(String params) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(params.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
