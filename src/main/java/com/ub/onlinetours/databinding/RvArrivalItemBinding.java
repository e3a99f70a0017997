/*
 * Binds the rv_arrival_item layout, a ConstraintLayout root with a title and a subtitle TextView,
 * through the usual flow: inflate builds the view tree and hands it to bind, which looks up both
 * children by id. If either child is missing, bind throws NullPointerException naming its id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvArrivalItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvArrivalSubtitle;

    public final TextView tvArrivalTitle;

    public RvArrivalItemBinding(ConstraintLayout rootView, TextView tvArrivalSubtitle,
                                 TextView tvArrivalTitle) {
        this.rootView = rootView;
        this.tvArrivalSubtitle = tvArrivalSubtitle;
        this.tvArrivalTitle = tvArrivalTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvArrivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvArrivalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater; a non-null parent only supplies layout params,
    // and attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.rv_arrival_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvArrivalItemBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is looked up before the title, so if both ids are absent the error names
    // tv_arrival_subtitle.
    missingId: {
      id = R.id.tv_arrival_subtitle;
      TextView tvArrivalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_arrival_title;
      TextView tvArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, so every field of the new binding
      // is non-null.
      return new RvArrivalItemBinding((ConstraintLayout) rootView, tvArrivalSubtitle, tvArrivalTitle);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
