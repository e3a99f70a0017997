/*
 * Binds fragment_tours_start, a ConstraintLayout root holding a banner pager, search-parameter
 * cards with their value texts, a compilation list, a history list and a status bar exposed
 * through RvBannersItemBinding. bind looks up each id in a fixed order. For the status bar it also
 * searches inside that view for balance_chip and builds the nested binding with a constructor.
 * After the constructor runs, bind sets the non-final recyclerHistory field, so the object is
 * complete only once bind returns it. The first id not found ends bind with a NullPointerException
 * that names it.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentToursStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bannersBlock, bannersViewPager and imagePageIndicatorBanners are three separate lookups;
   * linking the pager to the indicator is left to the caller.
   */
  @NonNull
  public final CardView bannersBlock;

  /**
   * A ViewPager2, so its pages come from a RecyclerView.Adapter that the caller sets.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final OLTButton btnStartSearch;

  @NonNull
  public final RecyclerView compilationContainer;

  /**
   * Each search parameter has a MaterialCardView area and a TextView value (count, date,
   * departure, destination, hotel destination, living date, tourist); both views of every pair are
   * required ids.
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

  @NonNull
  public final LinearLayout hideblePanel;

  @NonNull
  public final MaterialCardView hotelDestinationArea;

  @NonNull
  public final TextView hotelDestinationValue;

  /**
   * hotelParamsArea and toursParamsArea, like hotelsDateArea and toursDateArea, are parallel
   * LinearLayout groups; bind requires all four, whichever of them a caller shows.
   */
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
   * Not a View: an RvBannersItemBinding that bind builds from the status_bar view and the
   * balance_chip inside it, using a constructor rather than a static bind of that class.
   */
  @NonNull
  public final RvBannersItemBinding statusBar;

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

  /**
   * The app's TicketTypeView, found like the others; the assignment throws ClassCastException if
   * the layout uses another class.
   */
  @NonNull
  public final TicketTypeView ttvToursTicketType;

  /** The recent searches and viewed hotels; set by bind. */
  public RecyclerView recyclerHistory;

  /**
   * recyclerHistory is not a parameter, so a binding built directly through this constructor keeps
   * that field null until something assigns it.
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

  @NonNull
  public static FragmentToursStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToursStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself; when attachToParent is true the root is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tours_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToursStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banners_block is checked first, so it is the id named when the whole layout is wrong.
      id = R.id.banners_block;
      CardView bannersBlock = ViewBindings.findChildViewById(rootView, id);
      if (bannersBlock == null) {
        break missingId;
      }

      id = R.id.banners_view_pager;
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      // This id is btnStartSearch, in camelCase unlike the snake_case ids around it; it must match
      // the layout's id exactly.
      id = R.id.btnStartSearch;
      OLTButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.compilation_container;
      RecyclerView compilationContainer = ViewBindings.findChildViewById(rootView, id);
      if (compilationContainer == null) {
        break missingId;
      }

      id = R.id.count_area;
      MaterialCardView countArea = ViewBindings.findChildViewById(rootView, id);
      if (countArea == null) {
        break missingId;
      }

      id = R.id.count_value;
      TextView countValue = ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      id = R.id.date_area;
      MaterialCardView dateArea = ViewBindings.findChildViewById(rootView, id);
      if (dateArea == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.departure_area;
      MaterialCardView departureArea = ViewBindings.findChildViewById(rootView, id);
      if (departureArea == null) {
        break missingId;
      }

      id = R.id.departure_value;
      TextView departureValue = ViewBindings.findChildViewById(rootView, id);
      if (departureValue == null) {
        break missingId;
      }

      id = R.id.destination_area;
      MaterialCardView destinationArea = ViewBindings.findChildViewById(rootView, id);
      if (destinationArea == null) {
        break missingId;
      }

      id = R.id.destination_value;
      TextView destinationValue = ViewBindings.findChildViewById(rootView, id);
      if (destinationValue == null) {
        break missingId;
      }

      id = R.id.hideble_panel;
      LinearLayout hideblePanel = ViewBindings.findChildViewById(rootView, id);
      if (hideblePanel == null) {
        break missingId;
      }

      id = R.id.hotel_destination_area;
      MaterialCardView hotelDestinationArea = ViewBindings.findChildViewById(rootView, id);
      if (hotelDestinationArea == null) {
        break missingId;
      }

      id = R.id.hotel_destination_value;
      TextView hotelDestinationValue = ViewBindings.findChildViewById(rootView, id);
      if (hotelDestinationValue == null) {
        break missingId;
      }

      id = R.id.hotel_params_area;
      LinearLayout hotelParamsArea = ViewBindings.findChildViewById(rootView, id);
      if (hotelParamsArea == null) {
        break missingId;
      }

      id = R.id.hotels_date_area;
      LinearLayout hotelsDateArea = ViewBindings.findChildViewById(rootView, id);
      if (hotelsDateArea == null) {
        break missingId;
      }

      id = R.id.image_page_indicator_banners;
      ViewPagerIndicator imagePageIndicatorBanners = ViewBindings.findChildViewById(rootView, id);
      if (imagePageIndicatorBanners == null) {
        break missingId;
      }

      id = R.id.living_date_area;
      MaterialCardView livingDateArea = ViewBindings.findChildViewById(rootView, id);
      if (livingDateArea == null) {
        break missingId;
      }

      id = R.id.living_date_value;
      TextView livingDateValue = ViewBindings.findChildViewById(rootView, id);
      if (livingDateValue == null) {
        break missingId;
      }

      id = R.id.load_description_text;
      TextView loadDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (loadDescriptionText == null) {
        break missingId;
      }

      id = R.id.load_welcome_traveler_text;
      TextView loadWelcomeTravelerText = ViewBindings.findChildViewById(rootView, id);
      if (loadWelcomeTravelerText == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.shimmer_scroll_view;
      LinearLayout shimmerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerScrollView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Looked up as a plain View because its typed access is the nested binding built below.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // The status bar holds the miles balance chip.
      id = R.id.balance_chip;
      // The search starts from statusBar, not rootView, so balance_chip must sit inside
      // status_bar. findChildViewById returns null when statusBar is not a ViewGroup, which sends
      // control to the error path.
      View balanceChip = ViewBindings.findChildViewById(statusBar, id);
      if (balanceChip == null) {
        // A missing balance_chip is reported under the balance_chip id even though status_bar
        // itself was found.
        break missingId;
      }
      // Reaching this line means the previous lookup treated statusBar as a ViewGroup, so the cast
      // matches. The nested binding is created with its constructor here, not with a bind method.
      RvBannersItemBinding binding_statusBar = new RvBannersItemBinding((ViewGroup) statusBar, balanceChip, 0);

      id = R.id.recycler_history;
      // Found between status_bar and to_search_button but kept in a local until the binding
      // exists, since the constructor has no parameter for it.
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.to_search_button;
      CardView toSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (toSearchButton == null) {
        break missingId;
      }

      id = R.id.tourist_area;
      MaterialCardView touristArea = ViewBindings.findChildViewById(rootView, id);
      if (touristArea == null) {
        break missingId;
      }

      id = R.id.tourist_value;
      TextView touristValue = ViewBindings.findChildViewById(rootView, id);
      if (touristValue == null) {
        break missingId;
      }

      id = R.id.tours_date_area;
      LinearLayout toursDateArea = ViewBindings.findChildViewById(rootView, id);
      if (toursDateArea == null) {
        break missingId;
      }

      id = R.id.tours_params_area;
      LinearLayout toursParamsArea = ViewBindings.findChildViewById(rootView, id);
      if (toursParamsArea == null) {
        break missingId;
      }

      id = R.id.ttv_tours_ticket_type;
      TicketTypeView ttvToursTicketType = ViewBindings.findChildViewById(rootView, id);
      if (ttvToursTicketType == null) {
        break missingId;
      }

      // All thirty-two constructor arguments are in place (the root plus thirty-one views and
      // bindings); the cast requires a ConstraintLayout root.
      FragmentToursStartBinding binding = new FragmentToursStartBinding((ConstraintLayout) rootView, bannersBlock, bannersViewPager, btnStartSearch, compilationContainer, countArea, countValue, dateArea, dateValue, departureArea, departureValue, destinationArea, destinationValue, hideblePanel, hotelDestinationArea, hotelDestinationValue, hotelParamsArea, hotelsDateArea, imagePageIndicatorBanners, livingDateArea, livingDateValue, loadDescriptionText, loadWelcomeTravelerText, nestedScrollView2, shimmerScrollView, binding_statusBar, toSearchButton, touristArea, touristValue, toursDateArea, toursParamsArea, ttvToursTicketType);
      // Must run before the return: the constructor does not set this field, so skipping this line
      // would leave it null for every caller.
      binding.recyclerHistory = recyclerHistory;
      // Returned only after recyclerHistory is set, so callers of bind and inflate get it
      // non-null.
      return binding;
    }
    // For example, if only ttv_tours_ticket_type is absent, every other lookup, including the
    // balance_chip search, has run, and the message ends in id/ttv_tours_ticket_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
