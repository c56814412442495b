/*
 * Binds the activity_notice_setting layout, whose root is a ScrollView, to one image view, one
 * RelativeLayout and five text views found under it by id. bind performs the seven lookups in a
 * fixed order, stops at the first null and reports that id through a NullPointerException; only
 * when all seven are found does it build the instance. The inflate overloads only create the view
 * tree and pass its root to bind.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot exposes it, and bind supplies it by casting the
   * view it received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivNoticeState;

  @NonNull
  public final RelativeLayout layoutServiceNotice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitleServiceNotice;

  @NonNull
  public final TextView tvTransferReminder;

  @NonNull
  public final TextView tvVibrate;

  @NonNull
  public final TextView tvVoice;

  private ActivityNoticeSettingBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivNoticeState, @NonNull RelativeLayout layoutServiceNotice,
      @NonNull TextView tvNotice, @NonNull TextView tvTitleServiceNotice,
      @NonNull TextView tvTransferReminder, @NonNull TextView tvVibrate,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivNoticeState = ivNoticeState;
    this.layoutServiceNotice = layoutServiceNotice;
    this.tvNotice = tvNotice;
    this.tvTitleServiceNotice = tvTitleServiceNotice;
    this.tvTransferReminder = tvTransferReminder;
    this.tvVibrate = tvVibrate;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters with attach false; when attachToParent is true
    // the root is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups do not depend on each other, so their order only decides which id is reported
    // when several views are absent, not whether binding succeeds.
    missingId: {
      id = R.id.iv_notice_state;
      ImageView ivNoticeState = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeState == null) {
        break missingId;
      }

      id = R.id.layout_service_notice;
      RelativeLayout layoutServiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_title_service_notice;
      TextView tvTitleServiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleServiceNotice == null) {
        break missingId;
      }

      id = R.id.tv_transfer_reminder;
      TextView tvTransferReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferReminder == null) {
        break missingId;
      }

      id = R.id.tv_vibrate;
      TextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; five of these arguments are
      // TextViews, so a swap among them would still compile.
      return new ActivityNoticeSettingBinding((ScrollView) rootView, ivNoticeState,
          layoutServiceNotice, tvNotice, tvTitleServiceNotice, tvTransferReminder, tvVibrate,
          tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
