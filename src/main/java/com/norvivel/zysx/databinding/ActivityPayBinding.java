/*
 * Wraps the activity_pay layout: a LinearLayout root holding a plain Button, an EditText and five
 * TextViews, each reached through a public final field. Views come from inflating the layout here
 * or from a root the caller already has. bind checks every id before constructing the object, so a
 * returned instance never carries a null field.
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

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvAddRemark;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitlePay;

  /**
   * Private so instances come only out of bind, after each argument has been checked for null.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull EditText etNumber, @NonNull TextView tvAddRemark, @NonNull TextView tvCoinName,
      @NonNull TextView tvLimit, @NonNull TextView tvNickname, @NonNull TextView tvTitlePay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etNumber = etNumber;
    this.tvAddRemark = tvAddRemark;
    this.tvCoinName = tvCoinName;
    this.tvLimit = tvLimit;
    this.tvNickname = tvNickname;
    this.tvTitlePay = tvTitlePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses parent just for layout parameters; the manual addView
    // below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id tracks the current lookup; for example, if btn_pay and et_number exist but tv_add_remark
    // does not, the break leaves id at R.id.tv_add_remark and the remaining four lookups are
    // skipped.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_add_remark;
      TextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title_pay;
      TextView tvTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePay == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, btnPay, etNumber, tvAddRemark,
          tvCoinName, tvLimit, tvNickname, tvTitlePay);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
