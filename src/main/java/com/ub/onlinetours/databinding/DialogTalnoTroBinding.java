/*
 * Binds the dialog_bonus_miles layout under the name DialogTalnoTroBinding. The layout holds an
 * OLTButton, a button_block FrameLayout, a close image, linear_layout18, a ShimmerRecyclerView and
 * a title under a ConstraintLayout root. inflate builds the tree from dialog_bonus_miles and hands
 * its root to bind. bind finds the six children in field order and builds the object, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogTalnoTroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton button;

  @NonNull
  public final FrameLayout buttonBlock;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final ShimmerRecyclerView recycler;

  @NonNull
  public final TextView title;

  public DialogTalnoTroBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton button,
      @NonNull FrameLayout buttonBlock, @NonNull ImageView close,
      @NonNull LinearLayout linearLayout18, @NonNull ShimmerRecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonBlock = buttonBlock;
    this.close = close;
    this.linearLayout18 = linearLayout18;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalnoTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalnoTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is dialog_bonus_miles, and bind expects that layout's ids, so passing
    // the root of another layout to bind fails on the first id that layout lacks.
    View root = inflater.inflate(R.layout.dialog_bonus_miles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalnoTroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run button, button_block, close, linear_layout18, recycler, title; id keeps the
      // last one tried, which after a break is the missing one.
      id = R.id.button;
      OLTButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_block;
      FrameLayout buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linear_layout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.recycler;
      // recycler is typed as the app's ShimmerRecyclerView, so a plain RecyclerView under this id
      // fails with ClassCastException.
      ShimmerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTalnoTroBinding((ConstraintLayout) rootView, button, buttonBlock, close, linearLayout18, recycler, title);
    }
    // For example, with close missing, button and button_block were found, the message names
    // close, and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
