package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;

public final class DialogCancellationBookingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBlock;

  @NonNull
  public final OLTButton cancelButton;

  @NonNull
  public final OLTButton nonCancelButton;

  @NonNull
  public final ShimmerRecyclerView recyclerCancellationBooking;

  /**
   * Holds another binding object rather than a View; the toolbar's views are reached through it.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbar;

  /**
   * rootView and buttonBlock are both LinearLayout, and cancelButton and nonCancelButton are both
   * OLTButton. Swapping either pair compiles but changes which button the cancelButton field
   * refers to.
   */
  public DialogCancellationBookingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBlock, @NonNull OLTButton cancelButton,
      @NonNull OLTButton nonCancelButton,
      @NonNull ShimmerRecyclerView recyclerCancellationBooking,
      @NonNull ViewToolbarDialogBinding toolbar) {
    this.rootView = rootView;
    this.buttonBlock = buttonBlock;
    this.cancelButton = cancelButton;
    this.nonCancelButton = nonCancelButton;
    this.recyclerCancellationBooking = recyclerCancellationBooking;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
