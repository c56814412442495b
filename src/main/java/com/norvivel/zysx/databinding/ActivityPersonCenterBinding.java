/*
 * Binds the views of the activity_person_center layout into one object whose fields hold direct
 * references, so callers skip repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up fourteen child views by ID in a fixed order, then either returns
 * a fully populated binding or throws naming the first ID it could not find. The root must be a
 * ScrollView, and an instance holds no state beyond the references captured at construction.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPersonCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set once by the constructor, and each is non-null because
   * bind refuses to construct the binding when any lookup fails.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutInviteCode;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComposite;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSharerNickname;

  @NonNull
  public final TextView tvSharerPhone;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * same view tree.
   */
  private ActivityPersonCenterBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAddress,
      @NonNull ShapeableImageView ivHeader, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutInviteCode,
      @NonNull LinearLayout layoutNickname, @NonNull TextView tvAddress,
      @NonNull TextView tvComposite, @NonNull TextView tvInviteCode, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone, @NonNull TextView tvPoint, @NonNull TextView tvSharerNickname,
      @NonNull TextView tvSharerPhone) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivHeader = ivHeader;
    this.layoutAddress = layoutAddress;
    this.layoutHeader = layoutHeader;
    this.layoutInviteCode = layoutInviteCode;
    this.layoutNickname = layoutNickname;
    this.tvAddress = tvAddress;
    this.tvComposite = tvComposite;
    this.tvInviteCode = tvInviteCode;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvSharerNickname = tvSharerNickname;
    this.tvSharerPhone = tvSharerPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
   * directly.
   */
  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout params and returns
    // the layout root itself rather than the parent, so attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing a required ID fails here even after the view
    // was already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, but the root must be a
   * ScrollView or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the error path knows which
    // view was missing.
    int id;
    // Labeled block: any failed lookup breaks past the return straight to the throw below. Lookups
    // run in field order, so only the first missing ID is reported; if tv_point and
    // tv_sharer_phone are both absent, the message names tv_point.
    missingId: {
      id = R.id.iv_address;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the ID.
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      LinearLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_composite;
      TextView tvComposite = ViewBindings.findChildViewById(rootView, id);
      if (tvComposite == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sharer_nickname;
      TextView tvSharerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSharerNickname == null) {
        break missingId;
      }

      id = R.id.tv_sharer_phone;
      TextView tvSharerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSharerPhone == null) {
        break missingId;
      }

      return new ActivityPersonCenterBinding((ScrollView) rootView, ivAddress, ivHeader,
          layoutAddress, layoutHeader, layoutInviteCode, layoutNickname, tvAddress, tvComposite,
          tvInviteCode, tvNickname, tvPhone, tvPoint, tvSharerNickname, tvSharerPhone);
    }
    // Reached only through a break; getResourceName turns the integer ID into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
