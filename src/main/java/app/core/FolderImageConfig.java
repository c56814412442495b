/*
 * Request configuration for folder thumbnails. It asks for a 180×180 image with the picture
 * library placeholder and sends the result to a RoundedCornerTarget, so the bitmap appears in the
 * ImageView with rounded corners.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FolderImageConfig extends Lambda<Unit> implements Function1<ImageRequest.Builder, Unit> {
    public final Context context;
    public final ImageView imageView;

    public FolderImageConfig(Context context, ImageView imageView) {
        super(1);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public Unit invoke(ImageRequest.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$loadImage");
        builder.size(180, 180);
        // Called with no arguments, this sets an empty transformation list.
        builder.transformations();
        builder.placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder);
        // Replaces the ImageView target set earlier in loadImage, because the last target set is
        // the one used.
        builder.target(new RoundedCornerTarget(this.context, this.imageView));
        return Unit.INSTANCE;
    }
}
