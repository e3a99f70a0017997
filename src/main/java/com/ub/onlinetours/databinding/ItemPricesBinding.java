/*
 * Binds item_prices' price and summa text views under a LinearLayout root. inflate inflates
 * detached, attaches on request and calls bind. bind checks price, then summa, and throws naming
 * the first one missing.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemPricesBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView summa;

  /**
   * classId is stored exactly as given; bind passes 3.
   */
  public ItemPricesBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull TextView summa, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.price = price;
    this.summa = summa;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price;
      // A view with this id that is not a TextView makes this cast throw ClassCastException.
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.summa;
      TextView summa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summa == null) {
        break missingId;
      }

      // Every binding built through bind or inflate carries classId 3.
      return new ItemPricesBinding((LinearLayout) rootView, price, summa, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so root is the layout itself when handed to bind; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
