/*
 * Wraps the activity_device_auth layout, exposing only its top-level LinearLayout. No child views
 * are looked up: inflate builds the tree, and bind null-checks and casts the root.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bolan.android.international.R;

/**
 * Typed handles for the activity_device_auth layout.
 */
public final class ActivityDeviceAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDeviceAuthBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the new root as the returned view. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAuthBinding bind(@NonNull View rootView) {
    // The explicit check fails with a named message even for callers that bypass nullability
    // checking.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top-level view to be a LinearLayout, otherwise it throws
    // ClassCastException.
    return new ActivityDeviceAuthBinding((LinearLayout) rootView);
  }
}
