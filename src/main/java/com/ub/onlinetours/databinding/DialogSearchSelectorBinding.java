/*
 * Binds the layout that inflate loads, R.layout.fragment_search_selector, under a ConstraintLayout
 * root, finding six children by id. The constructor copies close, emptyScreen, etSearchField,
 * rvSearchList and title into a second set of final fields, so each pair refers to one view object
 * for the life of the binding. inflate builds the tree and passes its root to bind, which throws
 * with the first missing id before any object is built.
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

import com.ub.onlinetours.views.inputs.InputText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_search_selector} layout. */
public final class DialogSearchSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code close} view. */
  @NonNull
  public final ImageView close;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final LinearLayout constraintLayout3;

  /** The {@code empty_screen} view. */
  @NonNull
  public final ConstraintLayout emptyScreen;

  /** The {@code et_search_field} view. */
  @NonNull
  public final InputText etSearchField;

  /** The {@code rv_search_list} view. */
  @NonNull
  public final RecyclerView rvSearchList;

  /** The {@code title} view. */
  @NonNull
  public final TextView title;

  /** The same views under the names that the search selector dialog and its text watcher use. */
  @NonNull
  public final TextView titleView;

  /**
   * The same ImageView as close, assigned from it in the constructor.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The same RecyclerView as rvSearchList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same ConstraintLayout as emptyScreen.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * The same InputText as etSearchField.
   */
  @NonNull
  public final InputText searchInput;

  /**
   * Only the seven values below are parameters. The alias fields are derived from them, so
   * changing one argument changes its alias too.
   */
  public DialogSearchSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout constraintLayout3, @NonNull ConstraintLayout emptyScreen,
      @NonNull InputText etSearchField, @NonNull RecyclerView rvSearchList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout3 = constraintLayout3;
    this.emptyScreen = emptyScreen;
    this.etSearchField = etSearchField;
    this.rvSearchList = rvSearchList;
    this.title = title;
    // The alias assignments follow the primary ones, but both read the constructor arguments, so
    // their order does not matter.
    this.titleView = title;
    this.closeButton = close;
    this.recyclerView = rvSearchList;
    this.emptyView = emptyScreen;
    this.searchInput = etSearchField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Loads R.layout.fragment_search_selector detached, so the return value is that layout's root.
    View root = inflater.inflate(R.layout.fragment_search_selector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      LinearLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      // empty_screen is checked before et_search_field and rv_search_list, so a tree missing all
      // three reports empty_screen.
      ConstraintLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.et_search_field;
      InputText etSearchField = ViewBindings.findChildViewById(rootView, id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Aliases are set inside the constructor, so bind passes only the six children and the root.
      return new DialogSearchSelectorBinding((ConstraintLayout) rootView, close, constraintLayout3, emptyScreen, etSearchField, rvSearchList, title);
    }
    // Example: a tree without title passes five lookups and breaks on the sixth, so R.id.title is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
