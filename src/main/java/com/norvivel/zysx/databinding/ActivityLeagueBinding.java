/*
 * Binds the activity_league layout, rooted in a LinearLayout, to seven view fields plus a nested
 * LayoutTitleBinding for the included title. bind resolves each id in order. For include_title it
 * finds the included root as a plain View and passes it to LayoutTitleBinding.bind, then stores
 * the resulting binding instead of the view. Any id that is not found ends the labeled block and
 * is reported by resource name in a NullPointerException.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

public final class ActivityLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Holds a binding rather than a view; the title's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAvailableFans;

  @NonNull
  public final TextView tvDescFansStatistics;

  @NonNull
  public final TextView tvTotalFans;

  @NonNull
  public final TextView tvTotalNumber;

  /**
   * Receives the nested binding already built, so constructing this class does no further lookups.
   */
  private ActivityLeagueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etPhoneNum, @NonNull LayoutTitleBinding includeTitle,
      @NonNull TextView tvActivity, @NonNull TextView tvAvailableFans,
      @NonNull TextView tvDescFansStatistics, @NonNull TextView tvTotalFans,
      @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.container = container;
    this.etPhoneNum = etPhoneNum;
    this.includeTitle = includeTitle;
    this.tvActivity = tvActivity;
    this.tvAvailableFans = tvAvailableFans;
    this.tvDescFansStatistics = tvDescFansStatistics;
    this.tvTotalFans = tvTotalFans;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind gets the layout root, then attaches by hand;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child views are found among the descendants of rootView; a found view of an unexpected class
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityLeagueBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Typed as plain View because it is only handed to LayoutTitleBinding.bind; this null check
      // makes a missing include report include_title itself.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it fails, tv_activity and the later ids are never
      // checked.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_available_fans;
      TextView tvAvailableFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableFans == null) {
        break missingId;
      }

      id = R.id.tv_desc_fans_statistics;
      TextView tvDescFansStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFansStatistics == null) {
        break missingId;
      }

      id = R.id.tv_total_fans;
      TextView tvTotalFans = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFans == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // Only reached with every child found; rootView is cast to LinearLayout here.
      return new ActivityLeagueBinding((LinearLayout) rootView, container, etPhoneNum,
          binding_includeTitle, tvActivity, tvAvailableFans, tvDescFansStatistics, tvTotalFans,
          tvTotalNumber);
    }
    // The resource name of the first missing id, in lookup order, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
