/*
 * Binds item_price_graph's cost and date text views under a LinearLayout root. Both inflate
 * overloads end in bind, which checks each id in turn and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemPriceGraphBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView dateText;

  public ItemPriceGraphBinding(@NonNull LinearLayout rootView, @NonNull TextView costText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.costText = costText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller adds the root to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and only then added, so bind receives the inflated root even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_price_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceGraphBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared throw with id still holding the
    // missing view's id. Reaching the return means both lookups succeeded.
    missingId: {
      id = R.id.cost_text;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new ItemPriceGraphBinding((LinearLayout) rootView, costText, dateText);
    }
    // getResourceName gives the full package:type/entry name. For example, when only date_text is
    // missing, the message ends in id/date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
