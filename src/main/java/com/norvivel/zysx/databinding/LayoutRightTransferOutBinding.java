/*
 * Binds a LinearLayout with two ImageView children, ivIntro and ivRecord. Inflation goes through
 * bind, which searches for iv_intro and then iv_record under the root. On the first miss it throws
 * a NullPointerException naming that id's resource.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

public final class LayoutRightTransferOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivRecord;

  private LayoutRightTransferOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntro,
      @NonNull ImageView ivRecord) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.ivRecord = ivRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating detached, so the view passed to bind is
    // always the inflated LinearLayout.
    View root = inflater.inflate(R.layout.layout_right_transfer_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightTransferOutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the code after the block knows which one
    // failed. For example, if both are missing, only iv_intro is reported.
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // Reaching here means both children were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutRightTransferOutBinding((LinearLayout) rootView, ivIntro, ivRecord);
    }
    // getResourceName turns the numeric id into a name like package:id/iv_record for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
