package com.norvivel.zysx.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Extends Throwable rather than Exception or RuntimeException, so Java callers must catch or
 * declare it like any checked throwable.
 */
public
final class ApiException extends
        Throwable {
    private int code;
    private String msg;
    /**
     * Only data is fixed after construction; code and msg can be changed through the setters.
     */
    private final Object data;

    public ApiException() {
        // Mask 7 sets all three default bits, so this gives code 0, an empty msg and null data.
        this(0, null, null, 7, null);
    }

    public ApiException(final int code, final String msg, final Object data) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ApiException(
            int code, String msg, Object data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? null : data);
    }

    public final int getCode() {
        return this.code;
    }

    public final Object getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setCode(final int code) {
        this.code = code;
    }

    public final void setMsg(final String msg) {
        this.msg = msg;
    }
}
