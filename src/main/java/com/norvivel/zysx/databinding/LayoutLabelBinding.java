/*
 * Binds a label layout whose views are inflated straight into a parent the caller supplies, so
 * that parent serves as the root. inflate attaches the layout to parent and then binds against
 * parent. bind requires an ImageView iv_add_label and a LinearLayout layout_content beneath it.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

import java.util.Objects;

public final class LayoutLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddLabel;

  @NonNull
  public final LinearLayout layoutContent;

  private LayoutLabelBinding(@NonNull View rootView, @NonNull ImageView ivAddLabel,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.ivAddLabel = ivAddLabel;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the two-argument inflate below attaches its output to parent,
    // and bind then searches parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_label, parent);
    // The inflater's return value is not needed, because parent is what gets searched and kept as
    // the root.
    return bind(parent);
  }

  @NonNull
  public static LayoutLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_label;
      ImageView ivAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLabel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail here.
      return new LayoutLabelBinding(rootView, ivAddLabel, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
