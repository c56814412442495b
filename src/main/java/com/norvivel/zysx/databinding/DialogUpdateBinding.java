/*
 * Wraps an inflated dialog_update tree in final, typed references to its root, a Button and a
 * TextView. The root is the project's AspectLinearLayout rather than a platform layout. Both
 * inflate overloads pass through bind, which resolves the two children in order and throws on the
 * first one missing.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.AspectLinearLayout;

/**
 * Typed handles for the dialog_update layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Typed as AspectLinearLayout, so getRoot hands callers that class directly and the layout's
   * root element must be it or a subclass.
   */
  @NonNull
  private final AspectLinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView tvDesc;

  private DialogUpdateBinding(@NonNull AspectLinearLayout rootView, @NonNull Button btnDownload,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public AspectLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // btn_download is looked up first, so it is the reported id if both children are missing.
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is an AspectLinearLayout.
      return new DialogUpdateBinding((AspectLinearLayout) rootView, btnDownload, tvDesc);
    }
    // Yields the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
