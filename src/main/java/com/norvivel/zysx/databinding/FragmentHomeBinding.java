/*
 * Wraps an inflated fragment_home tree and gives typed access to its two text views and its view
 * pager. Both inflate overloads inflate the layout, may add it to a parent, and pass the root to
 * bind, which looks up each child by id in a fixed order. Callers get either every handle non-null
 * or an exception naming the first id that was not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bolan.android.international.R;

/**
 * Typed handles for the fragment_home layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEntertainment;

  @NonNull
  public final TextView btnNews;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEntertainment,
      @NonNull TextView btnNews, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnEntertainment = btnEntertainment;
    this.btnNews = btnNews;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_entertainment;
      TextView btnEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (btnEntertainment == null) {
        break missingId;
      }

      id = R.id.btn_news;
      TextView btnNews = ViewBindings.findChildViewById(rootView, id);
      if (btnNews == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnEntertainment, btnNews,
          viewPager2);
    }
    // id still holds the id that found nothing. For example, with btn_news absent, the message
    // ends in its resource name, such as ...:id/btn_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
