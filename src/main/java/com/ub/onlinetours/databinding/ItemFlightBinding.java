/*
 * Wraps one of several layouts in a single holder whose fields are typed Object or View, so each
 * constructor can store different widgets under the same names and tag them with a variant number.
 * getRoot maps each variant to the cast expected for that layout's root. inflate is the only
 * factory here. It inflates the range-filter layout, requires nine children, and keeps the seek
 * bar, both price fields and the title in blockFlightCity, blockFlightTime, blockTransfer and
 * infoText as variant 9.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ub.onlinetours.R;
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import androidx.viewbinding.ViewBindings;

public final class ItemFlightBinding implements ViewBinding {
  // Identifies which layout this binding instance was created for.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Object-typed so any constructor can store any widget here; readers must cast to the class
   * their variant stored, e.g. CrystalRangeSeekbar for variant 9.
   */
  public final Object blockFlightCity;

  public final Object blockFlightTime;

  public final View infoText;

  public final Object blockTransfer;

  /**
   * Callers choose the variant; this and the next three constructors differ in which parameters
   * are typed as specific widgets, which is what Java uses to pick the overload.
   */
  public ItemFlightBinding(ViewGroup rootView, View blockFlightCity, ImageView blockFlightTime,
      TextView infoText, TextView blockTransfer, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.blockFlightCity = blockFlightCity;
    this.blockFlightTime = blockFlightTime;
    this.infoText = infoText;
    this.blockTransfer = blockTransfer;
  }

  public ItemFlightBinding(ViewGroup rootView, Object blockFlightCity, TextView infoText,
      TextView blockFlightTime, View blockTransfer, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.blockFlightCity = blockFlightCity;
    this.infoText = infoText;
    this.blockFlightTime = blockFlightTime;
    this.blockTransfer = blockTransfer;
  }

  public ItemFlightBinding(ViewGroup rootView, Object blockFlightCity, Object blockFlightTime,
      Object blockTransfer, View infoText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.blockFlightCity = blockFlightCity;
    this.blockFlightTime = blockFlightTime;
    this.blockTransfer = blockTransfer;
    this.infoText = infoText;
  }

  public ItemFlightBinding(FrameLayout rootView, TextView infoText, View blockFlightCity,
      View blockFlightTime, TextView blockTransfer, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.infoText = infoText;
    this.blockFlightCity = blockFlightCity;
    this.blockFlightTime = blockFlightTime;
    this.blockTransfer = blockTransfer;
  }

  /**
   * Fixed variant 3, where the FrameLayout goes into blockFlightCity and the ConstraintLayout into
   * rootView; getRoot returns blockFlightCity for this variant.
   */
  public ItemFlightBinding(FrameLayout blockFlightCity, ConstraintLayout rootView,
      ImageView blockFlightTime, TextView infoText, TextView blockTransfer) {
    this.variant = 3;
    this.blockFlightCity = blockFlightCity;
    this.rootView = rootView;
    this.blockFlightTime = blockFlightTime;
    this.infoText = infoText;
    this.blockTransfer = blockTransfer;
  }

  @Override
  public View getRoot() {
    // Each case casts to the root class of its layout, so a mismatch between variant and stored
    // root throws ClassCastException; variant 3 returns blockFlightCity rather than rootView, and
    // any value outside 0 to 9 is treated as a ConstraintLayout.
    switch (variant) {
        case 0:
            return (ConstraintLayout) rootView;
        case 1:
            return (FrameLayout) rootView;
        case 2:
            return (ConstraintLayout) rootView;
        case 3:
            return (FrameLayout) blockFlightCity;
        case 4:
            return (LinearLayout) rootView;
        case 5:
            return (LinearLayout) rootView;
        case 6:
            return (ConstraintLayout) rootView;
        case 7:
            return (FrameLayout) rootView;
        case 8:
            return (FrameLayout) rootView;
        case 9:
            return (LinearLayout) rootView;
        default:
            return (ConstraintLayout) rootView;
    }
  }

  /**
   * No attach flag: the view is inflated with attachToRoot false, so parent only supplies layout
   * params.
   */
  public static ItemFlightBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.rv_filter_type_range, parent, false);
    int id;
    // id tracks the current lookup, and a break leaves it on the missing view; e.g. a missing
    // dateHeader is reported, and the later price fields and areas are never searched.
    missingId: {
      // countHeader, dateHeader, fromArea, toArea and toursDateArea must exist for binding to
      // succeed, but they are not kept in the returned binding.
      id = R.id.countHeader;
      TextView countHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (countHeader == null) {
        break missingId;
      }

      id = R.id.crs_cost_seekbar;
      CrystalRangeSeekbar crsCostSeekbar =
          (CrystalRangeSeekbar) ViewBindings.findChildViewById(root, id);
      if (crsCostSeekbar == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.et_filter_end_price;
      EditText etFilterEndPrice = (EditText) ViewBindings.findChildViewById(root, id);
      if (etFilterEndPrice == null) {
        break missingId;
      }

      id = R.id.et_filter_start_price;
      EditText etFilterStartPrice = (EditText) ViewBindings.findChildViewById(root, id);
      if (etFilterStartPrice == null) {
        break missingId;
      }

      id = R.id.from_area;
      MaterialCardView fromArea = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (fromArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_area;
      MaterialCardView toArea = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if (toArea == null) {
        break missingId;
      }

      id = R.id.tours_date_area;
      LinearLayout toursDateArea = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (toursDateArea == null) {
        break missingId;
      }

      // The Object casts select the constructor taking three Object views.
      return new ItemFlightBinding((LinearLayout) root, (Object) crsCostSeekbar,
          (Object) etFilterEndPrice, (Object) etFilterStartPrice, (View) title, 9);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
