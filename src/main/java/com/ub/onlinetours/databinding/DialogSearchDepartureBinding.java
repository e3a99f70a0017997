/*
 * Binds the dialog_search_departure layout under a ConstraintLayout root to an ImageView, a
 * LinearLayout, an InputText and a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind checks the four children in a fixed order and throws with the first missing id;
 * otherwise all five references are stored together.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_search_departure} layout. */
public final class DialogSearchDepartureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code close} view. */
  @NonNull
  public final ImageView close;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final LinearLayout constraintLayout3;

  /** The {@code et_search_field} view. */
  @NonNull
  public final InputText etSearchField;

  /** The {@code rv_search_list} view. */
  @NonNull
  public final RecyclerView rvSearchList;

  public DialogSearchDepartureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout constraintLayout3,
      @NonNull InputText etSearchField, @NonNull RecyclerView rvSearchList) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout3 = constraintLayout3;
    this.etSearchField = etSearchField;
    this.rvSearchList = rvSearchList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchDepartureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but attachToRoot false returns the layout's own root, so bind always receives
    // it, never parent.
    View root = inflater.inflate(R.layout.dialog_search_departure, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchDepartureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // Found by R.id.close; only views under rootView are searched.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      // Stored as a LinearLayout under the name constraintLayout3; the assignment cast enforces
      // that type.
      LinearLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.et_search_field;
      InputText etSearchField = ViewBindings.findChildViewById(rootView, id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      // A plain RecyclerView type is enough here; any subclass with this id also passes.
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new DialogSearchDepartureBinding((ConstraintLayout) rootView, close, constraintLayout3, etSearchField, rvSearchList);
    }
    // Example: if close and constraintLayout3 are both missing, the first lookup already breaks,
    // so only close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
