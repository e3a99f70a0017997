/*
 * Binds the order prices section: a LinearLayout root with a TabLayout, a RecyclerView, a collapse
 * block with its arrow, several text views, a divider and five included blocks. bind walks fifteen
 * ids in a fixed order. Included blocks (banner_miles, paid_block, returned_block, total_amount,
 * promo_code_success) are found as plain Views and wrapped at once in their own bindings, with
 * paid, returned and total sharing ItemPricesBinding. inflate inflates item_order_details_prices
 * unattached, optionally adds it to parent and delegates to bind; the first missing id aborts with
 * a NullPointerException naming it.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemOrderDetailsPricesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding wrapping the included banner_miles view.
   */
  @NonNull
  public final ViewBannerMilesBinding bannerMiles;

  @NonNull
  public final LinearLayout collapseBlock;

  /**
   * Plain View: only its id is checked, with no widget class assumed.
   */
  @NonNull
  public final View divider7;

  @NonNull
  public final TextView managerChanges;

  /**
   * paidBlock, returnedBlock and totalAmount are three separate ItemPricesBinding instances, each
   * bound to its own included view.
   */
  @NonNull
  public final ItemPricesBinding paidBlock;

  @NonNull
  public final TextView passportDetails;

  @NonNull
  public final ImageView priceArrow;

  @NonNull
  public final TextView pricesTur;

  /**
   * Wraps the included promo_code_success view with ItemSocialBinding.
   */
  @NonNull
  public final ItemSocialBinding promoCodeSuccess;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ItemPricesBinding returnedBlock;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleMiles;

  @NonNull
  public final ItemPricesBinding totalAmount;

  public ItemOrderDetailsPricesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBannerMilesBinding bannerMiles, @NonNull LinearLayout collapseBlock,
      @NonNull View divider7, @NonNull TextView managerChanges,
      @NonNull ItemPricesBinding paidBlock, @NonNull TextView passportDetails,
      @NonNull ImageView priceArrow, @NonNull TextView pricesTur,
      @NonNull ItemSocialBinding promoCodeSuccess, @NonNull RecyclerView recycler,
      @NonNull ItemPricesBinding returnedBlock, @NonNull TextView subtext,
      @NonNull TabLayout tabLayout, @NonNull TextView titleMiles,
      @NonNull ItemPricesBinding totalAmount) {
    this.rootView = rootView;
    this.bannerMiles = bannerMiles;
    this.collapseBlock = collapseBlock;
    this.divider7 = divider7;
    this.managerChanges = managerChanges;
    this.paidBlock = paidBlock;
    this.passportDetails = passportDetails;
    this.priceArrow = priceArrow;
    this.pricesTur = pricesTur;
    this.promoCodeSuccess = promoCodeSuccess;
    this.recycler = recycler;
    this.returnedBlock = returnedBlock;
    this.subtext = subtext;
    this.tabLayout = tabLayout;
    this.titleMiles = titleMiles;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsPricesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root itself is handed to bind.
    View root = inflater.inflate(R.layout.item_order_details_prices, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the view already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsPricesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports the first absent view; e.g. with no
    // price_arrow the message names R.id.price_arrow and prices_tur onward are not searched.
    missingId: {
      id = R.id.banner_miles;
      View bannerMiles = ViewBindings.findChildViewById(rootView, id);
      if (bannerMiles == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an exception it throws leaves this method
      // at once, ahead of any later missing-id check.
      ViewBannerMilesBinding binding_bannerMiles = ViewBannerMilesBinding.bind(bannerMiles);

      id = R.id.collapse_block;
      LinearLayout collapseBlock = ViewBindings.findChildViewById(rootView, id);
      if (collapseBlock == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.manager_changes;
      TextView managerChanges = ViewBindings.findChildViewById(rootView, id);
      if (managerChanges == null) {
        break missingId;
      }

      id = R.id.paid_block;
      View paidBlock = ViewBindings.findChildViewById(rootView, id);
      if (paidBlock == null) {
        break missingId;
      }
      // Same wrapper class as returned_block and total_amount, each applied to a different
      // included view.
      ItemPricesBinding binding_paidBlock = ItemPricesBinding.bind(paidBlock);

      id = R.id.passport_details;
      TextView passportDetails = ViewBindings.findChildViewById(rootView, id);
      if (passportDetails == null) {
        break missingId;
      }

      id = R.id.price_arrow;
      ImageView priceArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceArrow == null) {
        break missingId;
      }

      id = R.id.prices_tur;
      TextView pricesTur = ViewBindings.findChildViewById(rootView, id);
      if (pricesTur == null) {
        break missingId;
      }

      id = R.id.promo_code_success;
      View promoCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSuccess == null) {
        break missingId;
      }
      // The included promo_code_success view gets an ItemSocialBinding, not a prices binding.
      ItemSocialBinding binding_promoCodeSuccess = ItemSocialBinding.bind(promoCodeSuccess);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.returned_block;
      View returnedBlock = ViewBindings.findChildViewById(rootView, id);
      if (returnedBlock == null) {
        break missingId;
      }
      ItemPricesBinding binding_returnedBlock = ItemPricesBinding.bind(returnedBlock);

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_miles;
      TextView titleMiles = ViewBindings.findChildViewById(rootView, id);
      if (titleMiles == null) {
        break missingId;
      }

      id = R.id.total_amount;
      View totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }
      ItemPricesBinding binding_totalAmount = ItemPricesBinding.bind(totalAmount);

      // Arguments follow the constructor's order, which matches the lookup order here; swapping
      // two ItemPricesBinding arguments would still compile yet tie fields to the wrong blocks.
      return new ItemOrderDetailsPricesBinding((LinearLayout) rootView, binding_bannerMiles, collapseBlock, divider7, managerChanges, binding_paidBlock, passportDetails, priceArrow, pricesTur, binding_promoCodeSuccess, recycler, binding_returnedBlock, subtext, tabLayout, titleMiles, binding_totalAmount);
    }
    // Converts the failing id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
