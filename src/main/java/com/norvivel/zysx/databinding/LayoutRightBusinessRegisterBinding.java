/*
 * Binds a layout that consists of a single TextView, exposing it both as the root and as tvCommit.
 * bind checks for null and casts. No id lookup is needed because the root is the only view.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bolan.android.international.R;

public final class LayoutRightBusinessRegisterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCommit;

  private LayoutRightBusinessRegisterBinding(@NonNull TextView rootView,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightBusinessRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightBusinessRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_right_business_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightBusinessRegisterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCommit is the very same object as the root, so changes through either reference affect one
    // view.
    TextView tvCommit = (TextView) rootView;

    // The cast throws ClassCastException if the root is not a TextView.
    return new LayoutRightBusinessRegisterBinding((TextView) rootView, tvCommit);
  }
}
