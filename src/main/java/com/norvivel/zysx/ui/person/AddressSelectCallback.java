package com.norvivel.zysx.ui.person;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picker callback taking two strings. The first is ignored; only the code is passed to
 * updateAddress.
 */
public final class AddressSelectCallback extends Lambda implements Function2 {
    public final PersonCenterActivity this$0;

    public AddressSelectCallback(PersonCenterActivity personCenterActivity) {
        super(2);
        this.this$0 = personCenterActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((String) p1, (String) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(String noName_0, String code) {
        // Both arguments must be non-null; a null from the picker throws here before any update.
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(code, "code");
        this.this$0.getUserViewModel().updateAddress(code);
    }
}
