/*
 * Binds the item_task_receive layout. inflate builds the view tree and routes its root into bind,
 * which finds an amount TextView, eight BadgeViews tv_count_1 through tv_count_8 and a time
 * TextView, then stores them with the LinearLayout root through the private constructor. Any
 * missing view stops binding with a NullPointerException naming its resource, so a returned
 * instance always has all ten child views set.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.BadgeView;

public final class ItemTaskReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * The eight BadgeView fields are separate rather than an array, so code that handles them
   * together must name each one from tvCount1 to tvCount8.
   */
  @NonNull
  public final BadgeView tvCount1;

  @NonNull
  public final BadgeView tvCount2;

  @NonNull
  public final BadgeView tvCount3;

  @NonNull
  public final BadgeView tvCount4;

  @NonNull
  public final BadgeView tvCount5;

  @NonNull
  public final BadgeView tvCount6;

  @NonNull
  public final BadgeView tvCount7;

  @NonNull
  public final BadgeView tvCount8;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind once all ten lookups have succeeded; it just copies the references.
   */
  private ItemTaskReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull BadgeView tvCount1, @NonNull BadgeView tvCount2, @NonNull BadgeView tvCount3,
      @NonNull BadgeView tvCount4, @NonNull BadgeView tvCount5, @NonNull BadgeView tvCount6,
      @NonNull BadgeView tvCount7, @NonNull BadgeView tvCount8, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvCount5 = tvCount5;
    this.tvCount6 = tvCount6;
    this.tvCount7 = tvCount7;
    this.tvCount8 = tvCount8;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not attach the root; a given parent only
    // supplies LayoutParams. addView then attaches it only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReceiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id always holds the id of the lookup just tried, so after a break it is the id to report.
    // For example, with tv_count_3 absent, the lookups for tv_count_4 onward never run.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count_1;
      // findChildViewById is generic, so a view with this id that is not a BadgeView fails with
      // ClassCastException here rather than returning null.
      BadgeView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      BadgeView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      BadgeView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_count_4;
      BadgeView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.tv_count_5;
      BadgeView tvCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount5 == null) {
        break missingId;
      }

      id = R.id.tv_count_6;
      BadgeView tvCount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount6 == null) {
        break missingId;
      }

      id = R.id.tv_count_7;
      BadgeView tvCount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount7 == null) {
        break missingId;
      }

      id = R.id.tv_count_8;
      BadgeView tvCount8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount8 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTaskReceiveBinding((LinearLayout) rootView, tvAmount, tvCount1, tvCount2,
          tvCount3, tvCount4, tvCount5, tvCount6, tvCount7, tvCount8, tvTime);
    }
    // Only reached after a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
