/*
 * Binds the dialog_saved_tourists layout under a ConstraintLayout root. The children are a
 * continue button, a close image, a container named for an empty state, a LinearLayout named
 * shimmer, title and subtitle texts, a top bar and a RecyclerView. inflate builds the tree and
 * passes its root to bind, which resolves the eight children in a fixed order and throws with the
 * first missing id. All of them are required at once, whichever is meant to be visible, since
 * lookup ignores visibility.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_saved_tourists} layout. */
public final class DialogSavedTouristsBinding implements ViewBinding {
  /**
   * Top view of the tree; getRoot returns it as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code btn_continue} view. */
  @NonNull
  public final OLTButton btnContinue;

  /** The {@code close_button} view. */
  @NonNull
  public final ImageView closeButton;

  /** The {@code fl_saved_tourist_empty_fragment_container} view. */
  @NonNull
  public final ConstraintLayout flSavedTouristEmptyFragmentContainer;

  /** The {@code shimmer} view. */
  @NonNull
  public final LinearLayout shimmer;

  /** The {@code subtitle} view. */
  @NonNull
  public final TextView subtitle;

  /** The {@code title} view. */
  @NonNull
  public final TextView title;

  /** The {@code top_bar} view. */
  @NonNull
  public final ConstraintLayout topBar;

  /** The {@code tourists_container} view. */
  @NonNull
  public final RecyclerView touristsContainer;

  /**
   * Only assigns. With two TextView and, counting the root, three ConstraintLayout parameters,
   * same-typed arguments can be swapped without a compile error.
   */
  public DialogSavedTouristsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnContinue, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout flSavedTouristEmptyFragmentContainer,
      @NonNull LinearLayout shimmer, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView touristsContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.closeButton = closeButton;
    this.flSavedTouristEmptyFragmentContainer = flSavedTouristEmptyFragmentContainer;
    this.shimmer = shimmer;
    this.subtitle = subtitle;
    this.title = title;
    this.topBar = topBar;
    this.touristsContainer = touristsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavedTouristsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavedTouristsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the return value is the layout's root; addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_saved_tourists, parent, false);
    if (attachToParent) {
      // Fails on a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavedTouristsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the message built after the block.
    int id;
    missingId: {
      id = R.id.btn_continue;
      OLTButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // Found by R.id.closeButton.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fl_saved_tourist_empty_fragment_container;
      // Must be a ConstraintLayout; a view of another class with this id fails the assignment cast
      // with ClassCastException rather than being reported missing.
      ConstraintLayout flSavedTouristEmptyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSavedTouristEmptyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.shimmer;
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      // subtitle is checked before title, so a tree missing both reports subtitle.
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tourists_container;
      RecyclerView touristsContainer = ViewBindings.findChildViewById(rootView, id);
      if (touristsContainer == null) {
        break missingId;
      }

      // Reached only with all eight found; the root must be a ConstraintLayout.
      return new DialogSavedTouristsBinding((ConstraintLayout) rootView, btnContinue, closeButton, flSavedTouristEmptyFragmentContainer, shimmer, subtitle, title, topBar, touristsContainer);
    }
    // Example: with tourists_container absent, seven lookups pass and the eighth breaks, so its
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
