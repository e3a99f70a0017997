/*
 * Gives typed access to the views of the rv_reviews_item card: a CardView root, three icon, title
 * and value blocks for food, room and service, a nested image list, review text, reviewer name and
 * caption, a rating label and a view-all button. Callers either inflate the layout or pass an
 * existing root to bind. bind resolves all fifteen children in a fixed order and calls the
 * constructor only after that, so a binding returned by bind never holds a null field.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.ButtonTertiary;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvReviewsItemBinding implements ViewBinding {
    public final CardView rootView;

    public final ImageView blockFoodIcon;

    public final TextView blockFoodTitle;

    public final TextView blockFoodValue;

    public final ImageView blockRoomIcon;

    public final TextView blockRoomTitle;

    public final TextView blockRoomValue;

    public final ImageView blockServiceIcon;

    public final TextView blockServiceTitle;

    public final TextView blockServiceValue;

    /**
     * A RecyclerView nested inside the card; this class sets neither an adapter nor a layout
     * manager on it.
     */
    public final RecyclerView images;

    public final TextView reviewText;

    public final TextView reviewerCaption;

    public final TextView reviewerName;

    public final TextView tvRating;

    /**
     * Typed as the app's ButtonTertiary, so the layout view at view_all must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    public final ButtonTertiary viewAll;

    /**
     * Stores each view as given without checks, so the non-null guarantee comes only from bind.
     */
    public RvReviewsItemBinding(CardView rootView, ImageView blockFoodIcon,
            TextView blockFoodTitle, TextView blockFoodValue, ImageView blockRoomIcon,
            TextView blockRoomTitle, TextView blockRoomValue, ImageView blockServiceIcon,
            TextView blockServiceTitle, TextView blockServiceValue, RecyclerView images,
            TextView reviewText, TextView reviewerCaption, TextView reviewerName,
            TextView tvRating, ButtonTertiary viewAll) {
        this.rootView = rootView;
        this.blockFoodIcon = blockFoodIcon;
        this.blockFoodTitle = blockFoodTitle;
        this.blockFoodValue = blockFoodValue;
        this.blockRoomIcon = blockRoomIcon;
        this.blockRoomTitle = blockRoomTitle;
        this.blockRoomValue = blockRoomValue;
        this.blockServiceIcon = blockServiceIcon;
        this.blockServiceTitle = blockServiceTitle;
        this.blockServiceValue = blockServiceValue;
        this.images = images;
        this.reviewText = reviewText;
        this.reviewerCaption = reviewerCaption;
        this.reviewerName = reviewerName;
        this.tvRating = tvRating;
        this.viewAll = viewAll;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvReviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReviewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false even when attaching is requested, because attaching through the inflater
    // would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.rv_reviews_item, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, and parent must be non-null here or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReviewsItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found.
    int id;
    // Each lookup leaves this labelled block on its first null and skips the constructor, so only
    // the first absent view in this order is reported; a layout lacking both block_room_title and
    // tv_rating reports block_room_title.
    missingId: {
      id = R.id.block_food_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id; its generic result is cast to the declared type on assignment.
      ImageView blockFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockFoodIcon == null) {
        break missingId;
      }

      id = R.id.block_food_title;
      TextView blockFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockFoodTitle == null) {
        break missingId;
      }

      id = R.id.block_food_value;
      TextView blockFoodValue = ViewBindings.findChildViewById(rootView, id);
      if (blockFoodValue == null) {
        break missingId;
      }

      id = R.id.block_room_icon;
      ImageView blockRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockRoomIcon == null) {
        break missingId;
      }

      id = R.id.block_room_title;
      TextView blockRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockRoomTitle == null) {
        break missingId;
      }

      id = R.id.block_room_value;
      TextView blockRoomValue = ViewBindings.findChildViewById(rootView, id);
      if (blockRoomValue == null) {
        break missingId;
      }

      id = R.id.block_service_icon;
      ImageView blockServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockServiceIcon == null) {
        break missingId;
      }

      id = R.id.block_service_title;
      TextView blockServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockServiceTitle == null) {
        break missingId;
      }

      id = R.id.block_service_value;
      TextView blockServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (blockServiceValue == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.reviewer_caption;
      TextView reviewerCaption = ViewBindings.findChildViewById(rootView, id);
      if (reviewerCaption == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.view_all;
      ButtonTertiary viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; any other root type throws a
      // ClassCastException.
      return new RvReviewsItemBinding((CardView) rootView, blockFoodIcon, blockFoodTitle, blockFoodValue, blockRoomIcon, blockRoomTitle, blockRoomValue, blockServiceIcon, blockServiceTitle, blockServiceValue, images, reviewText, reviewerCaption, reviewerName, tvRating, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
