/*
 * Wraps the shared preferences file named FlutterSharedPreferences, which PrefsProvider opens
 * lazily on the first getPrefs call. getPref and putPref choose the storage call from the value's
 * runtime type: Long, Integer, Boolean and Float are stored natively, strings as they are, and any
 * other object as JSON through the shared Gson instance. The Flutter string methods take an
 * explicit Context and open the same file name directly.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreferenceHelper {
    public static final PreferenceHelper instance = new PreferenceHelper();
    /**
     * Built on the first getValue by PrefsProvider.invoke, and every later call returns that same
     * SharedPreferences.
     */
    public static final Lazy prefsLazy = LazyKt.lazy(PrefsProvider.INSTANCE);

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public final String getFlutterString(Context context, String key, String defaultValue) {
        String value = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString(key, defaultValue);
        return value != null ? value : defaultValue;
    }

    public final void putFlutterString(Context context, String key, String value) {
        // apply updates the in-memory copy at once but writes to disk in the background, so a
        // write failure is not reported to the caller.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // Reads a value of the default's type; other types are stored as JSON.
    public final <T> T getPref(String key, T t) {
        SharedPreferences prefs = getPrefs();
        // The checks run in the same order as in putPref, so a key reads back through the getter
        // that stored it. SharedPreferences throws ClassCastException if the default's type
        // differs from the stored type.
        if (t instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, ((Number) t).longValue()));
        }
        if (t instanceof Integer) {
            return (T) Integer.valueOf(prefs.getInt(key, ((Number) t).intValue()));
        }
        if (t instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, ((Boolean) t).booleanValue()));
        }
        if (t instanceof Float) {
            return (T) Float.valueOf(prefs.getFloat(key, ((Number) t).floatValue()));
        }
        if (t instanceof String) {
            return (T) prefs.getString(key, (String) t);
        }
        String value = prefs.getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return t;
        }
        // The default's runtime class is the Gson target type, so the default must be non-null and
        // of the class the JSON was written from.
        T parsed = (T) GsonProvider.instance.getGson().fromJson(value, (Type) t.getClass());
        // Gson returns null for a stored JSON null literal, and that case falls back to the
        // default.
        if (parsed == null) {
            return t;
        }
        return parsed;
    }

    public final void putPref(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            // Strings are stored unchanged and any other object as Gson JSON, which is the form
            // getPref parses when its default is none of the native types.
            String stringValue;
            if (value instanceof String) {
                stringValue = (String) value;
            } else {
                stringValue = GsonProvider.instance.getGson().toJson(value);
            }
            editor.putString(key, stringValue);
        }
        editor.apply();
    }
}
