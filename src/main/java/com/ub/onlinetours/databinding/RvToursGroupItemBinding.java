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

/**
 * Binding for a grouped tour card. Each flight direction has three bindings: a full block, an
 * empty city block and a not-specified block.
 */
public final class RvToursGroupItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView alertRecycler;

    public final DiscountView bannerDiscount;

    public final LinearLayout blockNotSpecified;

    public final OLTButton button;

    public final ConstraintLayout clSpecialTermsOfPayment;

    public final TextView flightDetails;

    public final ImageView flightDetailsArraow;

    /**
     * flightFrom and flightFromNotSpecified share BlockFlightBinding, and only flightFromEmpty
     * uses BlockFlightCityBinding. The flightTo trio is split the same way.
     */
    public final BlockFlightBinding flightFrom;

    public final BlockFlightCityBinding flightFromEmpty;

    public final BlockFlightBinding flightFromNotSpecified;

    public final BlockFlightBinding flightTo;

    public final BlockFlightCityBinding flightToEmpty;

    public final BlockFlightBinding flightToNotSpecified;

    public final ImageView hintButton;

    public final ImageView operatorLogo;

    /**
     * Separate from alertRecycler. Both are RecyclerView, so keep them apart in the constructor.
     */
    public final RecyclerView recyclerView;

    public final Chip shield;

    public final TextView tvStopSubtitle;

    public final TextView tvTourCost;

    public final TextView tvToursMilesDiscount;

    /**
     * Several parameters share a type: two RecyclerView, four BlockFlightBinding and two
     * BlockFlightCityBinding. Swapped arguments compile without warning.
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

}
