package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

import java.util.Objects;

/**
 * Typed handles for the view_countdown_video layout. The layout is a merge, so the root is the
 * parent passed to inflate or bind.
 */
public final class ViewCountdownNewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvReward;

  private ViewCountdownNewsBinding(@NonNull View rootView, @NonNull ImageView ivRedPack,
      @NonNull ProgressBar progress, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivRedPack = ivRedPack;
    this.progress = progress;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are added straight into parent, which bind then searches.
    inflater.inflate(R.layout.view_countdown_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCountdownNewsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_red_pack;
      ImageView ivRedPack = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ViewCountdownNewsBinding(rootView, ivRedPack, progress, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
