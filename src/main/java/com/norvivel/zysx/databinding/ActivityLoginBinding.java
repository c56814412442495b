/*
 * Binds the activity_login layout, rooted in a LinearLayout, to nine typed child views, two of
 * them app widgets, LoadingButton and PasswordVisibleEditText. inflate creates the tree from the
 * layout resource and calls bind. bind resolves each id in a fixed order. It either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.LoadingButton;
import com.norvivel.zysx.widget.PasswordVisibleEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnLogin;

  @NonNull
  public final PasswordVisibleEditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Stores references only; all ten arguments are non-null by the time bind calls this.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnLogin,
      @NonNull PasswordVisibleEditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivClose, @NonNull ImageView ivIntro, @NonNull TextView tvAgreement,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.ivClose = ivClose;
    this.ivIntro = ivIntro;
    this.tvAgreement = tvAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is neither attached nor given parent layout params; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params, and attachToRoot false so that the
   * layout root, not parent, is returned for bind. attachToParent true needs a non-null parent for
   * addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, returning null when an id is absent.
   * Example: a layout without iv_intro passes the first four checks, leaves the block with id
   * equal to R.id.iv_intro, and throws with that resource name.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      LoadingButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etPassword, etPhoneNum,
          ivClose, ivIntro, tvAgreement, tvForgetPassword, tvPasswordLogin, tvRegister);
    }
    // Turns the id from the failed lookup into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
