/*
 * Loads a URL or path into an ImageView through Coil. The request targets the view, and then the
 * caller's builder function adjusts it and may replace the target. The built request is enqueued
 * on the given loader and the method returns immediately. loadImage$default fills in the default
 * loader and the no-op builder according to its mask.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageViewExtKt {
    // Mask bit 2 selects the default image loader, bit 4 the empty request builder.
    public static void loadImage$default(ImageView imageView, String url, ImageLoader imageLoader, Function1 builder, int mask, Object marker) {
        if ((mask & 2) != 0) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.loadImage(…eLoader, builder)\n    }\n}");
            imageLoader = Coil.imageLoader(context);
        }
        if ((mask & 4) != 0) {
            builder = NoOpImageConfig.INSTANCE;
        }
        loadImage(imageView, url, imageLoader, builder);
    }

    public static final void loadImage(ImageView imageView, String url, ImageLoader imageLoader, Function1<? super ImageRequest.Builder, Unit> builder) {
        ImageRequest.Builder requestBuilder;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // From Android 10 every url, local or remote, is passed as a string. Below that, only
        // strings starting with "http" are passed as strings, which also covers "https".
        // Everything else becomes a File.
        if (url.startsWith("http") || url.startsWith("https") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            requestBuilder = new ImageRequest.Builder(context).data(url);
        } else {
            File file = new File(url);
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            requestBuilder = new ImageRequest.Builder(context).data(file);
        }
        // The view target is set before the builder runs, so a configuration such as
        // FolderImageConfig can override it.
        ImageRequest.Builder request = requestBuilder.target(imageView);
        builder.invoke(request);
        imageLoader.enqueue(request.build());
    }
}
