/*
 * Binds the review list's loading row, which has one ProgressBar with id loader. inflate adds the
 * row to the parent only on request, then binds it. bind resolves the spinner through required,
 * which throws, naming the id, when it is missing.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code item_review_loader} layout. */
public final class ItemReviewLoaderBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loader;

  private ItemReviewLoaderBinding(@NonNull View rootView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_review_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewLoaderBinding bind(@NonNull View rootView) {
    // T is inferred as ProgressBar from this assignment, so a loader of some other type throws
    // ClassCastException here.
    ProgressBar loader = required(rootView, R.id.loader);
    return new ItemReviewLoaderBinding(rootView, loader);
  }

  /**
   * Generic over the expected view type, so each caller gets a typed result without writing a
   * cast.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the id's full resource name, so the failure names the view instead of
      // a bare number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
