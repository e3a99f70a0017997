package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * A single-layout binding whose root is always the LinearLayout. The paidBlock, returnedBlock and
 * totalAmount fields share the ItemPricesBinding type, so only the constructor's argument order
 * tells them apart.
 */
public final class ItemOrderDetailsPricesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewBannerMilesBinding bannerMiles;

  @NonNull
  public final LinearLayout collapseBlock;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView managerChanges;

  @NonNull
  public final ItemPricesBinding paidBlock;

  @NonNull
  public final TextView passportDetails;

  @NonNull
  public final ImageView priceArrow;

  @NonNull
  public final TextView pricesTur;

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

  /**
   * Arguments are assigned by position. The three ItemPricesBinding parameters and the six
   * TextView parameters can be swapped without a compile error.
   */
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
}
