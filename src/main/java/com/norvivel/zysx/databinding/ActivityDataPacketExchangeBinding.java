/*
 * Wraps the activity_data_packet_exchange layout, exposing three buttons, an image, an inner
 * LinearLayout, a RecyclerView and six text views. inflate builds the tree and hands the new root
 * to bind. bind resolves each of the twelve ids in a fixed order and either returns an instance
 * with every reference set or throws, naming the first id it could not find. A partly bound object
 * never escapes, so every public field can be used without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

/**
 * Typed handles for the activity_data_packet_exchange layout. Only bind creates instances, and it
 * rejects any missing view.
 */
public final class ActivityDataPacketExchangeBinding implements ViewBinding {
  /**
   * This is the top-level view of the inflated layout. It stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExchangeByGm;

  @NonNull
  public final Button btnExchangeByGy;

  @NonNull
  public final Button btnNovice;

  @NonNull
  public final ImageView ivDataPacket;

  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDayOutput;

  @NonNull
  public final TextView tvLimitBuyNum;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvTotalOutput;

  /**
   * The constructor takes views that are already resolved and checks nothing itself, so the
   * non-null promise on each field rests entirely on bind.
   */
  private ActivityDataPacketExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExchangeByGm, @NonNull Button btnExchangeByGy, @NonNull Button btnNovice,
      @NonNull ImageView ivDataPacket, @NonNull LinearLayout layoutExchange,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCost, @NonNull TextView tvCycle,
      @NonNull TextView tvDayOutput, @NonNull TextView tvLimitBuyNum,
      @NonNull TextView tvPacketName, @NonNull TextView tvTotalOutput) {
    this.rootView = rootView;
    this.btnExchangeByGm = btnExchangeByGm;
    this.btnExchangeByGy = btnExchangeByGy;
    this.btnNovice = btnNovice;
    this.ivDataPacket = ivDataPacket;
    this.layoutExchange = layoutExchange;
    this.recyclerView = recyclerView;
    this.tvCost = tvCost;
    this.tvCycle = tvCycle;
    this.tvDayOutput = tvDayOutput;
    this.tvLimitBuyNum = tvLimitBuyNum;
    this.tvPacketName = tvPacketName;
    this.tvTotalOutput = tvTotalOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and is attached nowhere,
    // so the caller must place it in a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because inflating with attach set returns parent rather than
    // the new root. attaching is instead done by the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_data_packet_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPacketExchangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookup order decides which id is reported when several are absent. If both tv_cost and
    // tv_cycle are missing, id still holds tv_cost when the break fires, so only tv_cost is named.
    missingId: {
      id = R.id.btn_exchange_by_gm;
      Button btnExchangeByGm = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeByGm == null) {
        break missingId;
      }

      id = R.id.btn_exchange_by_gy;
      Button btnExchangeByGy = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeByGy == null) {
        break missingId;
      }

      id = R.id.btn_novice;
      Button btnNovice = ViewBindings.findChildViewById(rootView, id);
      if (btnNovice == null) {
        break missingId;
      }

      id = R.id.iv_data_packet;
      ImageView ivDataPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivDataPacket == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById returns a generic view type, so this assignment casts implicitly. A view
      // of another class registered under recycler_view fails here with ClassCastException instead
      // of returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_day_output;
      TextView tvDayOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOutput == null) {
        break missingId;
      }

      id = R.id.tv_limit_buy_num;
      TextView tvLimitBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_total_output;
      TextView tvTotalOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutput == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast requires a
      // LinearLayout at the top of the layout.
      return new ActivityDataPacketExchangeBinding((LinearLayout) rootView, btnExchangeByGm,
          btnExchangeByGy, btnNovice, ivDataPacket, layoutExchange, recyclerView, tvCost, tvCycle,
          tvDayOutput, tvLimitBuyNum, tvPacketName, tvTotalOutput);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name such
    // as package:id/btn_novice, and it throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, keeping the non-null return contract that
    // callers rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
