/*
 * Screen at the "/app/dataPacketCategory" route that lists data packets. onCreate inflates the
 * binding, sets it as content and then calls initView. initView wires the intro icon to a help web
 * page and adds a DataPacketCategoryFeedsFragment to the container, which shows the list itself.
 * The title and a right-side layout come from initTitle.
 */
package com.norvivel.zysx.ui.packet.category;

import app.router.AppRouter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityDataPacketCategoryBinding;
import com.norvivel.zysx.ui.packet.category.feeds.DataPacketCategoryFeedsFragment;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/dataPacketCategory")
public final class DataPacketCategoryActivity extends BaseActivity {

    public ActivityDataPacketCategoryBinding binding;

    private void initView() {
        // findViewById searches the whole window, so setContentView must run first; if iv_intro is
        // absent it returns null and setOnClickListener throws.
        findViewById(R.id.iv_intro).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppRouter.instance.toWeb("https://help.example/share-purchase-award-rule.html");
            }
        });
        DataPacketCategoryFeedsFragment dataPacketCategoryFeedsFragment = new DataPacketCategoryFeedsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, dataPacketCategoryFeedsFragment).commitNowAllowingStateLoss();
    }

    public final ActivityDataPacketCategoryBinding getBinding() {
        ActivityDataPacketCategoryBinding activityDataPacketCategoryBinding = this.binding;
        if (activityDataPacketCategoryBinding != null) {
            return activityDataPacketCategoryBinding;
        }
        // Reached only if called before onCreate assigns the binding; the Kotlin helper throws, so
        // the return is never hit.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_data_packet, R.layout.layout_right_data_packet);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The decor view serves only as the parent for building layout parameters; false keeps the
        // root unattached until setContentView adds it.
        setBinding(ActivityDataPacketCategoryBinding.inflate(getLayoutInflater(), getDecorView(), false));
        setContentView(getBinding().getRoot());
        initView();
    }

    public final void setBinding(ActivityDataPacketCategoryBinding activityDataPacketCategoryBinding) {
        Intrinsics.checkNotNullParameter(activityDataPacketCategoryBinding, "<set-?>");
        this.binding = activityDataPacketCategoryBinding;
    }
}
