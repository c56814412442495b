/*
 * A one-argument Kotlin function object used as the OaidSdk callback; it normalizes the received
 * identifier, stores it in DeviceInfo, and shows it in a toast.
 */
package com.norvivel.zysx;

import com.norvivel.zysx.sdk.OaidSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.DeviceInfo;
import app.core.ToastUtils;

public final class OaidCallback extends Lambda implements Function1 {
    public static final OaidCallback INSTANCE = new OaidCallback();

    public OaidCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts its argument to String, so a non-String argument throws ClassCastException; the
        // method always returns Unit.
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DeviceInfo.INSTANCE.setOaid(OaidSdk.Companion.normalizeOaid(it));
        // The toast shows the raw identifier rather than the normalized value that was stored.
        ToastUtils.show(Intrinsics.stringPlus("oaid ", it));
    }
}
