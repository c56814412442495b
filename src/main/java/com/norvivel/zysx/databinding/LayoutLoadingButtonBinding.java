/*
 * Wraps the loading-button layout, which exposes only its FrameLayout root. bind does no child
 * lookups and just casts the given view.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bolan.android.international.R;

public final class LayoutLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLoadingButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the FrameLayout. Attaching, if asked for, goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingButtonBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException naming rootView, since
    // there is no id lookup to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout raises ClassCastException here.
    return new LayoutLoadingButtonBinding((FrameLayout) rootView);
  }
}
