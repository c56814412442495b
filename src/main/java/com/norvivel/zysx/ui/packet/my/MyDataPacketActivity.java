/*
 * Screen that lists the user's packets. It sets a container layout and puts a
 * MyDataPacketFeedsFragment into it synchronously. It also wires the exchange button to the packet
 * category route.
 */
package com.norvivel.zysx.ui.packet.my;

import android.os.Bundle;
import android.view.View;

import app.router.AppRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;

@Route(path = "/app/myDataPacket")
public final class MyDataPacketActivity extends BaseActivity {
    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_my_data_packet, R.layout.layout_right_my_data_packet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // commitNow adds the fragment before onCreate returns, and the state-loss variant does not
        // throw if state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new MyDataPacketFeedsFragment()).commitNowAllowingStateLoss();
        // The tap only navigates through the router and waits for no result.
        findViewById(R.id.tv_to_exchange).setOnClickListener(v -> AppRouter.Companion.toDataPacketCategory());
    }
}
