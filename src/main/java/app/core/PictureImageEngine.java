package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import i8.l_2;

/**
 * Image engine for the picture selector. Every load goes through ImageViewExtKt.loadImage.
 */
public final class PictureImageEngine implements ImageEngine {
    public static PictureImageEngine instance;
    public static final Companion companion = new Companion(null);

    public PictureImageEngine() {
    }

    public PictureImageEngine(i8.g_2 marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(i8.g_2 marker) {
            this();
        }

        /**
         * Lazy singleton: once the engine exists, callers return it without taking the lock.
         */
        public final PictureImageEngine getInstance() {
            PictureImageEngine engine = PictureImageEngine.getStoredInstance();
            if (engine != null) {
                return engine;
            }
            synchronized (this) {
                // Re-read under the lock so two threads that both pass the first check create only
                // one engine.
                engine = PictureImageEngine.getStoredInstance();
                if (engine == null) {
                    engine = new PictureImageEngine(null);
                    Companion companion = PictureImageEngine.companion;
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
        l_2.e(context, "context");
        l_2.e(url, "url");
        l_2.e(imageView, "imageView");
        // Mask 6 selects the default loader and the empty request configuration.
        ImageViewExtKt.loadImage$default(imageView, url, null, null, 6, null);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        l_2.e(context, "context");
        l_2.e(url, "url");
        l_2.e(imageView, "imageView");
        // GIF loads build a new loader with their own decoder registry instead of using the
        // default loader. The decoder added depends on whether the API level is 28 or higher.
        f.e_2.a loaderBuilder = new f.e_2.a(context);
        f.b.a registryBuilder = new f.b.a();
        if (Build.VERSION.SDK_INT >= 28) {
            registryBuilder.a(new i.j_2(context));
        } else {
            registryBuilder.a(new i.i_2(false, 1, null));
        }
        // Mask 4 keeps this loader and uses the empty request configuration.
        ImageViewExtKt.loadImage$default(imageView, url, loaderBuilder.e(registryBuilder.d()).b(), null, 4, null);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        l_2.e(context, "context");
        l_2.e(url, "url");
        l_2.e(imageView, "imageView");
        l_2.e(longImageView, "longImageView");
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        l_2.e(context, "context");
        l_2.e(url, "url");
        l_2.e(imageView, "imageView");
        l_2.e(longImageView, "longImageView");
        // Mask 2 selects the default loader. LongImageConfig decides after decoding whether the
        // long-image view or the plain view shows the result.
        ImageViewExtKt.loadImage$default(imageView, url, null, new LongImageConfig(callback, longImageView, imageView), 2, null);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        l_2.e(context, "context");
        l_2.e(url, "url");
        l_2.e(imageView, "imageView");
        // Folder covers use fit-center, and FolderImageConfig hands display to a rounded-corner
        // target.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageViewExtKt.loadImage$default(imageView, url, null, new FolderImageConfig(context, imageView), 2, null);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        l_2.e(context, "context");
        l_2.e(url, "url");
        l_2.e(imageView, "imageView");
        // Grid cells use center-crop with the shared GridImageConfig.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageViewExtKt.loadImage$default(imageView, url, null, GridImageConfig.INSTANCE, 2, null);
    }
}
