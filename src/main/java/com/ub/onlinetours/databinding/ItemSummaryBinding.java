/*
 * Binds item_summary, a ConstraintLayout root holding texts, an arrow image, a divider, several
 * ConstraintLayout blocks, a hotel image, a LinearLayout anchor and a ShimmerRecyclerView. Both
 * inflate overloads inflate detached, attach to parent on request and delegate to bind. bind
 * checks fourteen ids one after another and throws NullPointerException naming the first missing
 * one. A binding returned from bind therefore has every field filled.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView description;

  /**
   * divider16 is bound as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View divider16;

  @NonNull
  public final ConstraintLayout infoBlockSummary;

  @NonNull
  public final ImageView ivHotelImage;

  @NonNull
  public final LinearLayout llShieldAnchor;

  @NonNull
  public final ConstraintLayout roomInfoBlock;

  /**
   * ShimmerRecyclerView is a project view type; a view with this id of another class fails the
   * assignment in bind.
   */
  @NonNull
  public final ShimmerRecyclerView rvSummaryFeatures;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView titleVisa;

  @NonNull
  public final TextView tourName;

  @NonNull
  public final TextView tvHotelInfoText;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final ConstraintLayout visaShield;

  /**
   * Stores the fifteen references without checks; bind is what guarantees they are non-null.
   */
  public ItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView description, @NonNull View divider16,
      @NonNull ConstraintLayout infoBlockSummary, @NonNull ImageView ivHotelImage,
      @NonNull LinearLayout llShieldAnchor, @NonNull ConstraintLayout roomInfoBlock,
      @NonNull ShimmerRecyclerView rvSummaryFeatures, @NonNull TextView summaryTitle,
      @NonNull TextView titleVisa, @NonNull TextView tourName, @NonNull TextView tvHotelInfoText,
      @NonNull TextView tvHotelName, @NonNull ConstraintLayout visaShield) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.divider16 = divider16;
    this.infoBlockSummary = infoBlockSummary;
    this.ivHotelImage = ivHotelImage;
    this.llShieldAnchor = llShieldAnchor;
    this.roomInfoBlock = roomInfoBlock;
    this.rvSummaryFeatures = rvSummaryFeatures;
    this.summaryTitle = summaryTitle;
    this.titleVisa = titleVisa;
    this.tourName = tourName;
    this.tvHotelInfoText = tvHotelInfoText;
    this.tvHotelName = tvHotelName;
    this.visaShield = visaShield;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root the inflated layout for bind; parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw names the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.info_block_summary;
      ConstraintLayout infoBlockSummary = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockSummary == null) {
        break missingId;
      }

      id = R.id.iv_hotel_image;
      ImageView ivHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelImage == null) {
        break missingId;
      }

      id = R.id.ll_shield_anchor;
      LinearLayout llShieldAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llShieldAnchor == null) {
        break missingId;
      }

      id = R.id.room_info_block;
      ConstraintLayout roomInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoBlock == null) {
        break missingId;
      }

      id = R.id.rv_summary_features;
      ShimmerRecyclerView rvSummaryFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvSummaryFeatures == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.title_visa;
      TextView titleVisa = ViewBindings.findChildViewById(rootView, id);
      if (titleVisa == null) {
        break missingId;
      }

      id = R.id.tour_name;
      TextView tourName = ViewBindings.findChildViewById(rootView, id);
      if (tourName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_info_text;
      TextView tvHotelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelInfoText == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is spelled tvHotelName, and the layout must
      // use exactly that spelling.
      id = R.id.tvHotelName;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.visa_shield;
      ConstraintLayout visaShield = ViewBindings.findChildViewById(rootView, id);
      if (visaShield == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. Several arguments share the TextView or
      // ConstraintLayout type, so swapping two of them would compile yet bind the wrong views.
      return new ItemSummaryBinding((ConstraintLayout) rootView, arrow, description, divider16, infoBlockSummary, ivHotelImage, llShieldAnchor, roomInfoBlock, rvSummaryFeatures, summaryTitle, titleVisa, tourName, tvHotelInfoText, tvHotelName, visaShield);
    }
    // Reached only by a break. For example, with only visa_shield missing, all thirteen earlier
    // lookups pass and the message names visa_shield.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
