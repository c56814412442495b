/*
 * Wraps an inflated fragment_video tree rooted at a FrameLayout, and exposes a content FrameLayout
 * and a VideoCountdownView. The inflate overloads inflate the layout, may add it to a parent, and
 * pass the root to bind, which looks up container and then countdown. The first one not found is
 * named in a NullPointerException, so an instance always carries both.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.VideoCountdownView;

/**
 * Typed handles for the fragment_video layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VideoCountdownView countdown;

  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull VideoCountdownView countdown) {
    this.rootView = rootView;
    this.container = container;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does that, and it fails on a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // If both views are absent, container is reported because it is tried first.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countdown;
      VideoCountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new FragmentVideoBinding((FrameLayout) rootView, container, countdown);
    }
    // id names the lookup that failed, for example countdown, and the message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
