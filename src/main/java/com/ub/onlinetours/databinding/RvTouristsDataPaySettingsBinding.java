/*
 * Exposes the views of the rv_tourists_data_pay_settings block: a LinearLayout root with a pay
 * alert, a list container, a miles and promo-code area, a partial-payment radio group, a tab
 * layout and several price labels. Two children are included sub-layouts that are held as their
 * own bindings rather than as plain views. bind resolves thirteen ids in order. For the two
 * sub-layouts it finds the included root and binds it at once, so whatever that nested bind does
 * happens before the remaining ids here are checked.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvTouristsDataPaySettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * A nested binding, not a view: its root is the view with id banner_miles, and its own
     * children are reached through it.
     */
    public final ViewBannerMilesBinding bannerMiles;

    public final ConstraintLayout clPayAlert;

    public final LinearLayout llTourDataPayItems;

    public final LinearLayout milesAndPromoCode;

    public final TextView milesTitle;

    /**
     * Also a nested binding; the view found at promo_code_success is wrapped by
     * ItemSocialBinding.bind.
     */
    public final ItemSocialBinding promoCodeSuccess;

    public final RadioGroup rbPaymentPartialSelectors;

    public final TextView subtext;

    public final TabLayout tabLayout;

    public final TextView tvPayAlertTitle;

    public final TextView tvPaymentPartialSumValue;

    public final TextView tvPaymentPartialTourPriceHint;

    public final TextView tvPaymentPartialTourPriceValue;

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

  @NonNull
  public static RvTouristsDataPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTouristsDataPaySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the returned view is this layout's LinearLayout root even when
    // attaching is requested.
    View root = inflater.inflate(R.layout.rv_tourists_data_pay_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTouristsDataPaySettingsBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the thrown message can name the first one missing.
    int id;
    missingId: {
      id = R.id.banner_miles;
      // Fetched as a plain View because only its binding is kept; ViewBannerMilesBinding.bind then
      // casts it to ConstraintLayout.
      View bannerMiles = ViewBindings.findChildViewById(rootView, id);
      if (bannerMiles == null) {
        break missingId;
      }
      // ViewBannerMilesBinding.bind looks for background_miles and title under this view and
      // throws a NullPointerException naming whichever is missing, before cl_pay_alert is looked
      // up; the message at the end of this method is then never built.
      ViewBannerMilesBinding binding_bannerMiles = ViewBannerMilesBinding.bind(bannerMiles);

      id = R.id.cl_pay_alert;
      ConstraintLayout clPayAlert = ViewBindings.findChildViewById(rootView, id);
      if (clPayAlert == null) {
        break missingId;
      }

      id = R.id.ll_tour_data_pay_items;
      LinearLayout llTourDataPayItems = ViewBindings.findChildViewById(rootView, id);
      if (llTourDataPayItems == null) {
        break missingId;
      }

      id = R.id.miles_and_promo_code;
      LinearLayout milesAndPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (milesAndPromoCode == null) {
        break missingId;
      }

      id = R.id.miles_title;
      TextView milesTitle = ViewBindings.findChildViewById(rootView, id);
      if (milesTitle == null) {
        break missingId;
      }

      id = R.id.promo_code_success;
      // Same pattern as banner_miles: the view itself is required here, and its contents are
      // handled by the nested binding.
      View promoCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSuccess == null) {
        break missingId;
      }
      ItemSocialBinding binding_promoCodeSuccess = ItemSocialBinding.bind(promoCodeSuccess);

      id = R.id.rb_payment_partial_selectors;
      RadioGroup rbPaymentPartialSelectors = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentPartialSelectors == null) {
        break missingId;
      }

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

      id = R.id.tv_pay_alert_title;
      TextView tvPayAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_partial_sum_value;
      TextView tvPaymentPartialSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPartialSumValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_partial_tour_price_hint;
      TextView tvPaymentPartialTourPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPartialTourPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_payment_partial_tour_price_value;
      TextView tvPaymentPartialTourPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPartialTourPriceValue == null) {
        break missingId;
      }

      // Receives the two nested bindings in place of the raw views; the root cast requires a
      // LinearLayout.
      return new RvTouristsDataPaySettingsBinding((LinearLayout) rootView, binding_bannerMiles, clPayAlert, llTourDataPayItems, milesAndPromoCode, milesTitle, binding_promoCodeSuccess, rbPaymentPartialSelectors, subtext, tabLayout, tvPayAlertTitle, tvPaymentPartialSumValue, tvPaymentPartialTourPriceHint, tvPaymentPartialTourPriceValue);
    }
    // A missing banner_miles view lands here, but a missing title inside it is reported by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
