package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

/**
 * Shows a decoded image either in the subsampling view, for long images, or in the plain image
 * view, and hides the other one.
 */
public final class LongImageTarget implements Target {
    public final OnImageCompleteCallback errorCallback;
    public final ImageView imageView;
    public final OnImageCompleteCallback loadingCallback;
    public final SubsamplingScaleImageView longImageView;
    public final OnImageCompleteCallback successCallback;

    /**
     * Any of the three callbacks may be null, and they may be the same object.
     */
    public LongImageTarget(OnImageCompleteCallback onImageCompleteCallback, OnImageCompleteCallback onImageCompleteCallback2, OnImageCompleteCallback onImageCompleteCallback3, SubsamplingScaleImageView subsamplingScaleImageView, ImageView imageView2) {
        this.loadingCallback = onImageCompleteCallback;
        this.errorCallback = onImageCompleteCallback2;
        this.successCallback = onImageCompleteCallback3;
        this.longImageView = subsamplingScaleImageView;
        this.imageView = imageView2;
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
            this.errorCallback.onHideLoading();
        }
    }

    @Override
    public void onSuccess(Drawable drawable) {
        boolean isLongImage;
        Intrinsics.checkNotNullParameter(drawable, "result");
        // Loading is hidden before the views are swapped.
        if (this.successCallback != null) {
            this.successCallback.onHideLoading();
        }
        // The long-image decision uses intrinsic size only; a drawable with no intrinsic size
        // reports -1.
        if (MediaUtils.isLongImg(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())) {
            // 0 is VISIBLE and 8 is GONE.
            this.longImageView.setVisibility(0);
            this.imageView.setVisibility(8);
            isLongImage = true;
        } else {
            this.longImageView.setVisibility(8);
            this.imageView.setVisibility(0);
            isLongImage = false;
        }
        if (isLongImage) {
            this.longImageView.setQuickScaleEnabled(true);
            this.longImageView.setZoomEnabled(true);
            this.longImageView.setDoubleTapZoomDuration(100);
            this.longImageView.setMinimumScaleType(2);
            this.longImageView.setDoubleTapZoomDpi(2);
            SubsamplingScaleImageView subsamplingScaleImageView = this.longImageView;
            // Assumes a BitmapDrawable; any other result type throws ClassCastException.
            subsamplingScaleImageView.setImage(ImageSource.bitmap(((BitmapDrawable) drawable).getBitmap()), new ImageViewState(0.0f, new PointF(0.0f, 0.0f), 0));
            return;
        }
        ImageView imageView2 = this.imageView;
        Context context = imageView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    drawable: Drawable?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(drawable, imageLoader, builder)");
        // Ordinary images are sent through a new request that targets the plain image view, rather
        // than being set with setImageDrawable.
        ImageLoader loader = Coil.imageLoader(context);
        Context context2 = imageView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        loader.enqueue(new ImageRequest.Builder(context2).data(drawable).target(imageView2).build());
    }
}
