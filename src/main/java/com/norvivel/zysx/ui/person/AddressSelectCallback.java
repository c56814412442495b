/*
 * Two-argument callback that PersonCenterActivity hands to AddressPicker; it drops the address
 * text and sends only the area code to that activity's UserViewModel.updateAddress.
 */
package com.norvivel.zysx.ui.person;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressSelectCallback extends Lambda implements Function2 {
    public final PersonCenterActivity activity;

    public AddressSelectCallback(PersonCenterActivity personCenterActivity) {
        super(2);
        this.activity = personCenterActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Arguments other than String fail these casts with ClassCastException.
        invoke((String) p1, (String) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(String address, String code) {
        Intrinsics.checkNotNullParameter(address, "$noName_0");
        Intrinsics.checkNotNullParameter(code, "code");
        this.activity.getUserViewModel().updateAddress(code);
    }
}
