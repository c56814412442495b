package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.MarqueeLayout;

import java.util.Objects;

/**
 * Typed handles for the view_video_animator layout. The layout is a merge, so the root is the
 * parent passed to inflate or bind.
 */
public final class ViewVideoAnimatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MarqueeLayout marquee;

  private ViewVideoAnimatorBinding(@NonNull View rootView, @NonNull ImageView ivPlay,
      @NonNull MarqueeLayout marquee) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.marquee = marquee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are added straight into parent, which bind then searches.
    inflater.inflate(R.layout.view_video_animator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoAnimatorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.marquee;
      MarqueeLayout marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      return new ViewVideoAnimatorBinding(rootView, ivPlay, marquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
