package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.tickettype.TicketTypeView;
import com.ub.onlinetours.views.viewpager.ViewPagerIndicator;

/**
 * Binds the tours-start layout: a banner pager with its indicator, tour and hotel search fields, a
 * compilation list and loading texts. Every field is final and assigned once in the constructor.
 */
public final class FragmentToursStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView bannersBlock;

  /**
   * bannersViewPager and imagePageIndicatorBanners are separate references. This binding never
   * links them, so any linking is left to callers.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final OLTButton btnStartSearch;

  @NonNull
  public final RecyclerView compilationContainer;

  /**
   * Search fields come in pairs of a MaterialCardView area and a TextView value: count, date,
   * departure, destination, hotel destination, living date and tourist. Renaming one half of a
   * pair loses that match.
   */
  @NonNull
  public final MaterialCardView countArea;

  @NonNull
  public final TextView countValue;

  @NonNull
  public final MaterialCardView dateArea;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final MaterialCardView departureArea;

  @NonNull
  public final TextView departureValue;

  @NonNull
  public final MaterialCardView destinationArea;

  @NonNull
  public final TextView destinationValue;

  /**
   * Named hideblePanel as it stands. It is a LinearLayout, like the params and date areas.
   */
  @NonNull
  public final LinearLayout hideblePanel;

  @NonNull
  public final MaterialCardView hotelDestinationArea;

  @NonNull
  public final TextView hotelDestinationValue;

  @NonNull
  public final LinearLayout hotelParamsArea;

  @NonNull
  public final LinearLayout hotelsDateArea;

  @NonNull
  public final ViewPagerIndicator imagePageIndicatorBanners;

  @NonNull
  public final MaterialCardView livingDateArea;

  @NonNull
  public final TextView livingDateValue;

  @NonNull
  public final TextView loadDescriptionText;

  @NonNull
  public final TextView loadWelcomeTravelerText;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final LinearLayout shimmerScrollView;

  /**
   * Named statusBar but typed RvBannersItemBinding, a nested binding. Go by the type when reaching
   * its views.
   */
  @NonNull
  public final RvBannersItemBinding statusBar;

  /**
   * toSearchButton is a CardView and btnStartSearch is an OLTButton. They are two separate views.
   */
  @NonNull
  public final CardView toSearchButton;

  @NonNull
  public final MaterialCardView touristArea;

  @NonNull
  public final TextView touristValue;

  @NonNull
  public final LinearLayout toursDateArea;

  @NonNull
  public final LinearLayout toursParamsArea;

  @NonNull
  public final TicketTypeView ttvToursTicketType;

  /**
   * Thirty-two positional arguments, including seven MaterialCardView and nine TextView. A swap
   * within one type still compiles but binds a view to the wrong field.
   */
  public FragmentToursStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannersBlock, @NonNull ViewPager2 bannersViewPager,
      @NonNull OLTButton btnStartSearch, @NonNull RecyclerView compilationContainer,
      @NonNull MaterialCardView countArea, @NonNull TextView countValue,
      @NonNull MaterialCardView dateArea, @NonNull TextView dateValue,
      @NonNull MaterialCardView departureArea, @NonNull TextView departureValue,
      @NonNull MaterialCardView destinationArea, @NonNull TextView destinationValue,
      @NonNull LinearLayout hideblePanel, @NonNull MaterialCardView hotelDestinationArea,
      @NonNull TextView hotelDestinationValue, @NonNull LinearLayout hotelParamsArea,
      @NonNull LinearLayout hotelsDateArea, @NonNull ViewPagerIndicator imagePageIndicatorBanners,
      @NonNull MaterialCardView livingDateArea, @NonNull TextView livingDateValue,
      @NonNull TextView loadDescriptionText, @NonNull TextView loadWelcomeTravelerText,
      @NonNull NestedScrollView nestedScrollView2, @NonNull LinearLayout shimmerScrollView,
      @NonNull RvBannersItemBinding statusBar, @NonNull CardView toSearchButton,
      @NonNull MaterialCardView touristArea, @NonNull TextView touristValue,
      @NonNull LinearLayout toursDateArea, @NonNull LinearLayout toursParamsArea,
      @NonNull TicketTypeView ttvToursTicketType) {
    this.rootView = rootView;
    this.bannersBlock = bannersBlock;
    this.bannersViewPager = bannersViewPager;
    this.btnStartSearch = btnStartSearch;
    this.compilationContainer = compilationContainer;
    this.countArea = countArea;
    this.countValue = countValue;
    this.dateArea = dateArea;
    this.dateValue = dateValue;
    this.departureArea = departureArea;
    this.departureValue = departureValue;
    this.destinationArea = destinationArea;
    this.destinationValue = destinationValue;
    this.hideblePanel = hideblePanel;
    this.hotelDestinationArea = hotelDestinationArea;
    this.hotelDestinationValue = hotelDestinationValue;
    this.hotelParamsArea = hotelParamsArea;
    this.hotelsDateArea = hotelsDateArea;
    this.imagePageIndicatorBanners = imagePageIndicatorBanners;
    this.livingDateArea = livingDateArea;
    this.livingDateValue = livingDateValue;
    this.loadDescriptionText = loadDescriptionText;
    this.loadWelcomeTravelerText = loadWelcomeTravelerText;
    this.nestedScrollView2 = nestedScrollView2;
    this.shimmerScrollView = shimmerScrollView;
    this.statusBar = statusBar;
    this.toSearchButton = toSearchButton;
    this.touristArea = touristArea;
    this.touristValue = touristValue;
    this.toursDateArea = toursDateArea;
    this.toursParamsArea = toursParamsArea;
    this.ttvToursTicketType = ttvToursTicketType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
