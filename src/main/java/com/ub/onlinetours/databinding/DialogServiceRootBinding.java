package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Final view references for the service dialog, including separate adult and kid containers,
 * counters and a switch; nothing here reads or changes their state.
 */
public final class DialogServiceRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivServiceBackarrow;

  @NonNull
  public final MaterialButton btnServiceApply;

  @NonNull
  public final ConstraintLayout clServiceAdultContainer;

  @NonNull
  public final ConstraintLayout clServiceKidsContainer;

  @NonNull
  public final TextView ivServiceAdultMinus;

  @NonNull
  public final TextView ivServiceAdultPlus;

  @NonNull
  public final TextView ivServiceChildMinus;

  @NonNull
  public final TextView ivServiceChildPlus;

  @NonNull
  public final SwitchMaterial scServiceSwitch;

  @NonNull
  public final TextView tvServiceAdultSubtitle;

  @NonNull
  public final TextView tvServiceAdultsCount;

  @NonNull
  public final TextView tvServiceAllSubtitle;

  @NonNull
  public final TextView tvServiceChildCount;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final TextView tvServiceKidSubtitle;

  @NonNull
  public final TextView tvServiceOfTitle;

  /**
   * Seventeen positional arguments in field order; ten are TextViews and three are
   * ConstraintLayouts including the root, so swapping two of one type compiles without error and
   * binds the wrong view.
   */
  public DialogServiceRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivServiceBackarrow, @NonNull MaterialButton btnServiceApply,
      @NonNull ConstraintLayout clServiceAdultContainer,
      @NonNull ConstraintLayout clServiceKidsContainer, @NonNull TextView ivServiceAdultMinus,
      @NonNull TextView ivServiceAdultPlus, @NonNull TextView ivServiceChildMinus,
      @NonNull TextView ivServiceChildPlus, @NonNull SwitchMaterial scServiceSwitch,
      @NonNull TextView tvServiceAdultSubtitle, @NonNull TextView tvServiceAdultsCount,
      @NonNull TextView tvServiceAllSubtitle, @NonNull TextView tvServiceChildCount,
      @NonNull TextView tvServiceDesc, @NonNull TextView tvServiceKidSubtitle,
      @NonNull TextView tvServiceOfTitle) {
    this.rootView = rootView;
    this.aivServiceBackarrow = aivServiceBackarrow;
    this.btnServiceApply = btnServiceApply;
    this.clServiceAdultContainer = clServiceAdultContainer;
    this.clServiceKidsContainer = clServiceKidsContainer;
    this.ivServiceAdultMinus = ivServiceAdultMinus;
    this.ivServiceAdultPlus = ivServiceAdultPlus;
    this.ivServiceChildMinus = ivServiceChildMinus;
    this.ivServiceChildPlus = ivServiceChildPlus;
    this.scServiceSwitch = scServiceSwitch;
    this.tvServiceAdultSubtitle = tvServiceAdultSubtitle;
    this.tvServiceAdultsCount = tvServiceAdultsCount;
    this.tvServiceAllSubtitle = tvServiceAllSubtitle;
    this.tvServiceChildCount = tvServiceChildCount;
    this.tvServiceDesc = tvServiceDesc;
    this.tvServiceKidSubtitle = tvServiceKidSubtitle;
    this.tvServiceOfTitle = tvServiceOfTitle;
  }

  /**
   * Returns the root layout typed as a plain View; callers needing ConstraintLayout methods use
   * the rootView field instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
