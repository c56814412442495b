/*
 * Hosts the system notice list. The title bar is set up from a TitleBean that carries the notice
 * title string, and onCreate adds a new SystemNoticeFragment into the container layout.
 * commitNowAllowingStateLoss runs the transaction at once and does not fail when state has already
 * been saved.
 */
package com.norvivel.zysx.ui.notice;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;

/**
 * 系统公告
 */
@Route(path = "/app/systemNotice")
public final class SystemNoticeActivity extends BaseActivity {
    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_system_notice, 0, 0, Color.WHITE, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        getSupportFragmentManager().beginTransaction().add(R.id.container, new SystemNoticeFragment()).commitNowAllowingStateLoss();
    }
}
