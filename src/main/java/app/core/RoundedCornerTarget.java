/*
 * Coil target that shows a loaded bitmap in an ImageView with rounded corners. Start and error are
 * ignored, so the view keeps whatever it showed before.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import kotlin.jvm.internal.Intrinsics;
import coil.target.Target;

public final class RoundedCornerTarget implements Target {
    public final Context context;
    public final ImageView imageView;

    public RoundedCornerTarget(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onStart(Drawable drawable) {
    }

    @Override
    public void onError(Drawable drawable) {
    }

    @Override
    public void onSuccess(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "result");
        // Requires a BitmapDrawable result, or the cast throws ClassCastException.
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(this.context.getResources(), ((BitmapDrawable) drawable).getBitmap());
        Intrinsics.checkNotNullExpressionValue(rounded, "create(\n                …map\n                    )");
        // The radius is 8 pixels, not density-scaled units, so it looks smaller on dense screens.
        rounded.setCornerRadius(8.0f);
        this.imageView.setImageDrawable(rounded);
    }
}
