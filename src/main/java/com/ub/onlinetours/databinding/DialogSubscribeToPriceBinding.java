/*
 * Binds the dialog_subscribe_to_price layout: a ConstraintLayout root, custom input views, an
 * OLTButton, two LinearLayouts and two nested bindings. inflate inflates the layout and passes its
 * root to bind, which walks twelve ids in order. For the ids shimmer and toolbar_dialog, bind
 * wraps the found view in its own binding class right away, before continuing. The first id that
 * resolves to null ends the walk with a NullPointerException naming it; otherwise every result
 * goes to the constructor, which only stores them.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputSelectRounded;
import com.ub.onlinetours.views.inputs.InputText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogSubscribeToPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five InputSelectRounded fields and the two InputText fields must be exactly those types or
   * subclasses, or bind's assignments throw ClassCastException.
   */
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

  /**
   * Holds an ItemStateErrorBinding built from the view with id shimmer, not the view itself.
   */
  @NonNull
  public final ItemStateErrorBinding shimmer;

  @NonNull
  public final OLTButton subscribeButton;

  /**
   * Nested binding built from the view with id toolbar_dialog.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbarDialog;

  @NonNull
  public final InputSelectRounded touristCount;

  @NonNull
  public final LinearLayout typeInclude;

  @NonNull
  public final LinearLayout viewTrackPrices;

  /**
   * Takes the two nested bindings in place of their views, in the positions bind passes them.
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

  @NonNull
  public static DialogSubscribeToPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeToPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe_to_price, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeToPriceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block, leaving id on the view that was missing.
    missingId: {
      id = R.id.count_nights;
      InputSelectRounded countNights = ViewBindings.findChildViewById(rootView, id);
      if (countNights == null) {
        break missingId;
      }

      id = R.id.departure;
      InputSelectRounded departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departure_date;
      InputSelectRounded departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.email_field;
      InputText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.living_date;
      InputSelectRounded livingDate = ViewBindings.findChildViewById(rootView, id);
      if (livingDate == null) {
        break missingId;
      }

      id = R.id.phone_field;
      InputText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The seventh lookup; typed View because only the nested binding built from it is kept.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Runs as soon as shimmer is found, before subscribe_button and the later ids are looked up.
      ItemStateErrorBinding binding_shimmer = ItemStateErrorBinding.bind(shimmer);

      id = R.id.subscribe_button;
      OLTButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.toolbar_dialog;
      View toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }
      // Same pattern for the toolbar: found as a View, then wrapped; toolbar_dialog is the ninth
      // id checked.
      ViewToolbarDialogBinding binding_toolbarDialog = ViewToolbarDialogBinding.bind(toolbarDialog);

      id = R.id.tourist_count;
      InputSelectRounded touristCount = ViewBindings.findChildViewById(rootView, id);
      if (touristCount == null) {
        break missingId;
      }

      id = R.id.type_include;
      LinearLayout typeInclude = ViewBindings.findChildViewById(rootView, id);
      if (typeInclude == null) {
        break missingId;
      }

      id = R.id.view_track_prices;
      LinearLayout viewTrackPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewTrackPrices == null) {
        break missingId;
      }

      // Cast to ConstraintLayout here; the nested bindings are passed instead of the raw views.
      return new DialogSubscribeToPriceBinding((ConstraintLayout) rootView, countNights, departure, departureDate, emailField, livingDate, phoneField, binding_shimmer, subscribeButton, binding_toolbarDialog, touristCount, typeInclude, viewTrackPrices);
    }
    // For example, with the first eleven views present and view_track_prices absent, the message
    // names view_track_prices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
