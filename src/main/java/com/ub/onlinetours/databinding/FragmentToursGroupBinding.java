/*
 * Binds fragment_tours_group, a FrameLayout root with twenty-seven required children:
 * RecyclerViews, an AppBarLayout, a shimmer placeholder, hotel summary texts and a visa block,
 * among others. One of them, the toolbar, is an included layout wrapped in ViewToolbarBinding as
 * soon as it is found. bind checks the ids one by one in a fixed order, and the first one it
 * cannot find ends the call with a NullPointerException naming that id, so a binding is either
 * complete or not made. The constructor only stores the results, and every field stays tied to the
 * one tree that bind searched.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.progress.ProgressView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentToursGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Three plain RecyclerViews are bound (alert_recycler, fast_filter_recycler, rv_group_tours)
   * plus one ShimmerRecyclerView; none of them gets an adapter here.
   */
  @NonNull
  public final RecyclerView alertRecycler;

  /**
   * Material's AppBarLayout, so callers can attach offset listeners or expand and collapse it
   * through this reference.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final OLTButton clearFiltersButton;

  @NonNull
  public final ConstraintLayout clearFiltersPanel;

  @NonNull
  public final TextView description;

  /**
   * The two dividers are typed as plain View, so only View methods are available without a cast;
   * each is still a required id.
   */
  @NonNull
  public final View divider14;

  @NonNull
  public final View divider16;

  @NonNull
  public final RecyclerView fastFilterRecycler;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A Material FloatingActionButton, typed so that its show and hide methods are available without
   * a cast.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout infoBlockSummary;

  @NonNull
  public final ImageView ivHotelImage;

  @NonNull
  public final LinearLayout llShieldAnchor;

  /**
   * The app's ProgressView; the lookup assigns without a check, so a different class at id
   * progress throws ClassCastException there.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ConstraintLayout roomInfoBlock;

  @NonNull
  public final RecyclerView rvGroupTours;

  /**
   * The only ShimmerRecyclerView in this layout; the other lists are plain RecyclerViews.
   */
  @NonNull
  public final ShimmerRecyclerView rvSummaryFeatures;

  @NonNull
  public final LinearLayout shimmerComtainer;

  /**
   * The library's ShimmerFrameLayout, whose startShimmer and stopShimmer run the placeholder
   * animation; shimmerComtainer is a separate LinearLayout with its own id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleVisa;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView tourName;

  @NonNull
  public final TextView tvHotelInfoText;

  @NonNull
  public final TextView tvHotelName;

  /**
   * findChildViewById searches the whole tree under the root, so visaShield, titleVisa and
   * llShieldAnchor may sit at any depth below it; bind does not check how they relate.
   */
  @NonNull
  public final ConstraintLayout visaShield;

  /**
   * Takes twenty-eight references, matching bind's lookup order, and stores them with no checks.
   */
  public FragmentToursGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView alertRecycler, @NonNull AppBarLayout appBar, @NonNull ImageView arrow,
      @NonNull OLTButton clearFiltersButton, @NonNull ConstraintLayout clearFiltersPanel,
      @NonNull TextView description, @NonNull View divider14, @NonNull View divider16,
      @NonNull RecyclerView fastFilterRecycler, @NonNull FrameLayout flContainer,
      @NonNull FloatingActionButton floatingActionButton, @NonNull TextView headerText,
      @NonNull ConstraintLayout infoBlockSummary, @NonNull ImageView ivHotelImage,
      @NonNull LinearLayout llShieldAnchor, @NonNull ProgressView progress,
      @NonNull ConstraintLayout roomInfoBlock, @NonNull RecyclerView rvGroupTours,
      @NonNull ShimmerRecyclerView rvSummaryFeatures, @NonNull LinearLayout shimmerComtainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleVisa,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextView tourName,
      @NonNull TextView tvHotelInfoText, @NonNull TextView tvHotelName,
      @NonNull ConstraintLayout visaShield) {
    this.rootView = rootView;
    this.alertRecycler = alertRecycler;
    this.appBar = appBar;
    this.arrow = arrow;
    this.clearFiltersButton = clearFiltersButton;
    this.clearFiltersPanel = clearFiltersPanel;
    this.description = description;
    this.divider14 = divider14;
    this.divider16 = divider16;
    this.fastFilterRecycler = fastFilterRecycler;
    this.flContainer = flContainer;
    this.floatingActionButton = floatingActionButton;
    this.headerText = headerText;
    this.infoBlockSummary = infoBlockSummary;
    this.ivHotelImage = ivHotelImage;
    this.llShieldAnchor = llShieldAnchor;
    this.progress = progress;
    this.roomInfoBlock = roomInfoBlock;
    this.rvGroupTours = rvGroupTours;
    this.rvSummaryFeatures = rvSummaryFeatures;
    this.shimmerComtainer = shimmerComtainer;
    this.shimmerLayout = shimmerLayout;
    this.titleVisa = titleVisa;
    this.toolbar = toolbar;
    this.tourName = tourName;
    this.tvHotelInfoText = tvHotelInfoText;
    this.tvHotelName = tvHotelName;
    this.visaShield = visaShield;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToursGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToursGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; attaching is done
    // below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.fragment_tours_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToursGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // alert_recycler is the first id checked, so a wrong layout is reported under it.
      id = R.id.alert_recycler;
      RecyclerView alertRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alertRecycler == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clear_filters_button;
      OLTButton clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.clear_filters_panel;
      ConstraintLayout clearFiltersPanel = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersPanel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Dividers are required like every other view: a layout without divider14 cannot be bound,
      // even though nothing here reads from it.
      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.fast_filter_recycler;
      RecyclerView fastFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fastFilterRecycler == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.room_info_block;
      ConstraintLayout roomInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoBlock == null) {
        break missingId;
      }

      id = R.id.rv_group_tours;
      RecyclerView rvGroupTours = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupTours == null) {
        break missingId;
      }

      id = R.id.rv_summary_features;
      ShimmerRecyclerView rvSummaryFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvSummaryFeatures == null) {
        break missingId;
      }

      id = R.id.shimmer_comtainer;
      LinearLayout shimmerComtainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComtainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_visa;
      TextView titleVisa = ViewBindings.findChildViewById(rootView, id);
      if (titleVisa == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested bind runs at this point, so its own checks come before the lookups
      // from tour_name onward.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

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

      // This id is written tvHotelName in camelCase, unlike the snake_case ids around it; it must
      // match the layout's id exactly.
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

      // Reached only after all twenty-seven lookups; the cast requires a FrameLayout root.
      return new FragmentToursGroupBinding((FrameLayout) rootView, alertRecycler, appBar, arrow, clearFiltersButton, clearFiltersPanel, description, divider14, divider16, fastFilterRecycler, flContainer, floatingActionButton, headerText, infoBlockSummary, ivHotelImage, llShieldAnchor, progress, roomInfoBlock, rvGroupTours, rvSummaryFeatures, shimmerComtainer, shimmerLayout, titleVisa, binding_toolbar, tourName, tvHotelInfoText, tvHotelName, visaShield);
    }
    // For example, a layout that lacks only visa_shield passes twenty-six checks and then reports
    // id/visa_shield.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
