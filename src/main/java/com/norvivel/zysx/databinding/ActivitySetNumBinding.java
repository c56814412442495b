/*
 * Collects the seven views of the activity_set_num layout under a LinearLayout root: a next-step
 * button, two edit texts and four text views. Either inflate overload builds the tree and calls
 * bind. bind resolves each view by ID in field order and, rather than build a binding with a null
 * field, throws naming the first unresolved ID. Instances are immutable once constructed.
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

public final class ActivitySetNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null; the private constructor is called only from bind
   * after every lookup succeeds.
   */
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeGs;

  @NonNull
  public final TextView tvTypeGss;

  private ActivitySetNumBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextStep,
      @NonNull EditText etNum, @NonNull EditText etRemark, @NonNull TextView tvCancel,
      @NonNull TextView tvType, @NonNull TextView tvTypeGs, @NonNull TextView tvTypeGss) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etNum = etNum;
    this.etRemark = etRemark;
    this.tvCancel = tvCancel;
    this.tvType = tvType;
    this.tvTypeGs = tvTypeGs;
    this.tvTypeGss = tvTypeGss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root, not parent; attaching
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_set_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the view already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetNumBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id unchanged; a missing tv_type_gs, for example,
    // leaves id equal to R.id.tv_type_gs, so the message names that view.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_gs;
      TextView tvTypeGs = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGs == null) {
        break missingId;
      }

      id = R.id.tv_type_gss;
      TextView tvTypeGss = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGss == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check and fails with ClassCastException for another
      // root type.
      return new ActivitySetNumBinding((LinearLayout) rootView, btnNextStep, etNum, etRemark,
          tvCancel, tvType, tvTypeGs, tvTypeGss);
    }
    // getResourceName converts the numeric ID into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
