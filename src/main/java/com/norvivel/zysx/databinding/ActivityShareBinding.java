/*
 * Wraps the activity_share layout, exposing two buttons, an image, an inner LinearLayout and three
 * text views beneath a LinearLayout root. inflate creates the tree and forwards the root to bind.
 * bind resolves the seven ids in a fixed order and either returns a complete instance or throws
 * with the name of the first id it could not find. No instance ever exists with a null field.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

/**
 * Typed handles for the activity_share layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class ActivityShareBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCopyInviteCode;

  @NonNull
  public final Button btnSavePoster;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvShareInviteCode;

  @NonNull
  public final TextView tvShareNickname;

  /**
   * The constructor is only called from bind after every lookup succeeded, and it adds no checks
   * of its own.
   */
  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopyInviteCode,
      @NonNull Button btnSavePoster, @NonNull ImageView ivCode, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvInviteCode, @NonNull TextView tvShareInviteCode,
      @NonNull TextView tvShareNickname) {
    this.rootView = rootView;
    this.btnCopyInviteCode = btnCopyInviteCode;
    this.btnSavePoster = btnSavePoster;
    this.ivCode = ivCode;
    this.layoutShare = layoutShare;
    this.tvInviteCode = tvInviteCode;
    this.tvShareInviteCode = tvShareInviteCode;
    this.tvShareNickname = tvShareNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so no container layout params apply and the root is
    // not attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false, because attaching during inflation would return parent and
    // bind would then search the wrong tree. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The first id in the chain. If it and any later id are both absent, id is not reassigned
      // past this point, so btn_copy_invite_code is the one reported.
      id = R.id.btn_copy_invite_code;
      Button btnCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.btn_save_poster;
      Button btnSavePoster = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePoster == null) {
        break missingId;
      }

      id = R.id.iv_code;
      // The generic result of findChildViewById is assigned to ImageView. A view of another class
      // under iv_code throws ClassCastException instead of triggering the missing-view path.
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_share_invite_code;
      TextView tvShareInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_share_nickname;
      TextView tvShareNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNickname == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast requires a
      // LinearLayout and otherwise throws ClassCastException.
      return new ActivityShareBinding((LinearLayout) rootView, btnCopyInviteCode, btnSavePoster,
          ivCode, layoutShare, tvInviteCode, tvShareInviteCode, tvShareNickname);
    }
    // id names the lookup that failed, for example package:id/tv_share_nickname when only the last
    // one is absent. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so the non-null return promise holds for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
