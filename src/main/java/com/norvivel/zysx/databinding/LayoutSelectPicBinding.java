/*
 * Binds a picture-picker layout that is inflated directly into a parent the caller supplies, and
 * that parent then serves as the root. inflate attaches the views to parent and calls bind on
 * parent. bind requires iv_add and iv_pic ImageViews below it.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

import java.util.Objects;

public final class LayoutSelectPicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPic;

  private LayoutSelectPicBinding(@NonNull View rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent, since here the layout cannot exist
    // apart from a parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_select_pic, parent);
    // bind receives the parent, so its lookups search the whole parent, including any children it
    // held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // No cast occurs, so any View type works as the root.
      return new LayoutSelectPicBinding(rootView, ivAdd, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
