/*
 * Adapts the picture selector's ImageEngine to Coil through ImageViewExtKt.loadImage$default,
 * choosing a mask and a configuration per method. Grid and folder loads set a scale type and a
 * thumbnail configuration. Preview loads use LongImageConfig to switch between the subsampling
 * view and the ImageView. GIF loads build their own loader with an animated decoder. One engine is
 * shared through Companion.getInstance.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;

public final class PictureImageEngine implements ImageEngine {
    /**
     * Written only through setInstance and read through getStoredInstance.
     */
    public static PictureImageEngine instance;
    public static final Companion companion = new Companion(null);

    public PictureImageEngine() {
    }

    public PictureImageEngine(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first check returns an existing engine without locking. Otherwise the second check
         * runs under the Companion's lock, so racing first callers create at most one engine.
         */
        public final PictureImageEngine getInstance() {
            PictureImageEngine engine = PictureImageEngine.getStoredInstance();
            if (engine != null) {
                return engine;
            }
            synchronized (this) {
                engine = PictureImageEngine.getStoredInstance();
                if (engine == null) {
                    engine = new PictureImageEngine(null);
                    PictureImageEngine.setInstance(engine);
                }
            }
            return engine;
        }
    }

    public static final PictureImageEngine getStoredInstance() {
        return instance;
    }

    public static final void setInstance(PictureImageEngine engine) {
        instance = engine;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Mask 6 replaces both null arguments, giving the default loader and the no-op builder.
        ImageViewExtKt.loadImage$default(imageView, url, null, null, 6, null);
    }

    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Builds a new loader on each call. From API 28 it decodes through the platform
        // ImageDecoder, and below that through GifDecoder.
        ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registryBuilder.add(new ImageDecoderDecoder(context));
        } else {
            registryBuilder.add(new GifDecoder());
        }
        // Mask 4 keeps this loader and fills in only the no-op builder.
        ImageViewExtKt.loadImage$default(imageView, url, loaderBuilder.componentRegistry(registryBuilder.build()).build(), null, 4, null);
    }

    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(longImageView, "longImageView");
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(longImageView, "longImageView");
        // Mask 2 supplies the default loader, and LongImageConfig replaces the ImageView target.
        ImageViewExtKt.loadImage$default(imageView, url, null, new LongImageConfig(callback, longImageView, imageView), 2, null);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The scale type is set before loading, so the rounded result is fitted inside the view.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageViewExtKt.loadImage$default(imageView, url, null, new FolderImageConfig(context, imageView), 2, null);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // CENTER_CROP fills the cell, cropping the overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageViewExtKt.loadImage$default(imageView, url, null, GridImageConfig.INSTANCE, 2, null);
    }
}
