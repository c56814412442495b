/*
 * Binds the activity_local_reward_video layout, whose root is a VideoView from the xyz.doikki
 * videoplayer library. bind does no child lookup. After rejecting null it casts the root and
 * stores it as both rootView and videoView, so getRoot() and videoView return the same instance.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bolan.android.international.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityLocalRewardVideoBinding implements ViewBinding {
  @NonNull
  private final VideoView rootView;

  @NonNull
  public final VideoView videoView;

  private ActivityLocalRewardVideoBinding(@NonNull VideoView rootView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public VideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that bind gets the VideoView root rather than the parent;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityLocalRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalRewardVideoBinding bind(@NonNull View rootView) {
    // A cast passes null through unchanged, so this check is what makes a null root fail, with the
    // parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the video view; any other root class throws ClassCastException.
    VideoView videoView = (VideoView) rootView;

    return new ActivityLocalRewardVideoBinding((VideoView) rootView, videoView);
  }
}
