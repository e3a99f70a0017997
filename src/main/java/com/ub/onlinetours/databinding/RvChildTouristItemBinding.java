/*
 * Binds the rv_child_tourist_item layout: a ConstraintLayout root with an age ChipGroup, a remove
 * ImageView and three TextViews (error, age, child). inflate creates the tree and forwards its
 * root to bind. bind looks up the five children in a fixed order and returns a holder in which
 * every field is non-null, or throws, naming the first missing id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvChildTouristItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * A Material ChipGroup, located by bind like the plain widgets.
     */
    public final ChipGroup ageChipList;

    public final ImageView remove;

    public final TextView textError;

    public final TextView tvAge;

    public final TextView tvChild;

    public RvChildTouristItemBinding(ConstraintLayout rootView, ChipGroup ageChipList,
                                      ImageView remove, TextView textError, TextView tvAge, TextView tvChild) {
        this.rootView = rootView;
        this.ageChipList = ageChipList;
        this.remove = remove;
        this.textError = textError;
        this.tvAge = tvAge;
        this.tvChild = tvChild;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvChildTouristItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChildTouristItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false means the inflated root, not the parent, comes back for
    // bind; attaching, when requested, is done afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_child_tourist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChildTouristItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the break path always reports the id whose search
    // returned null. For example, if age_chip_list and remove exist but text_error does not, the
    // message names text_error and the later ids are never searched.
    missingId: {
      id = R.id.age_chip_list;
      ChipGroup ageChipList = ViewBindings.findChildViewById(rootView, id);
      if (ageChipList == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new RvChildTouristItemBinding((ConstraintLayout) rootView, ageChipList, remove, textError, tvAge, tvChild);
    }
    // getResourceName produces the id's package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
