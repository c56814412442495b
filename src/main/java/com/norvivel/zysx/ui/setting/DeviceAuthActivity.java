/*
 * Device authorization screen that only inflates its layout and sets a title; it registers no
 * listeners and loads no data. The binding is stored before setContentView reads it back through
 * getBinding.
 */
package com.norvivel.zysx.ui.setting;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityDeviceAuthBinding;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/deviceAuth")
public final class DeviceAuthActivity extends BaseActivity {

    public ActivityDeviceAuthBinding binding;

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_device_auth, 0, 0, 0, false, 30, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflating against the decor view gives the root its layout parameters without attaching
        // it, leaving that to setContentView.
        final ActivityDeviceAuthBinding inflate = ActivityDeviceAuthBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, decorView, false)");
        setBinding(inflate);
        final LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
    }

    /**
     * Throws an uninitialized-property exception when read before onCreate; the return null after
     * it is never reached.
     */
    public final ActivityDeviceAuthBinding getBinding() {
        ActivityDeviceAuthBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivityDeviceAuthBinding activityDeviceAuthBinding) {
        Intrinsics.checkNotNullParameter(activityDeviceAuthBinding, "<set-?>");
        this.binding = activityDeviceAuthBinding;
    }
}
