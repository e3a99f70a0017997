/*
 * Binds fragment_tourists_details, a FrameLayout root with eleven required children, one of them
 * an included toolbar exposed through ViewToolbarBinding. bind looks up the ids in a fixed order
 * and wraps the toolbar as soon as it is found. It throws a NullPointerException naming the first
 * absent id, and otherwise passes every result to the constructor. Three getters return stored
 * fields without any lookup of their own.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentTouristsDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OLTButton btnTouristsBookUp;

  @NonNull
  public final ConstraintLayout clTouristsData;

  /**
   * Typed ConstraintLayout here, though FragmentTouristsDataBinding types the same id as a
   * FrameLayout; each binding follows its own layout file.
   */
  @NonNull
  public final ConstraintLayout flButtonContainer;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * loader3 and loaderBackground are two independent lookups, each required under its own id.
   */
  @NonNull
  public final ProgressBar loader3;

  @NonNull
  public final FrameLayout loaderBackground;

  @NonNull
  public final ImageView overallCheckbox2;

  @NonNull
  public final RecyclerView rvTouristsContainer;

  /**
   * A LinearLayout; FragmentToursGroupBinding also binds the shimmer_comtainer id with the same
   * type.
   */
  @NonNull
  public final LinearLayout shimmerComtainer;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView tvAgreementTitle;

  /**
   * Stores twelve references with no checks; only bind ensures they come from one tree.
   */
  public FragmentTouristsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull OLTButton btnTouristsBookUp, @NonNull ConstraintLayout clTouristsData,
      @NonNull ConstraintLayout flButtonContainer, @NonNull FrameLayout flContainer,
      @NonNull ProgressBar loader3, @NonNull FrameLayout loaderBackground,
      @NonNull ImageView overallCheckbox2, @NonNull RecyclerView rvTouristsContainer,
      @NonNull LinearLayout shimmerComtainer, @NonNull ViewToolbarBinding toolbar,
      @NonNull TextView tvAgreementTitle) {
    this.rootView = rootView;
    this.btnTouristsBookUp = btnTouristsBookUp;
    this.clTouristsData = clTouristsData;
    this.flButtonContainer = flButtonContainer;
    this.flContainer = flContainer;
    this.loader3 = loader3;
    this.loaderBackground = loaderBackground;
    this.overallCheckbox2 = overallCheckbox2;
    this.rvTouristsContainer = rvTouristsContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.toolbar = toolbar;
    this.tvAgreementTitle = tvAgreementTitle;
  }

  /** The same views under the names TouristsDetailsFragment reads: the pay button, the agreement box and text. */
  @NonNull
  public OLTButton getBtnPay() {
    // Returns the stored field itself, so listeners set through this getter or through
    // btnTouristsBookUp act on the same button.
    return btnTouristsBookUp;
  }

  @NonNull
  public ImageView getIvAgreementCheckbox() {
    // No lookup happens here; the result is the overall_checkbox2 view that bind found.
    return overallCheckbox2;
  }

  @NonNull
  public TextView getTvAgreement() {
    // The same object as tvAgreementTitle, so text set through either name appears in one place.
    return tvAgreementTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs.
    View root = inflater.inflate(R.layout.fragment_tourists_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristsDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_tourists_book_up;
      // btn_tourists_book_up comes first, so it is the id named when the whole layout is wrong.
      OLTButton btnTouristsBookUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTouristsBookUp == null) {
        break missingId;
      }

      id = R.id.cl_tourists_data;
      ConstraintLayout clTouristsData = ViewBindings.findChildViewById(rootView, id);
      if (clTouristsData == null) {
        break missingId;
      }

      id = R.id.fl_button_container;
      ConstraintLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.loader3;
      ProgressBar loader3 = ViewBindings.findChildViewById(rootView, id);
      if (loader3 == null) {
        break missingId;
      }

      id = R.id.loader_background;
      FrameLayout loaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (loaderBackground == null) {
        break missingId;
      }

      id = R.id.overall_checkbox2;
      ImageView overallCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (overallCheckbox2 == null) {
        break missingId;
      }

      id = R.id.rv_tourists_container;
      RecyclerView rvTouristsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvTouristsContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_comtainer;
      LinearLayout shimmerComtainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComtainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped right away, so the toolbar's nested bind runs before tv_agreement_title is
      // checked.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentTouristsDetailsBinding((FrameLayout) rootView, btnTouristsBookUp, clTouristsData, flButtonContainer, flContainer, loader3, loaderBackground, overallCheckbox2, rvTouristsContainer, shimmerComtainer, binding_toolbar, tvAgreementTitle);
    }
    // For example, if only tv_agreement_title is absent, every earlier lookup and the toolbar bind
    // have already run when this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
