package com.norvivel.zysx.ui.coin.flow.withdraw;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;

@Route(path = "/app/withdrawFlow")
public final class WithdrawFlowActivity extends BaseActivity {

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_reciprocal_record, 0, 0, Color.WHITE, true);
    }

    /**
     * Record type, selects which withdraw list is loaded
     */
    @Autowired
    public String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Committed at once so the fragment, which reads type from this activity on first use,
        // exists before onCreate returns. After a recreate the fragment manager has restored it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new WithdrawFlowFragment())
                    .commitNowAllowingStateLoss();
        }
    }
}
