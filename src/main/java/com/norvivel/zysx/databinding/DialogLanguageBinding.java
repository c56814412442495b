/*
 * Wraps an inflated dialog_language tree in final, typed references to its LinearLayout root and
 * three TextViews. Both inflate overloads route through bind. bind resolves the three views in
 * order and throws on the first one it cannot find. The private constructor therefore receives
 * only non-null views.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

/**
 * Typed handles for the dialog_language layout. Only bind creates instances, and it rejects any
 * missing view.
 */
public final class DialogLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, obtained by casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvFollowSystem;

  @NonNull
  public final TextView tvSimpleChinese;

  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnglish,
      @NonNull TextView tvFollowSystem, @NonNull TextView tvSimpleChinese) {
    this.rootView = rootView;
    this.tvEnglish = tvEnglish;
    this.tvFollowSystem = tvFollowSystem;
    this.tvSimpleChinese = tvSimpleChinese;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: root layout_ attributes get no parent to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookup order, from tv_english to tv_simple_chinese, decides which id is reported when more
      // than one is missing.
      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_follow_system;
      TextView tvFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSystem == null) {
        break missingId;
      }

      id = R.id.tv_simple_chinese;
      TextView tvSimpleChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleChinese == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogLanguageBinding((LinearLayout) rootView, tvEnglish, tvFollowSystem,
          tvSimpleChinese);
    }
    // Produces the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
