// Stand-in for the news SDK's id helper (util.IdUtil): a new random id, or one derived from a text.
package util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class IdUtil {
    public static String createId() {
        return UUID.randomUUID().toString();
    }

    public static String hash(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
