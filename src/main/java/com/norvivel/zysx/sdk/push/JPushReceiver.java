/*
 * Turns JPush broadcasts for a received or opened notification into NotificationBean objects and
 * passes each to the matching handler on NotificationHub. onReceive picks the dispatch method by
 * intent action. Both dispatch methods read the content title and alert extras and call
 * extractExtras to gather the other extras as strings. Any other action, or a null action, is
 * ignored.
 */
package com.norvivel.zysx.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvivel.zysx.bean.NotificationBean;

import notification.NotificationHub;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JPushReceiver extends BroadcastReceiver {
    /**
     * Keys skipped when building the extras map. The content title is skipped because it already
     * goes into the bean as its title.
     */
    public static final List<String> reservedKeys = Arrays.asList(
            "cn.jpush.android.TITLE",          // 标题
            "cn.jpush.android.MESSAGE",        // 消息内容
            "cn.jpush.android.APPKEY",         // 消息appKey
            "cn.jpush.android.NOTIFICATION_CONTENT_TITLE", // 通知标题
            "key_show_entity",
            "platform"
    );

    /**
     * Returns null when the intent carries no extras bundle. Otherwise it returns a LinkedHashMap
     * whose entries follow the bundle's key iteration order.
     */
    public final Map<String, String> extractExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                if (reservedKeys.contains(key)) continue;

                String value;
                // The notification id is stored as an int, so it is read with getIntExtra and
                // turned into text (42 becomes "42", and a missing value becomes "0"). Other keys
                // use getStringExtra, which gives null for non-String or missing values; those are
                // stored as "".
                if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                    value = String.valueOf(intent.getIntExtra(key, 0));
                } else {
                    String ret = intent.getStringExtra(key);
                    value = ret != null ? ret : "";
                }
                map.put(key, value);
            }
            return map;
        }
        return null;
    }

    public final void dispatchOpened(Context context, Intent intent) {
        String title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String alert = intent.getStringExtra("cn.jpush.android.ALERT");
        Map<String, String> extras = extractExtras(intent);
        NotificationHub.INSTANCE.getOpenedHandler().dispatch(
                new NotificationBean(title, alert, extras)
        );
    }

    public final void dispatchReceived(Context context, Intent intent) {
        String title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String alert = intent.getStringExtra("cn.jpush.android.ALERT");
        Map<String, String> extras = extractExtras(intent);
        NotificationHub.INSTANCE.getReceivedHandler().dispatch(
                new NotificationBean(title, alert, extras)
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                // No default branch, so actions other than these two do nothing.
                case "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> dispatchReceived(context, intent);
                case "cn.jpush.android.intent.NOTIFICATION_OPENED" -> dispatchOpened(context, intent);
            }
        }
    }
}
