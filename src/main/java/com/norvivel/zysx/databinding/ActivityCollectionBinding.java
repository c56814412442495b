/*
 * Gives typed access to the views of the activity_collection layout. inflate builds the layout
 * without attaching it, adds it to the parent when asked, and then hands the root to bind. bind
 * looks up thirteen child views by id in a fixed order and passes them, together with the root, to
 * the private constructor. The only state is the final fields, which are set once there.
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
 * Typed handles for the activity_collection layout. Only bind creates instances, and it rejects
 * any missing view.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts it to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout layoutBill;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final LinearLayout layoutVoiceSetting;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemainLimit;

  @NonNull
  public final TextView tvSaveGsQrcode;

  @NonNull
  public final TextView tvSetNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIntro, @NonNull ImageView ivQrcode, @NonNull LinearLayout layoutBill,
      @NonNull LinearLayout layoutQrcode, @NonNull LinearLayout layoutVoiceSetting,
      @NonNull TextView tvDesc, @NonNull TextView tvNum, @NonNull TextView tvRemainLimit,
      @NonNull TextView tvSaveGsQrcode, @NonNull TextView tvSetNum, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIntro = ivIntro;
    this.ivQrcode = ivQrcode;
    this.layoutBill = layoutBill;
    this.layoutQrcode = layoutQrcode;
    this.layoutVoiceSetting = layoutVoiceSetting;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvRemainLimit = tvRemainLimit;
    this.tvSaveGsQrcode = tvSaveGsQrcode;
    this.tvSetNum = tvSetNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added afterwards, so bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed. For
      // example, if tv_num is missing, the lookups stop there and tv_remain_limit and the later
      // views are never tried.
      id = R.id.iv_back;
      // findChildViewById searches the views below rootView for the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layout_bill;
      LinearLayout layoutBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutBill == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.layout_voice_setting;
      LinearLayout layoutVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remain_limit;
      TextView tvRemainLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainLimit == null) {
        break missingId;
      }

      id = R.id.tv_save_gs_qrcode;
      TextView tvSaveGsQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveGsQrcode == null) {
        break missingId;
      }

      id = R.id.tv_set_num;
      TextView tvSetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityCollectionBinding((LinearLayout) rootView, ivBack, ivIntro, ivQrcode,
          layoutBill, layoutQrcode, layoutVoiceSetting, tvDesc, tvNum, tvRemainLimit,
          tvSaveGsQrcode, tvSetNum, tvSubTitle, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: every missing view ends here, and inflate passes the exception on
    // to its own caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
