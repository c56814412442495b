/*
 * Collects the views of the activity_modify_password layout: a LoadingButton, three text inputs,
 * one of them the app's PasswordVisibleEditText, and a TextView, all found under a LinearLayout
 * root. Inflating and binding are split so a caller can bind a view it already has. Both paths go
 * through bind, which either returns a fully populated instance or throws on the first absent
 * view.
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
import com.norvivel.zysx.widget.PasswordVisibleEditText;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnModify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final PasswordVisibleEditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final TextView tvSendCode;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton btnModify, @NonNull EditText etCode,
      @NonNull PasswordVisibleEditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout parameters; attachToParent true then
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_modify;
      LoadingButton btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id that is not a PasswordVisibleEditText throws ClassCastException here instead of
      // reaching the null check.
      PasswordVisibleEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnModify, etCode,
          etPassword, etPhoneNum, tvSendCode);
    }
    // Reached only by a break, so id names the lookup that failed; for example, if every view up
    // to et_phone_num exists but tv_send_code does not, the message ends in the resource name of
    // tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
