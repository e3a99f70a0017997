/*
 * Turns item_price_subscriptions_info into a typed binding by one path: either inflate overload
 * inflates the layout detached, attaches the root to parent if asked, and delegates to bind. bind
 * looks up the five child ids in a fixed order and stops at the first missing one. A layout edit
 * that drops or renames one of these ids therefore fails at bind time, with that id in the
 * message, rather than later when the field is read.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.inputs.InputText;

/**
 * Holds a frame root plus background, icon, title and subtitle views and the e-mail input. All six
 * are declared non-null, and the constructor stores them without checking.
 */
public final class ItemPriceSubscriptionsInfoBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView priceSubscriptionsBackground;

  @NonNull
  public final ImageView priceSubscriptionsIcon;

  @NonNull
  public final TextView priceSubscriptionsSubtitle;

  @NonNull
  public final TextView priceSubscriptionsTitle;

  /**
   * InputText is a project view type. If a view with this id has another type, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final InputText emailInput;

  public ItemPriceSubscriptionsInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView priceSubscriptionsBackground, @NonNull ImageView priceSubscriptionsIcon,
      @NonNull TextView priceSubscriptionsSubtitle, @NonNull TextView priceSubscriptionsTitle,
      @NonNull InputText emailInput) {
    this.rootView = rootView;
    this.priceSubscriptionsBackground = priceSubscriptionsBackground;
    this.priceSubscriptionsIcon = priceSubscriptionsIcon;
    this.priceSubscriptionsSubtitle = priceSubscriptionsSubtitle;
    this.priceSubscriptionsTitle = priceSubscriptionsTitle;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceSubscriptionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceSubscriptionsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_subscriptions_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceSubscriptionsInfoBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the throw after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, if price_subscriptions_background and email_input are both missing, only
      // price_subscriptions_background is named.
      id = R.id.price_subscriptions_background;
      ImageView priceSubscriptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceSubscriptionsBackground == null) {
        break missingId;
      }

      id = R.id.price_subscriptions_icon;
      ImageView priceSubscriptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSubscriptionsIcon == null) {
        break missingId;
      }

      id = R.id.price_subscriptions_subtitle;
      TextView priceSubscriptionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSubscriptionsSubtitle == null) {
        break missingId;
      }

      id = R.id.price_subscriptions_title;
      TextView priceSubscriptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSubscriptionsTitle == null) {
        break missingId;
      }

      id = R.id.email_input;
      InputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so item_price_subscriptions_info must have a FrameLayout
      // as its top element.
      return new ItemPriceSubscriptionsInfoBinding((FrameLayout) rootView, priceSubscriptionsBackground, priceSubscriptionsIcon, priceSubscriptionsSubtitle, priceSubscriptionsTitle, emailInput);
    }
    // Reached only through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
