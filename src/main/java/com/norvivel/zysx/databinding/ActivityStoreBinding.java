/*
 * Wraps the activity_store layout, exposing a FrameLayout, two images, an inner LinearLayout and
 * two text views beneath a LinearLayout root. inflate builds the tree and hands its root to bind.
 * bind resolves the six ids in order and either returns a fully populated instance or throws
 * naming the first id it did not find.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

/**
 * Typed handles for the activity_store layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found by id, so it is a different view from the LinearLayout root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final TextView tvMoveInNow;

  @NonNull
  public final TextView tvSearch;

  /**
   * The constructor is reachable only from bind, after all six views resolved, and it performs no
   * checks itself.
   */
  private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull LinearLayout layoutAll,
      @NonNull TextView tvMoveInNow, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.layoutAll = layoutAll;
    this.tvMoveInNow = tvMoveInNow;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return parent, so false is always passed, and attaching
    // happens through addView. parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookup order fixes which id is named: with container and tv_search both absent, the break
      // fires at container and only that id is reported.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // findChildViewById's generic return is cast to ImageView on assignment, so a view of
      // another class under iv_arrow throws ClassCastException rather than the missing-view error.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.tv_move_in_now;
      TextView tvMoveInNow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveInNow == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout for this cast.
      return new ActivityStoreBinding((LinearLayout) rootView, container, ivArrow, ivBack,
          layoutAll, tvMoveInNow, tvSearch);
    }
    // id holds the value of the failed lookup, rendered as a name such as package:id/iv_back.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
