package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import java.io.File;

import i8.l_2;

public final class ImageViewExtKt {
    // Mask bit 2 selects the default image loader, bit 4 the empty request builder.
    public static void loadImage$default(ImageView imageView, String url, f.e_2 imageLoader, h8.l_2 builder, int mask, Object marker) {
        if ((mask & 2) != 0) {
            Context context = imageView.getContext();
            l_2.d(context, "fun ImageView.loadImage(…eLoader, builder)\n    }\n}");
            imageLoader = f.a.a(context);
        }
        if ((mask & 4) != 0) {
            builder = NoOpImageConfig.INSTANCE;
        }
        loadImage(imageView, url, imageLoader, builder);
    }

    /**
     * Builds a request aimed at imageView, lets builder adjust it, then enqueues it on
     * imageLoader.
     */
    public static final void loadImage(ImageView imageView, String url, f.e_2 imageLoader, h8.l_2<? super p.i_2.a, v7.s_2> builder) {
        p.i_2.a requestBuilder;
        l_2.e(imageView, "<this>");
        l_2.e(url, "url");
        l_2.e(imageLoader, "imageLoader");
        l_2.e(builder, "builder");
        // Strings starting with "http" (which covers "https") load as URLs. From API 29 every
        // string loads that way; below it, a path such as "/sdcard/a.jpg" becomes a File.
        if (q8.t_2.D(url, "http", false, 2, null) || q8.t_2.D(url, "https", false, 2, null) || Build.VERSION.SDK_INT >= 29) {
            Context context = imageView.getContext();
            l_2.d(context, "context");
            requestBuilder = new p.i_2.a(context).c(url);
        } else {
            File file = new File(url);
            Context context2 = imageView.getContext();
            l_2.d(context2, "context");
            requestBuilder = new p.i_2.a(context2).c(file);
        }
        p.i_2.a request = requestBuilder.p(imageView);
        // The builder runs after the target is set, so it can replace that target.
        builder.invoke(request);
        imageLoader.a(request.b());
    }
}
