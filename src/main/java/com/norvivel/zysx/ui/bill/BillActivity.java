/*
 * Hosts the bill screen at the route /app/bill. It inflates and stores the activity binding, sets
 * its root as the content view, then adds a BillChannelsFragment into the container view.
 */
package com.norvivel.zysx.ui.bill;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.databinding.ActivityBillBinding;
import com.bolan.android.international.R;

@Route(path = "/app/bill")
public final class BillActivity extends BaseActivity {
    public ActivityBillBinding binding;

    public final ActivityBillBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false means the parent only supplies layout parameters; setContentView does the
        // actual attaching.
        var binding = ActivityBillBinding.inflate(getLayoutInflater(), getDecorView(), false);
        setBinding(binding);
        setContentView(getBinding().getRoot());

        var fragment = new BillChannelsFragment();
        // Commits synchronously, so the fragment is in place before onCreate returns, and does not
        // throw if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment).commitNowAllowingStateLoss();
    }

    public final void setBinding(ActivityBillBinding binding) {
        this.binding = binding;
    }
}
