/*
 * Binds the tour_detail layout: a ConstraintLayout root with 32 required children. They include
 * several cards with separate title texts, a ViewPager2 and a page indicator, two RecyclerViews, a
 * NestedScrollView, several LinearLayout containers, a TicketTypeView, and one included sub-layout
 * bound by ContainerBinding. Both inflate overloads pass the inflated root to bind, which resolves
 * every child in a fixed order and builds the binding only when all are present. The first missing
 * id stops the search and is reported in a NullPointerException; later ids are not checked, so
 * fixing one missing view can reveal the next.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.tickettype.TicketTypeView;
import com.ub.onlinetours.views.viewpager.ViewPagerIndicator;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class TourDetailBinding implements ViewBinding {
  /**
   * The tour_detail root; bind requires it to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final CardView cardView;

  public final ViewPager2 viewPager;

  public final OLTButton actionButton;

  public final RecyclerView recyclerView;

  /**
   * MaterialCardView under first_card. Its title text, firstCardTitle, is looked up from the root
   * by its own id, not from inside the card, and the same pattern holds for the other titled
   * cards.
   */
  public final MaterialCardView firstCard;

  public final TextView firstCardTitle;

  public final MaterialCardView secondCard;

  public final TextView secondCardTitle;

  public final MaterialCardView thirdCard;

  public final TextView thirdCardTitle;

  public final MaterialCardView fourthCard;

  public final TextView fourthCardTitle;

  public final LinearLayout firstCardContainer;

  public final MaterialCardView fifthCard;

  public final TextView fifthCardTitle;

  public final LinearLayout sixthContainer;

  public final LinearLayout seventhContainer;

  /**
   * ViewPagerIndicator found by page_indicator. Nothing in this class connects it to viewPager.
   */
  public final ViewPagerIndicator pageIndicator;

  public final MaterialCardView eighthCard;

  /**
   * priceText, dateText and durationText are three separate TextViews. date_text is also read by
   * DualTextBinding, but each lookup searches only its own root, so the ids do not clash.
   */
  public final TextView priceText;

  public final TextView dateText;

  public final TextView durationText;

  public final NestedScrollView scrollView;

  public final RecyclerView detailRecyclerView;

  public final LinearLayout detailContainer;

  /**
   * Binding for the tour_binding include, built by ContainerBinding.bind while bind runs; it is a
   * binding object, not a plain view.
   */
  public final ContainerBinding tourBinding;

  public final CardView summaryCard;

  public final MaterialCardView ninthCard;

  public final TextView ninthCardTitle;

  public final LinearLayout footerLayout;

  public final LinearLayout bottomLayout;

  public final TicketTypeView ticketTypeView;

  /**
   * Stores the views it is given without checking them. Only bind enforces that every child is
   * present and of the right class.
   */
  public TourDetailBinding(ConstraintLayout rootView, CardView cardView,
      ViewPager2 viewPager, OLTButton actionButton,
      RecyclerView recyclerView, MaterialCardView firstCard,
      TextView firstCardTitle, MaterialCardView secondCard,
      TextView secondCardTitle, MaterialCardView thirdCard,
      TextView thirdCardTitle, MaterialCardView fourthCard,
      TextView fourthCardTitle, LinearLayout firstCardContainer,
      MaterialCardView fifthCard, TextView fifthCardTitle,
      LinearLayout sixthContainer, LinearLayout seventhContainer,
      ViewPagerIndicator pageIndicator, MaterialCardView eighthCard,
      TextView priceText, TextView dateText, TextView durationText,
      NestedScrollView scrollView, RecyclerView detailRecyclerView,
      LinearLayout detailContainer, ContainerBinding tourBinding,
      CardView summaryCard, MaterialCardView ninthCard,
      TextView ninthCardTitle, LinearLayout footerLayout,
      LinearLayout bottomLayout, TicketTypeView ticketTypeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.viewPager = viewPager;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.firstCard = firstCard;
    this.firstCardTitle = firstCardTitle;
    this.secondCard = secondCard;
    this.secondCardTitle = secondCardTitle;
    this.thirdCard = thirdCard;
    this.thirdCardTitle = thirdCardTitle;
    this.fourthCard = fourthCard;
    this.fourthCardTitle = fourthCardTitle;
    this.firstCardContainer = firstCardContainer;
    this.fifthCard = fifthCard;
    this.fifthCardTitle = fifthCardTitle;
    this.sixthContainer = sixthContainer;
    this.seventhContainer = seventhContainer;
    this.pageIndicator = pageIndicator;
    this.eighthCard = eighthCard;
    this.priceText = priceText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.scrollView = scrollView;
    this.detailRecyclerView = detailRecyclerView;
    this.detailContainer = detailContainer;
    this.tourBinding = tourBinding;
    this.summaryCard = summaryCard;
    this.ninthCard = ninthCard;
    this.ninthCardTitle = ninthCardTitle;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.ticketTypeView = ticketTypeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TourDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.tour_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and id is reassigned before
      // each one so a break leaves the failing id for the throw at the end. For example, if
      // first_card_title and price_text are both absent, only first_card_title is reported,
      // because it is reached sixth and the search stops there.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup is cast to ViewPager2 at this assignment. A view of another class under
      // viewPager throws ClassCastException, not the missing-id error, and the same holds for
      // every typed lookup in this method.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.actionButton;
      OLTButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This recyclerView and the later detailRecyclerView are two different RecyclerViews found
      // by different ids.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.first_card_title;
      TextView firstCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstCardTitle == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.second_card_title;
      TextView secondCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCardTitle == null) {
        break missingId;
      }

      id = R.id.third_card;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.third_card_title;
      TextView thirdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardTitle == null) {
        break missingId;
      }

      id = R.id.fourth_card;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.fourth_card_title;
      TextView fourthCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthCardTitle == null) {
        break missingId;
      }

      id = R.id.first_card_container;
      LinearLayout firstCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstCardContainer == null) {
        break missingId;
      }

      id = R.id.fifth_card;
      MaterialCardView fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.fifth_card_title;
      TextView fifthCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fifthCardTitle == null) {
        break missingId;
      }

      id = R.id.sixth_container;
      LinearLayout sixthContainer = ViewBindings.findChildViewById(rootView, id);
      if (sixthContainer == null) {
        break missingId;
      }

      id = R.id.seventh_container;
      LinearLayout seventhContainer = ViewBindings.findChildViewById(rootView, id);
      if (seventhContainer == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.eighth_card;
      MaterialCardView eighthCard = ViewBindings.findChildViewById(rootView, id);
      if (eighthCard == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Lookup is confined to this root, so other layouts using date_text have no effect here.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.tour_binding;
      // The include is fetched as a plain View; this method checks only that it exists and leaves
      // its contents to ContainerBinding.bind.
      View tourBinding = ViewBindings.findChildViewById(rootView, id);
      if (tourBinding == null) {
        break missingId;
      }
      // This nested bind runs before summary_card and the later ids are checked. If it throws,
      // that exception leaves the method and this method's own message is never built.
      ContainerBinding binding_tourBinding = ContainerBinding.bind(tourBinding);

      id = R.id.summary_card;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.ninth_card;
      MaterialCardView ninthCard = ViewBindings.findChildViewById(rootView, id);
      if (ninthCard == null) {
        break missingId;
      }

      id = R.id.ninth_card_title;
      TextView ninthCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ninthCardTitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ticket_type_view;
      TicketTypeView ticketTypeView = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeView == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The root cast requires a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new TourDetailBinding((ConstraintLayout) rootView, cardView, viewPager, actionButton, recyclerView, firstCard, firstCardTitle, secondCard, secondCardTitle, thirdCard, thirdCardTitle, fourthCard, fourthCardTitle, firstCardContainer, fifthCard, fifthCardTitle, sixthContainer, seventhContainer, pageIndicator, eighthCard, priceText, dateText, durationText, scrollView, detailRecyclerView, detailContainer, binding_tourBinding, summaryCard, ninthCard, ninthCardTitle, footerLayout, bottomLayout, ticketTypeView);
    }
    // getResourceName turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
