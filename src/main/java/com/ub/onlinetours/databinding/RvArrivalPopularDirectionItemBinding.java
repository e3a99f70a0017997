/*
 * Binds the rv_arrival_popular_direction_item layout: two ImageViews and two TextViews under a
 * ConstraintLayout root. inflate creates the views from the layout resource and passes the root to
 * bind. bind then resolves each child id in turn and either returns a holder with all four views
 * or throws, naming the first id it could not find.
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

public final class RvArrivalPopularDirectionItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivClosed;

    public final ImageView ivQuarantine;

    public final TextView tvPopularDestinationName;

    public final TextView tvPopularDestinationSubtitle;

    public RvArrivalPopularDirectionItemBinding(ConstraintLayout rootView, ImageView ivClosed,
                                                 ImageView ivQuarantine, TextView tvPopularDestinationName,
                                                 TextView tvPopularDestinationSubtitle) {
        this.rootView = rootView;
        this.ivClosed = ivClosed;
        this.ivQuarantine = ivQuarantine;
        this.tvPopularDestinationName = tvPopularDestinationName;
        this.tvPopularDestinationSubtitle = tvPopularDestinationSubtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvArrivalPopularDirectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvArrivalPopularDirectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that bind gets the inflated root itself; when
    // attachToParent is true the root is added to the parent afterwards, which then must be
    // non-null.
    View root = inflater.inflate(R.layout.rv_arrival_popular_direction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvArrivalPopularDirectionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure path: any null lookup breaks out with id still
    // set to the id being searched for. For example, if iv_closed is found but iv_quarantine is
    // not, id equals R.id.iv_quarantine when the block exits.
    missingId: {
      id = R.id.iv_closed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.iv_quarantine;
      ImageView ivQuarantine = ViewBindings.findChildViewById(rootView, id);
      if (ivQuarantine == null) {
        break missingId;
      }

      id = R.id.tv_popular_destination_name;
      TextView tvPopularDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularDestinationName == null) {
        break missingId;
      }

      id = R.id.tv_popular_destination_subtitle;
      TextView tvPopularDestinationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularDestinationSubtitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element has that class;
      // otherwise a ClassCastException is thrown.
      return new RvArrivalPopularDirectionItemBinding((ConstraintLayout) rootView, ivClosed, ivQuarantine, tvPopularDestinationName, tvPopularDestinationSubtitle);
    }
    // getResourceName converts the id into a name such as package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
