/*
 * Shows the balance screen for one coin kind, chosen by the PointBean coin id. refreshUi sets the
 * background and title, picks which action rows are visible and fills in the amounts. initListener
 * sends each row tap to an AppRouter exchange or flow route. handleEvent swaps in a new bean when
 * an event with code 9 arrives and draws the screen again. onCreate has to store the binding
 * before it calls refreshUi and initListener, because both of them read getBinding().
 */
package com.norvivel.zysx.ui.coin;

import app.router.AppRouter;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.bean.PointBean;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityCoinBinding;
import com.norvivel.zysx.ui.coin.exchange.ExchangeActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotation.BindEventBus;

import util.NumberUtils;

@BindEventBus
@Route(path = "/app/coin")
public final class CoinActivity extends BaseActivity {
    /**
     * Null until it is filled from the Intent extra or by a code-9 event; refreshUi and every
     * click handler return early while it is null.
     */
    @Autowired
    public PointBean bean;

    /**
     * Set only through setBinding in onCreate; getBinding returns it without a check, so any use
     * before onCreate gets null.
     */
    public ActivityCoinBinding binding;

    private void initListener() {
        getBinding().layoutTransferOut.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            // The two booleans and the type constant go to AppRouter.toExchange as they are;
            // refreshUi makes this row visible only for coin id 1.
            AppRouter.INSTANCE.toExchange(bean, true, false, getString(R.string.title_transfer_out), ExchangeActivity.TYPE_WITHDRAW);
        });
        getBinding().layoutExchange.setOnClickListener(v->{
            if (bean == null) {
                return;
            }
            // refreshUi shows this row only for coin id 2.
            AppRouter.INSTANCE.toExchange(bean, true, true, getString(R.string.title_gs_exchange_to_gm), ExchangeActivity.TYPE_EXCHANGE_2TO1);
        });
        getBinding().layoutFlow.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            AppRouter.INSTANCE.toFlow(bean);
        });
        getBinding().layoutShop.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            // This row checks the coin id itself: a tap does nothing unless the id is 6, which is
            // also the only id for which refreshUi shows the row.
            if (bean.getCoin_id() == 6) {
                AppRouter.INSTANCE.toExchange(bean, false, false, getString(R.string.title_transfer_out_to_store), ExchangeActivity.TYPE_GS_MALL_TRANSFER);
            }
        });
        getBinding().layoutTravel.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            // There is no coin check here; the row can only be reached for coin id 6 because
            // refreshUi hides it for every other id.
            AppRouter.INSTANCE.toExchange(bean, false, false, getString(R.string.title_transfer_out_to_travel), ExchangeActivity.TYPE_G_SHOP_TRANSFER);
        });
        getBinding().layoutExchangeToGss.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            AppRouter router = AppRouter.INSTANCE;
            // Ids 2 and 1 each get their own title and transfer type, and any other id does
            // nothing; refreshUi shows this row only for ids 1 and 2.
            if (bean.getCoin_id() == 2) {
                router.toExchange(bean, true, true, getString(R.string.title_transfer_gs_to_gss), ExchangeActivity.TYPE_GS_TO_GSS);
            } else if (bean.getCoin_id() == 1) {
                router.toExchange(bean, true, true, getString(R.string.title_transfer_gm_to_gss), ExchangeActivity.TYPE_GM_TO_GSS);
            }
        });
    }

    /**
     * Redraws everything from the current bean, so it can run again after each code-9 event
     * without leftover state.
     */
    private void refreshUi() {
        PointBean bean = this.bean;
        if (bean == null) {
            return;
        }
        // Ids outside 1 to 6 match no case, so the background and title stay as they were.
        switch (bean.getCoin_id()) {
            case 1:
                getBinding().layoutPoint.setBackgroundResource(R.mipmap.bg_point_gm);
                setTitle(R.string.gm);
                break;
            case 2:
                getBinding().layoutPoint.setBackgroundResource(R.mipmap.bg_point_gs);
                setTitle(R.string.gs);
                break;
            case 3:
                getBinding().layoutPoint.setBackgroundResource(R.mipmap.bg_point_gds);
                setTitle(R.string.gds);
                break;
            case 4:
                getBinding().layoutPoint.setBackgroundResource(R.mipmap.bg_point_gy);
                setTitle(R.string.gy);
                break;
            case 5:
                getBinding().layoutPoint.setBackgroundResource(R.mipmap.bg_point_contribution);
                setTitle(R.string.gcoin);
                break;
            case 6:
                getBinding().layoutPoint.setBackgroundResource(R.mipmap.bg_point_gss);
                setTitle(R.string.gss);
                break;
        }
        // Example: id 1 shows the transfer-out and exchange-to-GSS rows, id 2 shows the exchange
        // and exchange-to-GSS rows, and id 6 shows the shop and travel rows. Ids 3 to 5 show none
        // of these rows, and each divider follows its row.
        boolean isGm = bean.getCoin_id() == 1;
        boolean isGs = bean.getCoin_id() == 2;
        boolean isGss = bean.getCoin_id() == 6;
        getBinding().layoutTransferOut.setVisibility(isGm ? View.VISIBLE : View.GONE);
        getBinding().dividerTransferOut.setVisibility(isGm ? View.VISIBLE : View.GONE);
        getBinding().dividerExchange.setVisibility(isGs ? View.VISIBLE : View.GONE);
        getBinding().layoutExchange.setVisibility(isGs ? View.VISIBLE : View.GONE);
        getBinding().layoutShop.setVisibility(isGss ? View.VISIBLE : View.GONE);
        getBinding().dividerShop.setVisibility(isGss ? View.VISIBLE : View.GONE);
        getBinding().layoutTravel.setVisibility(isGss ? View.VISIBLE : View.GONE);
        getBinding().dividerTravel.setVisibility(isGss ? View.VISIBLE : View.GONE);
        // The store row and its divider are hidden for every coin.
        getBinding().layoutStore.setVisibility(View.GONE);
        getBinding().dividerStore.setVisibility(View.GONE);
        getBinding().layoutExchangeToGss.setVisibility(isGm || isGs ? View.VISIBLE : View.GONE);
        getBinding().dividerExchangeToGss.setVisibility(isGm || isGs ? View.VISIBLE : View.GONE);
        // All three amounts go through NumberUtils.keep with 4; the locked and warehouse values
        // are then placed into their string templates.
        getBinding().tvPoint.setText(NumberUtils.keep(bean.getOver_num(), 4));
        getBinding().tvLockPoint.setText(getString(R.string.lock_point_stub, NumberUtils.keep(bean.getLock_num(), 4)));
        getBinding().tvLockWarehousePoint.setText(getString(R.string.lock_warehouse_point_stub, NumberUtils.keep(bean.getFreeze(), 4)));
    }

    public final @NotNull ActivityCoinBinding getBinding() {
        return binding;
    }

    @Override
    public void handleEvent(@NotNull EventBean eventBean) {
        super.handleEvent(eventBean);
        // Only code 9 is handled. Its data is cast to PointBean without a check, so code-9 events
        // must carry a PointBean.
        switch (eventBean.getCode()) {
            case 9:
                bean = (PointBean) eventBean.getData();
                refreshUi();
                break;
            default:
                break;
        }
    }

    @Override
    public @NotNull TitleBean initTitle() {
        // An empty TitleBean; the title text itself is set later by refreshUi through setTitle.
        return new TitleBean();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the decor view as parent with attachToRoot false gives the layout its parent
        // params, and setContentView then does the attaching.
        ActivityCoinBinding inflate = ActivityCoinBinding.inflate(getLayoutInflater(), getDecorView(), false);
        setBinding(inflate);
        ScrollView root = getBinding().getRoot();
        setContentView(root);
        // Both calls read getBinding(), so they must come after setBinding.
        refreshUi();
        initListener();
    }

    public final void setBinding(@NotNull ActivityCoinBinding activityCoinBinding) {
        this.binding = activityCoinBinding;
    }
}
