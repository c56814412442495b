/*
 * Binds the activity_task_center layout, whose root is a custom RefreshLayout, to typed references
 * for a Button, a FrameLayout container, a DonutProgress and four TextViews. Both inflate
 * overloads end in bind, which looks up each child in a fixed order and stops with a
 * NullPointerException naming the first missing resource. The root is exposed twice, through
 * getRoot and through the public refreshLayout field, and both refer to the same object.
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

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.DonutProgress;
import com.norvivel.zysx.widget.RefreshLayout;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; getRoot returns it with its custom type.
   */
  @NonNull
  private final com.norvivel.zysx.widget.RefreshLayout rootView;

  @NonNull
  public final Button btnDoTask;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DonutProgress donutProgress;

  /**
   * Not a child view: bind fills this from the root itself, so it never points at a separate
   * descendant.
   */
  @NonNull
  public final com.norvivel.zysx.widget.RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskState;

  private ActivityTaskCenterBinding(@NonNull com.norvivel.zysx.widget.RefreshLayout rootView,
      @NonNull Button btnDoTask, @NonNull FrameLayout container,
      @NonNull DonutProgress donutProgress,
      @NonNull com.norvivel.zysx.widget.RefreshLayout refreshLayout, @NonNull TextView tvRemainTime,
      @NonNull TextView tvReward, @NonNull TextView tvTaskProgress,
      @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.btnDoTask = btnDoTask;
    this.container = container;
    this.donutProgress = donutProgress;
    this.refreshLayout = refreshLayout;
    this.tvRemainTime = tvRemainTime;
    this.tvReward = tvReward;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public com.norvivel.zysx.widget.RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's RefreshLayout root and not the parent.
    // When attachToParent is true, the parent must be non-null for the later addView.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_do_task;
      Button btnDoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTask == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast here rather than searched for, and id is
      // left unchanged. A root of another type throws a ClassCastException at this point, before
      // the remaining TextView lookups run.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the constructor two references to one
      // view.
      return new ActivityTaskCenterBinding((RefreshLayout) rootView, btnDoTask, container,
          donutProgress, refreshLayout, tvRemainTime, tvReward, tvTaskProgress, tvTaskState);
    }
    // Reached only after a break, with id still holding the lookup that failed. For example, it is
    // R.id.donut_progress when the first two views exist but the progress view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
