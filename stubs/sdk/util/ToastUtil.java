// Stand-in for the news SDK's toast (util.ToastUtil): shown through the app's own app.core.ToastUtils.
package util;

import android.content.Context;

import app.core.ToastUtils;

public final class ToastUtil {
    public static void show(Context context, String text) {
        ToastUtils.show(text);
    }
}
