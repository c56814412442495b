/*
 * Wraps the activity_composite layout so callers get typed references to its two text views. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up tv_exchange, then
 * tv_withdraw, and either returns an instance holding both or throws naming the one it could not
 * find.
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

/**
 * Typed handles for the activity_composite layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class ActivityCompositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityCompositeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExchange,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvExchange = tvExchange;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attach set it would return parent instead of
    // the new root, and bind would then be handed the wrong view. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the layout's top-level view to
      // be a LinearLayout, and any other root type fails with ClassCastException.
      return new ActivityCompositeBinding((LinearLayout) rootView, tvExchange, tvWithdraw);
    }
    // id still holds the value of the lookup that failed. If tv_exchange is found but tv_withdraw
    // is not, the message names the tv_withdraw resource, in the form package:id/tv_withdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
