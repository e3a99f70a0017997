/*
 * Wraps a flight city layout as four text fields and builds it from a view tree. bind checks seven
 * ids in a fixed order and throws a NullPointerException naming the first missing one. Otherwise
 * it builds the binding from the country_from, country_to, date and flight views. inflate creates
 * R.layout.block_flight_city, adds it to a parent only when asked, then calls bind.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class BlockFlightCityBinding implements ViewBinding {
  // Which layout variant this binding was created from.
  public final int $r8$classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalAirportName;

  @NonNull
  public final TextView arrivalCityName;

  @NonNull
  public final TextView departureAirportName;

  @NonNull
  public final TextView departureCityName;

  /**
   * Assigns positionally: bind sends country_from to arrivalAirportName, country_to to
   * arrivalCityName, date to departureAirportName and flight to departureCityName.
   */
  public BlockFlightCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalAirportName, @NonNull TextView arrivalCityName,
      @NonNull TextView departureAirportName, @NonNull TextView departureCityName,
      int $r8$classId) {
    this.$r8$classId = $r8$classId;
    this.rootView = rootView;
    this.arrivalAirportName = arrivalAirportName;
    this.arrivalCityName = arrivalCityName;
    this.departureAirportName = departureAirportName;
    this.departureCityName = departureCityName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFlightCityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path below reports the missing view. arrow,
    // baggage and icon are required but are not kept in any field.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.baggage;
      TextView baggage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baggage == null) {
        break missingId;
      }

      id = R.id.country_from;
      TextView countryFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryFrom == null) {
        break missingId;
      }

      id = R.id.country_to;
      TextView countryTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryTo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.flight;
      TextView flight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and this factory always records variant 1.
      return new BlockFlightCityBinding((ConstraintLayout) rootView, countryFrom, countryTo, date,
          flight, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockFlightCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFlightCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. Attaching happens on the next
    // line, which throws NullPointerException when asked to attach to a null parent.
    View root = inflater.inflate(R.layout.block_flight_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
