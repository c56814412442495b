/*
 * Plays one of three bundled video clips full screen and reports the result on the event bus
 * before closing. onCreate inflates the binding, enables drawing into the display cutout, and
 * opens a random clip and starts it. The state listener is attached only after that. A completed
 * playback posts event code 8 with true. A playback error, or a clip that cannot be opened, shows
 * a toast and posts code 8 with false. Each of these outcomes finishes the activity. Back presses
 * are ignored, pause and resume follow the activity lifecycle, and onDestroy releases the player
 * and closes the clip's descriptor.
 */
package com.norvivel.zysx.ui.task;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Bundle;

import java.io.IOException;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.databinding.ActivityLocalRewardVideoBinding;

import app.core.EventBusHelper;
import app.core.StatusBarHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import app.core.ToastUtils;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Registered with the router under this path, so other screens open it by path string rather than
 * by class.
 */
@Route(path = "/app/localRewardVideo")
public final class LocalRewardVideoActivity extends BaseActivity {
    /**
     * Assigned once in onCreate through setBinding; getBinding throws if it is read before that.
     */
    public ActivityLocalRewardVideoBinding binding;
    /**
     * The clip's descriptor; the player reads it on start and on replay, so it is closed in onDestroy.
     */
    private AssetFileDescriptor afd;

    /**
     * Runs after initVideoView has already called start, so only state changes after that call
     * reach this listener.
     */
    private final void initListener() {
        getBinding().videoView.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
        getBinding().videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            // Player-level states, such as full-screen changes, are not used here.
            public void onPlayerStateChanged(int playerState) {
            }

            public void onPlayStateChanged(int playState) {
                // Only a playback error or a completed playback is handled; any other state is ignored
                if (playState != VideoView.STATE_ERROR) {
                    if (playState != VideoView.STATE_PLAYBACK_COMPLETED) {
                        return;
                    }
                    // Completion reports success as event code 8 carrying true; falls through to
                    // finish below.
                    EventBusHelper.instance.postEvent(new EventBean(8, Boolean.TRUE));
                } else {
                    // Error path reports the same event code with false, matching the failure
                    // report in initVideoView.
                    ToastUtils.show(R.string.reward_video_error);
                    EventBusHelper.instance.postEvent(new EventBean(8, Boolean.FALSE));
                }
                // Both the completion branch and the error branch close the screen; the early
                // return above keeps every other state from reaching this line.
                LocalRewardVideoActivity.this.finish();
            }
        });
    }

    private final void initVideoView() {
        try {
            AssetManager assets = getResources().getAssets();
            StringBuilder sb = new StringBuilder();
            sb.append("local_");
            // nextInt(3) yields 0, 1 or 2, so the asset opened is local_0.mp4, local_1.mp4 or
            // local_2.mp4 with equal chance.
            sb.append(Random.Default.nextInt(3));
            sb.append(".mp4");
            afd = assets.openFd(sb.toString());
        } catch (Exception unused) {
            afd = null;
        }
        // Returns before touching the player, so no failed descriptor is ever handed to
        // setAssetFileDescriptor.
        if (afd == null) {
            ToastUtils.show(R.string.reward_video_error);
            EventBusHelper.instance.postEvent(new EventBean(8, Boolean.FALSE));
            finish();
            return;
        }
        getBinding().videoView.setAssetFileDescriptor(afd);
        getBinding().videoView.start();
    }

    private final void initView() {
        initVideoView();
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException when onCreate has not yet
     * assigned it.
     */
    public final ActivityLocalRewardVideoBinding getBinding() {
        ActivityLocalRewardVideoBinding activityLocalRewardVideoBinding = this.binding;
        if (activityLocalRewardVideoBinding != null) {
            return activityLocalRewardVideoBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above always throws.
        return null;
    }

    /**
     * Left empty so the system back action does nothing while the clip plays.
     */
    public void onBackPressed() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the decor view only as the parent for layout params and does not attach to it;
        // the root of this binding is the VideoView itself.
        ActivityLocalRewardVideoBinding inflate = ActivityLocalRewardVideoBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, decorView, false)");
        setBinding(inflate);
        VideoView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        StatusBarHelper.instance.enableDisplayCutout(this);
        // initView must come first: it starts playback, and it may call finish when the asset
        // cannot be opened.
        initView();
        initListener();
    }

    public void onDestroy() {
        super.onDestroy();
        // The player is released before the descriptor is closed, so it stops reading the
        // descriptor first.
        getBinding().videoView.release();
        if (afd != null) {
            try {
                // A failure to close is ignored because the activity is already going away.
                afd.close();
            } catch (IOException unused) {
            }
        }
    }

    public void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        getBinding().videoView.pause();
    }

    public void onResume() {
        super.onResume();
        // Resumes the same clip at its paused position on return.
        getBinding().videoView.resume();
    }

    public final void setBinding(ActivityLocalRewardVideoBinding activityLocalRewardVideoBinding) {
        Intrinsics.checkNotNullParameter(activityLocalRewardVideoBinding, "<set-?>");
        this.binding = activityLocalRewardVideoBinding;
    }
}
