/*
 * Screen reached through the "/app/novel" route that shows a single NovelFragment in a container
 * layout, created lazily by NovelFragmentProvider.
 */
package com.norvivel.zysx.ui.novel;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.mob.novelsdk.NovelFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

@Route(path = "/app/novel")
public final class NovelActivity extends BaseActivity {

    private final Lazy fragment;

    public NovelActivity() {
        fragment = LazyKt.lazy(NovelFragmentProvider.INSTANCE);
    }

    private NovelFragment getFragment() {
        return (NovelFragment) fragment.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_container);
        // The commit is synchronous, so the fragment is attached by the time onCreate returns;
        // state loss is tolerated.
        getSupportFragmentManager().beginTransaction().add(R.id.container, getFragment()).commitNowAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The fragment sees the key first; super runs only when the fragment returns false,
        // because || short-circuits.
        return getFragment().onKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent);
    }
}
