package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputSelectRounded;
import com.ub.onlinetours.views.inputs.InputText;

/**
 * Mixes plain views with two nested bindings, toolbarDialog and shimmer; their own views are
 * reached through those bindings, not through fields here.
 */
public final class DialogSubscribeToPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputSelectRounded countNights;

  @NonNull
  public final InputSelectRounded departure;

  @NonNull
  public final InputSelectRounded departureDate;

  @NonNull
  public final InputText emailField;

  @NonNull
  public final InputSelectRounded livingDate;

  @NonNull
  public final InputText phoneField;

  @NonNull
  public final ItemStateErrorBinding shimmer;

  @NonNull
  public final OLTButton subscribeButton;

  @NonNull
  public final ViewToolbarDialogBinding toolbarDialog;

  @NonNull
  public final InputSelectRounded touristCount;

  @NonNull
  public final LinearLayout typeInclude;

  @NonNull
  public final LinearLayout viewTrackPrices;

  /**
   * Five InputSelectRounded and two InputText arguments sit side by side, plus two LinearLayouts
   * at the end; a swapped pair of the same type compiles and silently binds the wrong input.
   */
  public DialogSubscribeToPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputSelectRounded countNights, @NonNull InputSelectRounded departure,
      @NonNull InputSelectRounded departureDate, @NonNull InputText emailField,
      @NonNull InputSelectRounded livingDate, @NonNull InputText phoneField,
      @NonNull ItemStateErrorBinding shimmer, @NonNull OLTButton subscribeButton,
      @NonNull ViewToolbarDialogBinding toolbarDialog, @NonNull InputSelectRounded touristCount,
      @NonNull LinearLayout typeInclude, @NonNull LinearLayout viewTrackPrices) {
    this.rootView = rootView;
    this.countNights = countNights;
    this.departure = departure;
    this.departureDate = departureDate;
    this.emailField = emailField;
    this.livingDate = livingDate;
    this.phoneField = phoneField;
    this.shimmer = shimmer;
    this.subscribeButton = subscribeButton;
    this.toolbarDialog = toolbarDialog;
    this.touristCount = touristCount;
    this.typeInclude = typeInclude;
    this.viewTrackPrices = viewTrackPrices;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
