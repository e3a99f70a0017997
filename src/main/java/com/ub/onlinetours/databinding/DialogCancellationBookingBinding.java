/*
 * Wraps the dialog_cancellation_booking layout, whose root is a LinearLayout holding a
 * ShimmerRecyclerView, a button block with two OLTButtons and an included toolbar. inflate builds
 * the tree and passes its root to bind. bind looks up five ids in a fixed order, wraps the toolbar
 * view with ViewToolbarDialogBinding.bind and builds the object only when all five were found. A
 * missing id ends in a NullPointerException naming it.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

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
   * Holds the toolbar as a ViewToolbarDialogBinding rather than a bare View, so callers work
   * through that type.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbar;

  /**
   * cancelButton and nonCancelButton are both OLTButton, so swapping them compiles and wires each
   * field to the other button.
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

  @NonNull
  public static DialogCancellationBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancellation_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_block;
      LinearLayout buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      OLTButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.non_cancel_button;
      OLTButton nonCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (nonCancelButton == null) {
        break missingId;
      }

      id = R.id.recycler_cancellation_booking;
      ShimmerRecyclerView recyclerCancellationBooking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCancellationBooking == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and converted below; a null here is reported under
      // the toolbar id before ViewToolbarDialogBinding.bind is ever called.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs inside the block, so any exception it throws propagates directly instead of going
      // through the missing-id message below.
      ViewToolbarDialogBinding binding_toolbar = ViewToolbarDialogBinding.bind(toolbar);

      return new DialogCancellationBookingBinding((LinearLayout) rootView, buttonBlock, cancelButton, nonCancelButton, recyclerCancellationBooking, binding_toolbar);
    }
    // Reached only through a break. For example, with non_cancel_button absent, the message names
    // that id, and recycler_cancellation_booking and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
