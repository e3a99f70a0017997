/*
 * Holds typed references to the views of a flight block layout and builds them from an inflated
 * view tree. Two factories fill it. bind looks up the ids date_from, date_to, time, time_from and
 * time_to. bind$1 looks up date_from_range, date_to_range, time_from_range, time_range and
 * time_to_range and puts them into the same fields, so only $r8$classId tells a reader which ids
 * backed them. Both factories check each required id in a fixed order and throw a
 * NullPointerException naming the first absent one, so neither returns a binding with a null view
 * field. inflate creates R.layout.block_flight and always goes through bind.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;
import com.ub.onlinetours.views.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding only through getRoot; every view is a public final field set once by the
 * constructor.
 */
public final class BlockFlightBinding implements ViewBinding {
  // Which layout variant this binding was created from: 0 by bind, 1 by bind$1.
  public final int $r8$classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalBaggage;

  @NonNull
  public final TextView baggage;

  @NonNull
  public final FlowLayout cgTags;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final TextView flight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconBlock;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final FrameLayout iconThreeBlock;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final FrameLayout iconTwoBlock;

  @NonNull
  public final TextView noneFrom;

  @NonNull
  public final TextView noneTo;

  @NonNull
  public final TextView straight;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final TextView transfersDescription;

  public BlockFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalBaggage, @NonNull TextView baggage,
      @NonNull FlowLayout cgTags, @NonNull TextView dateFrom, @NonNull TextView dateTo,
      @NonNull TextView flight, @NonNull ImageView icon, @NonNull FrameLayout iconBlock,
      @NonNull ImageView iconThree, @NonNull FrameLayout iconThreeBlock,
      @NonNull ImageView iconTwo, @NonNull FrameLayout iconTwoBlock, @NonNull TextView noneFrom,
      @NonNull TextView noneTo, @NonNull TextView straight, @NonNull TextView time,
      @NonNull TextView timeFrom, @NonNull TextView timeTo,
      @NonNull TextView transfersDescription, int $r8$classId) {
    this.$r8$classId = $r8$classId;
    this.rootView = rootView;
    this.additionalBaggage = additionalBaggage;
    this.baggage = baggage;
    this.cgTags = cgTags;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.flight = flight;
    this.icon = icon;
    this.iconBlock = iconBlock;
    this.iconThree = iconThree;
    this.iconThreeBlock = iconThreeBlock;
    this.iconTwo = iconTwo;
    this.iconTwoBlock = iconTwoBlock;
    this.noneFrom = noneFrom;
    this.noneTo = noneTo;
    this.straight = straight;
    this.time = time;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.transfersDescription = transfersDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object that was passed to bind or bind$1, cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry every id looked up below;
   * the lookup order decides which id a failure reports.
   */
  @NonNull
  public static BlockFlightBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. For example, if date_to is absent, the seven earlier lookups succeed,
    // id is R.id.date_to at the break, and the exception below reports that resource name.
    missingId: {
      id = R.id.additional_baggage;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup; in that case additional_baggage is reported
      // missing. A found view of another type makes the cast throw ClassCastException instead of
      // breaking out.
      TextView additionalBaggage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalBaggage == null) {
        break missingId;
      }

      // arrow, baggage_container, baggage_icon, hand_baggage_icon, header and linear_layout are
      // required like the others but are not passed to the constructor, so a layout lacking one of
      // them still fails to bind.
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

      id = R.id.baggage_container;
      LinearLayout baggageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baggageContainer == null) {
        break missingId;
      }

      id = R.id.baggage_icon;
      ImageView baggageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (baggageIcon == null) {
        break missingId;
      }

      id = R.id.cg_tags;
      FlowLayout cgTags = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.date_from;
      TextView dateFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextView dateTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.flight;
      TextView flight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flight == null) {
        break missingId;
      }

      id = R.id.hand_baggage_icon;
      ImageView handBaggageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (handBaggageIcon == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_block;
      FrameLayout iconBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconBlock == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_three_block;
      FrameLayout iconThreeBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconThreeBlock == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_two_block;
      FrameLayout iconTwoBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconTwoBlock == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.none_from;
      TextView noneFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noneFrom == null) {
        break missingId;
      }

      id = R.id.none_to;
      TextView noneTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noneTo == null) {
        break missingId;
      }

      id = R.id.straight;
      TextView straight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (straight == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_from;
      TextView timeFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.time_to;
      TextView timeTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.transfersDescription;
      TextView transfersDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transfersDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is another type, even after
      // every child was found.
      return new BlockFlightBinding((ConstraintLayout) rootView, additionalBaggage, baggage,
          cgTags, dateFrom, dateTo, flight, icon, iconBlock, iconThree, iconThreeBlock, iconTwo,
          iconTwoBlock, noneFrom, noneTo, straight, time, timeFrom, timeTo, transfersDescription,
          0);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Checks the same ids as bind, except that the date and time views come from the range ids, and
   * records variant 1. inflate never calls it, so a layout with the range ids is bound only by
   * calling this method directly.
   */
  @NonNull
  public static BlockFlightBinding bind$1(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additional_baggage;
      TextView additionalBaggage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalBaggage == null) {
        break missingId;
      }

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

      id = R.id.baggage_container;
      LinearLayout baggageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baggageContainer == null) {
        break missingId;
      }

      id = R.id.baggage_icon;
      ImageView baggageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (baggageIcon == null) {
        break missingId;
      }

      id = R.id.cg_tags;
      FlowLayout cgTags = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      // These range ids take the place of date_from and date_to in bind and end up in the dateFrom
      // and dateTo fields.
      id = R.id.date_from_range;
      TextView dateFromRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateFromRange == null) {
        break missingId;
      }

      id = R.id.date_to_range;
      TextView dateToRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateToRange == null) {
        break missingId;
      }

      id = R.id.flight;
      TextView flight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flight == null) {
        break missingId;
      }

      id = R.id.hand_baggage_icon;
      ImageView handBaggageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (handBaggageIcon == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_block;
      FrameLayout iconBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconBlock == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_three_block;
      FrameLayout iconThreeBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconThreeBlock == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_two_block;
      FrameLayout iconTwoBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconTwoBlock == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.none_from;
      TextView noneFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noneFrom == null) {
        break missingId;
      }

      id = R.id.none_to;
      TextView noneTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noneTo == null) {
        break missingId;
      }

      id = R.id.straight;
      TextView straight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (straight == null) {
        break missingId;
      }

      // The three time ids are checked in the order time_from_range, time_range, time_to_range, so
      // a layout lacking two of them reports the earlier one.
      id = R.id.time_from_range;
      TextView timeFromRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeFromRange == null) {
        break missingId;
      }

      id = R.id.time_range;
      TextView timeRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      id = R.id.time_to_range;
      TextView timeToRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeToRange == null) {
        break missingId;
      }

      id = R.id.transfersDescription;
      TextView transfersDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transfersDescription == null) {
        break missingId;
      }

      // The constructor's positional order puts time_from_range into time, time_range into
      // timeFrom and time_to_range into timeTo.
      return new BlockFlightBinding((ConstraintLayout) rootView, additionalBaggage, baggage,
          cgTags, dateFromRange, dateToRange, flight, icon, iconBlock, iconThree, iconThreeBlock,
          iconTwo, iconTwoBlock, noneFrom, noneTo, straight, timeFromRange, timeRange, timeToRange,
          transfersDescription, 1);
    }
    // Same failure path as bind; the message names the first missing id in this method's own
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.block_flight, parent, false);
    if (attachToParent) {
      // Attaches only after inflation; with attachToParent true and a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Always uses bind, so every binding made by inflate has variant 0 and needs the non-range
    // ids.
    return bind(root);
  }
}
