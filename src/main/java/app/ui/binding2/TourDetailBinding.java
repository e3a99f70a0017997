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

import viewbinding.ViewBinding;

/**
 * Holds 33 views of one screen. Every field is final and assigned once from the same-named
 * parameter.
 */
public final class TourDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView cardView;

  public final ViewPager2 viewPager;

  public final OLTButton actionButton;

  public final RecyclerView recyclerView;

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

  public final ViewPagerIndicator pageIndicator;

  public final MaterialCardView eighthCard;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView durationText;

  public final NestedScrollView scrollView;

  public final RecyclerView detailRecyclerView;

  public final LinearLayout detailContainer;

  /**
   * A binding object rather than a view; its views are reached through it.
   */
  public final ContainerBinding tourBinding;

  public final CardView summaryCard;

  public final MaterialCardView ninthCard;

  public final TextView ninthCardTitle;

  public final LinearLayout footerLayout;

  public final LinearLayout bottomLayout;

  public final TicketTypeView ticketTypeView;

  /**
   * Many parameters share a type, such as the MaterialCardView and TextView pairs, so passing two
   * arguments in swapped positions compiles without error. Keep the argument order exactly in step
   * with the parameter list, because nothing here checks types beyond the compiler or checks for
   * null.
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
    // Plain assignment in parameter order. Nothing is validated or copied, so each field refers to
    // the very view the caller passed.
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

}
