/*
 * View binding for the coin layout under a ScrollView root, holding seventeen required child
 * views: six Divider widgets, eight LinearLayout rows and three TextViews. bind finds each one by
 * id in declaration order and passes them all to the private constructor, so an instance exists
 * only if the layout contains every id. The first missing id ends the search and raises a
 * NullPointerException with its resource name. inflate only creates the tree and forwards its root
 * to bind.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.Divider;

public final class ActivityCoinBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Six dividers for eight rows: layoutFlow and layoutPoint have no divider of the same name, and
   * nothing here links a divider to its row.
   */
  @NonNull
  public final Divider dividerExchange;

  @NonNull
  public final Divider dividerExchangeToGss;

  @NonNull
  public final Divider dividerShop;

  @NonNull
  public final Divider dividerStore;

  @NonNull
  public final Divider dividerTransferOut;

  @NonNull
  public final Divider dividerTravel;

  /**
   * Row containers exposed publicly; bind only finds them and never changes their contents or
   * visibility.
   */
  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final LinearLayout layoutExchangeToGss;

  @NonNull
  public final LinearLayout layoutFlow;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final LinearLayout layoutTransferOut;

  @NonNull
  public final LinearLayout layoutTravel;

  /**
   * Nothing in this class writes the text of these three views.
   */
  @NonNull
  public final TextView tvLockPoint;

  @NonNull
  public final TextView tvLockWarehousePoint;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityCoinBinding(@NonNull ScrollView rootView, @NonNull Divider dividerExchange,
      @NonNull Divider dividerExchangeToGss, @NonNull Divider dividerShop,
      @NonNull Divider dividerStore, @NonNull Divider dividerTransferOut,
      @NonNull Divider dividerTravel, @NonNull LinearLayout layoutExchange,
      @NonNull LinearLayout layoutExchangeToGss, @NonNull LinearLayout layoutFlow,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutShop,
      @NonNull LinearLayout layoutStore, @NonNull LinearLayout layoutTransferOut,
      @NonNull LinearLayout layoutTravel, @NonNull TextView tvLockPoint,
      @NonNull TextView tvLockWarehousePoint, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.dividerExchange = dividerExchange;
    this.dividerExchangeToGss = dividerExchangeToGss;
    this.dividerShop = dividerShop;
    this.dividerStore = dividerStore;
    this.dividerTransferOut = dividerTransferOut;
    this.dividerTravel = dividerTravel;
    this.layoutExchange = layoutExchange;
    this.layoutExchangeToGss = layoutExchangeToGss;
    this.layoutFlow = layoutFlow;
    this.layoutPoint = layoutPoint;
    this.layoutShop = layoutShop;
    this.layoutStore = layoutStore;
    this.layoutTransferOut = layoutTransferOut;
    this.layoutTravel = layoutTravel;
    this.tvLockPoint = tvLockPoint;
    this.tvLockWarehousePoint = tvLockWarehousePoint;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.activity_coin, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the error path after it can read the last id tried.
    int id;
    missingId: {
      // Example: if layout_store is the first absent id, the six divider lookups and five layout
      // lookups succeed, id ends as R.id.layout_store and the exception names it.
      id = R.id.divider_exchange;
      Divider dividerExchange = ViewBindings.findChildViewById(rootView, id);
      if (dividerExchange == null) {
        break missingId;
      }

      id = R.id.divider_exchange_to_gss;
      Divider dividerExchangeToGss = ViewBindings.findChildViewById(rootView, id);
      if (dividerExchangeToGss == null) {
        break missingId;
      }

      id = R.id.divider_shop;
      Divider dividerShop = ViewBindings.findChildViewById(rootView, id);
      if (dividerShop == null) {
        break missingId;
      }

      id = R.id.divider_store;
      Divider dividerStore = ViewBindings.findChildViewById(rootView, id);
      if (dividerStore == null) {
        break missingId;
      }

      id = R.id.divider_transfer_out;
      Divider dividerTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransferOut == null) {
        break missingId;
      }

      id = R.id.divider_travel;
      Divider dividerTravel = ViewBindings.findChildViewById(rootView, id);
      if (dividerTravel == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_exchange_to_gss;
      LinearLayout layoutExchangeToGss = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeToGss == null) {
        break missingId;
      }

      id = R.id.layout_flow;
      LinearLayout layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layout_transfer_out;
      LinearLayout layoutTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferOut == null) {
        break missingId;
      }

      id = R.id.layout_travel;
      LinearLayout layoutTravel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravel == null) {
        break missingId;
      }

      // The three TextViews are checked last, so a missing one is reported only after every
      // divider and row was found.
      id = R.id.tv_lock_point;
      TextView tvLockPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockPoint == null) {
        break missingId;
      }

      id = R.id.tv_lock_warehouse_point;
      TextView tvLockWarehousePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockWarehousePoint == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; swapping two of the same type would still
      // compile but assign the wrong views to the fields.
      return new ActivityCoinBinding((ScrollView) rootView, dividerExchange, dividerExchangeToGss,
          dividerShop, dividerStore, dividerTransferOut, dividerTravel, layoutExchange,
          layoutExchangeToGss, layoutFlow, layoutPoint, layoutShop, layoutStore, layoutTransferOut,
          layoutTravel, tvLockPoint, tvLockWarehousePoint, tvPoint);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
