/*
 * Binds the activity_task_list layout, a LinearLayout root with a FrameLayout container and three
 * TextViews, to final public fields. The single-argument inflate delegates to the three-argument
 * one with no parent. That overload inflates the layout, attaches it by hand when asked and hands
 * the root to bind. bind searches the children in field order and builds the instance only when
 * all four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvActiveDays;

  @NonNull
  public final TextView tvEarnedIncome;

  @NonNull
  public final TextView tvTaskNumber;

  private ActivityTaskListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tvActiveDays, @NonNull TextView tvEarnedIncome,
      @NonNull TextView tvTaskNumber) {
    this.rootView = rootView;
    this.container = container;
    this.tvActiveDays = tvActiveDays;
    this.tvEarnedIncome = tvEarnedIncome;
    this.tvTaskNumber = tvTaskNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to be resolved against, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the view returned here is always the LinearLayout
    // root that bind casts.
    View root = inflater.inflate(R.layout.activity_task_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_active_days;
      TextView tvActiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDays == null) {
        break missingId;
      }

      id = R.id.tv_earned_income;
      TextView tvEarnedIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedIncome == null) {
        break missingId;
      }

      id = R.id.tv_task_number;
      TextView tvTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, so the @NonNull fields hold real
      // views. A root that is not a LinearLayout fails this cast.
      return new ActivityTaskListBinding((LinearLayout) rootView, container, tvActiveDays,
          tvEarnedIncome, tvTaskNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
