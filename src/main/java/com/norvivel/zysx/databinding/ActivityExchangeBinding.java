/*
 * Binds the activity_exchange layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up fifteen child views by id and passes them,
 * with the root, to the private constructor. Use inflate when the tree does not exist yet and bind
 * when it already does. Every field is final and set once, so a binding always refers to the views
 * found at bind time.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.LoadingButton;

/**
 * Instances come only from bind, because the constructor is private; each public field is a
 * required child, so none of them can be null after construction.
 */
public final class ActivityExchangeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout only after all fifteen lookups succeed; a root
   * of another class throws ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout that lacks btn_sure reports that id no matter which other
   * ids are also absent.
   */
  @NonNull
  public final LoadingButton btnSure;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout layoutGssRate;

  @NonNull
  public final LinearLayout layoutRealExchange;

  @NonNull
  public final LinearLayout layoutRealSpend;

  @NonNull
  public final LinearLayout layoutReferencePrice;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvGssFee;

  @NonNull
  public final TextView tvGssFeeRate;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRealExchange;

  @NonNull
  public final TextView tvRealNum;

  @NonNull
  public final TextView tvReferencePrice;

  /**
   * Only stores references and checks nothing, because bind reaches this call only after every
   * lookup returned a non-null view.
   */
  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnSure,
      @NonNull EditText etNumber, @NonNull LinearLayout layoutGssRate,
      @NonNull LinearLayout layoutRealExchange, @NonNull LinearLayout layoutRealSpend,
      @NonNull LinearLayout layoutReferencePrice, @NonNull TextView tvBalance, @NonNull TextView tvFee,
      @NonNull TextView tvFeeRate, @NonNull TextView tvGssFee, @NonNull TextView tvGssFeeRate,
      @NonNull TextView tvLimit, @NonNull TextView tvRealExchange, @NonNull TextView tvRealNum,
      @NonNull TextView tvReferencePrice) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etNumber = etNumber;
    this.layoutGssRate = layoutGssRate;
    this.layoutRealExchange = layoutRealExchange;
    this.layoutRealSpend = layoutRealSpend;
    this.layoutReferencePrice = layoutReferencePrice;
    this.tvBalance = tvBalance;
    this.tvFee = tvFee;
    this.tvFeeRate = tvFeeRate;
    this.tvGssFee = tvGssFee;
    this.tvGssFeeRate = tvGssFeeRate;
    this.tvLimit = tvLimit;
    this.tvRealExchange = tvRealExchange;
    this.tvRealNum = tvRealNum;
    this.tvReferencePrice = tvReferencePrice;
  }

  /**
   * Returns the same object bind received; the covariant LinearLayout return type lets callers use
   * it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and is not attached; the
   * caller must add getRoot() to a container or set it as content.
   */
  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build layout params for the root. attachToRoot
   * stays false because with true the inflater returns the parent instead of the layout root, and
   * bind would then search the wrong view. When attachToParent is true, parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * but not rootView itself. A view found under the right id but of the wrong class fails with
   * ClassCastException at the assignment, not in the null branch. Example: if tv_fee is absent, id
   * still holds R.id.tv_fee when the block is left, and the exception message ends with that id's
   * resource name.
   */
  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.btn_sure;
      LoadingButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.layout_gss_rate;
      LinearLayout layoutGssRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGssRate == null) {
        break missingId;
      }

      id = R.id.layout_real_exchange;
      LinearLayout layoutRealExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealExchange == null) {
        break missingId;
      }

      id = R.id.layout_real_spend;
      LinearLayout layoutRealSpend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealSpend == null) {
        break missingId;
      }

      id = R.id.layout_reference_price;
      LinearLayout layoutReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferencePrice == null) {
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

      id = R.id.tv_gss_fee;
      TextView tvGssFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGssFee == null) {
        break missingId;
      }

      id = R.id.tv_gss_fee_rate;
      TextView tvGssFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGssFeeRate == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_real_exchange;
      TextView tvRealExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvRealExchange == null) {
        break missingId;
      }

      id = R.id.tv_real_num;
      TextView tvRealNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNum == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast of rootView happens here, after
      // the child checks.
      return new ActivityExchangeBinding((LinearLayout) rootView, btnSure, etNumber, layoutGssRate,
          layoutRealExchange, layoutRealSpend, layoutReferencePrice, tvBalance, tvFee, tvFeeRate,
          tvGssFee, tvGssFeeRate, tvLimit, tvRealExchange, tvRealNum, tvReferencePrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
