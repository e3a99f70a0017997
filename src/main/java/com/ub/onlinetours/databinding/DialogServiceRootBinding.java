/*
 * Binds the dialog_service_root layout to typed fields for its sixteen required child views,
 * mixing AppCompat, Material and platform widgets. inflate inflates the layout into an optional
 * parent and passes the root to bind. bind resolves each child by id in the order the fields are
 * declared, and constructs the binding only once every lookup has returned a view. A missing view
 * aborts with a NullPointerException naming that view's resource, and getRoot returns the root
 * view passed to bind.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogServiceRootBinding implements ViewBinding {
  /**
   * Root of the layout as stored by bind after casting to ConstraintLayout; getRoot returns this
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as AppCompatImageView, so the view with id aiv_service_backarrow must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatImageView aivServiceBackarrow;

  /**
   * Typed MaterialButton; bind's assignment requires the view with id btn_service_apply to be one.
   */
  @NonNull
  public final MaterialButton btnServiceApply;

  /**
   * One of two ConstraintLayout containers, found by cl_service_adult_container and
   * cl_service_kids_container; bind requires both.
   */
  @NonNull
  public final ConstraintLayout clServiceAdultContainer;

  @NonNull
  public final ConstraintLayout clServiceKidsContainer;

  /**
   * The four minus and plus controls are all typed TextView, as are the two count fields.
   */
  @NonNull
  public final TextView ivServiceAdultMinus;

  @NonNull
  public final TextView ivServiceAdultPlus;

  @NonNull
  public final TextView ivServiceChildMinus;

  @NonNull
  public final TextView ivServiceChildPlus;

  /**
   * A SwitchMaterial from the Material library; bind looks it up ninth, after all four minus and
   * plus controls.
   */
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
   * Takes the root and then the sixteen children in the same order bind finds them; it only
   * assigns fields and checks nothing.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still provides layout params
    // for the root.
    View root = inflater.inflate(R.layout.dialog_service_root, parent, false);
    // A true flag with a null parent throws NullPointerException from addView, so attachment needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceRootBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null check breaks out of this labeled block, skipping the return; control reaches the
    // constructor call only when all sixteen views are found.
    missingId: {
      id = R.id.aiv_service_backarrow;
      AppCompatImageView aivServiceBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (aivServiceBackarrow == null) {
        break missingId;
      }

      id = R.id.btn_service_apply;
      MaterialButton btnServiceApply = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceApply == null) {
        break missingId;
      }

      id = R.id.cl_service_adult_container;
      ConstraintLayout clServiceAdultContainer = ViewBindings.findChildViewById(rootView, id);
      if (clServiceAdultContainer == null) {
        break missingId;
      }

      id = R.id.cl_service_kids_container;
      ConstraintLayout clServiceKidsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clServiceKidsContainer == null) {
        break missingId;
      }

      id = R.id.iv_service_adult_minus;
      TextView ivServiceAdultMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceAdultMinus == null) {
        break missingId;
      }

      id = R.id.iv_service_adult_plus;
      TextView ivServiceAdultPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceAdultPlus == null) {
        break missingId;
      }

      id = R.id.iv_service_child_minus;
      TextView ivServiceChildMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceChildMinus == null) {
        break missingId;
      }

      id = R.id.iv_service_child_plus;
      TextView ivServiceChildPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceChildPlus == null) {
        break missingId;
      }

      id = R.id.sc_service_switch;
      // If both sc_service_switch and tv_service_desc were absent, the break happens here first.
      // The error then names sc_service_switch, and tv_service_desc is never looked up.
      SwitchMaterial scServiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scServiceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_service_adult_subtitle;
      TextView tvServiceAdultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAdultSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_service_adults_count;
      TextView tvServiceAdultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAdultsCount == null) {
        break missingId;
      }

      id = R.id.tv_service_all_subtitle;
      TextView tvServiceAllSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAllSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_service_child_count;
      TextView tvServiceChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChildCount == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      TextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_kid_subtitle;
      TextView tvServiceKidSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceKidSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_service_of_title;
      TextView tvServiceOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOfTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new DialogServiceRootBinding((ConstraintLayout) rootView, aivServiceBackarrow, btnServiceApply, clServiceAdultContainer, clServiceKidsContainer, ivServiceAdultMinus, ivServiceAdultPlus, ivServiceChildMinus, ivServiceChildPlus, scServiceSwitch, tvServiceAdultSubtitle, tvServiceAdultsCount, tvServiceAllSubtitle, tvServiceChildCount, tvServiceDesc, tvServiceKidSubtitle, tvServiceOfTitle);
    }
    // Turns the numeric id into its resource name, such as package:id/sc_service_switch, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
