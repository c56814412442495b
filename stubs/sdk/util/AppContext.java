// Stand-in for the news SDK's application-context holder (util.AppContext): the app's own Application.
package util;

import android.content.Context;

import com.norvivel.zysx.App;

public final class AppContext {
    public static Context get() {
        return App.instance;
    }
}
