package app.core;

import android.content.Context;
import android.widget.ImageView;

import i8.l_2;

/**
 * Request setup for folder covers. Display is handed to RoundedCornerTarget, which is the only
 * thing that sets the image view.
 */
public final class FolderImageConfig extends i8.m_2 implements h8.l_2 {
    public final Context $context;
    public final ImageView $imageView;

    public FolderImageConfig(Context context, ImageView imageView) {
        super(1);
        this.$context = context;
        this.$imageView = imageView;
    }

    @Override
    public Object invoke(Object obj) {
        p.i_2.a builder = (p.i_2.a) obj;
        l_2.e(builder, "$this$loadImage");
        builder.m(180, 180);
        builder.s();
        builder.g(com.luck.picture.lib.R.drawable.picture_image_placeholder);
        builder.q(new RoundedCornerTarget(this.$context, this.$imageView));
        return v7.s_2.a;
    }
}
