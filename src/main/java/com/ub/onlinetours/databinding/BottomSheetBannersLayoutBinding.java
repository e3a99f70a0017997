package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the banners bottom sheet. With no $r8$classId field, one instance always stands for a
 * single layout.
 */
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

  /**
   * closeBtn and titleImage are both ImageView, so argument order alone decides which field gets
   * which view.
   */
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
}
