/*
 * Wraps the dialog_bonus_miles_history layout: a close image, a title, a modal header and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind checks those four ids in the order close, title, modalHeader, recycler and builds the
 * object, or throws a NullPointerException naming the first one missing.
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

public final class DialogTalnoTroHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout modalHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * The root comes third, after close and title, and modalHeader fourth; both are
   * ConstraintLayout, so swapping them compiles but makes getRoot return the header.
   */
  public DialogTalnoTroHistoryBinding(@NonNull ImageView close, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout modalHeader,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.modalHeader = modalHeader;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalnoTroHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalnoTroHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws from addView; either way the view is bound
    // only after any attachment.
    View root = inflater.inflate(R.layout.dialog_bonus_miles_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalnoTroHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.modalHeader;
      ConstraintLayout modalHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalHeader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which differs from the field order.
      return new DialogTalnoTroHistoryBinding(close, title, (ConstraintLayout) rootView, modalHeader, recycler);
    }
    // For example, with title missing, close was found, id is R.id.title, and the last two lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
