/*
 * Binds the item_today_task layout, whose root is a FrameLayout. inflate builds the tree, and bind
 * finds a BadgeView, an ImageView and a TextView by id before the private constructor stores them.
 * A missing child aborts bind with a NullPointerException naming that id, so no partly filled
 * binding is returned.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.BadgeView;

public final class ItemTodayTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  private ItemTodayTaskBinding(@NonNull FrameLayout rootView, @NonNull BadgeView badgeView,
      @NonNull ImageView iv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.iv = iv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; with false, parent only
    // shapes LayoutParams.
    View root = inflater.inflate(R.layout.item_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // badge_view is checked first, then iv, then tv_name; the first absent one sets the reported
    // id.
    missingId: {
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTodayTaskBinding((FrameLayout) rootView, badgeView, iv, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
