/*
 * Binds fragment_subscribe_to_price, a LinearLayout root with a RecyclerView and an included
 * toolbar wrapped in ViewToolbarBinding. bind finds the list, then finds and wraps the toolbar,
 * and throws naming the first id it cannot find.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentSubscribeToPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSubscribeToPrice;

  /**
   * A nested binding rather than a View; the toolbar's inner views are reached through its fields.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  public FragmentSubscribeToPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSubscribeToPrice, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerSubscribeToPrice = recyclerSubscribeToPrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeToPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeToPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscribe_to_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeToPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so if both ids are absent the error names
      // recycler_subscribe_to_price.
      id = R.id.recycler_subscribe_to_price;
      RecyclerView recyclerSubscribeToPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubscribeToPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its typed access is the nested binding made next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSubscribeToPriceBinding((LinearLayout) rootView, recyclerSubscribeToPrice, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
