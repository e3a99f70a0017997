/*
 * Binds the fragment_favorites_group layout to a holder of its counter TextView and its
 * RecyclerView. inflate creates the tree and passes the root to bind. bind searches below the root
 * for each ID and either returns the filled holder or throws naming the absent one.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentFavoritesGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  /**
   * Required list view; bind throws rather than leave it null.
   */
  @NonNull
  public final RecyclerView recyclerFavoritesGroup;

  public FragmentFavoritesGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull RecyclerView recyclerFavoritesGroup) {
    this.rootView = rootView;
    this.counter = counter;
    this.recyclerFavoritesGroup = recyclerFavoritesGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_group, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on any missing view; only when every lookup succeeds does it
    // reach the return.
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.recycler_favorites_group;
      RecyclerView recyclerFavoritesGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavoritesGroup == null) {
        break missingId;
      }

      return new FragmentFavoritesGroupBinding((LinearLayout) rootView, counter, recyclerFavoritesGroup);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
