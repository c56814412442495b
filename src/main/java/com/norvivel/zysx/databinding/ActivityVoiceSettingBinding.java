/*
 * Wraps an inflated activity_voice_setting tree in final, typed references to its LinearLayout
 * root and twelve child views. Six are ImageViews and six are TextViews. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up all twelve views in a fixed order
 * and fails on the first one that is absent. The private constructor therefore only ever receives
 * non-null views, which is what lets every public field carry @NonNull.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

/**
 * Typed handles for the activity_voice_setting layout. Only bind creates instances, and it rejects
 * any missing view.
 */
public final class ActivityVoiceSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, which bind obtains by casting the root passed to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivStateMute;

  @NonNull
  public final ImageView ivStateNotice;

  @NonNull
  public final ImageView ivStateSystemNotice;

  @NonNull
  public final ImageView ivStateVoiceRemind;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvStateMute;

  @NonNull
  public final TextView tvStateNotice;

  @NonNull
  public final TextView tvStateSystemNotice;

  @NonNull
  public final TextView tvStateVoiceRemind;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Parameter order must match the argument order in bind; twelve views of only two types means a
   * swapped pair still compiles but binds the wrong widget to a field.
   */
  private ActivityVoiceSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivResult, @NonNull ImageView ivStateMute, @NonNull ImageView ivStateNotice,
      @NonNull ImageView ivStateSystemNotice, @NonNull ImageView ivStateVoiceRemind,
      @NonNull TextView tvCheckResult, @NonNull TextView tvStateMute,
      @NonNull TextView tvStateNotice, @NonNull TextView tvStateSystemNotice,
      @NonNull TextView tvStateVoiceRemind, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.ivStateMute = ivStateMute;
    this.ivStateNotice = ivStateNotice;
    this.ivStateSystemNotice = ivStateSystemNotice;
    this.ivStateVoiceRemind = ivStateVoiceRemind;
    this.tvCheckResult = tvCheckResult;
    this.tvStateMute = tvStateMute;
    this.tvStateNotice = tvStateNotice;
    this.tvStateSystemNotice = tvStateSystemNotice;
    this.tvStateVoiceRemind = tvStateVoiceRemind;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added by addView here instead,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each step below reassigns id before searching, so a break always carries the id of the
      // view just found missing; with iv_back and tv_switch both absent, iv_back is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_state_mute;
      ImageView ivStateMute = ViewBindings.findChildViewById(rootView, id);
      if (ivStateMute == null) {
        break missingId;
      }

      id = R.id.iv_state_notice;
      ImageView ivStateNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivStateNotice == null) {
        break missingId;
      }

      id = R.id.iv_state_system_notice;
      ImageView ivStateSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivStateSystemNotice == null) {
        break missingId;
      }

      id = R.id.iv_state_voice_remind;
      ImageView ivStateVoiceRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivStateVoiceRemind == null) {
        break missingId;
      }

      // The image lookups end here and the six text views follow, checked in the same order as
      // their constructor parameters.
      id = R.id.tv_check_result;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_state_mute;
      TextView tvStateMute = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMute == null) {
        break missingId;
      }

      id = R.id.tv_state_notice;
      TextView tvStateNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStateNotice == null) {
        break missingId;
      }

      id = R.id.tv_state_system_notice;
      TextView tvStateSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSystemNotice == null) {
        break missingId;
      }

      id = R.id.tv_state_voice_remind;
      TextView tvStateVoiceRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvStateVoiceRemind == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Only reachable after all twelve lookups returned non-null; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVoiceSettingBinding((LinearLayout) rootView, ivBack, ivResult, ivStateMute,
          ivStateNotice, ivStateSystemNotice, ivStateVoiceRemind, tvCheckResult, tvStateMute,
          tvStateNotice, tvStateSystemNotice, tvStateVoiceRemind, tvSwitch);
    }
    // getResourceName yields the readable package:type/entry form of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
