/*
 * Hosts the list of transaction records for one coin. onCreate sets a plain container layout,
 * titles the screen from the Autowired bean's coin id, and then adds a FlowFragment. That fragment
 * reads this activity's public bean field to learn which coin's records to request, so the field
 * is the shared state between the two.
 */
package com.norvivel.zysx.ui.coin.flow;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.PointBean;
import com.norvivel.zysx.bean.TitleBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/flow")
public final class FlowActivity extends BaseActivity {
    @Autowired
    public PointBean bean;

    private void initView() {
        PointBean bean = this.bean;
        if (bean == null) {
            return;
        }
        int title;
        // Ids 1 to 6 each map to a flow title. A null bean or any other id returns before
        // setTitle, so the title stays whatever the TitleBean setup gave.
        switch (bean.getCoin_id()) {
            case 1:
                title = R.string.title_flow_gm;
                break;
            case 2:
                title = R.string.title_flow_gs;
                break;
            case 3:
                title = R.string.title_flow_gds;
                break;
            case 4:
                title = R.string.title_flow_gy;
                break;
            case 5:
                title = R.string.title_flow_contribution_value;
                break;
            case 6:
                title = R.string.title_flow_gss;
                break;
            default:
                return;
        }
        setTitle(title);
    }

    @Override
    public @NotNull TitleBean initTitle() {
        // A TitleBean built with three zeros, Color.WHITE and true.
        return new TitleBean(0, 0, 0, Color.WHITE, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        initView();
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is in place when
        // onCreate returns, and the call does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new FlowFragment()).commitNowAllowingStateLoss();
    }
}
