/*
 * Wraps an inflated activity_welcome tree in final, typed references to its FrameLayout root and
 * four child views. Two of them are the project's WelcomeCircleIndicator and a ViewPager2. Both
 * inflate overloads feed the new tree to bind, which finds each child in turn. bind builds the
 * binding only when every child is present; otherwise it throws, naming the first missing id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.WelcomeCircleIndicator;

/**
 * Typed handles for the activity_welcome layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExperienceNow;

  /**
   * Typed as the project's own WelcomeCircleIndicator, so the layout must declare that exact class
   * or a subclass for the lookup's generic cast to hold.
   */
  @NonNull
  public final WelcomeCircleIndicator indicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnExperienceNow,
      @NonNull WelcomeCircleIndicator indicator, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnExperienceNow = btnExperienceNow;
    this.indicator = indicator;
    this.tvSkip = tvSkip;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: root layout_ attributes get no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Order here fixes which id is reported when several are missing: btn_experience_now is
      // checked first, view_pager2 last.
      id = R.id.btn_experience_now;
      Button btnExperienceNow = ViewBindings.findChildViewById(rootView, id);
      if (btnExperienceNow == null) {
        break missingId;
      }

      id = R.id.indicator;
      WelcomeCircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only with all four views found; the root cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityWelcomeBinding((FrameLayout) rootView, btnExperienceNow, indicator, tvSkip,
          viewPager2);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
