/*
 * Supplies the two tabs shown by the shared channel pager: today's tasks and the task receive
 * list. Once the view exists, it also gives the tab indicator its own background drawable.
 */
package com.norvivel.zysx.ui.task;

import android.os.Bundle;
import android.view.View;

import com.bolan.android.international.R;
import com.norvivel.zysx.base.feeds.ChannelsFragment;
import com.norvivel.zysx.bean.ChannelBean;
import com.norvivel.zysx.ui.task.record.TaskReceiveFragment;
import com.norvivel.zysx.ui.task.today.TodayTaskFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import java.util.Arrays;

public final class TaskChannelsFragment extends ChannelsFragment {
    public List<ChannelBean> getChannels() {
        // Each call builds new fragment instances. The two empty strings fill the remaining
        // ChannelBean fields, which these tabs do not use.
        return Arrays.asList(new ChannelBean(R.string.tab_name_today_task, new TodayTaskFragment(), "", ""), new ChannelBean(R.string.tab_name_task_receive_list, new TaskReceiveFragment(), "", ""));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so that the base class has already created the indicator.
        getIndicator().setBgIndicator(R.drawable.shape_indicator_1777ff);
    }
}
