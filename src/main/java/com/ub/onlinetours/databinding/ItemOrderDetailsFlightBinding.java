package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * A single-layout binding. Each flight direction has three nested bindings (two BlockFlightBinding
 * and one BlockFlightCityBinding), whose views are reached through those bindings rather than as
 * direct fields.
 */
public final class ItemOrderDetailsFlightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertRecycler;

  @NonNull
  public final LinearLayout blockNotSpecified;

  @NonNull
  public final OLTButton detailsFlightButton;

  @NonNull
  public final BlockFlightBinding flightFrom;

  @NonNull
  public final BlockFlightCityBinding flightFromEmpty;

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

  /**
   * The flightFrom, flightFromNotSpecified, flightTo and flightToNotSpecified parameters share one
   * type, as do the two Empty ones, so a swapped argument compiles and binds the wrong block.
   */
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
}
