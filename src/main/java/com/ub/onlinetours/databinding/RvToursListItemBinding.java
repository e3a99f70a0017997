package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.discount.DiscountView;
import com.ub.onlinetours.views.flowlayout.FlowLayout;
import com.ub.onlinetours.views.texticon.TextViewWithIcons;

/**
 * Binding for one tour list card. The root and shieldAeroflot are both CardView, and getRoot
 * returns only the outer one.
 */
public final class RvToursListItemBinding implements ViewBinding {
    public final CardView rootView;

    public final DiscountView bannerDiscount;

    public final OLTButton button;

    /**
     * TextViewWithIcons rather than a plain TextView.
     */
    public final TextViewWithIcons cancellationOption;

    public final ConstraintLayout ccOperators;

    public final ConstraintLayout clSpecialTermsOfPayment;

    public final FlowLayout flowLayout;

    public final ImageView imageView2;

    /**
     * A CardView inside the card, distinct from rootView though it shares its type.
     */
    public final CardView shieldAeroflot;

    public final Chip shieldQuickConfirmation;

    public final ConstraintLayout titleDetails;

    public final TextView tvDate;

    public final TextView tvMeal;

    public final TextView tvOperators;

    public final TextView tvStopSubtitle;

    public final TextView tvTextDetails;

    public final TextView tvTitle;

    public final TextView tvTitleDetails;

    public final TextView tvTourCost;

    public final TextView tvToursMilesDiscount;

    /**
     * There are three ConstraintLayout and nine TextView parameters. Arguments of one type can be
     * swapped without a compile error, so keep this order matched to callers.
     */
    public RvToursListItemBinding(CardView rootView, DiscountView bannerDiscount,
            OLTButton button, TextViewWithIcons cancellationOption, ConstraintLayout ccOperators,
            ConstraintLayout clSpecialTermsOfPayment, FlowLayout flowLayout, ImageView imageView2,
            CardView shieldAeroflot, Chip shieldQuickConfirmation,
            ConstraintLayout titleDetails, TextView tvDate, TextView tvMeal,
            TextView tvOperators, TextView tvStopSubtitle, TextView tvTextDetails,
            TextView tvTitle, TextView tvTitleDetails, TextView tvTourCost,
            TextView tvToursMilesDiscount) {
        this.rootView = rootView;
        this.bannerDiscount = bannerDiscount;
        this.button = button;
        this.cancellationOption = cancellationOption;
        this.ccOperators = ccOperators;
        this.clSpecialTermsOfPayment = clSpecialTermsOfPayment;
        this.flowLayout = flowLayout;
        this.imageView2 = imageView2;
        this.shieldAeroflot = shieldAeroflot;
        this.shieldQuickConfirmation = shieldQuickConfirmation;
        this.titleDetails = titleDetails;
        this.tvDate = tvDate;
        this.tvMeal = tvMeal;
        this.tvOperators = tvOperators;
        this.tvStopSubtitle = tvStopSubtitle;
        this.tvTextDetails = tvTextDetails;
        this.tvTitle = tvTitle;
        this.tvTitleDetails = tvTitleDetails;
        this.tvTourCost = tvTourCost;
        this.tvToursMilesDiscount = tvToursMilesDiscount;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
