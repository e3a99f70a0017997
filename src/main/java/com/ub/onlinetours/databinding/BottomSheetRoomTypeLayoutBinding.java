/*
 * Gives typed access to the views of a room type bottom sheet: a photo ViewPager2 with a
 * ScrollingPagerIndicator and its container, a tag FlowLayout, a feature RecyclerView, text views,
 * images and a close button. inflate creates R.layout.bottom_sheet_room_type_layout, attaches it
 * to the parent only when asked, then calls bind. bind resolves ten ids one after another. At the
 * first one not found it throws a NullPointerException carrying that id's resource name; otherwise
 * every field it fills is non-null.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.views.flowlayout.FlowLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class BottomSheetRoomTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout cgTags;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ScrollingPagerIndicator imagePageIndicator;

  @NonNull
  public final LinearLayout imagePageIndicatorContainer;

  @NonNull
  public final ViewPager2 photoGallery;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views without checks; bind passes them in the same order in which it looks
   * them up.
   */
  public BottomSheetRoomTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout cgTags, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView description,
      @NonNull ImageView emptyImage, @NonNull ScrollingPagerIndicator imagePageIndicator,
      @NonNull LinearLayout imagePageIndicatorContainer, @NonNull ViewPager2 photoGallery,
      @NonNull RecyclerView rvFeatures, @NonNull TextView title) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.closeBtn = closeBtn;
    this.constraintLayout3 = constraintLayout3;
    this.description = description;
    this.emptyImage = emptyImage;
    this.imagePageIndicator = imagePageIndicator;
    this.imagePageIndicatorContainer = imagePageIndicatorContainer;
    this.photoGallery = photoGallery;
    this.rvFeatures = rvFeatures;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRoomTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRoomTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; bind then
    // requires that root to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_room_type_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView, not rootView itself, and returns null when
   * rootView is not a ViewGroup; in that case the first id, cg_tags, is reported missing.
   */
  @NonNull
  public static BottomSheetRoomTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so the throw below names the failing one. For example, with
    // photo_gallery absent, the seven lookups before it pass and the message names the
    // photo_gallery resource.
    missingId: {
      id = R.id.cg_tags;
      FlowLayout cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.image_page_indicator;
      // The generic return is cast on assignment, so a view with this id but of another type
      // throws ClassCastException here instead of being reported as missing.
      ScrollingPagerIndicator imagePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagePageIndicator == null) {
        break missingId;
      }

      id = R.id.image_page_indicator_container;
      LinearLayout imagePageIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePageIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.photo_gallery;
      ViewPager2 photoGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoGallery == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all ten children are found, so a wrong root type fails
      // with ClassCastException, not with the missing-id error.
      return new BottomSheetRoomTypeLayoutBinding((ConstraintLayout) rootView, cgTags, closeBtn, constraintLayout3, description, emptyImage, imagePageIndicator, imagePageIndicatorContainer, photoGallery, rvFeatures, title);
    }
    // Reached only by a break; getResourceName expands the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
