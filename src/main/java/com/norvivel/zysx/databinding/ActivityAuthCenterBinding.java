/*
 * View binding for the auth-center layout, whose ScrollView root holds two AspectFrameLayout
 * sections and three TextViews. bind resolves those five children in a fixed order and builds the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first id not found. inflate produces the view tree and hands its root to bind.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.AspectFrameLayout;

public final class ActivityAuthCenterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AspectFrameLayout layoutAuthFace;

  @NonNull
  public final AspectFrameLayout layoutPrimaryAuth;

  @NonNull
  public final TextView tvAuthFace;

  @NonNull
  public final TextView tvAuthPrimary;

  @NonNull
  public final TextView tvPrimaryAuthDesc;

  private ActivityAuthCenterBinding(@NonNull ScrollView rootView,
      @NonNull AspectFrameLayout layoutAuthFace, @NonNull AspectFrameLayout layoutPrimaryAuth,
      @NonNull TextView tvAuthFace, @NonNull TextView tvAuthPrimary,
      @NonNull TextView tvPrimaryAuthDesc) {
    this.rootView = rootView;
    this.layoutAuthFace = layoutAuthFace;
    this.layoutPrimaryAuth = layoutPrimaryAuth;
    this.tvAuthFace = tvAuthFace;
    this.tvAuthPrimary = tvAuthPrimary;
    this.tvPrimaryAuthDesc = tvPrimaryAuthDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_auth_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null exits the block, so later ids are never searched.
    missingId: {
      // Example: if tv_auth_face is absent, both layout lookups succeed, id is left as
      // R.id.tv_auth_face and the exception names that view.
      id = R.id.layout_auth_face;
      AspectFrameLayout layoutAuthFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthFace == null) {
        break missingId;
      }

      id = R.id.layout_primary_auth;
      AspectFrameLayout layoutPrimaryAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimaryAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_face;
      TextView tvAuthFace = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthFace == null) {
        break missingId;
      }

      id = R.id.tv_auth_primary;
      TextView tvAuthPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPrimary == null) {
        break missingId;
      }

      id = R.id.tv_primary_auth_desc;
      TextView tvPrimaryAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAuthDesc == null) {
        break missingId;
      }

      // The root must be a ScrollView; a different root type fails this cast.
      return new ActivityAuthCenterBinding((ScrollView) rootView, layoutAuthFace, layoutPrimaryAuth,
          tvAuthFace, tvAuthPrimary, tvPrimaryAuthDesc);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
