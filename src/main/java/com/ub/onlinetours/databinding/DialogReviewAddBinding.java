/*
 * Binds the dialog_review_add layout, whose root is a CoordinatorLayout holding fifteen required
 * views: inputs, three TickSeekBar sliders, a PhotoStripView, buttons, images and containers.
 * inflate creates the tree and passes its root to bind. bind looks up each view in a fixed order,
 * stops at the first missing one and throws with that id. Only when all fifteen are found is the
 * binding built, so no field of a returned object is null.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputSelect;
import com.ub.onlinetours.views.inputs.InputText;
import com.ub.onlinetours.views.inputs.InputTextArea;
import com.ub.onlinetours.views.photostrip.PhotoStripView;
import com.ub.onlinetours.views.seekbar.TickSeekBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_review_add} layout. */
public final class DialogReviewAddBinding implements ViewBinding {
  /**
   * Held as a CoordinatorLayout so callers can use it as one without casting; getRoot exposes it
   * only as View.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /** The {@code add_photo_button} view. */
  @NonNull
  public final FrameLayout addPhotoButton;

  /** The {@code add_review_container} view. */
  @NonNull
  public final NestedScrollView addReviewContainer;

  /** The {@code btn_review_add} view. */
  @NonNull
  public final OLTButton btnReviewAdd;

  /** The {@code close_button} view. */
  @NonNull
  public final ImageView closeButton;

  /** The {@code date_input} view. */
  @NonNull
  public final InputSelect dateInput;

  /** The {@code divider2} view. */
  @NonNull
  public final ImageView divider2;

  /** The {@code food_slider} view. */
  @NonNull
  public final TickSeekBar foodSlider;

  /** The {@code name_title_input} view. */
  @NonNull
  public final InputText nameTitleInput;

  /** The {@code photo_strip} view. */
  @NonNull
  public final PhotoStripView photoStrip;

  /** The {@code review_text} view. */
  @NonNull
  public final InputTextArea reviewText;

  /** The {@code room_slider} view. */
  @NonNull
  public final TickSeekBar roomSlider;

  /** The {@code service_slider} view. */
  @NonNull
  public final TickSeekBar serviceSlider;

  /** The {@code subtitle_text_view} view. */
  @NonNull
  public final TextView subtitleTextView;

  /** The {@code top_bar} view. */
  @NonNull
  public final ConstraintLayout topBar;

  /** The {@code tourist_input} view. */
  @NonNull
  public final InputSelect touristInput;

  /**
   * Takes the fifteen children in the same order bind finds them. Several share a type (three
   * TickSeekBar, two InputSelect, two ImageView), so swapping arguments of one type compiles but
   * stores the wrong view.
   */
  public DialogReviewAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout addPhotoButton, @NonNull NestedScrollView addReviewContainer,
      @NonNull OLTButton btnReviewAdd, @NonNull ImageView closeButton,
      @NonNull InputSelect dateInput, @NonNull ImageView divider2, @NonNull TickSeekBar foodSlider,
      @NonNull InputText nameTitleInput, @NonNull PhotoStripView photoStrip,
      @NonNull InputTextArea reviewText, @NonNull TickSeekBar roomSlider,
      @NonNull TickSeekBar serviceSlider, @NonNull TextView subtitleTextView,
      @NonNull ConstraintLayout topBar, @NonNull InputSelect touristInput) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.addReviewContainer = addReviewContainer;
    this.btnReviewAdd = btnReviewAdd;
    this.closeButton = closeButton;
    this.dateInput = dateInput;
    this.divider2 = divider2;
    this.foodSlider = foodSlider;
    this.nameTitleInput = nameTitleInput;
    this.photoStrip = photoStrip;
    this.reviewText = reviewText;
    this.roomSlider = roomSlider;
    this.serviceSlider = serviceSlider;
    this.subtitleTextView = subtitleTextView;
    this.topBar = topBar;
    this.touristInput = touristInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination that never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_review_add, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewAddBinding bind(@NonNull View rootView) {
    // Outlives each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.add_photo_button;
      // Searches the children of rootView and their subtrees and returns the first match. A
      // rootView that is not a ViewGroup yields null, so the first id is reported.
      FrameLayout addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.add_review_container;
      NestedScrollView addReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (addReviewContainer == null) {
        break missingId;
      }

      id = R.id.btn_review_add;
      OLTButton btnReviewAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewAdd == null) {
        break missingId;
      }

      // The closeButton field is filled from R.id.closeButton.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_input;
      // The typed assignment casts the found view. A view with this id but another class raises
      // ClassCastException here rather than being reported as missing.
      InputSelect dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.food_slider;
      // The three sliders share a type and differ only by id. If two shared an id, the first match
      // would be bound to both fields.
      TickSeekBar foodSlider = ViewBindings.findChildViewById(rootView, id);
      if (foodSlider == null) {
        break missingId;
      }

      id = R.id.name_title_input;
      InputText nameTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleInput == null) {
        break missingId;
      }

      id = R.id.photo_strip;
      PhotoStripView photoStrip = ViewBindings.findChildViewById(rootView, id);
      if (photoStrip == null) {
        break missingId;
      }

      id = R.id.review_text;
      InputTextArea reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.room_slider;
      TickSeekBar roomSlider = ViewBindings.findChildViewById(rootView, id);
      if (roomSlider == null) {
        break missingId;
      }

      id = R.id.service_slider;
      TickSeekBar serviceSlider = ViewBindings.findChildViewById(rootView, id);
      if (serviceSlider == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tourist_input;
      InputSelect touristInput = ViewBindings.findChildViewById(rootView, id);
      if (touristInput == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a CoordinatorLayout for
      // this cast to pass.
      return new DialogReviewAddBinding((CoordinatorLayout) rootView, addPhotoButton, addReviewContainer, btnReviewAdd, closeButton, dateInput, divider2, foodSlider, nameTitleInput, photoStrip, reviewText, roomSlider, serviceSlider, subtitleTextView, topBar, touristInput);
    }
    // Example: a layout lacking photo_strip passes the first eight lookups and breaks with id set
    // to R.id.photo_strip, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
