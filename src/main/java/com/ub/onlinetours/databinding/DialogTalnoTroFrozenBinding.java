/*
 * Wraps the dialog_bonus_miles_frozen layout: two title text views, a close image, a modal header,
 * an ok OLTButton and a RecyclerView under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind finds the six children in field order, casts the root and builds
 * the object. The first absent id ends bind with a NullPointerException naming it.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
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

public final class DialogTalnoTroFrozenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by talno_tro_gets_title; the second title uses the same id with a 2 suffix.
   */
  @NonNull
  public final TextView talnoTroGetsTitle;

  @NonNull
  public final TextView talnoTroGetsTitle2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout modalHeader;

  @NonNull
  public final OLTButton okButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * rootView and modalHeader are both ConstraintLayout, and talnoTroGetsTitle and
   * talnoTroGetsTitle2 are both TextView. Swapping either pair compiles and binds the wrong
   * view.
   */
  public DialogTalnoTroFrozenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView talnoTroGetsTitle, @NonNull TextView talnoTroGetsTitle2,
      @NonNull ImageView close, @NonNull ConstraintLayout modalHeader, @NonNull OLTButton okButton,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.talnoTroGetsTitle = talnoTroGetsTitle;
    this.talnoTroGetsTitle2 = talnoTroGetsTitle2;
    this.close = close;
    this.modalHeader = modalHeader;
    this.okButton = okButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalnoTroFrozenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalnoTroFrozenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A separate resource from DialogTalnoTroBinding's dialog_bonus_miles, with its own ids,
    // including ok_button where that layout has button.
    View root = inflater.inflate(R.layout.dialog_bonus_miles_frozen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalnoTroFrozenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so after a break it identifies the view that was not
      // found.
      id = R.id.talno_tro_gets_title;
      TextView talnoTroGetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsTitle == null) {
        break missingId;
      }

      id = R.id.talno_tro_gets_title2;
      TextView talnoTroGetsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (talnoTroGetsTitle2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.modalHeader;
      // modalHeader is a ConstraintLayout found by its own id; the search looks only below
      // rootView, so it never returns the root in its place.
      ConstraintLayout modalHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalHeader == null) {
        break missingId;
      }

      id = R.id.ok_button;
      OLTButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Argument order matches the constructor, root first; the root is cast only after all six
      // children have been found.
      return new DialogTalnoTroFrozenBinding((ConstraintLayout) rootView, talnoTroGetsTitle, talnoTroGetsTitle2, close, modalHeader, okButton, recycler);
    }
    // For example, with the modal header missing, id is R.id.modalHeader, and ok_button and
    // recycler are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
