/*
 * Inflates item_preview_info and binds its description and tour-name text views under a
 * ConstraintLayout root. inflate always inflates detached and adds the root to parent itself when
 * asked. It then hands the root to bind, which looks up both views and throws if either is absent.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

public final class ItemPreviewInfoBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tourName;

  public ItemPreviewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView tourName, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.description = description;
    this.tourName = tourName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than
    // parent, so bind gets the right tree. parent must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_preview_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the exception names the first missing view. For
    // example, with description present but tour_name absent, the message names tour_name.
    int id = R.id.description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description != null) {
      id = R.id.tour_name;
      TextView tourName = ViewBindings.findChildViewById(rootView, id);
      if (tourName != null) {
        // bind always records classId 0.
        return new ItemPreviewInfoBinding((ConstraintLayout) rootView, description, tourName, 0);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
