/*
 * Appends the Chinese hour (时), minute (分) or second (秒) character to the text
 * TimeExtKt.toTimeText gives for the number.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import utils.TimeExtKt;

public final class TimeUnitFormatter {
    public String formatHour(int hour) {
        return Intrinsics.stringPlus(TimeExtKt.toTimeText(hour), "时");
    }

    public String formatMinute(int minute) {
        return Intrinsics.stringPlus(TimeExtKt.toTimeText(minute), "分");
    }

    public String formatSecond(int second) {
        return Intrinsics.stringPlus(TimeExtKt.toTimeText(second), "秒");
    }
}
