/*
 * Holds typed references to the root and eleven child views of the dialog_search_tourists layout,
 * so callers can reach the counters, buttons and list without repeated lookups. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order. It then either builds the object
 * through the constructor or throws, naming the first id it could not find. getRoot returns the
 * same root view that bind received.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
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

public final class DialogSearchTouristsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertBlock;

  @NonNull
  public final OLTButton btnStartSearch;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Held as a TextView both here and in bind's local. A layout widget with this id that is not a
   * TextView makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final TextView ivAdultMinus;

  @NonNull
  public final TextView ivAdultPlus;

  @NonNull
  public final TextView ivChildMinus;

  @NonNull
  public final TextView ivChildPlus;

  @NonNull
  public final TextView tvAdultsCount;

  @NonNull
  public final TextView tvChildCount;

  /**
   * Typed as RecyclerView; bind finds it by R.id.tv_child_tourists_list.
   */
  @NonNull
  public final RecyclerView tvChildTouristsList;

  /**
   * Stores the views as given with no checks of its own; bind is the path that confirms each one
   * exists before calling it.
   */
  public DialogSearchTouristsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertBlock, @NonNull OLTButton btnStartSearch,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView ivAdultMinus, @NonNull TextView ivAdultPlus,
      @NonNull TextView ivChildMinus, @NonNull TextView ivChildPlus,
      @NonNull TextView tvAdultsCount, @NonNull TextView tvChildCount,
      @NonNull RecyclerView tvChildTouristsList) {
    this.rootView = rootView;
    this.alertBlock = alertBlock;
    this.btnStartSearch = btnStartSearch;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
    this.ivAdultMinus = ivAdultMinus;
    this.ivAdultPlus = ivAdultPlus;
    this.ivChildMinus = ivChildMinus;
    this.ivChildPlus = ivChildPlus;
    this.tvAdultsCount = tvAdultsCount;
    this.tvChildCount = tvChildCount;
    this.tvChildTouristsList = tvChildTouristsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchTouristsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchTouristsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach. A non-null parent still supplies layout params for the
    // root, and attachment, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_search_tourists, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchTouristsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the return, with id still holding
    // the id that was sought; the code after the block turns it into the error message.
    missingId: {
      id = R.id.alert_block;
      ConstraintLayout alertBlock = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first missing view, so later ids are not tried once one fails.
      if (alertBlock == null) {
        break missingId;
      }

      id = R.id.btnStartSearch;
      OLTButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_adult_minus;
      TextView ivAdultMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultMinus == null) {
        break missingId;
      }

      id = R.id.iv_adult_plus;
      TextView ivAdultPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultPlus == null) {
        break missingId;
      }

      id = R.id.iv_child_minus;
      TextView ivChildMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivChildMinus == null) {
        break missingId;
      }

      id = R.id.iv_child_plus;
      TextView ivChildPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivChildPlus == null) {
        break missingId;
      }

      id = R.id.tv_adults_count;
      TextView tvAdultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultsCount == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_child_tourists_list;
      RecyclerView tvChildTouristsList = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTouristsList == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogSearchTouristsBinding((ConstraintLayout) rootView, alertBlock, btnStartSearch, closeButton, constraintLayout3, ivAdultMinus, ivAdultPlus, ivChildMinus, ivChildPlus, tvAdultsCount, tvChildCount, tvChildTouristsList);
    }
    // getResourceName yields the full entry name, for example package:id/closeButton when
    // alert_block and btnStartSearch were found but closeButton was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
