/*
 * Adjusts an activity window's system bars: layout flags that let content draw behind the status
 * bar, optionally with the light-status-bar flag, display cutout handling, status bar colour, and
 * the system status bar height in pixels. Each method acts on the window it is given and keeps no
 * state. The flag methods do nothing below the API level they check.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.norvivel.zysx.App;

public final class StatusBarHelper {
    public static final StatusBarHelper instance = new StatusBarHelper();

    // Fullscreen layout with light status bar icons.
    public final void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set, so a later setFullscreenLayout
            // call drops LIGHT_STATUS_BAR. That flag asks the system for dark icons suited to a
            // light background.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // Lays the content out behind the status bar.
    public final void setFullscreenLayout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    // Lets the content extend into the display cutout area.
    public final void enableDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // SHORT_EDGES lets the window extend into cutouts along the short edges in both
            // orientations.
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attrs);
            // Applies the same layout flags as setFullscreenLayout so the content actually draws
            // under the status bar and the cutout.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public final int getStatusBarHeight() {
        // Looks up the platform's own status_bar_height dimension by name and returns its size in
        // pixels for the current density.
        int resourceId = App.Companion.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return App.Companion.getInstance().getResources().getDimensionPixelSize(resourceId);
    }

    public final void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Takes an ARGB colour value, as the ColorInt annotation marks, not a colour resource id.
        activity.getWindow().setStatusBarColor(color);
    }

    public final void resetStatusBarColor(Activity activity) {
        // Fully transparent, not the theme's default status bar color.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
