/*
 * Binds rv_tours_group_item, a ConstraintLayout with two nested lists, a discount banner, an
 * action button, a payment-terms block, a flight-details row, six included flight blocks, and
 * price and badge views. bind resolves twenty ids in order. Six of them point at included
 * sub-layouts, each wrapped at once in its own binding, four as BlockFlightBinding and two as
 * BlockFlightCityBinding, instead of being stored as a view. A missing id throws, so none of the
 * looked-up views reaches the constructor as null.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.discount.DiscountView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvToursGroupItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * One of two RecyclerViews in this item; the other is recyclerView, and each is found by its
     * own id.
     */
    public final RecyclerView alertRecycler;

    public final DiscountView bannerDiscount;

    public final LinearLayout blockNotSpecified;

    public final OLTButton button;

    public final ConstraintLayout clSpecialTermsOfPayment;

    public final TextView flightDetails;

    public final ImageView flightDetailsArraow;

    /**
     * flightFrom, flightFromNotSpecified, flightTo and flightToNotSpecified share the
     * BlockFlightBinding type but wrap four different included views.
     */
    public final BlockFlightBinding flightFrom;

    /**
     * The two empty variants use BlockFlightCityBinding instead.
     */
    public final BlockFlightCityBinding flightFromEmpty;

    public final BlockFlightBinding flightFromNotSpecified;

    public final BlockFlightBinding flightTo;

    public final BlockFlightCityBinding flightToEmpty;

    public final BlockFlightBinding flightToNotSpecified;

    public final ImageView hintButton;

    public final ImageView operatorLogo;

    public final RecyclerView recyclerView;

    public final Chip shield;

    public final TextView tvStopSubtitle;

    public final TextView tvTourCost;

    public final TextView tvToursMilesDiscount;

    /**
     * Arguments arrive in the same order as the lookups in bind, with nested bindings in place of
     * their raw views.
     */
    public RvToursGroupItemBinding(ConstraintLayout rootView, RecyclerView alertRecycler,
            DiscountView bannerDiscount, LinearLayout blockNotSpecified, OLTButton button,
            ConstraintLayout clSpecialTermsOfPayment, TextView flightDetails,
            ImageView flightDetailsArraow, BlockFlightBinding flightFrom,
            BlockFlightCityBinding flightFromEmpty, BlockFlightBinding flightFromNotSpecified,
            BlockFlightBinding flightTo, BlockFlightCityBinding flightToEmpty,
            BlockFlightBinding flightToNotSpecified, ImageView hintButton,
            ImageView operatorLogo, RecyclerView recyclerView, Chip shield,
            TextView tvStopSubtitle, TextView tvTourCost, TextView tvToursMilesDiscount) {
        this.rootView = rootView;
        this.alertRecycler = alertRecycler;
        this.bannerDiscount = bannerDiscount;
        this.blockNotSpecified = blockNotSpecified;
        this.button = button;
        this.clSpecialTermsOfPayment = clSpecialTermsOfPayment;
        this.flightDetails = flightDetails;
        this.flightDetailsArraow = flightDetailsArraow;
        this.flightFrom = flightFrom;
        this.flightFromEmpty = flightFromEmpty;
        this.flightFromNotSpecified = flightFromNotSpecified;
        this.flightTo = flightTo;
        this.flightToEmpty = flightToEmpty;
        this.flightToNotSpecified = flightToNotSpecified;
        this.hintButton = hintButton;
        this.operatorLogo = operatorLogo;
        this.recyclerView = recyclerView;
        this.shield = shield;
        this.tvStopSubtitle = tvStopSubtitle;
        this.tvTourCost = tvTourCost;
        this.tvToursMilesDiscount = tvToursMilesDiscount;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvToursGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvToursGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root so bind can cast it; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.rv_tours_group_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvToursGroupItemBinding bind(@NonNull View rootView) {
    // Keeps the id last tried so the failure message can name it.
    int id;
    // Each null result breaks out here; a layout lacking flight_to_empty gets through eleven
    // lookups, binds the first four nested blocks and stops at the twelfth.
    missingId: {
      id = R.id.alert_recycler;
      RecyclerView alertRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alertRecycler == null) {
        break missingId;
      }

      id = R.id.banner_discount;
      DiscountView bannerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiscount == null) {
        break missingId;
      }

      id = R.id.block_not_specified;
      LinearLayout blockNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (blockNotSpecified == null) {
        break missingId;
      }

      id = R.id.button;
      OLTButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_special_terms_of_payment;
      ConstraintLayout clSpecialTermsOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialTermsOfPayment == null) {
        break missingId;
      }

      id = R.id.flight_details;
      TextView flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.flight_details_arraow;
      ImageView flightDetailsArraow = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsArraow == null) {
        break missingId;
      }

      id = R.id.flight_from;
      // Fetched as a plain View because only its nested binding is stored; the raw view is not
      // kept once the binding exists.
      View flightFrom = ViewBindings.findChildViewById(rootView, id);
      if (flightFrom == null) {
        break missingId;
      }
      // Runs before the next lookup, so whatever this nested bind throws comes out ahead of any
      // later id in this method.
      BlockFlightBinding binding_flightFrom = BlockFlightBinding.bind(flightFrom);

      id = R.id.flight_from_empty;
      View flightFromEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flightFromEmpty == null) {
        break missingId;
      }
      // Same flow for the flight_from_empty include, using BlockFlightCityBinding.
      BlockFlightCityBinding binding_flightFromEmpty = BlockFlightCityBinding.bind(flightFromEmpty);

      id = R.id.flight_from_not_specified;
      View flightFromNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (flightFromNotSpecified == null) {
        break missingId;
      }
      BlockFlightBinding binding_flightFromNotSpecified = BlockFlightBinding.bind(flightFromNotSpecified);

      id = R.id.flight_to;
      View flightTo = ViewBindings.findChildViewById(rootView, id);
      if (flightTo == null) {
        break missingId;
      }
      BlockFlightBinding binding_flightTo = BlockFlightBinding.bind(flightTo);

      id = R.id.flight_to_empty;
      View flightToEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flightToEmpty == null) {
        break missingId;
      }
      BlockFlightCityBinding binding_flightToEmpty = BlockFlightCityBinding.bind(flightToEmpty);

      id = R.id.flight_to_not_specified;
      View flightToNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (flightToNotSpecified == null) {
        break missingId;
      }
      BlockFlightBinding binding_flightToNotSpecified = BlockFlightBinding.bind(flightToNotSpecified);

      id = R.id.hint_button;
      ImageView hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.operator_logo;
      ImageView operatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (operatorLogo == null) {
        break missingId;
      }

      // This id is camelCase, unlike most here, so the layout must spell it recyclerView exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shield;
      // A Material Chip; the layout view must be a Chip or subclass for the assignment cast to
      // pass.
      Chip shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.tv_stop_subtitle;
      TextView tvStopSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tour_cost;
      TextView tvTourCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTourCost == null) {
        break missingId;
      }

      id = R.id.tv_tours_miles_discount;
      TextView tvToursMilesDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvToursMilesDiscount == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Several arguments share a type, such as the
      // TextViews and the BlockFlightBindings, so a swap in this list would still compile while
      // binding the wrong views.
      return new RvToursGroupItemBinding((ConstraintLayout) rootView, alertRecycler, bannerDiscount, blockNotSpecified, button, clSpecialTermsOfPayment, flightDetails, flightDetailsArraow, binding_flightFrom, binding_flightFromEmpty, binding_flightFromNotSpecified, binding_flightTo, binding_flightToEmpty, binding_flightToNotSpecified, hintButton, operatorLogo, recyclerView, shield, tvStopSubtitle, tvTourCost, tvToursMilesDiscount);
    }
    // Only ids checked directly in this method are named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
