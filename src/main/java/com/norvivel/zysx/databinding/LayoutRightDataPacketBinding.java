/*
 * Binds a layout made of one ImageView, which serves both as the root and as ivIntro. Inflation
 * goes through bind, which only null-checks and casts the root.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bolan.android.international.R;

public final class LayoutRightDataPacketBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIntro;

  private LayoutRightDataPacketBinding(@NonNull ImageView rootView, @NonNull ImageView ivIntro) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightDataPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightDataPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the ImageView itself. A true flag is applied
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_right_data_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightDataPacketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails here with a message naming rootView.
      throw new NullPointerException("rootView");
    }

    // ivIntro aliases the root, and this cast throws ClassCastException for a root of another
    // type.
    ImageView ivIntro = (ImageView) rootView;

    return new LayoutRightDataPacketBinding((ImageView) rootView, ivIntro);
  }
}
