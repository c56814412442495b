/*
 * Hosts the points list: sets its layout, takes its title from initTitle, and adds a new
 * LeaguePointFeedsFragment into the container during onCreate. The adapter property has accessors,
 * but getAdapter throws until setAdapter has been called.
 */
package com.norvivel.zysx.ui.league.point;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/leaguePoint")
public final class LeaguePointActivity extends BaseActivity {
    /**
     * getAdapter throws UninitializedPropertyAccessException if this is read before setAdapter.
     */
    public LeaguePointAdapter adapter;

    public final LeaguePointAdapter getAdapter() {
        LeaguePointAdapter leaguePointAdapter = this.adapter;
        if (leaguePointAdapter != null) {
            return leaguePointAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_point_league);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_league_point);
        // Added synchronously with commitNowAllowingStateLoss, so the fragment is in place when
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new LeaguePointFeedsFragment()).commitNowAllowingStateLoss();
    }

    public final void setAdapter(LeaguePointAdapter leaguePointAdapter) {
        Intrinsics.checkNotNullParameter(leaguePointAdapter, "<set-?>");
        this.adapter = leaguePointAdapter;
    }
}
