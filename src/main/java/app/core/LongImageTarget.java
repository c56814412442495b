/*
 * Coil target that reports loading state and picks a view for each result. onStart shows loading,
 * and onError and onSuccess hide it. On success, MediaUtils.isLongImg decides from the drawable's
 * intrinsic size. A long image goes into the SubsamplingScaleImageView with zoom enabled and the
 * ImageView hidden. Otherwise the ImageView is shown and a second Coil request loads the decoded
 * drawable into it.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.Target;

public final class LongImageTarget implements Target {
    /**
     * Each of the three callbacks may be null and is checked before use.
     */
    public final OnImageCompleteCallback errorCallback;
    public final ImageView imageView;
    public final OnImageCompleteCallback loadingCallback;
    public final SubsamplingScaleImageView longImageView;
    public final OnImageCompleteCallback successCallback;

    public LongImageTarget(OnImageCompleteCallback loadingCallback, OnImageCompleteCallback errorCallback, OnImageCompleteCallback successCallback, SubsamplingScaleImageView longImageView, ImageView imageView) {
        this.loadingCallback = loadingCallback;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void onStart(Drawable drawable) {
        if (this.loadingCallback != null) {
            this.loadingCallback.onShowLoading();
        }
    }

    @Override
    public void onError(Drawable drawable) {
        if (this.errorCallback != null) {
            // An error only hides loading. The error drawable passed in is not shown.
            this.errorCallback.onHideLoading();
        }
    }

    @Override
    public void onSuccess(Drawable drawable) {
        boolean isLongImage;
        Intrinsics.checkNotNullParameter(drawable, "result");
        if (this.successCallback != null) {
            this.successCallback.onHideLoading();
        }
        // Only one of the two views is left visible, whichever the size test picks.
        if (MediaUtils.isLongImg(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())) {
            this.longImageView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            isLongImage = true;
        } else {
            this.longImageView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            isLongImage = false;
        }
        if (isLongImage) {
            this.longImageView.setQuickScaleEnabled(true);
            this.longImageView.setZoomEnabled(true);
            // Double-tap zoom animates in 100 ms.
            this.longImageView.setDoubleTapZoomDuration(100);
            this.longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            this.longImageView.setDoubleTapZoomDpi(2);
            // For a long image the result must be a BitmapDrawable, or this cast throws
            // ClassCastException. The initial state centres the view on source point (0,0) with no
            // rotation.
            this.longImageView.setImage(ImageSource.bitmap(((BitmapDrawable) drawable).getBitmap()), new ImageViewState(0.0f, new PointF(0.0f, 0.0f), SubsamplingScaleImageView.ORIENTATION_0));
            // The return skips the ImageView path below.
            return;
        }
        Context context = this.imageView.getContext();
        // This long string is only the failure message of the null check.
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    drawable: Drawable?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(drawable, imageLoader, builder)");
        ImageLoader loader = Coil.imageLoader(context);
        Context requestContext = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
        // This request targets the ImageView directly, so it does not come back into this
        // onSuccess.
        loader.enqueue(new ImageRequest.Builder(requestContext).data(drawable).target(this.imageView).build());
    }
}
