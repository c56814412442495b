package app.core;

import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import i8.l_2;

/**
 * Sends results to LongImageTarget, with the one callback used for loading, error and success.
 */
public final class LongImageConfig extends i8.m_2 implements h8.l_2 {
    public final OnImageCompleteCallback $callback;
    public final ImageView $imageView;
    public final SubsamplingScaleImageView $longImageView;

    public LongImageConfig(OnImageCompleteCallback onImageCompleteCallback, SubsamplingScaleImageView subsamplingScaleImageView, ImageView imageView) {
        super(1);
        this.$callback = onImageCompleteCallback;
        this.$longImageView = subsamplingScaleImageView;
        this.$imageView = imageView;
    }

    @Override
    public Object invoke(Object obj) {
        p.i_2.a builder = (p.i_2.a) obj;
        l_2.e(builder, "$this$loadImage");
        // The same callback is passed three times, so a null callback turns off all three
        // notifications.
        builder.q(new LongImageTarget(this.$callback, this.$callback, this.$callback, this.$longImageView, this.$imageView));
        return v7.s_2.a;
    }
}
