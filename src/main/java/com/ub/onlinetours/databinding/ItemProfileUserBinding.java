/*
 * Binds the profile's user row: a miles card with its text, a phone line and an e-mail line. bind
 * finds the card under the root, then finds the miles text only inside the card, then finds the
 * phone and e-mail texts under the root. The nested checks set id before each lookup, so the first
 * missing view is the one named in the exception. The card and its text are then wrapped in an
 * RvBannersItemBinding.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * The profile's user row (item_profile_user): the miles card (blockFlightCity, its value in
 * ivBanner), the phone line (infoText) and the e-mail line (blockFlightTime).
 */
public final class ItemProfileUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by this class from the card and its text, not bound from a layout of its own.
   */
  @NonNull
  public final RvBannersItemBinding blockFlightCity;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView blockFlightTime;

  private ItemProfileUserBinding(@NonNull LinearLayout rootView,
      @NonNull RvBannersItemBinding blockFlightCity, @NonNull TextView infoText,
      @NonNull TextView blockFlightTime) {
    this.rootView = rootView;
    this.blockFlightCity = blockFlightCity;
    this.infoText = infoText;
    this.blockFlightTime = blockFlightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileUserBinding bind(@NonNull View rootView) {
    int id = R.id.block_flight_city;
    // The card is looked up as a CardView, although the root and the other two views are not.
    CardView card = ViewBindings.findChildViewById(rootView, id);
    if (card != null) {
      id = R.id.iv_banner;
      // Searched inside the card only, so an iv_banner elsewhere in the row is never picked up.
      TextView miles = ViewBindings.findChildViewById(card, id);
      if (miles != null) {
        id = R.id.info_text;
        // Looked up under the root, not the card, like the e-mail line below it.
        TextView phone = ViewBindings.findChildViewById(rootView, id);
        if (phone != null) {
          id = R.id.block_flight_time;
          TextView email = ViewBindings.findChildViewById(rootView, id);
          if (email != null) {
            // classId 6: a card whose one view is the text.
            return new ItemProfileUserBinding((LinearLayout) rootView,
                new RvBannersItemBinding(card, miles, 6), phone, email);
          }
        }
      }
    }
    // id holds the last id tried, which is the one whose lookup returned null; for example, a card
    // without iv_banner leaves id at iv_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
