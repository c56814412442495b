/*
 * Task record screen keyed by a type string: it picks a title from the type and hosts a
 * TaskRecordFeedsFragment, built with the same type, in the container layout. The type must be
 * injected before onCreate runs initView and creates the fragment.
 */
package com.norvivel.zysx.ui.point.record;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;

@Route(path = "/app/taskRecord")
public final class TaskRecordActivity extends BaseActivity {

    /**
     * Filled from the "type" intent extra by the ARouter injector; stays "" when the extra is
     * missing.
     */
    @Autowired
    public String type = "";

    /**
     * Types "1", "3" and "4" map to the ad-browse, video-count and article-reading titles. Any
     * other value, including the empty default, leaves the title unset.
     */
    private final void initView() {
        int stringId;
        String type = this.type;
        // match on the string's hash first, then confirm with equals; unknown types keep no title
        switch (type.hashCode()) {
            case 49:
                if (!type.equals("1")) {
                    return;
                }
                stringId = R.string.ad_browse;
                break;
            case 51:
                if (!type.equals("3")) {
                    return;
                }
                stringId = R.string.video_count;
                break;
            case 52:
                if (!type.equals("4")) {
                    return;
                }
                stringId = R.string.article_reading;
                break;
            default:
                return;
        }
        setTitle(stringId);
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(0, 0, 0, 0, true, 15, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_container);
        // Commits synchronously, so the fragment is attached before onCreate returns, and does not
        // throw if state was already saved.
        initView();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, TaskRecordFeedsFragment.Companion.newInstance(this.type))
                .commitNowAllowingStateLoss();
    }
}
