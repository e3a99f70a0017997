/*
 * Binds the fragment_orders layout to a holder of a back ImageView, two ShimmerRecyclerViews, a
 * SwipeRefreshLayout and a TabLayout, under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind, which finds each ID in order and throws naming the first one absent.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * recyclerArchive and recyclerNotArchive are separate views, from the recycler_archive and
   * recycler_not_archive IDs; both must exist for bind to succeed.
   */
  @NonNull
  public final ShimmerRecyclerView recyclerArchive;

  @NonNull
  public final ShimmerRecyclerView recyclerNotArchive;

  /**
   * A plain SwipeRefreshLayout, read from the refresh ID. FragmentOrderDetailsBinding reads that
   * same ID as a TopEdgeSwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ShimmerRecyclerView recyclerArchive,
      @NonNull ShimmerRecyclerView recyclerNotArchive, @NonNull SwipeRefreshLayout refresh,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerArchive = recyclerArchive;
    this.recyclerNotArchive = recyclerNotArchive;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false. The next lines attach the root by hand and need a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID under search, so on a break the message names it. For example, a layout
    // without tab_layout passes the four earlier lookups and fails naming tab_layout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_archive;
      ShimmerRecyclerView recyclerArchive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArchive == null) {
        break missingId;
      }

      id = R.id.recycler_not_archive;
      ShimmerRecyclerView recyclerNotArchive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotArchive == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, back, recyclerArchive, recyclerNotArchive, refresh, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
