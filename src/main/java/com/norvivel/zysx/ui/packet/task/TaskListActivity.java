/*
 * Screen at the /app/taskList route that shows one packet order's counters in a header and hosts
 * TaskFeedsFragment in R.id.container. Router injection supplies bean and packetId. onCreate
 * inflates the view binding, then initView fills the counters and adds the fragment, which later
 * reads both fields from this activity.
 */
package com.norvivel.zysx.ui.packet.task;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.PacketRecordBean;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityTaskListBinding;
import com.bolan.android.international.R;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/app/taskList")
public final class TaskListActivity extends BaseActivity {

    /**
     * Set once in onCreate; getBinding throws UninitializedPropertyAccessException if it is read
     * before that.
     */
    public ActivityTaskListBinding binding;

    @Autowired
    public PacketRecordBean bean;

    @Autowired
    public int packetId = 1;

    /**
     * The summary counters are filled only when a bean was passed in; the task fragment is added
     * either way, unless a recreate has restored it. commitNowAllowingStateLoss runs the transaction at once and does not throw after
     * state has been saved.
     */
    private final void initView() {
        PacketRecordBean packetRecordBean = this.bean;
        if (packetRecordBean != null) {
            getBinding().tvTaskNumber.setText(packetRecordBean.getExpect_days());
            getBinding().tvActiveDays.setText(packetRecordBean.getActive_days());
            getBinding().tvEarnedIncome.setText(packetRecordBean.getProduced_number());
        }
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new TaskFeedsFragment()).commitNowAllowingStateLoss();
        }
    }

    public final ActivityTaskListBinding getBinding() {
        ActivityTaskListBinding activityTaskListBinding = this.binding;
        if (activityTaskListBinding != null) {
            return activityTaskListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.task_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view serves only as the layout parent for inflation; attachToRoot is false, so
        // setContentView does the attaching.
        setBinding(ActivityTaskListBinding.inflate(getLayoutInflater(), getDecorView(), false));
        setContentView(getBinding().getRoot());
        initView();
    }

    public final void setBinding(ActivityTaskListBinding activityTaskListBinding) {
        Intrinsics.checkNotNullParameter(activityTaskListBinding, "<set-?>");
        this.binding = activityTaskListBinding;
    }
}
