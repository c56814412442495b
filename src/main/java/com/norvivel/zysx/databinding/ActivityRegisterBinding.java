/*
 * Holds typed references to the thirteen views of the activity_register layout under a ScrollView
 * root, including the custom LoadingButton, PasswordVisibleEditText and VerificationCodeView
 * widgets. inflate creates the tree and delegates to bind. bind looks up each view by ID in a
 * fixed order, then either constructs the binding with every reference non-null or throws naming
 * the first ID it could not find. bind accepts any root view, so trees inflated elsewhere take the
 * same lookup-then-construct path.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.LoadingButton;
import com.norvivel.zysx.widget.PasswordVisibleEditText;
import com.norvivel.zysx.widget.VerificationCodeView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public final fields are assigned once in the constructor and are never null, because bind
   * constructs the binding only after every lookup succeeds.
   */
  @NonNull
  public final LoadingButton btnRegister;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final PasswordVisibleEditText etDealPassword;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final PasswordVisibleEditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final VerificationCodeView viewVerificationCode;

  /**
   * Private constructor: bind is the only way to build an instance, which ties all thirteen
   * references to one inflated tree.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull LoadingButton btnRegister, @NonNull Button btnSendSms,
      @NonNull PasswordVisibleEditText etDealPassword, @NonNull EditText etInviteCode,
      @NonNull PasswordVisibleEditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull EditText etSmsCode, @NonNull EditText etVerificationCode, @NonNull ImageView ivClose,
      @NonNull ImageView ivIntro, @NonNull TextView tvAgreement, @NonNull TextView tvRegister,
      @NonNull VerificationCodeView viewVerificationCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSendSms = btnSendSms;
    this.etDealPassword = etDealPassword;
    this.etInviteCode = etInviteCode;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.etVerificationCode = etVerificationCode;
    this.ivClose = ivClose;
    this.ivIntro = ivIntro;
    this.tvAgreement = tvAgreement;
    this.tvRegister = tvRegister;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // With attachToParent true, a null parent throws at addView. The view is added before bind
    // runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. Because lookups follow field order, if et_sms_code and tv_agreement were both absent
    // the message would name et_sms_code.
    missingId: {
      id = R.id.btn_register;
      LoadingButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.et_deal_password;
      // The generic result is cast to PasswordVisibleEditText at this assignment, so a view of
      // another type under et_deal_password throws ClassCastException here rather than the
      // missing-view error.
      PasswordVisibleEditText etDealPassword = ViewBindings.findChildViewById(rootView, id);
      if (etDealPassword == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordVisibleEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_verification_code;
      VerificationCodeView viewVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationCode == null) {
        break missingId;
      }

      // The cast needs a ScrollView root and runs only after all thirteen lookups succeed.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegister, btnSendSms,
          etDealPassword, etInviteCode, etPassword, etPhoneNum, etSmsCode, etVerificationCode,
          ivClose, ivIntro, tvAgreement, tvRegister, viewVerificationCode);
    }
    // getResourceName yields a string of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
