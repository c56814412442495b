package com.norvivel.zysx.ui.coin.flow.exchange;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;

@Route(path = "/app/exchangeFlow")
public final class ExchangeFlowActivity extends BaseActivity {

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_reciprocal_record, 0, 0, Color.WHITE, true);
    }

    /**
     * Coin id to filter
     */
    @Autowired
    public int coinId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Added and run at once so the fragment, which reads coinId from this activity on first
        // use, is attached before onCreate returns. After a recreate the fragment manager has
        // restored it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ExchangeFlowFragment())
                    .commitNowAllowingStateLoss();
        }
    }
}
