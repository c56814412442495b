/*
 * Base fragment that subscribes to EventBus from onCreate until onDestroy and forwards each
 * EventBean to the handleEvent hook on the main thread. It also runs lazyLoad once on the first
 * resume. The isRefreshWhenResume flag starts true and is cleared just before lazyLoad runs, and
 * setRefreshWhenResume(true) makes the next onResume load again.
 */
package com.norvivel.zysx.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvivel.zysx.bean.EventBean;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.EventBusHelper;

public class BaseFragment extends Fragment {
    /**
     * Starts true so the first onResume triggers lazyLoad.
     */
    private boolean isRefreshWhenResume = true;

    public void handleEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
    }

    public final boolean isRefreshWhenResume() {
        return this.isRefreshWhenResume;
    }

    // Called on resume while isRefreshWhenResume is set
    public void lazyLoad(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.instance.registerSubscriber(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.instance.unregisterSubscriber(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventBean eventBean) {
        Intrinsics.checkNotNullParameter(eventBean, "eventBean");
        handleEvent(eventBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isRefreshWhenResume) {
            // The flag is cleared before lazyLoad runs, so a lazyLoad that calls
            // setRefreshWhenResume(true) gets another load on the next resume instead of having
            // its request overwritten.
            this.isRefreshWhenResume = false;
            lazyLoad();
        }
    }

    /**
     * For example, setting this to true in handleEvent makes the next onResume call lazyLoad once
     * and clear the flag again.
     */
    public final void setRefreshWhenResume(boolean isRefreshWhenResume) {
        this.isRefreshWhenResume = isRefreshWhenResume;
    }
}
