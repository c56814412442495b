package app.core;

import i8.l_2;

/**
 * Appends the Chinese unit characters for hour, minute and second to each formatted value.
 */
public final class TimeUnitFormatter implements t2.n_2 {
    @Override
    public String b(int hour) {
        return l_2.l(w0.c_2.i(hour), "时");
    }

    @Override
    public String a(int minute) {
        return l_2.l(w0.c_2.i(minute), "分");
    }

    @Override
    public String c(int second) {
        return l_2.l(w0.c_2.i(second), "秒");
    }
}
