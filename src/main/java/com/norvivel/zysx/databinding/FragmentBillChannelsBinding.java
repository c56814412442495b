/*
 * Wraps an inflated fragment_bill_channels tree in final, typed references to its LinearLayout
 * root and four child views: the project's IndicatorView, an ImageView, a Material TabLayout and a
 * ViewPager2. Both inflate overloads hand the tree to bind. bind looks up each child in a fixed
 * order and builds the binding only when all are found; otherwise it throws, naming the first
 * missing id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bolan.android.international.R;
import com.google.android.material.tabs.TabLayout;
import com.norvivel.zysx.widget.IndicatorView;

/**
 * Typed handles for the fragment_bill_channels layout. Only bind creates instances, and it rejects
 * any missing view.
 */
public final class FragmentBillChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's IndicatorView, so the layout view with this id must be that class or
   * a subclass.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivBack;

  /**
   * The Material components TabLayout, so the layout must use that class for this id.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentBillChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorView indicator, @NonNull ImageView ivBack, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied via addView, not by the inflater, so it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bill_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillChannelsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Order runs indicator, iv_back, tab_layout, view_pager2; when several are missing, the
      // earliest in this order is reported.
      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the cast fails if the layout root is not a
      // LinearLayout.
      return new FragmentBillChannelsBinding((LinearLayout) rootView, indicator, ivBack, tabLayout,
          viewPager2);
    }
    // Translates the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
