/*
 * Wraps a fragment_today_task tree whose root is itself the RecyclerView, so recyclerView and
 * getRoot return the same object. The inflate overloads inflate the layout, may add it to a
 * parent, and pass the root to bind, which only checks for null and casts.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bolan.android.international.R;

/**
 * Typed handles for the fragment_today_task layout.
 */
public final class FragmentTodayTaskBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTodayTaskBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout parameters. attachToParent true needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayTaskBinding bind(@NonNull View rootView) {
    // No child lookups happen, so null is the only missing-view case checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentTodayTaskBinding((RecyclerView) rootView, recyclerView);
  }
}
