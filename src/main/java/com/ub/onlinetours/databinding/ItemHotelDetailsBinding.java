/*
 * Binds the hotel details block: a LinearLayout root with title, subtitle, name and description
 * texts, an image, a features RecyclerView and a room block. inflate(inflater) delegates with no
 * parent. The three-argument inflate inflates item_hotel_details unattached, optionally adds it to
 * parent, then hands the root to bind. bind looks up the seven required children in a fixed order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemHotelDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView hotelDetailsImages;

  @NonNull
  public final TextView hotelDetailsSubtitle;

  @NonNull
  public final TextView hotelDetailsTitle;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final RecyclerView recyclerSummaryFeatures;

  @NonNull
  public final LinearLayout roomBlock;

  public ItemHotelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ShapeableImageView hotelDetailsImages,
      @NonNull TextView hotelDetailsSubtitle, @NonNull TextView hotelDetailsTitle,
      @NonNull TextView hotelName, @NonNull RecyclerView recyclerSummaryFeatures,
      @NonNull LinearLayout roomBlock) {
    this.rootView = rootView;
    this.description = description;
    this.hotelDetailsImages = hotelDetailsImages;
    this.hotelDetailsSubtitle = hotelDetailsSubtitle;
    this.hotelDetailsTitle = hotelDetailsTitle;
    this.hotelName = hotelName;
    this.recyclerSummaryFeatures = recyclerSummaryFeatures;
    this.roomBlock = roomBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ItemHotelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the root view itself, not the parent, is returned for
    // bind; adding happens manually below.
    View root = inflater.inflate(R.layout.item_hotel_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemHotelDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the child that was not
    // found; e.g. without hotel_name the error names R.id.hotel_name and the later lookups are
    // skipped.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hotel_details_images;
      ShapeableImageView hotelDetailsImages = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsImages == null) {
        break missingId;
      }

      id = R.id.hotel_details_subtitle;
      TextView hotelDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.hotel_details_title;
      TextView hotelDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsTitle == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.recycler_summary_features;
      RecyclerView recyclerSummaryFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSummaryFeatures == null) {
        break missingId;
      }

      id = R.id.room_block;
      LinearLayout roomBlock = ViewBindings.findChildViewById(rootView, id);
      if (roomBlock == null) {
        break missingId;
      }

      // The root cast assumes item_hotel_details has a LinearLayout root; another root type throws
      // ClassCastException.
      return new ItemHotelDetailsBinding((LinearLayout) rootView, description, hotelDetailsImages, hotelDetailsSubtitle, hotelDetailsTitle, hotelName, recyclerSummaryFeatures, roomBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the failing id to its resource name so the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
