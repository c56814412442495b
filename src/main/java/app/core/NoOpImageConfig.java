package app.core;

import i8.l_2;

/**
 * Empty request configuration used when the caller passes none.
 */
public final class NoOpImageConfig extends i8.m_2 implements h8.l_2 {
    public static final NoOpImageConfig INSTANCE = new NoOpImageConfig();

    public NoOpImageConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        l_2.e((p.i_2.a) obj, "$this$null");
        return v7.s_2.a;
    }
}
