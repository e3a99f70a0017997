/*
 * Binds the rv_banners_item layout, whose root wraps a single banner ImageView. The root is stored
 * as a ViewGroup and the image as an Object, and classId selects the concrete class that getRoot
 * casts the root to. bind always builds the holder with a FrameLayout root and classId 0.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvBannersItemBinding implements ViewBinding {

    public final ViewGroup rootView;

    /**
     * Declared as Object, so callers must cast it to ImageView before use.
     */
    public final Object ivBanner;

    /**
     * Chooses the cast in getRoot; the value passed by the caller is kept unchanged and is not
     * range-checked.
     */
    public final int classId;

    public RvBannersItemBinding(ViewGroup rootView, Object ivBanner, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    public View getRoot() {
        // Each case casts rootView to the class its classId implies; if the stored root has a
        // different class, the cast throws ClassCastException. Several ids share a class, for
        // example 1 and 2 both expect a LinearLayout.
        switch (classId) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 3:
                return (FrameLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (CardView) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            case 8:
                return (FrameLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            // Every value outside 0 to 9, negative ones included, expects a ConstraintLayout.
            default:
                return (ConstraintLayout) rootView;
        }
    }

  @NonNull
  public static RvBannersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBannersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater.
    View root = inflater.inflate(R.layout.rv_banners_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBannersItemBinding bind(@NonNull View rootView) {
    int id;
    // The only required child is iv_banner; if it is absent, control leaves the block with id set
    // to R.id.iv_banner.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // classId 0 makes getRoot cast back to FrameLayout, which matches the cast applied to
      // rootView here.
      return new RvBannersItemBinding((FrameLayout) rootView, ivBanner, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
