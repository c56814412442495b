/*
 * Binds a task item whose views are inflated straight into a parent the caller supplies, so that
 * parent is the root. inflate attaches and then binds on parent. bind looks up btn, iv, tv_desc
 * and tv_title in that order and throws a NullPointerException naming the first id not found.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

import java.util.Objects;

public final class LayoutTaskItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutTaskItemBinding(@NonNull View rootView, @NonNull Button btn, @NonNull ImageView iv,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.iv = iv;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are attached to it and it is searched afterwards.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_task_item, parent);
    // The inflater's result is not used, and parent becomes the root returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: with btn and iv present but tv_desc absent, id equals R.id.tv_desc when the block
    // is left, and tv_title is never looked up.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Keeping rootView as a View means no cast is needed, whatever type parent is.
      return new LayoutTaskItemBinding(rootView, btn, iv, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
