/*
 * Binds the empty-state block that screens include: the top title, the description, the button and
 * the image. bind tries the four ids through nested checks, setting id before each lookup. The
 * first missing view falls through to the throw with its id, and the binding is built only when
 * all four are found. This class has no inflate; it binds only a view that already exists.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * The empty-state block (item_empty_view) where a screen includes it: top title and description,
 * image and button.
 */
public final class ItemEmptyViewBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts a root of any type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyStateTopTitle;

  @NonNull
  public final TextView emptyStateTopDescription;

  @NonNull
  public final TextView emptyStateButton;

  @NonNull
  public final ImageView emptyStateImage;

  private ItemEmptyViewBinding(@NonNull View rootView, @NonNull TextView emptyStateTopTitle,
      @NonNull TextView emptyStateTopDescription, @NonNull TextView emptyStateButton,
      @NonNull ImageView emptyStateImage) {
    this.rootView = rootView;
    this.emptyStateTopTitle = emptyStateTopTitle;
    this.emptyStateTopDescription = emptyStateTopDescription;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateImage = emptyStateImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewBinding bind(@NonNull View rootView) {
    // The deepest branch returns, so every case where a view is missing falls out of the nesting
    // to the throw below.
    int id = R.id.empty_state_top_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.empty_state_top_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description != null) {
        id = R.id.empty_state_button;
        // The button is looked up and stored as a TextView, so any view type that extends TextView
        // fits.
        TextView button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
          id = R.id.empty_state_image;
          ImageView image = ViewBindings.findChildViewById(rootView, id);
          if (image != null) {
            return new ItemEmptyViewBinding(rootView, title, description, button, image);
          }
        }
      }
    }
    // id holds the last id tried, which is the one whose lookup returned null; for example, a
    // missing description leaves id at empty_state_top_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
