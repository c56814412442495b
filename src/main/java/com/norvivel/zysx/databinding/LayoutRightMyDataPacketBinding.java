/*
 * Binds a single-TextView layout, exposing the view as both the root and tvToExchange. bind does a
 * null check and a cast instead of id lookups.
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

public final class LayoutRightMyDataPacketBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvToExchange;

  private LayoutRightMyDataPacketBinding(@NonNull TextView rootView,
      @NonNull TextView tvToExchange) {
    this.rootView = rootView;
    this.tvToExchange = tvToExchange;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightMyDataPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightMyDataPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. Attaching is applied separately below and
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_right_my_data_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightMyDataPacketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvToExchange and rootView refer to the same TextView, and a root of another type throws
    // ClassCastException here.
    TextView tvToExchange = (TextView) rootView;

    return new LayoutRightMyDataPacketBinding((TextView) rootView, tvToExchange);
  }
}
