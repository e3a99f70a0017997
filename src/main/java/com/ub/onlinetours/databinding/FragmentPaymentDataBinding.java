/*
 * Binds the fragment_payment_data layout to a holder of ten views under a LinearLayout root. These
 * are a back ImageView, a MaterialButton, four EditTexts, a ConstraintLayout and three TextViews.
 * inflate builds the tree and passes its root to bind. bind checks each ID in a fixed order and
 * throws naming the first absent one, so a returned binding has every field set.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentPaymentDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnPayment;

  /**
   * The four EditText fields are only found by ID; this class neither reads nor sets their text.
   */
  @NonNull
  public final EditText etCardCvc;

  @NonNull
  public final EditText etCardDate;

  @NonNull
  public final EditText etCardHolderName;

  @NonNull
  public final EditText etCardNumber;

  /**
   * Typed ConstraintLayout. A view of another class under ll_order_info fails with
   * ClassCastException at its lookup, rather than with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout llOrderInfo;

  @NonNull
  public final TextView tvPaymentAlreadyPayed;

  @NonNull
  public final TextView tvPaymentRemainingAmount;

  @NonNull
  public final TextView tvPaymentToPay;

  /**
   * Stores the views as given without checks; bind is the path that ensures none is null.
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

  @NonNull
  public static FragmentPaymentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. The next lines attach it when asked, which needs a non-null parent; if
    // bind then throws, the root stays added.
    View root = inflater.inflate(R.layout.fragment_payment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDataBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break leaves it on the first missing view. For example,
    // without et_card_number the five lookups before it succeed and the message names
    // et_card_number.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      MaterialButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.et_card_cvc;
      EditText etCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (etCardCvc == null) {
        break missingId;
      }

      id = R.id.et_card_date;
      EditText etCardDate = ViewBindings.findChildViewById(rootView, id);
      if (etCardDate == null) {
        break missingId;
      }

      id = R.id.et_card_holder_name;
      EditText etCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etCardHolderName == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      ConstraintLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_payment_already_payed;
      TextView tvPaymentAlreadyPayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAlreadyPayed == null) {
        break missingId;
      }

      id = R.id.tv_payment_remaining_amount;
      TextView tvPaymentRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_to_pay;
      TextView tvPaymentToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentToPay == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentPaymentDataBinding((LinearLayout) rootView, back, btnPayment, etCardCvc, etCardDate, etCardHolderName, etCardNumber, llOrderInfo, tvPaymentAlreadyPayed, tvPaymentRemainingAmount, tvPaymentToPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial holder; getResourceName gives the package-qualified
    // name of the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
