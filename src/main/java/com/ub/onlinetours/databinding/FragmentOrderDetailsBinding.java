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

/**
 * refresh is a TopEdgeSwipeRefreshLayout here, while the orders list screen uses a plain
 * SwipeRefreshLayout. Code handling both must not assume one type.
 */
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

  @NonNull
  public final TopEdgeSwipeRefreshLayout refresh;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwipeHideView swipeHideView;

  @NonNull
  public final TextView title;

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
}
