/*
 * Builder function that leaves the request untouched. loadImage$default substitutes its shared
 * INSTANCE when no builder is given, so the request keeps the ImageView target and the request
 * defaults.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpImageConfig extends Lambda<Unit> implements Function1<ImageRequest.Builder, Unit> {
    public static final NoOpImageConfig INSTANCE = new NoOpImageConfig();

    public NoOpImageConfig() {
        super(1);
    }

    @Override
    public Unit invoke(ImageRequest.Builder obj) {
        Intrinsics.checkNotNullParameter(obj, "$this$null");
        return Unit.INSTANCE;
    }
}
