/*
 * Record screen for one packet, reached by route path with packetId and packetName. onCreate
 * inflates a view-binding layout and shows it. initView then sets the title to packetName and adds
 * a DataPacketRecordFeedsFragment built for packetId.
 */
package com.norvivel.zysx.ui.packet.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityDataPacketRecordBinding;
import com.bolan.android.international.R;

@Route(path = "/app/dataPacketRecord")
public final class DataPacketRecordActivity extends BaseActivity {
    /**
     * Stays 1 when no id is supplied, the same fallback the fragment uses for missing arguments.
     */
    @Autowired
    public int packetId = 1;

    @NonNull
    @Autowired
    public String packetName = "";

    @NonNull
    public ActivityDataPacketRecordBinding binding;


    @Override
    public TitleBean initTitle() {
        return new TitleBean();
    }


    private void initView() {
        setTitle(packetName);
        Fragment fragment = DataPacketRecordFeedsFragment.Companion.newInstance(packetId);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNowAllowingStateLoss();
    }


    public ActivityDataPacketRecordBinding getBinding() {
        return binding;
    }

    public void setBinding(@NonNull ActivityDataPacketRecordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachToRoot is false, so the decor view only supplies layout params, and setContentView
        // attaches the root.
        setBinding(ActivityDataPacketRecordBinding.inflate(getLayoutInflater(), getDecorView(), false));
        setContentView(getBinding().getRoot());
        // Runs after setContentView, so the fragment's container id can be found in the view tree.
        initView();
    }
}
