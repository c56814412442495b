/*
 * Binds the item_withdraw_record layout. inflate builds the row, and bind finds one ImageView and
 * six TextViews by id under a LinearLayout root, storing them via the private constructor. A
 * missing child stops bind with a NullPointerException naming the first absent id, so a returned
 * binding has all seven views.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTransferOutTime;

  /**
   * Private, so every instance comes from bind with its lookups already checked. ivState and
   * tvState are separate views, one an ImageView and one a TextView.
   */
  private ItemWithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvAmount, @NonNull TextView tvArrivalTime, @NonNull TextView tvFee,
      @NonNull TextView tvOrderId, @NonNull TextView tvState,
      @NonNull TextView tvTransferOutTime) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvAmount = tvAmount;
    this.tvArrivalTime = tvArrivalTime;
    this.tvFee = tvFee;
    this.tvOrderId = tvOrderId;
    this.tvState = tvState;
    this.tvTransferOutTime = tvTransferOutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, addView attaches the root
    // here, which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // iv_state is tried first and tv_transfer_out_time last. If iv_state and tv_fee are both
    // missing, only iv_state appears in the message.
    missingId: {
      id = R.id.iv_state;
      // The generic lookup infers ImageView, so a view with this id of another class fails with
      // ClassCastException on assignment instead of yielding null.
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_transfer_out_time;
      TextView tvTransferOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferOutTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemWithdrawRecordBinding((LinearLayout) rootView, ivState, tvAmount, tvArrivalTime,
          tvFee, tvOrderId, tvState, tvTransferOutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
