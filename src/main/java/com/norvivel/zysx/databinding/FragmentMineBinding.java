/*
 * Wraps an inflated fragment_mine tree whose root is a RefreshLayout, and gives typed access to
 * its image views, layouts, two recycler views and text views. The inflate overloads inflate the
 * layout, may add it to a parent, and pass the root to bind. bind looks up thirteen children by id
 * in field order and reuses the root itself as layoutRefresh, so that handle and getRoot return
 * the same object. A missing child stops the lookups and becomes a NullPointerException naming its
 * id; otherwise every field is non-null.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.RefreshLayout;

/**
 * Typed handles for the fragment_mine layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot and also held in layoutRefresh.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutActivity;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * Same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCooperation;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVersionTag;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private FragmentMineBinding(@NonNull RefreshLayout rootView, @NonNull ImageView ivCollection,
      @NonNull ImageView ivHeader, @NonNull ImageView ivScan, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayout layoutActivity,
      @NonNull LinearLayout layoutLogin, @NonNull RefreshLayout layoutRefresh,
      @NonNull LinearLayout layoutUserInfo, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCooperation, @NonNull TextView tvActivity,
      @NonNull TextView tvNickname, @NonNull TextView tvVersionTag) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivHeader = ivHeader;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.layoutActivity = layoutActivity;
    this.layoutLogin = layoutLogin;
    this.layoutRefresh = layoutRefresh;
    this.layoutUserInfo = layoutUserInfo;
    this.recyclerView = recyclerView;
    this.recyclerViewCooperation = recyclerViewCooperation;
    this.tvActivity = tvActivity;
    this.tvNickname = tvNickname;
    this.tvVersionTag = tvVersionTag;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root itself, and parent, when given,
    // only supplies layout parameters. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the view that
    // was not found. The order of the steps decides which id is reported when several views are
    // absent: with iv_scan and tv_nickname both missing, only iv_scan is named.
    missingId: {
      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_activity;
      LinearLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivity == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // The root is the refresh layout, so no lookup is made and nothing can be missing here. A
      // root of another type throws ClassCastException.
      RefreshLayout layoutRefresh = (RefreshLayout) rootView;

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_cooperation;
      RecyclerView recyclerViewCooperation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCooperation == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_version_tag;
      TextView tvVersionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTag == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every argument is non-null.
      return new FragmentMineBinding((RefreshLayout) rootView, ivCollection, ivHeader, ivScan,
          ivSetting, ivShare, layoutActivity, layoutLogin, layoutRefresh, layoutUserInfo,
          recyclerView, recyclerViewCooperation, tvActivity, tvNickname, tvVersionTag);
    }
    // getResourceName turns the numeric id into a readable name, such as ...:id/iv_scan, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
