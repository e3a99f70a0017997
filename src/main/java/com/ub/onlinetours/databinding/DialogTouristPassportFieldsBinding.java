/*
 * Binds the dialog_tourist_passport_fields layout to typed fields for its add button, clear and
 * close controls, field list, a LinearLayout container and two text views. inflate inflates the
 * layout and passes its root to bind. bind looks up seven ids in order and either builds the
 * binding through the constructor or throws a NullPointerException naming the first missing id.
 * getRoot returns the ConstraintLayout root given to bind.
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

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogTouristPassportFieldsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAddNewTourist;

  /**
   * A TextView found by clear_button; any TextView subclass satisfies bind's assignment.
   */
  @NonNull
  public final TextView clearButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * RecyclerView found by R.id.fields_container.
   */
  @NonNull
  public final RecyclerView fieldsContainer;

  /**
   * LinearLayout found by R.id.shimmer_comtainer; bind uses that id spelling, so renaming the
   * layout id requires changing the lookup.
   */
  @NonNull
  public final LinearLayout shimmerComtainer;

  /**
   * Found by R.id.text_view19, while textView2 below is found by R.id.textView2; each field
   * follows its own id's spelling.
   */
  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  /**
   * Stores the arguments in the order bind supplies them, without checking any.
   */
  public DialogTouristPassportFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnAddNewTourist, @NonNull TextView clearButton,
      @NonNull ImageView closeButton, @NonNull RecyclerView fieldsContainer,
      @NonNull LinearLayout shimmerComtainer, @NonNull TextView textView19,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnAddNewTourist = btnAddNewTourist;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.fieldsContainer = fieldsContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.textView19 = textView19;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouristPassportFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouristPassportFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tourist_passport_fields, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouristPassportFieldsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and leaves id on the lookup that
    // failed.
    missingId: {
      id = R.id.btn_add_new_tourist;
      OLTButton btnAddNewTourist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewTourist == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fields_container;
      RecyclerView fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_comtainer;
      LinearLayout shimmerComtainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComtainer == null) {
        break missingId;
      }

      id = R.id.text_view19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Last lookup; a missing textView2 is reported only after the other six were found.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, throwing ClassCastException for another root class.
      return new DialogTouristPassportFieldsBinding((ConstraintLayout) rootView, btnAddNewTourist, clearButton, closeButton, fieldsContainer, shimmerComtainer, textView19, textView2);
    }
    // Produces a name such as package:id/fields_container for the message when that list is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
