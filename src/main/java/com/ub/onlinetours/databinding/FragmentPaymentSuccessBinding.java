/*
 * Inflates the fragment_payment_success layout and holds typed, non-null references to eleven of
 * its views plus the root, so a screen can set text and listeners without calling findViewById
 * again. Both inflate overloads lead into bind, which looks up each required view by id in a fixed
 * order and passes them all to the constructor. The first id that matches nothing ends bind with a
 * NullPointerException that names that id, so a binding is either complete or not created. The
 * fields are final and stay tied to the one view tree that bind was given.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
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

public final class FragmentPaymentSuccessBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCallUs;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both table blocks are required: bind fails if either id is absent, whichever of them a screen
   * later shows or hides.
   */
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

  /**
   * Stores the given references as they are, with no lookups or null checks of its own; only the
   * bind path ensures they are non-null and come from one tree.
   */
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

  /**
   * Returns the same rootView on every call; this is the view to attach, or to return as the
   * screen's content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build the root's layout
    // params. With true it would return parent instead of the inflated root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here, so that combination needs
      // a real ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup below breaks out of this block on its first null, skipping the later lookups and
    // the return; control then falls through to the error code after the block.
    missingId: {
      id = R.id.btn_call_us;
      // findChildViewById searches only the root's descendants, never rootView itself, and returns
      // null when no view has the id.
      MaterialButton btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tl_payment_success_full_pay_block;
      TableLayout tlPaymentSuccessFullPayBlock = ViewBindings.findChildViewById(rootView, id);
      if (tlPaymentSuccessFullPayBlock == null) {
        break missingId;
      }

      id = R.id.tl_payment_success_partitial_block;
      TableLayout tlPaymentSuccessPartitialBlock = ViewBindings.findChildViewById(rootView, id);
      if (tlPaymentSuccessPartitialBlock == null) {
        break missingId;
      }

      id = R.id.tv_operator_description2;
      TextView tvOperatorDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_payment_full_amount;
      TextView tvPaymentFullAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFullAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_order_number;
      TextView tvPaymentOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_order_number_title;
      TextView tvPaymentOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_order_number_value;
      TextView tvPaymentOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_success_title;
      TextView tvPaymentSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_surcharged_amount;
      TextView tvPaymentSurchargedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSurchargedAmount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView, btnCallUs, ivClose, tlPaymentSuccessFullPayBlock, tlPaymentSuccessPartitialBlock, tvOperatorDescription2, tvPaymentFullAmount, tvPaymentOrderNumber, tvPaymentOrderNumberTitle, tvPaymentOrderNumberValue, tvPaymentSuccessTitle, tvPaymentSurchargedAmount);
    }
    // Runs only after a break. getResourceName gives the full package:type/entry form: if
    // btn_call_us is found but iv_close is absent, this yields com.ub.onlinetours:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only one id, the first absent one in lookup order, even when later views
    // are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
