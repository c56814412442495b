/*
 * Wraps the activity_setting layout, exposing one inner LinearLayout and six text views under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which resolves the seven ids
 * one after another. bind either returns an instance with all of them set or throws naming the
 * first id that is absent. Because of this, holders of an instance can use every field without
 * null checks.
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
 * Typed handles for the activity_setting layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a container distinct from tvAppVersion. Both are required, so the layout must keep
   * each id.
   */
  @NonNull
  public final LinearLayout layoutAppVersion;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotice;

  /**
   * The constructor only assigns fields. Every argument has already been checked by bind, which is
   * the sole caller.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppVersion, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAppVersion, @NonNull TextView tvClearCache, @NonNull TextView tvLanguage,
      @NonNull TextView tvLogout, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.layoutAppVersion = layoutAppVersion;
    this.tvAboutUs = tvAboutUs;
    this.tvAppVersion = tvAppVersion;
    this.tvClearCache = tvClearCache;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that inflates with no parent and no attaching, so the caller must add the
    // returned root to a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so it returns the new root rather than parent, and bind
    // receives the right view. The addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The lookups run in a fixed order. With both layout_app_version and tv_language absent, the
      // break fires at layout_app_version and only that id is reported.
      id = R.id.layout_app_version;
      LinearLayout layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_language;
      // The implicit cast from findChildViewById's generic result means a non-TextView under
      // tv_language throws ClassCastException, not the missing-view error.
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast demands a LinearLayout at the
      // top of the layout.
      return new ActivitySettingBinding((LinearLayout) rootView, layoutAppVersion, tvAboutUs,
          tvAppVersion, tvClearCache, tvLanguage, tvLogout, tvNotice);
    }
    // id holds the failed lookup's value, turned into a name like package:id/tv_logout.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
