/*
 * Binds the rv_arrival_history_item layout: inflate builds the view tree from the layout resource,
 * and bind finds the five required child views by id and stores them, with the ConstraintLayout
 * root, in final fields. Both inflate overloads finish in bind, so a view can be inflated fresh or
 * bound after something else inflated it. Either way, a layout that lacks any required id fails in
 * bind with an exception that names the first missing id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvArrivalHistoryItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView8;

    public final ImageView removeButton;

    public final TextView tvHistoryArrivalName;

    public final TextView tvHistoryDepartureName;

    public final TextView tvPopularDestinationSubtitle;

    public RvArrivalHistoryItemBinding(ConstraintLayout rootView, ImageView imageView8,
                                        ImageView removeButton, TextView tvHistoryArrivalName, TextView tvHistoryDepartureName,
                                        TextView tvPopularDestinationSubtitle) {
        this.rootView = rootView;
        this.imageView8 = imageView8;
        this.removeButton = removeButton;
        this.tvHistoryArrivalName = tvHistoryArrivalName;
        this.tvHistoryDepartureName = tvHistoryDepartureName;
        this.tvPopularDestinationSubtitle = tvPopularDestinationSubtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvArrivalHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvArrivalHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; the attach below is done by hand so bind always receives the inflated root
    // and not the parent. With attachToParent true the parent must be non-null, or addView fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.rv_arrival_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvArrivalHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of the
    // labelled block, id still holds the missing view's id; lookups run in this fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.image_view8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.tv_history_arrival_name;
      TextView tvHistoryArrivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryArrivalName == null) {
        break missingId;
      }

      id = R.id.tv_history_departure_name;
      TextView tvHistoryDepartureName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDepartureName == null) {
        break missingId;
      }

      id = R.id.tv_popular_destination_subtitle;
      TextView tvPopularDestinationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularDestinationSubtitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class raises
      // ClassCastException here rather than the missing-id error.
      return new RvArrivalHistoryItemBinding((ConstraintLayout) rootView, imageView8, removeButton, tvHistoryArrivalName, tvHistoryDepartureName, tvPopularDestinationSubtitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
