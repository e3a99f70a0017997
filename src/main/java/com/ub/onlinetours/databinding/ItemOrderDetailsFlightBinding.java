/*
 * Binds the order flight section: a LinearLayout root with a title, an alert RecyclerView, a
 * details button, a container and six included flight blocks. inflate inflates
 * item_order_details_flight and passes the root to bind. bind finds each required child in order,
 * and for included blocks it wraps the found view in its own binding: BlockFlightBinding for the
 * from, to and not-specified blocks, BlockFlightCityBinding for the empty ones. The first missing
 * id ends the search with a NullPointerException naming it.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemOrderDetailsFlightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertRecycler;

  @NonNull
  public final LinearLayout blockNotSpecified;

  @NonNull
  public final OLTButton detailsFlightButton;

  /**
   * Nested binding for the included flight_from block, created by BlockFlightBinding.bind on the
   * included view.
   */
  @NonNull
  public final BlockFlightBinding flightFrom;

  @NonNull
  public final BlockFlightCityBinding flightFromEmpty;

  /**
   * Same binding class as flightFrom but built with BlockFlightBinding.bind$1.
   */
  @NonNull
  public final BlockFlightBinding flightFromNotSpecified;

  @NonNull
  public final BlockFlightBinding flightTo;

  @NonNull
  public final BlockFlightCityBinding flightToEmpty;

  @NonNull
  public final BlockFlightBinding flightToNotSpecified;

  @NonNull
  public final TextView title;

  public ItemOrderDetailsFlightBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertRecycler, @NonNull LinearLayout blockNotSpecified,
      @NonNull OLTButton detailsFlightButton, @NonNull BlockFlightBinding flightFrom,
      @NonNull BlockFlightCityBinding flightFromEmpty,
      @NonNull BlockFlightBinding flightFromNotSpecified, @NonNull BlockFlightBinding flightTo,
      @NonNull BlockFlightCityBinding flightToEmpty,
      @NonNull BlockFlightBinding flightToNotSpecified, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertRecycler = alertRecycler;
    this.blockNotSpecified = blockNotSpecified;
    this.detailsFlightButton = detailsFlightButton;
    this.flightFrom = flightFrom;
    this.flightFromEmpty = flightFromEmpty;
    this.flightFromNotSpecified = flightFromNotSpecified;
    this.flightTo = flightTo;
    this.flightToEmpty = flightToEmpty;
    this.flightToNotSpecified = flightToNotSpecified;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_order_details_flight, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsFlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_recycler;
      RecyclerView alertRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alertRecycler == null) {
        break missingId;
      }

      id = R.id.block_not_specified;
      LinearLayout blockNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (blockNotSpecified == null) {
        break missingId;
      }

      id = R.id.details_flight_button;
      OLTButton detailsFlightButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsFlightButton == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views by id and then wrapped; this null check
      // covers only the include itself.
      id = R.id.flight_from;
      View flightFrom = ViewBindings.findChildViewById(rootView, id);
      if (flightFrom == null) {
        break missingId;
      }
      // Nested binding runs before the next lookup, so any exception it throws escapes here
      // uncaught, ahead of checks on later ids.
      BlockFlightBinding binding_flightFrom = BlockFlightBinding.bind(flightFrom);

      id = R.id.flight_from_empty;
      View flightFromEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flightFromEmpty == null) {
        break missingId;
      }
      BlockFlightCityBinding binding_flightFromEmpty = BlockFlightCityBinding.bind(flightFromEmpty);

      id = R.id.flight_from_not_specified;
      View flightFromNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (flightFromNotSpecified == null) {
        break missingId;
      }
      // The not_specified blocks use bind$1 instead of bind, though they are stored as the same
      // BlockFlightBinding type.
      BlockFlightBinding binding_flightFromNotSpecified = BlockFlightBinding.bind$1(flightFromNotSpecified);

      id = R.id.flight_to;
      View flightTo = ViewBindings.findChildViewById(rootView, id);
      if (flightTo == null) {
        break missingId;
      }
      BlockFlightBinding binding_flightTo = BlockFlightBinding.bind(flightTo);

      id = R.id.flight_to_empty;
      View flightToEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flightToEmpty == null) {
        break missingId;
      }
      BlockFlightCityBinding binding_flightToEmpty = BlockFlightCityBinding.bind(flightToEmpty);

      id = R.id.flight_to_not_specified;
      View flightToNotSpecified = ViewBindings.findChildViewById(rootView, id);
      if (flightToNotSpecified == null) {
        break missingId;
      }
      BlockFlightBinding binding_flightToNotSpecified = BlockFlightBinding.bind$1(flightToNotSpecified);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another root type throws ClassCastException
      // even when every child was found.
      return new ItemOrderDetailsFlightBinding((LinearLayout) rootView, alertRecycler, blockNotSpecified, detailsFlightButton, binding_flightFrom, binding_flightFromEmpty, binding_flightFromNotSpecified, binding_flightTo, binding_flightToEmpty, binding_flightToNotSpecified, title);
    }
    // Converts the failing id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
