/*
 * Binds one bonus-miles transaction row: a LinearLayout root holding an ImageView and three
 * TextViews. inflate builds the row unattached, adds it to the parent only when asked, and passes
 * it to bind. bind finds the children through nested checks instead of a labelled block, and its
 * local names differ from the fields: icon, title, date and count.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * One bonus-miles transaction row (rv_transaction_miles_preview_item): icon, title, date line and
 * the signed count.
 */
public final class RvTransactionMilesPreviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView tvMilesTransactionTitle;

  @NonNull
  public final TextView tvMilesTransactionExpirationDate;

  @NonNull
  public final TextView ivTalnoTroCount;

  private RvTransactionMilesPreviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView21, @NonNull TextView tvMilesTransactionTitle,
      @NonNull TextView tvMilesTransactionExpirationDate, @NonNull TextView ivTalnoTroCount) {
    this.rootView = rootView;
    this.imageView21 = imageView21;
    this.tvMilesTransactionTitle = tvMilesTransactionTitle;
    this.tvMilesTransactionExpirationDate = tvMilesTransactionExpirationDate;
    this.ivTalnoTroCount = ivTalnoTroCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTransactionMilesPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_transaction_miles_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTransactionMilesPreviewItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when any check fails, control drops out of the nesting with
    // id naming that child. For example, a missing title leaves id at
    // R.id.tv_miles_transaction_title, and the date and count are not looked up.
    int id = R.id.image_view21;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.tv_miles_transaction_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.tv_miles_transaction_expiration_date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date != null) {
          id = R.id.iv_talno_tro_count;
          TextView count = ViewBindings.findChildViewById(rootView, id);
          if (count != null) {
            // Reached only when all four were found, in the order icon, title, date, count, which
            // matches the constructor; the root must be a LinearLayout or the cast throws.
            return new RvTransactionMilesPreviewItemBinding((LinearLayout) rootView, icon, title,
                date, count);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
