/*
 * Request configuration for preview images that may be very tall. It redirects the result to a
 * LongImageTarget built from the callback, the subsampling view and the plain ImageView, and
 * leaves size and placeholder unchanged.
 */
package app.core;

import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongImageConfig extends Lambda<Unit> implements Function1<ImageRequest.Builder, Unit> {
    public final OnImageCompleteCallback callback;
    public final ImageView imageView;
    public final SubsamplingScaleImageView longImageView;

    public LongImageConfig(OnImageCompleteCallback callback, SubsamplingScaleImageView longImageView, ImageView imageView) {
        super(1);
        this.callback = callback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public Unit invoke(ImageRequest.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$loadImage");
        // The same callback fills the loading, error and success slots, so one listener gets both
        // the show-loading and hide-loading calls. A null callback is allowed, because the target
        // checks each slot.
        builder.target(new LongImageTarget(this.callback, this.callback, this.callback, this.longImageView, this.imageView));
        return Unit.INSTANCE;
    }
}
