/*
 * Stateless grid-thumbnail configuration, which is why one shared INSTANCE is enough. It caps the
 * request at 200×200 and sets the picture library placeholder, keeping the ImageView target that
 * loadImage set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GridImageConfig extends Lambda<Unit> implements Function1<ImageRequest.Builder, Unit> {
    public static final GridImageConfig INSTANCE = new GridImageConfig();

    public GridImageConfig() {
        super(1);
    }

    @Override
    public Unit invoke(ImageRequest.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$loadImage");
        builder.size(200, 200);
        builder.placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder);
        return Unit.INSTANCE;
    }
}
