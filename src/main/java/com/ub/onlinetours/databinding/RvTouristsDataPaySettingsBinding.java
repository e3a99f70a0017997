package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the pay settings section. Two fields hold nested bindings rather than views, so
 * their roots are reached through their own getRoot.
 */
public final class RvTouristsDataPaySettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * A nested binding; bannerMiles.getRoot() is the banner's ConstraintLayout, not a child of a
     * type declared here.
     */
    public final ViewBannerMilesBinding bannerMiles;

    public final ConstraintLayout clPayAlert;

    public final LinearLayout llTourDataPayItems;

    public final LinearLayout milesAndPromoCode;

    public final TextView milesTitle;

    /**
     * Typed as ItemSocialBinding despite its name; go by the type when touching it.
     */
    public final ItemSocialBinding promoCodeSuccess;

    public final RadioGroup rbPaymentPartialSelectors;

    public final TextView subtext;

    public final TabLayout tabLayout;

    public final TextView tvPayAlertTitle;

    public final TextView tvPaymentPartialSumValue;

    public final TextView tvPaymentPartialTourPriceHint;

    public final TextView tvPaymentPartialTourPriceValue;

    /**
     * Seven TextView arguments sit among the others; keep their order in step with the fields,
     * since swaps compile unnoticed.
     */
    public RvTouristsDataPaySettingsBinding(LinearLayout rootView,
            ViewBannerMilesBinding bannerMiles, ConstraintLayout clPayAlert,
            LinearLayout llTourDataPayItems, LinearLayout milesAndPromoCode, TextView milesTitle,
            ItemSocialBinding promoCodeSuccess, RadioGroup rbPaymentPartialSelectors,
            TextView subtext, TabLayout tabLayout, TextView tvPayAlertTitle,
            TextView tvPaymentPartialSumValue, TextView tvPaymentPartialTourPriceHint,
            TextView tvPaymentPartialTourPriceValue) {
        this.rootView = rootView;
        this.bannerMiles = bannerMiles;
        this.clPayAlert = clPayAlert;
        this.llTourDataPayItems = llTourDataPayItems;
        this.milesAndPromoCode = milesAndPromoCode;
        this.milesTitle = milesTitle;
        this.promoCodeSuccess = promoCodeSuccess;
        this.rbPaymentPartialSelectors = rbPaymentPartialSelectors;
        this.subtext = subtext;
        this.tabLayout = tabLayout;
        this.tvPayAlertTitle = tvPayAlertTitle;
        this.tvPaymentPartialSumValue = tvPaymentPartialSumValue;
        this.tvPaymentPartialTourPriceHint = tvPaymentPartialTourPriceHint;
        this.tvPaymentPartialTourPriceValue = tvPaymentPartialTourPriceValue;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
