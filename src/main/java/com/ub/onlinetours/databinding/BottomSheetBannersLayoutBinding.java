/*
 * Gives typed access to the views of a banners bottom sheet: a close image, a header text, a
 * RecyclerView, a title image and a top bar container. inflate creates
 * R.layout.bottom_sheet_banners_layout and hands the root to bind, which resolves five ids in a
 * fixed order. When an id is not found, bind throws a NullPointerException whose message holds
 * that id's resource name, so it never returns a binding with missing views.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class BottomSheetBannersLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView rvOuterBannerInfo;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ConstraintLayout topBarContainer;

  public BottomSheetBannersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView header,
      @NonNull RecyclerView rvOuterBannerInfo, @NonNull ImageView titleImage,
      @NonNull ConstraintLayout topBarContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.header = header;
    this.rvOuterBannerInfo = rvOuterBannerInfo;
    this.titleImage = titleImage;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBannersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBannersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a non-null parent only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_banners_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups here rely on the generic return of findChildViewById, so a view of the wrong type
   * fails with ClassCastException at the assignment rather than through the missing-id path.
   */
  @NonNull
  public static BottomSheetBannersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if rv_outer_banner_info is absent, closeBtn
    // and header pass, id holds R.id.rv_outer_banner_info at the break, and that name goes into
    // the exception.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_outer_banner_info;
      RecyclerView rvOuterBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOuterBannerInfo == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Casts the root itself to ConstraintLayout; a different root type throws ClassCastException
      // after all children were found.
      return new BottomSheetBannersLayoutBinding((ConstraintLayout) rootView, closeBtn, header, rvOuterBannerInfo, titleImage, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
