/*
 * Wraps an inflated fragment_web tree rooted at a LinearLayout, and exposes its two frame
 * containers, back button, title bar, refresh layout and title text. The inflate overloads inflate
 * the layout, may add it to a parent, and pass the root to bind. bind looks up six children by id
 * in field order and builds the instance only if all are found. The first id that comes back empty
 * is named in a NullPointerException.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.RefreshLayout;

/**
 * Typed handles for the fragment_web layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Looked up by id under the root rather than taken from the root itself.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoContainer;

  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvTitle,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, reaches bind. attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookup order is container, iv_back, layout_title, refresh_layout, tv_title,
    // video_container. When several are missing, the earliest is the one reported, for example
    // layout_title rather than video_container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Every argument is non-null here. The cast throws ClassCastException for a root that is not
      // a LinearLayout.
      return new FragmentWebBinding((LinearLayout) rootView, container, ivBack, layoutTitle,
          refreshLayout, tvTitle, videoContainer);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
