/*
 * Binds the activity_transfer_out layout, a LinearLayout root with a Button, an EditText and five
 * TextViews, to final public fields. Both inflate overloads lead to bind, the only caller of the
 * private constructor, so each instance holds views found in one tree. bind checks the seven
 * children in a fixed order and stops at the first absent one with a NullPointerException that
 * names its resource. A root of another type fails the LinearLayout cast after the lookups.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

public final class ActivityTransferOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRealNum;

  /**
   * Assigns without checks, relying on bind to have confirmed that all seven view arguments are
   * non-null before calling.
   */
  private ActivityTransferOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etNumber, @NonNull TextView tvBalance, @NonNull TextView tvFee,
      @NonNull TextView tvFeeRate, @NonNull TextView tvLimit, @NonNull TextView tvRealNum) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etNumber = etNumber;
    this.tvBalance = tvBalance;
    this.tvFee = tvFee;
    this.tvFeeRate = tvFeeRate;
    this.tvLimit = tvLimit;
    this.tvRealNum = tvRealNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout. addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transfer_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferOutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup so that after a break it names the view that failed.
    // For example, with tv_fee absent, id is R.id.tv_fee, and the later tv_fee_rate, tv_limit and
    // tv_real_num lookups never run.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_rate;
      TextView tvFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRate == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_real_num;
      TextView tvRealNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNum == null) {
        break missingId;
      }

      return new ActivityTransferOutBinding((LinearLayout) rootView, btnSure, etNumber, tvBalance,
          tvFee, tvFeeRate, tvLimit, tvRealNum);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
