/*
 * Binds the fragment_order_details layout to a holder of ten views under a ConstraintLayout root.
 * Among them are a ShimmerRecyclerView, a TopEdgeSwipeRefreshLayout, a SwipeHideView and an
 * OLTButton for payment. inflate builds the tree and hands its root to bind. bind checks each ID
 * in a fixed order and throws for the first one absent, so a returned binding always has every
 * field set.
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
import com.ub.onlinetours.views.SwipeHideView;
import com.ub.onlinetours.views.TopEdgeSwipeRefreshLayout;
import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptChanges;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout buttonBlock;

  @NonNull
  public final TextView givingMiles;

  @NonNull
  public final OLTButton paymentButton;

  @NonNull
  public final ShimmerRecyclerView recycler;

  /**
   * Typed as TopEdgeSwipeRefreshLayout. FragmentOrdersBinding reads the same refresh ID as a plain
   * SwipeRefreshLayout.
   */
  @NonNull
  public final TopEdgeSwipeRefreshLayout refresh;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeHideView swipeHideView;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none is null.
   */
  public FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptChanges, @NonNull ImageView back, @NonNull LinearLayout buttonBlock,
      @NonNull TextView givingMiles, @NonNull OLTButton paymentButton,
      @NonNull ShimmerRecyclerView recycler, @NonNull TopEdgeSwipeRefreshLayout refresh,
      @NonNull TextView subtitle, @NonNull SwipeHideView swipeHideView, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptChanges = acceptChanges;
    this.back = back;
    this.buttonBlock = buttonBlock;
    this.givingMiles = givingMiles;
    this.paymentButton = paymentButton;
    this.recycler = recycler;
    this.refresh = refresh;
    this.subtitle = subtitle;
    this.swipeHideView = swipeHideView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. Attaching, when asked, happens on the next lines and needs a non-null
    // parent; if bind then throws, the root stays added.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break leaves it on the first missing view. For example,
    // without payment_button the four views before it are found and the message names
    // payment_button.
    missingId: {
      id = R.id.accept_changes;
      TextView acceptChanges = ViewBindings.findChildViewById(rootView, id);
      if (acceptChanges == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_block;
      LinearLayout buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.giving_miles;
      TextView givingMiles = ViewBindings.findChildViewById(rootView, id);
      if (givingMiles == null) {
        break missingId;
      }

      id = R.id.payment_button;
      OLTButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view of another class under recycler fails with ClassCastException at this assignment,
      // not with the missing-view message.
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      TopEdgeSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipe_hide_view;
      SwipeHideView swipeHideView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHideView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, acceptChanges, back, buttonBlock, givingMiles, paymentButton, recycler, refresh, subtitle, swipeHideView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
