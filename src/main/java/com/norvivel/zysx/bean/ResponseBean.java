package com.norvivel.zysx.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public
final class ResponseBean<T> {
    private final int code;
    private final T data;
    private final String message;
    private final Object meta;

    public ResponseBean(final String message, final T data, final int code, final Object meta) {
        this.data = data;
        this.code = code;
        this.meta = meta;
        this.message = message;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ResponseBean(
            String message, Object data, int code, Object meta, int mask, DefaultConstructorMarker marker) {
        // Bit 2 is never tested, so data is always passed through as given; bit 4 makes code -1000
        // and bit 8 makes meta null.
        this((mask & 1) != 0 ? "" : message, (T) data, (mask & 4) != 0 ? -1000 : code, (mask & 8) != 0 ? null : meta);
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Object getMeta() {
        return this.meta;
    }
}
