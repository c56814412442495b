/*
 * Binds the item_task_center row layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind, which finds seven TextViews by id and hands them,
 * with the LinearLayout root, to the private constructor. Callers then reach the views through the
 * public final fields instead of searching by id again. One instance stays tied to one inflated
 * row.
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

public final class ItemTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskId;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * view. The fields are final and never reassigned.
   */
  private ItemTaskCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFinishTime,
      @NonNull TextView tvPacketName, @NonNull TextView tvReceiveTime, @NonNull TextView tvReward,
      @NonNull TextView tvState, @NonNull TextView tvTaskDate, @NonNull TextView tvTaskId) {
    this.rootView = rootView;
    this.tvFinishTime = tvFinishTime;
    this.tvPacketName = tvPacketName;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReward = tvReward;
    this.tvState = tvState;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskId = tvTaskId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater does not apply the root's layout params from the XML, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens once, below, and only on
    // request; a non-null parent still supplies LayoutParams. With attachToParent true the parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // The checks run in a fixed order and id is set before each lookup. So if both tv_reward and
    // tv_task_id are absent, the message names only tv_reward.
    missingId: {
      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_id;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTaskCenterBinding((LinearLayout) rootView, tvFinishTime, tvPacketName,
          tvReceiveTime, tvReward, tvState, tvTaskDate, tvTaskId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
