/*
 * Binds a LinearLayout root that holds a MarqueeLayout with id my_marquee. Both inflate overloads
 * end in bind. bind looks up the marquee and throws a NullPointerException naming my_marquee if it
 * is absent.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.MarqueeLayout;

public final class LayoutSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is typed as MarqueeLayout, so a view with this id but of another type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final MarqueeLayout myMarquee;

  private LayoutSlideBinding(@NonNull LinearLayout rootView, @NonNull MarqueeLayout myMarquee) {
    this.rootView = rootView;
    this.myMarquee = myMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the LinearLayout rather
    // than on parent.
    View root = inflater.inflate(R.layout.layout_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_marquee;
      MarqueeLayout myMarquee = ViewBindings.findChildViewById(rootView, id);
      if (myMarquee == null) {
        break missingId;
      }

      // Reaching here means the marquee exists. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutSlideBinding((LinearLayout) rootView, myMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
