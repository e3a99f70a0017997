/*
 * Binds view_banner_miles, a ConstraintLayout with a background image and a title. bind finds both
 * children and builds the binding with a classId of 0, and inflate creates the layout and routes
 * it through the same bind. RvTouristsDataPaySettingsBinding calls this bind on its banner_miles
 * view, so a missing child here fails that outer bind too.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewBannerMilesBinding implements ViewBinding {
    /**
     * Set only through the constructor; bind in this class always passes 0.
     */
    public final int classId;

    public final ConstraintLayout rootView;

    public final ImageView backgroundMiles;

    public final TextView title;

    public ViewBannerMilesBinding(ConstraintLayout rootView, ImageView backgroundMiles,
            TextView title, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.backgroundMiles = backgroundMiles;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Unlike inflate, this carries no null annotations, yet it never returns null: it either
     * builds the binding or throws.
     */
    public static ViewBannerMilesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.background_miles;
            // The cast means a view of another class under background_miles throws a
            // ClassCastException rather than reaching the break.
            ImageView backgroundMiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundMiles == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new ViewBannerMilesBinding((ConstraintLayout) rootView, backgroundMiles, title, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static ViewBannerMilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerMilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the ConstraintLayout root it casts.
    View root = inflater.inflate(R.layout.view_banner_miles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
