package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * llOrderInfo is a ConstraintLayout despite its prefix, and btnPayment is a MaterialButton, unlike
 * the OLTButton used on other screens.
 */
public final class FragmentPaymentDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnPayment;

  /**
   * The four card EditTexts are bare references. This class applies no input limits or formatting,
   * so any check on card number, date, CVC or holder name happens where the text is read.
   */
  @NonNull
  public final EditText etCardCvc;

  @NonNull
  public final EditText etCardDate;

  @NonNull
  public final EditText etCardHolderName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final ConstraintLayout llOrderInfo;

  @NonNull
  public final TextView tvPaymentAlreadyPayed;

  @NonNull
  public final TextView tvPaymentRemainingAmount;

  @NonNull
  public final TextView tvPaymentToPay;

  /**
   * Four EditTexts and three TextViews are assigned by position. Swapping two card fields compiles
   * and would read one field's text as another's.
   */
  public FragmentPaymentDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton btnPayment, @NonNull EditText etCardCvc, @NonNull EditText etCardDate,
      @NonNull EditText etCardHolderName, @NonNull EditText etCardNumber,
      @NonNull ConstraintLayout llOrderInfo, @NonNull TextView tvPaymentAlreadyPayed,
      @NonNull TextView tvPaymentRemainingAmount, @NonNull TextView tvPaymentToPay) {
    this.rootView = rootView;
    this.back = back;
    this.btnPayment = btnPayment;
    this.etCardCvc = etCardCvc;
    this.etCardDate = etCardDate;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.llOrderInfo = llOrderInfo;
    this.tvPaymentAlreadyPayed = tvPaymentAlreadyPayed;
    this.tvPaymentRemainingAmount = tvPaymentRemainingAmount;
    this.tvPaymentToPay = tvPaymentToPay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
