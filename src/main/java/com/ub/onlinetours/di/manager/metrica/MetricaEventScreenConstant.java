/*
 * Holds one constant lookup table that turns screen event keys into operation names; there is
 * nothing to call and nothing to set up. The table is a static map built once, when the class
 * loads, from Kotlin pairs passed to MapsKt.mapOf. That call keeps the pairs in the order they are
 * written. Many keys share one value: the 52 keys map onto only five distinct names, and most of
 * them map to Mobile.VisitScreen. Code that uses the table only reads it by key.
 */
package com.ub.onlinetours.di.manager.metrica;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The class is abstract but has no abstract members, so it is never instantiated and its map is
 * reached only through the static field. Keys must match exactly, including case. For example,
 * "PAY_TOUR_GUEST_SCREEN" gives "Mobile.StartPayment", its only key. The key's prefix does not
 * decide the result: "SUCCESS_CANCEL_ORDER_SCREEN" gives "Mobile.VisitScreen", not a click name. A
 * key that is not listed gets null from Map.get, so callers must handle that case. If a new pair
 * repeats an existing key, mapOf keeps the later pair, and the earlier value is silently replaced.
 */
public abstract class MetricaEventScreenConstant {
    // Screen event key -> Galvenor operation name
    public static final Map<String, String> galvenorEventMap = MapsKt.mapOf(
            new Pair<String, String>("VISIT_MAIN_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("SEARCH_MAIN_SCREEN", "Mobile.SearchAction"),
            new Pair<String, String>("VISIT_SEARCH_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("SELECT_HOTEL_SEARCH_SCREEN", "Mobile.SelectItem"),
            new Pair<String, String>("SEARCH_HOTELS_SEARCH_SCREEN", "Mobile.SearchAction"),
            new Pair<String, String>("VISIT_SEARCH_IN_NAVBAR_SEARCH_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_HOTEL_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("SEARCH_TOURS_HOTEL_SCREEN", "Mobile.SearchAction"),
            new Pair<String, String>("SELECT_TOURS_HOTEL_SCREEN", "Mobile.SelectItem"),
            new Pair<String, String>("VISIT_SEARCH_IN_NAVBAR_HOTEL_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_TOURS_LIST_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("SELECT_TOUR_TOURS_LIST_SCREEN", "Mobile.SelectItem"),
            new Pair<String, String>("SEARCH_TOURS_TOURS_LIST_SCREEN", "Mobile.SearchAction"),
            new Pair<String, String>("VISIT_SEARCH_IN_NAVBAR_TOURS_LIST_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_GROUPED_TOURS_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("SELECT_TOUR_GROUPED_TOURS_SCREEN", "Mobile.SelectItem"),
            new Pair<String, String>("VISIT_GUEST_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("PAY_TOUR_GUEST_SCREEN", "Mobile.StartPayment"),
            new Pair<String, String>("VISIT_PAYMENT_BY_CARD_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_SUCCESS_PAYMENT_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_FAILURE_PAYMENT_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_DIRECTION_FROM_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_DIRECTION_TO_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_DIRECTION_TO_DETAILS_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_DIRECTION_CALENDAR_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_DIRECTION_NIGHTS_COUNT_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_DIRECTION_PEOPLE_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_GALLERY_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("CLICK_CANCEL_ORDER_SCREEN", "Mobile.CustomClick"),
            new Pair<String, String>("CLICK_CANCEL_DETAILS_ORDER_SCREEN", "Mobile.CustomClick"),
            new Pair<String, String>("CLICK_CONTINUE_CANCEL_ORDER_SCREEN", "Mobile.CustomClick"),
            new Pair<String, String>("CLICK_NO_CANCEL_ORDER_SCREEN", "Mobile.CustomClick"),
            new Pair<String, String>("SUCCESS_CANCEL_ORDER_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_FAVOURITES_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_HELP_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_PROFILE_NOT_AUTH_FROM_TAB_BAR", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_PROFILE_NOT_AUTH_FROM_FAVORITES", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_PROFILE_NOT_AUTH_FROM_REFERAL_LINK", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_PROFILE_NOT_AUTH_FROM_PASS_LIST", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_PROFILE_NOT_AUTH_FROM_HOTEL_REVIEW", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_PROFILE_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_MY_ORDERS_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_BONUS_MILES_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_AUTH_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_REVIEW_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_REVIEW_WRITING_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_BONUS_MILES_HISTORY_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_BONUS_MILES_DETAILS_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_FILTERS_SCREEN_FROM_HOTELS", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_FILTERS_SCREEN_FROM_TOURS", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_ORDER_SCREEN", "Mobile.VisitScreen"),
            new Pair<String, String>("VISIT_CHOOSE_FLIGHT_SCREEN", "Mobile.VisitScreen")
    );
}
