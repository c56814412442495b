/*
 * Supplies the SharedPreferences behind PreferenceHelper's lazy field, opening the
 * FlutterSharedPreferences file through the application instance the first time the lazy value is
 * read.
 */
package app.core;

import android.content.SharedPreferences;

import com.norvivel.zysx.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        // Mode 0 is MODE_PRIVATE, the same mode the Flutter string methods use.
        return App.Companion.getInstance().getSharedPreferences("FlutterSharedPreferences", 0);
    }
}
