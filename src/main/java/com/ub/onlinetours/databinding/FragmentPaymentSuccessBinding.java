package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds fixed references to the views of one payment-success layout. Every field is final and set
 * only by the constructor, so a binding never switches to another view later.
 */
public final class FragmentPaymentSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCallUs;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TableLayout tlPaymentSuccessFullPayBlock;

  @NonNull
  public final TableLayout tlPaymentSuccessPartitialBlock;

  @NonNull
  public final TextView tvOperatorDescription2;

  @NonNull
  public final TextView tvPaymentFullAmount;

  @NonNull
  public final TextView tvPaymentOrderNumber;

  @NonNull
  public final TextView tvPaymentOrderNumberTitle;

  @NonNull
  public final TextView tvPaymentOrderNumberValue;

  @NonNull
  public final TextView tvPaymentSuccessTitle;

  @NonNull
  public final TextView tvPaymentSurchargedAmount;

  public FragmentPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCallUs, @NonNull ImageView ivClose,
      @NonNull TableLayout tlPaymentSuccessFullPayBlock,
      @NonNull TableLayout tlPaymentSuccessPartitialBlock,
      @NonNull TextView tvOperatorDescription2, @NonNull TextView tvPaymentFullAmount,
      @NonNull TextView tvPaymentOrderNumber, @NonNull TextView tvPaymentOrderNumberTitle,
      @NonNull TextView tvPaymentOrderNumberValue, @NonNull TextView tvPaymentSuccessTitle,
      @NonNull TextView tvPaymentSurchargedAmount) {
    this.rootView = rootView;
    this.btnCallUs = btnCallUs;
    this.ivClose = ivClose;
    this.tlPaymentSuccessFullPayBlock = tlPaymentSuccessFullPayBlock;
    this.tlPaymentSuccessPartitialBlock = tlPaymentSuccessPartitialBlock;
    this.tvOperatorDescription2 = tvOperatorDescription2;
    this.tvPaymentFullAmount = tvPaymentFullAmount;
    this.tvPaymentOrderNumber = tvPaymentOrderNumber;
    this.tvPaymentOrderNumberTitle = tvPaymentOrderNumberTitle;
    this.tvPaymentOrderNumberValue = tvPaymentOrderNumberValue;
    this.tvPaymentSuccessTitle = tvPaymentSuccessTitle;
    this.tvPaymentSurchargedAmount = tvPaymentSurchargedAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
