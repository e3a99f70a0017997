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

/**
 * Holds final references to the passport fields dialog; fieldsContainer is a RecyclerView, so it
 * shows rows only once an adapter is attached.
 */
public final class DialogTouristPassportFieldsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAddNewTourist;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView fieldsContainer;

  @NonNull
  public final LinearLayout shimmerComtainer;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  /**
   * clearButton, textView19 and textView2 are all TextViews, so their constructor order is the
   * only thing keeping each in its field.
   */
  public DialogTouristPassportFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnAddNewTourist, @NonNull TextView clearButton,
      @NonNull ImageView closeButton, @NonNull RecyclerView fieldsContainer,
      @NonNull LinearLayout shimmerComtainer, @NonNull TextView textView19,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnAddNewTourist = btnAddNewTourist;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.fieldsContainer = fieldsContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.textView19 = textView19;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
