/*
 * Binds a layout whose only view is a TextView, handed out both through getRoot and as
 * tvExchangeRecord. Both inflate overloads end in bind, which null-checks and casts the root
 * rather than searching for children.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bolan.android.international.R;

public final class LayoutRightDataPacketExchangeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvExchangeRecord;

  private LayoutRightDataPacketExchangeBinding(@NonNull TextView rootView,
      @NonNull TextView tvExchangeRecord) {
    this.rootView = rootView;
    this.tvExchangeRecord = tvExchangeRecord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the TextView itself. With attach true the inflater would
    // return parent, which the cast in bind could not accept. That is why attaching is done
    // separately through addView.
    View root = inflater.inflate(R.layout.layout_right_data_packet_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightDataPacketExchangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvExchangeRecord and the root are one object, so either reference reaches the same view.
    TextView tvExchangeRecord = (TextView) rootView;

    return new LayoutRightDataPacketExchangeBinding((TextView) rootView, tvExchangeRecord);
  }
}
