/*
 * Wraps the fragment_favorite_details layout. inflate builds the tree, then bind finds the
 * RecyclerView and the toolbar under its root and keeps them, with the root typed as a
 * LinearLayout. The toolbar view is passed to ViewToolbarBinding.bind, and its result, not the
 * view, is stored.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentFavoriteDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFavoriteContent;

  @NonNull
  public final ViewToolbarBinding toolbar;

  public FragmentFavoriteDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFavoriteContent, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvFavoriteContent = rvFavoriteContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the root to it. A null parent, as from the one-argument inflate, leaves those
    // params out.
    View root = inflater.inflate(R.layout.fragment_favorite_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out with id still set to that view's ID. For
    // example, with no rv_favorite_content the toolbar is never searched and the message names
    // rv_favorite_content.
    missingId: {
      id = R.id.rv_favorite_content;
      RecyclerView rvFavoriteContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      return new FragmentFavoriteDetailsBinding((LinearLayout) rootView, rvFavoriteContent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
