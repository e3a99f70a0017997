/*
 * Shares one binding type across several layouts: cancellation, services-detail rows and a rating
 * filter. Each layout's views go into the generic cancelButton, title and subtitle fields, and
 * classId tells getRoot which view to return. The two-argument inflate and inflateServicesDetails
 * read item_services_details, inflateFilterTypeRating reads rv_filter_type_rating, and the
 * three-argument inflate reads item_cancellation through inflateCancellation. Each loader looks up
 * its required ids and throws NullPointerException naming the first missing one. It then calls a
 * constructor whose parameter order decides which view lands in which field.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;

public final class ItemServicesBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View title;

  @NonNull
  public final TextView subtitle;

  /**
   * The most general form: the root may be any ViewGroup and classId is taken as given.
   */
  public ItemServicesBinding(@NonNull ViewGroup rootView, @NonNull View cancelButton,
      @NonNull View title, @NonNull TextView subtitle, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * The two-argument inflate, inflateServicesDetails and inflateFilterTypeRating all resolve here
   * rather than to the ViewGroup form, because LinearLayout and TextView are more specific types.
   * The second argument becomes cancelButton, the third subtitle and the fourth title.
   */
  public ItemServicesBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
      @NonNull TextView subtitle, @NonNull TextView title, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * A call reaches this constructor only when its second argument is statically a TextView and its
   * third is not. If both are TextView, the call matches this and the previous constructor equally
   * and does not compile.
   */
  public ItemServicesBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
      @NonNull View cancelButton, @NonNull TextView title, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.cancelButton = cancelButton;
    this.title = title;
  }

  /**
   * Here getRoot returns the FrameLayout held in cancelButton, not rootView, because classId is
   * fixed at 4.
   */
  public ItemServicesBinding(@NonNull FrameLayout cancelButton, @NonNull RecyclerView title,
      @NonNull LinearLayout rootView, @NonNull TextView subtitle) {
    this.classId = 4;
    this.cancelButton = cancelButton;
    this.title = title;
    this.rootView = rootView;
    this.subtitle = subtitle;
  }

  /**
   * Used by inflateCancellation. classId 1 makes getRoot return rootView as a ConstraintLayout,
   * and the card view goes into cancelButton.
   */
  public ItemServicesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull CardView cancelButton) {
    this.classId = 1;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each case casts to the root type its layout was built with, and 4 returns cancelButton.
    // Unlisted values fall back to a LinearLayout cast, so a classId whose root has another type
    // throws ClassCastException.
    switch (classId) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (FrameLayout) cancelButton;
      case 5:
        return (LinearLayout) rootView;
      case 6:
        return (LinearLayout) rootView;
      case 7:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This overload always loads item_cancellation. Inflation is detached and the root is added
    // afterwards, so the binding's root is the inflated view.
    ItemServicesBinding binding = inflateCancellation(inflater, parent);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  /**
   * The services sheet's row (item_services_details): classId 0, the checkbox image as cancelButton.
   */
  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_services_details, parent, false);
    // All three ids are checked before construction, so the exception names the first of checkbox,
    // subtitle and title that is absent.
    int[] ids = {R.id.checkbox, R.id.subtitle, R.id.title};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // The check loop above ensures each of these repeated lookups finds a view. The LinearLayout
    // cast requires item_services_details to have a LinearLayout top element.
    return new ItemServicesBinding((LinearLayout) root, (View) ViewBindings.findChildViewById(root, R.id.checkbox),
        (TextView) ViewBindings.findChildViewById(root, R.id.subtitle), (TextView) ViewBindings.findChildViewById(root, R.id.title), 0);
  }

  @NonNull
  private static ItemServicesBinding inflateCancellation(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_cancellation, parent, false);
    int id;
    missingId: {
      id = R.id.cancel_block;
      // cancel_block must exist, but it is not kept in the binding.
      if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.cancel_subtitle;
      TextView cancelSubtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (cancelSubtitle == null) {
        break missingId;
      }

      id = R.id.cancel_title;
      TextView cancelTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      CardView cancelView = (CardView) ViewBindings.findChildViewById(root, id);
      if (cancelView == null) {
        break missingId;
      }

      // The cast requires item_cancellation's root to be a ConstraintLayout, which matches the
      // classId 1 branch of getRoot.
      return new ItemServicesBinding((ConstraintLayout) root, cancelSubtitle, cancelTitle,
          cancelView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemServicesBinding inflateServicesDetails(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_services_details, parent, false);
    int id;
    missingId: {
      id = R.id.checkbox;
      // Same layout as the two-argument inflate, but the checkbox is cast to ImageView and the
      // result carries classId 6 instead of 0.
      ImageView checkBox = (ImageView) ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemServicesBinding((LinearLayout) root, checkBox, subtitle, title, 6);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemServicesBinding inflateFilterTypeRating(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.rv_filter_type_rating, parent, false);
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      // title_container must exist, but it is not kept.
      if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(root, id);
      if (value == null) {
        break missingId;
      }

      // Overload resolution sends this to the LinearLayout, View, TextView, TextView constructor.
      // So tabLayout is stored as cancelButton, title as subtitle and value as title.
      return new ItemServicesBinding((LinearLayout) root, tabLayout, title, value, 7);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
