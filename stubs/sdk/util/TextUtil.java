// Stand-in for the news SDK's text helper (util.TextUtil).
package util;

import android.text.TextUtils;

public final class TextUtil {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
