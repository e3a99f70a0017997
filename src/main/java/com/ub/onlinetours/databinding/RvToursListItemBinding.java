/*
 * Binds rv_tours_list_item, a CardView for one tour in a list. It holds a discount banner, an
 * action button, a cancellation line with icons, operator and payment-terms blocks, a flow layout,
 * badges, and labels for date, meal, operators, title, details and cost. Every child is a plain
 * view, with no sub-layout wrapped in a nested binding. bind looks up nineteen ids in alphabetical
 * order of id and either returns a complete binding over the CardView root or throws a
 * NullPointerException naming the first missing id.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvToursListItemBinding implements ViewBinding {
    public final CardView rootView;

    public final DiscountView bannerDiscount;

    public final OLTButton button;

    /**
     * The app's TextViewWithIcons; bind needs that class or a subclass at cancellation_option.
     */
    public final TextViewWithIcons cancellationOption;

    public final ConstraintLayout ccOperators;

    public final ConstraintLayout clSpecialTermsOfPayment;

    /**
     * The app's FlowLayout container, found by the camelCase id flowLayout.
     */
    public final FlowLayout flowLayout;

    public final ImageView imageView2;

    /**
     * A second CardView nested inside the root card; getRoot never returns it.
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
     * Nine of the twenty parameters are TextViews and three are ConstraintLayouts, so the call in
     * bind must keep their order; a swap compiles but hands views to the wrong fields.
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

  @NonNull
  public static RvToursListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvToursListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params; false keeps the card as the returned view.
    View root = inflater.inflate(R.layout.rv_tours_list_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvToursListItemBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; the failure path reads it after the labelled block ends.
    int id;
    // The first null exits this block; a card without tv_meal passes eleven lookups, and the
    // message names tv_meal.
    missingId: {
      id = R.id.banner_discount;
      DiscountView bannerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiscount == null) {
        break missingId;
      }

      id = R.id.button;
      OLTButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancellation_option;
      TextViewWithIcons cancellationOption = ViewBindings.findChildViewById(rootView, id);
      if (cancellationOption == null) {
        break missingId;
      }

      id = R.id.cc_operators;
      ConstraintLayout ccOperators = ViewBindings.findChildViewById(rootView, id);
      if (ccOperators == null) {
        break missingId;
      }

      id = R.id.cl_special_terms_of_payment;
      ConstraintLayout clSpecialTermsOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialTermsOfPayment == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // As with every lookup, the generic result is cast to the declared class on assignment, so a
      // different view class under this id throws a ClassCastException instead of breaking.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.shield_aeroflot;
      CardView shieldAeroflot = ViewBindings.findChildViewById(rootView, id);
      if (shieldAeroflot == null) {
        break missingId;
      }

      id = R.id.shield_quick_confirmation;
      Chip shieldQuickConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (shieldQuickConfirmation == null) {
        break missingId;
      }

      id = R.id.title_details;
      ConstraintLayout titleDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDetails == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_operators;
      TextView tvOperators = ViewBindings.findChildViewById(rootView, id);
      if (tvOperators == null) {
        break missingId;
      }

      id = R.id.tv_stop_subtitle;
      TextView tvStopSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_text_details;
      TextView tvTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDetails == null) {
        break missingId;
      }

      // tv_title and tv_title_details are distinct ids, and both are required.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_details;
      TextView tvTitleDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetails == null) {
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

      // The root cast requires the layout's top element to be a CardView.
      return new RvToursListItemBinding((CardView) rootView, bannerDiscount, button, cancellationOption, ccOperators, clSpecialTermsOfPayment, flowLayout, imageView2, shieldAeroflot, shieldQuickConfirmation, titleDetails, tvDate, tvMeal, tvOperators, tvStopSubtitle, tvTextDetails, tvTitle, tvTitleDetails, tvTourCost, tvToursMilesDiscount);
    }
    // getResourceName gives the package:type/entry name, so the message is readable without the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
