/*
 * Binds the two text views of the activity_security_center layout, under a LinearLayout root, into
 * final fields. inflate produces the tree, and bind looks up tv_modify_deal_password then
 * tv_modify_login_password. If a view is missing, bind throws with the first missing ID's name
 * instead of returning a partial binding.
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

public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModifyDealPassword;

  @NonNull
  public final TextView tvModifyLoginPassword;

  private ActivitySecurityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModifyDealPassword, @NonNull TextView tvModifyLoginPassword) {
    this.rootView = rootView;
    this.tvModifyDealPassword = tvModifyDealPassword;
    this.tvModifyLoginPassword = tvModifyLoginPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw; if both views are missing, the message names
    // tv_modify_deal_password because it is checked first.
    missingId: {
      id = R.id.tv_modify_deal_password;
      TextView tvModifyDealPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDealPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_login_password;
      TextView tvModifyLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLoginPassword == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new ActivitySecurityCenterBinding((LinearLayout) rootView, tvModifyDealPassword,
          tvModifyLoginPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
