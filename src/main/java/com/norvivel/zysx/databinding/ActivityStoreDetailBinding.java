/*
 * Wraps the activity_store_detail layout, whose root is a ScrollView holding text views, an image,
 * a StarView, a RecyclerView and two inner LinearLayouts. The only inflate overload builds the
 * tree and passes its root to bind. bind resolves the twelve ids in a fixed order. It either
 * returns an instance with every field set or throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.StarView;

/**
 * The private constructor means bind is the only way to build an instance, so every public field
 * is non-null once one exists.
 */
public final class ActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  /**
   * This field's type is StarView from com.norvivel.zysx.widget, so the view under view_star must
   * be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final StarView viewStar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final LinearLayout layoutImages;

  /**
   * The constructor takes views that bind has already resolved and checks none of them again.
   */
  private ActivityStoreDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull StarView viewStar, @NonNull TextView tvScore, @NonNull TextView tvState, @NonNull RecyclerView recyclerView, @NonNull TextView tvTime, @NonNull TextView tvContact, @NonNull LinearLayout layoutAddress, @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull LinearLayout layoutImages) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.viewStar = viewStar;
    this.tvScore = tvScore;
    this.tvState = tvState;
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
    this.tvContact = tvContact;
    this.layoutAddress = layoutAddress;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.layoutImages = layoutImages;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the new root, not parent, is returned. Callers that
    // set attachToParent must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labelled
    // block. The code after the block then runs with id naming exactly the view that was not
    // found, while a full success returns from inside.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_star;
      // The generic result of findChildViewById is cast to StarView here, so a different view
      // class registered under view_star fails with ClassCastException.
      StarView viewStar = ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Ids are per layout, so recycler_view can also appear in other layouts. This search is
      // confined to the descendants of rootView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the layout's
      // top-level view to be a ScrollView.
      return new ActivityStoreDetailBinding((ScrollView) rootView, ivCover, tvName, viewStar, tvScore, tvState, recyclerView, tvTime, tvContact, layoutAddress, tvAddress, tvDistance, layoutImages);
    }
    // Reached only by a break. If tv_address is the first absent id, the message names it as
    // package:id/tv_address. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
