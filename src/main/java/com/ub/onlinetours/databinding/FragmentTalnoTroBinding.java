/*
 * Binds the fragment_bonus_miles layout to a holder of its views under a CoordinatorLayout root,
 * in two passes. bind first finds 37 IDs in a fixed order and passes them to the constructor,
 * which stores them in final fields. It then calls bindScreen on the new object, which uses
 * require to fill 27 mutable fields from further IDs. If any of the 64 lookups finds nothing, it
 * throws a NullPointerException naming the missing ID and no binding is returned, so every object
 * bind returns has all fields set.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentTalnoTroBinding implements ViewBinding {
  /**
   * Top of the tree; the constructor and bind both treat it as a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The AppBarLayout is found first in bind, so a layout lacking app_bar fails before any other
   * view is checked.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Read from the back ID, which other bindings in this package also read as an ImageView.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout talnoTroFaq;

  @NonNull
  public final TextView talnoTroFaqHeader;

  /**
   * A RecyclerView distinct from rcvFAQ: this one comes from talno_tro_faq_list through bind, the
   * other from rcvFAQ through bindScreen.
   */
  @NonNull
  public final RecyclerView talnoTroFaqList;

  /**
   * talnoTroGetsButton through talnoTroGetsButton4 are four separate LinearLayouts, each from its
   * own numbered ID. The List, Subtitle and Title fields follow the same numbering.
   */
  @NonNull
  public final LinearLayout talnoTroGetsButton;

  @NonNull
  public final LinearLayout talnoTroGetsButton2;

  @NonNull
  public final LinearLayout talnoTroGetsButton3;

  @NonNull
  public final LinearLayout talnoTroGetsButton4;

  @NonNull
  public final TextView talnoTroGetsHeader;

  /**
   * CardViews, unlike the LinearLayout buttons with the same numbers.
   */
  @NonNull
  public final CardView talnoTroGetsList;

  @NonNull
  public final CardView talnoTroGetsList2;

  @NonNull
  public final CardView talnoTroGetsList3;

  @NonNull
  public final CardView talnoTroGetsList4;

  @NonNull
  public final TextView talnoTroGetsSubtitle;

  @NonNull
  public final TextView talnoTroGetsSubtitle2;

  @NonNull
  public final TextView talnoTroGetsSubtitle3;

  @NonNull
  public final TextView talnoTroGetsSubtitle4;

  @NonNull
  public final TextView talnoTroGetsTitle;

  @NonNull
  public final TextView talnoTroGetsTitle2;

  @NonNull
  public final TextView talnoTroGetsTitle3;

  @NonNull
  public final TextView talnoTroGetsTitle4;

  @NonNull
  public final LinearLayout talnoTroHistoryAllButton;

  @NonNull
  public final TextView talnoTroHistoryHeader;

  @NonNull
  public final RecyclerView talnoTroHistoryPreviewList;

  /**
   * A LinearLayout separate from talnoTroHistoryPreviewList; both are required by bind.
   */
  @NonNull
  public final LinearLayout talnoTroHistoryPreviewPlaceholder;

  @NonNull
  public final NestedScrollView talnoTroScroll;

  @NonNull
  public final LinearLayout expandedContent;

  @NonNull
  public final ConstraintLayout frozenContainer;

  @NonNull
  public final ImageView ivTalnoTroInfoIcon;

  @NonNull
  public final TextView textView18;

  /**
   * tvTalnoTroCountSubtitle and tvTalnoTroCountTitleBalance are separate TextViews.
   * tvAvailableToMilesCount and txtCountOfAvailableTalnoTro, filled by bindScreen, are two more.
   */
  @NonNull
  public final TextView tvTalnoTroCountSubtitle;

  @NonNull
  public final TextView tvTalnoTroCountTitleBalance;

  @NonNull
  public final TextView tvLoyalty;

  /**
   * Typed ConstraintLayout and read from tv_mills_info_container; its title and subtitle are
   * separate TextView fields.
   */
  @NonNull
  public final ConstraintLayout tvMillsInfoContainer;

  @NonNull
  public final TextView tvMillsInfoSubtitle;

  @NonNull
  public final TextView tvMillsInfoTitle;

  // The current screen version's views, looked up by bindScreen after the constructor.
  public View toolbar;

  /**
   * Public and not final, so callers may overwrite it. It is typed View, so using it as anything
   * narrower needs a cast.
   */
  public View layoutAvailableTalnoTro;

  public RecyclerView rcvFAQ;

  /**
   * titleAccrualBlock and descriptionAccrualBlock are TextViews. Their assignments cast the found
   * views, so another class under those IDs throws ClassCastException.
   */
  public TextView titleAccrualBlock;

  public TextView descriptionAccrualBlock;

  /**
   * purchaseAccrual, hotelReviewAccrual, appReviewAccrual and inviteAccrual each come with a title
   * TextView, a description TextView and a btnAction View. bindScreen fills them in that order.
   */
  public View purchaseAccrual;

  public TextView titlePurchaseAccrual;

  public TextView descriptionPurchaseAccrual;

  /**
   * The btnAction fields are typed View, so no subclass cast happens for them; any view class
   * under those IDs is accepted.
   */
  public View btnActionPurchaseAccrual;

  public View hotelReviewAccrual;

  public TextView titleHotelReviewAccrual;

  public TextView descriptionHotelReviewAccrual;

  public View btnActionHotelReviewAccrual;

  public View appReviewAccrual;

  public TextView titleAppReviewAccrual;

  public TextView descriptionAppReviewAccrual;

  public View btnActionAppReviewAccrual;

  public View inviteAccrual;

  public TextView titleInviteAccrual;

  public TextView descriptionInviteAccrual;

  public View btnActionInviteAccrual;

  public TextView txtCountOfAvailableTalnoTro;

  /**
   * txtHistoryOfMiles and btnShowAllHistory come from their own IDs, separate from the
   * talnoTroHistoryHeader and talnoTroHistoryAllButton views that bind finds. All four must exist.
   */
  public TextView txtHistoryOfMiles;

  public View btnShowAllHistory;

  public TextView tvAvailableToMilesCount;

  /**
   * Typed View; bindScreen checks only that something exists under iv_notifications.
   */
  public View ivNotifications;

  /**
   * Last field filled by bindScreen; if it is missing, every other field is already set when
   * require throws.
   */
  public TextView txtFaqTalnoTro;


  /**
   * Sets the root and the 37 final fields only. The 27 bindScreen fields stay null, so an object
   * built here without bind has them unset.
   */
  public FragmentTalnoTroBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull ConstraintLayout talnoTroFaq,
      @NonNull TextView talnoTroFaqHeader, @NonNull RecyclerView talnoTroFaqList,
      @NonNull LinearLayout talnoTroGetsButton, @NonNull LinearLayout talnoTroGetsButton2,
      @NonNull LinearLayout talnoTroGetsButton3, @NonNull LinearLayout talnoTroGetsButton4,
      @NonNull TextView talnoTroGetsHeader, @NonNull CardView talnoTroGetsList,
      @NonNull CardView talnoTroGetsList2, @NonNull CardView talnoTroGetsList3,
      @NonNull CardView talnoTroGetsList4, @NonNull TextView talnoTroGetsSubtitle,
      @NonNull TextView talnoTroGetsSubtitle2, @NonNull TextView talnoTroGetsSubtitle3,
      @NonNull TextView talnoTroGetsSubtitle4, @NonNull TextView talnoTroGetsTitle,
      @NonNull TextView talnoTroGetsTitle2, @NonNull TextView talnoTroGetsTitle3,
      @NonNull TextView talnoTroGetsTitle4, @NonNull LinearLayout talnoTroHistoryAllButton,
      @NonNull TextView talnoTroHistoryHeader, @NonNull RecyclerView talnoTroHistoryPreviewList,
      @NonNull LinearLayout talnoTroHistoryPreviewPlaceholder,
      @NonNull NestedScrollView talnoTroScroll, @NonNull LinearLayout expandedContent,
      @NonNull ConstraintLayout frozenContainer, @NonNull ImageView ivTalnoTroInfoIcon,
      @NonNull TextView textView18, @NonNull TextView tvTalnoTroCountSubtitle,
      @NonNull TextView tvTalnoTroCountTitleBalance, @NonNull TextView tvLoyalty,
      @NonNull ConstraintLayout tvMillsInfoContainer, @NonNull TextView tvMillsInfoSubtitle,
      @NonNull TextView tvMillsInfoTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.talnoTroFaq = talnoTroFaq;
    this.talnoTroFaqHeader = talnoTroFaqHeader;
    this.talnoTroFaqList = talnoTroFaqList;
    this.talnoTroGetsButton = talnoTroGetsButton;
    this.talnoTroGetsButton2 = talnoTroGetsButton2;
    this.talnoTroGetsButton3 = talnoTroGetsButton3;
    this.talnoTroGetsButton4 = talnoTroGetsButton4;
    this.talnoTroGetsHeader = talnoTroGetsHeader;
    this.talnoTroGetsList = talnoTroGetsList;
    this.talnoTroGetsList2 = talnoTroGetsList2;
    this.talnoTroGetsList3 = talnoTroGetsList3;
    this.talnoTroGetsList4 = talnoTroGetsList4;
    this.talnoTroGetsSubtitle = talnoTroGetsSubtitle;
    this.talnoTroGetsSubtitle2 = talnoTroGetsSubtitle2;
    this.talnoTroGetsSubtitle3 = talnoTroGetsSubtitle3;
    this.talnoTroGetsSubtitle4 = talnoTroGetsSubtitle4;
    this.talnoTroGetsTitle = talnoTroGetsTitle;
    this.talnoTroGetsTitle2 = talnoTroGetsTitle2;
    this.talnoTroGetsTitle3 = talnoTroGetsTitle3;
    this.talnoTroGetsTitle4 = talnoTroGetsTitle4;
    this.talnoTroHistoryAllButton = talnoTroHistoryAllButton;
    this.talnoTroHistoryHeader = talnoTroHistoryHeader;
    this.talnoTroHistoryPreviewList = talnoTroHistoryPreviewList;
    this.talnoTroHistoryPreviewPlaceholder = talnoTroHistoryPreviewPlaceholder;
    this.talnoTroScroll = talnoTroScroll;
    this.expandedContent = expandedContent;
    this.frozenContainer = frozenContainer;
    this.ivTalnoTroInfoIcon = ivTalnoTroInfoIcon;
    this.textView18 = textView18;
    this.tvTalnoTroCountSubtitle = tvTalnoTroCountSubtitle;
    this.tvTalnoTroCountTitleBalance = tvTalnoTroCountTitleBalance;
    this.tvLoyalty = tvLoyalty;
    this.tvMillsInfoContainer = tvMillsInfoContainer;
    this.tvMillsInfoSubtitle = tvMillsInfoSubtitle;
    this.tvMillsInfoTitle = tvMillsInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind cast to CoordinatorLayout, typed as View for the ViewBinding
    // interface.
    return rootView;
  }

  @NonNull
  public static FragmentTalnoTroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalnoTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is fragment_bonus_miles. attachToRoot is false and the next lines attach
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonus_miles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if either pass throws, the root stays in parent.
    return bind(root);
  }

  /**
   * Finds a descendant of rootView by ID and throws the same NullPointerException message as bind
   * when nothing is found. T is inferred from the assignment target and checked only there. A view
   * of another class makes the caller's assignment throw ClassCastException, not this method.
   */
  private static <T extends View> T require(View rootView, int id) {
    // Returns null when rootView is not a ViewGroup or no descendant has id; the root itself is
    // never matched.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName yields the package-qualified name of id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /**
   * Fills the 27 mutable fields in a fixed order and returns this, so bind can chain it onto the
   * constructor. Each require throws on a missing view, leaving the fields before it set and the
   * rest null. Because bind returns nothing in that case, the half-filled object is dropped.
   */
  private FragmentTalnoTroBinding bindScreen(View rootView) {
    // The toolbar is kept as a plain View; no ViewToolbarBinding is built from it in this class.
    toolbar = require(rootView, R.id.toolbar);
    layoutAvailableTalnoTro = require(rootView, R.id.layout_available_talno_tro);
    rcvFAQ = require(rootView, R.id.rcvFAQ);
    titleAccrualBlock = require(rootView, R.id.title_accrual_block);
    descriptionAccrualBlock = require(rootView, R.id.description_accrual_block);
    purchaseAccrual = require(rootView, R.id.purchase_accrual);
    titlePurchaseAccrual = require(rootView, R.id.title_purchase_accrual);
    descriptionPurchaseAccrual = require(rootView, R.id.description_purchase_accrual);
    btnActionPurchaseAccrual = require(rootView, R.id.btn_action_purchase_accrual);
    hotelReviewAccrual = require(rootView, R.id.hotel_review_accrual);
    titleHotelReviewAccrual = require(rootView, R.id.title_hotel_review_accrual);
    descriptionHotelReviewAccrual = require(rootView, R.id.description_hotel_review_accrual);
    btnActionHotelReviewAccrual = require(rootView, R.id.btn_action_hotel_review_accrual);
    appReviewAccrual = require(rootView, R.id.app_review_accrual);
    titleAppReviewAccrual = require(rootView, R.id.title_app_review_accrual);
    descriptionAppReviewAccrual = require(rootView, R.id.description_app_review_accrual);
    btnActionAppReviewAccrual = require(rootView, R.id.btn_action_app_review_accrual);
    inviteAccrual = require(rootView, R.id.invite_accrual);
    titleInviteAccrual = require(rootView, R.id.title_invite_accrual);
    descriptionInviteAccrual = require(rootView, R.id.description_invite_accrual);
    btnActionInviteAccrual = require(rootView, R.id.btn_action_invite_accrual);
    // The remaining six lookups do not depend on the accrual groups; their order decides only
    // which missing ID is reported first.
    txtCountOfAvailableTalnoTro = require(rootView, R.id.txt_count_of_available_talno_tro);
    txtHistoryOfMiles = require(rootView, R.id.txt_history_of_miles);
    btnShowAllHistory = require(rootView, R.id.btn_show_all_history);
    tvAvailableToMilesCount = require(rootView, R.id.tv_available_to_miles_count);
    ivNotifications = require(rootView, R.id.iv_notifications);
    txtFaqTalnoTro = require(rootView, R.id.txt_faq_talno_tro);
    // Returning this lets bind use the result directly as its own return value.
    return this;
  }

  @NonNull
  public static FragmentTalnoTroBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value is still readable after a break.
    int id;
    // id holds the ID being searched, so a break leaves it on the first missing view. For example,
    // without talno_tro_gets_header the nine lookups before it succeed and the message names
    // talno_tro_gets_header.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.talno_tro_faq;
      ConstraintLayout talnoTroFaq = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroFaq == null) {
        break missingId;
      }

      id = R.id.talno_tro_faq_header;
      TextView talnoTroFaqHeader = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroFaqHeader == null) {
        break missingId;
      }

      id = R.id.talno_tro_faq_list;
      RecyclerView talnoTroFaqList = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroFaqList == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_button;
      // The numbered variants are looked up one group at a time: all four buttons, then the
      // header, lists, subtitles and titles. So a missing talno_tro_gets_button3 is reported
      // before any list is checked.
      LinearLayout talnoTroGetsButton = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsButton == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_button2;
      LinearLayout talnoTroGetsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsButton2 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_button3;
      LinearLayout talnoTroGetsButton3 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsButton3 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_button4;
      LinearLayout talnoTroGetsButton4 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsButton4 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_header;
      TextView talnoTroGetsHeader = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsHeader == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_list;
      CardView talnoTroGetsList = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsList == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_list2;
      CardView talnoTroGetsList2 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsList2 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_list3;
      CardView talnoTroGetsList3 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsList3 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_list4;
      CardView talnoTroGetsList4 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsList4 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_subtitle;
      TextView talnoTroGetsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsSubtitle == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_subtitle2;
      TextView talnoTroGetsSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsSubtitle2 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_subtitle3;
      TextView talnoTroGetsSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsSubtitle3 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_subtitle4;
      TextView talnoTroGetsSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsSubtitle4 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_title;
      TextView talnoTroGetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsTitle == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_title2;
      TextView talnoTroGetsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsTitle2 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_title3;
      TextView talnoTroGetsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsTitle3 == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_title4;
      TextView talnoTroGetsTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsTitle4 == null) {
        break missingId;
      }

      id = R.id.talno_tro_history_all_button;
      LinearLayout talnoTroHistoryAllButton = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroHistoryAllButton == null) {
        break missingId;
      }

      id = R.id.talno_tro_history_header;
      TextView talnoTroHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroHistoryHeader == null) {
        break missingId;
      }

      id = R.id.talno_tro_history_preview_list;
      RecyclerView talnoTroHistoryPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroHistoryPreviewList == null) {
        break missingId;
      }

      id = R.id.talno_tro_history_preview_placeholder;
      LinearLayout talnoTroHistoryPreviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroHistoryPreviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.talno_tro_scroll;
      // A NestedScrollView. A view of another class under talno_tro_scroll throws
      // ClassCastException here, outside the missing-view path.
      NestedScrollView talnoTroScroll = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroScroll == null) {
        break missingId;
      }

      id = R.id.expanded_content;
      LinearLayout expandedContent = ViewBindings.findChildViewById(rootView, id);
      if (expandedContent == null) {
        break missingId;
      }

      id = R.id.frozen_container;
      ConstraintLayout frozenContainer = ViewBindings.findChildViewById(rootView, id);
      if (frozenContainer == null) {
        break missingId;
      }

      id = R.id.iv_talno_tro_info_icon;
      ImageView ivTalnoTroInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTalnoTroInfoIcon == null) {
        break missingId;
      }

      id = R.id.text_view18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_talno_tro_count_subtitle;
      TextView tvTalnoTroCountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTalnoTroCountSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_talno_tro_count_title_balance;
      TextView tvTalnoTroCountTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTalnoTroCountTitleBalance == null) {
        break missingId;
      }

      id = R.id.tv_loyalty;
      TextView tvLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalty == null) {
        break missingId;
      }

      id = R.id.tv_mills_info_container;
      ConstraintLayout tvMillsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvMillsInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_mills_info_subtitle;
      TextView tvMillsInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMillsInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_mills_info_title;
      TextView tvMillsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMillsInfoTitle == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeed. The CoordinatorLayout cast is evaluated first,
      // then bindScreen runs the second pass, whose failures throw from require rather than
      // through this labeled block.
      return new FragmentTalnoTroBinding((CoordinatorLayout) rootView, appBar, back, talnoTroFaq, talnoTroFaqHeader, talnoTroFaqList, talnoTroGetsButton, talnoTroGetsButton2, talnoTroGetsButton3, talnoTroGetsButton4, talnoTroGetsHeader, talnoTroGetsList, talnoTroGetsList2, talnoTroGetsList3, talnoTroGetsList4, talnoTroGetsSubtitle, talnoTroGetsSubtitle2, talnoTroGetsSubtitle3, talnoTroGetsSubtitle4, talnoTroGetsTitle, talnoTroGetsTitle2, talnoTroGetsTitle3, talnoTroGetsTitle4, talnoTroHistoryAllButton, talnoTroHistoryHeader, talnoTroHistoryPreviewList, talnoTroHistoryPreviewPlaceholder, talnoTroScroll, expandedContent, frozenContainer, ivTalnoTroInfoIcon, textView18, tvTalnoTroCountSubtitle, tvTalnoTroCountTitleBalance, tvLoyalty, tvMillsInfoContainer, tvMillsInfoSubtitle, tvMillsInfoTitle).bindScreen(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Covers only the 37 lookups above; the 27 in bindScreen report through require with the same
    // message form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
