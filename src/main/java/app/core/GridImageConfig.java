package app.core;

import i8.l_2;

/**
 * Stateless grid-thumbnail configuration; the single INSTANCE is reused for every load.
 */
public final class GridImageConfig extends i8.m_2 implements h8.l_2 {
    public static final GridImageConfig INSTANCE = new GridImageConfig();

    public GridImageConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        p.i_2.a builder = (p.i_2.a) obj;
        l_2.e(builder, "$this$loadImage");
        builder.m(200, 200);
        builder.g(com.luck.picture.lib.R.drawable.picture_image_placeholder);
        return v7.s_2.a;
    }
}
