/*
 * Wraps an inflated fragment_point tree whose root is a RefreshLayout, giving typed access to two
 * image views and four TaskItemView rows. The inflate overloads inflate the layout, may add it to
 * a parent, and pass the root to bind. bind looks up six children by id in field order and uses
 * the root itself as layoutRefresh, so that field and getRoot return the same object. Any child
 * not found ends the lookups with a NullPointerException naming its id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.RefreshLayout;
import com.norvivel.zysx.widget.TaskItemView;

/**
 * Typed handles for the fragment_point layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class FragmentPointBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TaskItemView layoutAd;

  @NonNull
  public final TaskItemView layoutNovel;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RefreshLayout layoutRefresh;

  @NonNull
  public final TaskItemView layoutStep;

  @NonNull
  public final TaskItemView layoutVideo;

  private FragmentPointBinding(@NonNull RefreshLayout rootView, @NonNull ImageView ivIntro,
      @NonNull ImageView ivMenu, @NonNull TaskItemView layoutAd, @NonNull TaskItemView layoutNovel,
      @NonNull RefreshLayout layoutRefresh, @NonNull TaskItemView layoutStep,
      @NonNull TaskItemView layoutVideo) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.ivMenu = ivMenu;
    this.layoutAd = layoutAd;
    this.layoutNovel = layoutNovel;
    this.layoutRefresh = layoutRefresh;
    this.layoutStep = layoutStep;
    this.layoutVideo = layoutVideo;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, as no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is set before each lookup, so the break leaves it on the missing view. If layout_ad and
    // layout_video are both absent, layout_ad is reported because it is tried first.
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      TaskItemView layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_novel;
      TaskItemView layoutNovel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovel == null) {
        break missingId;
      }

      // No lookup is made here. The root must itself be a RefreshLayout, otherwise this throws
      // ClassCastException, so it is never reported as missing.
      RefreshLayout layoutRefresh = (RefreshLayout) rootView;

      id = R.id.layout_step;
      TaskItemView layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_video;
      TaskItemView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      return new FragmentPointBinding((RefreshLayout) rootView, ivIntro, ivMenu, layoutAd,
          layoutNovel, layoutRefresh, layoutStep, layoutVideo);
    }
    // Resolves id to its resource name, which ends in id/layout_ad in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
