package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Holds final references to the views of the tourist search dialog; every field is set once in the
 * constructor and never reassigned.
 */
public final class DialogSearchTouristsBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView tvChildTouristsList;

  /**
   * Arguments are positional and several share a type (three ConstraintLayouts counting the root,
   * eight TextViews), so a swapped pair still compiles and wires the wrong view into a field.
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

  /**
   * Returns the same root instance passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
