/*
 * Binds the activity_forget_password layout, whose root is a ScrollView, to nine typed child
 * fields. inflate builds the tree from the layout resource and delegates to bind. bind looks up
 * each child by id in a fixed order. On the first miss it leaves the labeled block and throws with
 * that id's resource name; otherwise it calls the private constructor. Three fields use app widget
 * classes, so the layout must declare those exact classes or the lookups fail with
 * ClassCastException: LoadingButton, PasswordVisibleEditText and VerificationCodeView.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * The view passed to bind; it is cast to ScrollView only once all nine children have been found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadingButton btnResetPassword;

  @NonNull
  public final Button btnSendSms;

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
  public final TextView tvPasswordLogin;

  @NonNull
  public final VerificationCodeView viewVerificationCode;

  /**
   * Stores the references without checks; bind calls it only after every lookup returned non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull LoadingButton btnResetPassword, @NonNull Button btnSendSms,
      @NonNull PasswordVisibleEditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull EditText etSmsCode, @NonNull EditText etVerificationCode, @NonNull ImageView ivClose,
      @NonNull TextView tvPasswordLogin, @NonNull VerificationCodeView viewVerificationCode) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.btnSendSms = btnSendSms;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.etVerificationCode = etVerificationCode;
    this.ivClose = ivClose;
    this.tvPasswordLogin = tvPasswordLogin;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() into a
   * container or use it as content.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the layout root itself, which bind
   * needs. Attaching is done afterwards with addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: if both et_sms_code and iv_close are missing, only
   * et_sms_code appears in the message, because it is checked first. findChildViewById searches
   * the descendants of rootView.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.btn_reset_password;
      LoadingButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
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

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.view_verification_code;
      VerificationCodeView viewVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationCode == null) {
        break missingId;
      }

      // Only reached with all nine views found; a root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityForgetPasswordBinding((ScrollView) rootView, btnResetPassword, btnSendSms,
          etPassword, etPhoneNum, etSmsCode, etVerificationCode, ivClose, tvPasswordLogin,
          viewVerificationCode);
    }
    // Converts the id left over from the last lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
