/*
 * Wraps the task-center header layout, a LinearLayout root with one TextView child, in a typed
 * holder. Inflation goes through bind, which requires the tv_exchange child and otherwise throws a
 * NullPointerException carrying that id's resource name.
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

public final class LayoutHeaderTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExchange;

  private LayoutHeaderTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here through addView rather than by the inflater, so parent must
    // be non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_header_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      return new LayoutHeaderTaskCenterBinding((LinearLayout) rootView, tvExchange);
    }
    // getResourceName turns the int id into a readable name of the form package:id/tv_exchange for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
