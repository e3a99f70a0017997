/*
 * Immutable model of an extended order-details response whose keys are mapped for Moshi. Each
 * field keeps one JSON value, nested objects and lists are held as their own response types, and
 * the getters return the stored references as they are. Every field is nullable, so a missing key
 * or a JSON null yields null. Boolean and Integer are boxed, so an absent value stays distinct
 * from false or zero. Fields whose Java name differs from the wire key carry @Json with the
 * snake_case key.
 */
package com.ub.onlinetours.di.services.api.models.response;

import com.squareup.moshi.Json;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class OrderDetailsExtendedResponse {

  @Nullable
  private final OrderDetailsAccommodationResponse accommodation;

  /**
   * General alert list. topAlerts and travellersAlerts share this element type and are told apart
   * only by their JSON keys.
   */
  @Nullable
  private final List<AlertsResponse> alerts;

  /**
   * Boxed, so it has three states: true, false, and null when the key is absent. Unboxing null
   * into a boolean throws NullPointerException, so check for null before testing it.
   */
  @Json(
          name = "available_for_review"
  )
  @Nullable
  private final Boolean availableForReview;

  @Json(
          name = "cancel_options"
  )
  @Nullable
  private final CancelOptionsResponse cancelOptions;

  /**
   * A null here is not the same as false; each caller has to choose its own default.
   */
  @Json(
          name = "cancellation_available"
  )
  @Nullable
  private final Boolean cancellationAvailable;

  @Json(
          name = "dates_with_year"
  )
  @Nullable
  private final String dateString;

  @Nullable
  private final List<OrderDetailsDocumentResponse> documents;

  @Nullable
  private final FlightsResponse flights;

  @Json(
          name = "group_id"
  )
  @Nullable
  private final String groupId;

  /**
   * Filled from flight_types_hints, not from a key named hints.
   */
  @Json(
          name = "flight_types_hints"
  )
  @Nullable
  private final List<HintItem> hints;

  @Nullable
  private final OrderDetailsHotelResponse hotel;

  /**
   * Integer rather than int, so a missing reward reads as null, not 0.
   */
  @Json(
          name = "hotel_review_reward_amount"
  )
  @Nullable
  private final Integer hotelReviewRewardAmount;

  /**
   * A String identifier, separate from the Integer orderId read from order_id; neither is derived
   * from the other.
   */
  @Nullable
  private final String id;

  @Nullable
  private final List<String> images;

  /**
   * One entry per child, stored as given; the list itself may be null or empty.
   */
  @Json(
          name = "kids_ages"
  )
  @Nullable
  private final List<Integer> kidsAges;

  @Nullable
  private final OrderDetailsOperatorResponse operator;

  @Json(
          name = "order_id"
  )
  @Nullable
  private final Integer orderId;

  /**
   * Read from payment_question_variants, kept in the order the JSON array gives.
   */
  @Json(
          name = "payment_question_variants"
  )
  @Nullable
  private final List<PaymentVariantResponse> paymentQuestionVariants;

  @Nullable
  private final PricesResponse prices;

  @Json(
          name = "request_id"
  )
  @Nullable
  private final String requestId;

  @Json(
          name = "room_type"
  )
  @Nullable
  private final OrderDetailsRoomTypeResponse roomType;

  @Nullable
  private final List<OrderDetailsServicesResponse> services;

  /**
   * Read from state_object.
   */
  @Json(
          name = "state_object"
  )
  @Nullable
  private final OrderDetailsStateResponse stateObject;

  @Nullable
  private final OrderDetailsSummaryResponse summary;

  /**
   * Read from time_for_partial_payment; like the other flags, it may be null.
   */
  @Json(
          name = "time_for_partial_payment"
  )
  @Nullable
  private final Boolean timeForPartialPayment;

  @Nullable
  private final String title;

  /**
   * Read from top_alerts, separate from alerts and travellersAlerts.
   */
  @Json(
          name = "top_alerts"
  )
  @Nullable
  private final List<AlertsResponse> topAlerts;

  @Json(
          name = "tour_dates"
  )
  @Nullable
  private final OrderDetailsTourDatesResponse tourDates;

  /**
   * An Integer, while requestId and groupId are Strings, so the identifiers in this model do not
   * share one type.
   */
  @Json(
          name = "tour_id"
  )
  @Nullable
  private final Integer tourId;

  @Nullable
  private final List<OrderDetailsTravellerResponse> travellers;

  /**
   * Read from travellers_alerts, separate from the travellers list itself.
   */
  @Json(
          name = "travellers_alerts"
  )
  @Nullable
  private final List<AlertsResponse> travellersAlerts;

  /**
   * Arguments are positional and follow a different order from the field declarations: id,
   * orderId, title and hotel come first, and cancelOptions and cancellationAvailable come last.
   * Several neighbouring parameters share a type, for example three List<AlertsResponse> in a row,
   * so swapping them still compiles and silently mixes up the lists.
   */
  public OrderDetailsExtendedResponse(@Nullable String id, @Nullable Integer orderId,
                                      @Nullable String title, @Nullable OrderDetailsHotelResponse hotel,
                                      @Nullable String requestId, @Nullable Boolean timeForPartialPayment,
                                      @Nullable Integer tourId,
                                      @Nullable OrderDetailsAccommodationResponse accommodation,
                                      @Nullable OrderDetailsRoomTypeResponse roomType,
                                      @Nullable OrderDetailsStateResponse stateObject,
                                      @Nullable PricesResponse prices, @Nullable List<HintItem> hints,
                                      @Nullable List<OrderDetailsDocumentResponse> documents,
                                      @Nullable List<String> images,
                                      @Nullable List<PaymentVariantResponse> paymentQuestionVariants,
                                      @Nullable FlightsResponse flights,
                                      @Nullable OrderDetailsOperatorResponse operator,
                                      @Nullable List<OrderDetailsServicesResponse> services,
                                      @Nullable List<OrderDetailsTravellerResponse> travellers,
                                      @Nullable List<AlertsResponse> travellersAlerts,
                                      @Nullable List<AlertsResponse> topAlerts,
                                      @Nullable List<AlertsResponse> alerts,
                                      @Nullable OrderDetailsSummaryResponse summary,
                                      @Nullable OrderDetailsTourDatesResponse tourDates,
                                      @Nullable String dateString, @Nullable Boolean availableForReview,
                                      @Nullable Integer hotelReviewRewardAmount,
                                      @Nullable List<Integer> kidsAges, @Nullable String groupId,
                                      @Nullable CancelOptionsResponse cancelOptions,
                                      @Nullable Boolean cancellationAvailable) {
    // References are stored as given. A list passed in is shared with the caller, so later changes
    // to it show through the getters.
    this.id = id;
    this.orderId = orderId;
    this.title = title;
    this.hotel = hotel;
    this.requestId = requestId;
    this.timeForPartialPayment = timeForPartialPayment;
    this.tourId = tourId;
    this.accommodation = accommodation;
    this.roomType = roomType;
    this.stateObject = stateObject;
    this.prices = prices;
    this.hints = hints;
    this.documents = documents;
    this.images = images;
    this.paymentQuestionVariants = paymentQuestionVariants;
    this.flights = flights;
    this.operator = operator;
    this.services = services;
    this.travellers = travellers;
    this.travellersAlerts = travellersAlerts;
    this.topAlerts = topAlerts;
    this.alerts = alerts;
    this.summary = summary;
    this.tourDates = tourDates;
    this.dateString = dateString;
    this.availableForReview = availableForReview;
    this.hotelReviewRewardAmount = hotelReviewRewardAmount;
    this.kidsAges = kidsAges;
    this.groupId = groupId;
    this.cancelOptions = cancelOptions;
    this.cancellationAvailable = cancellationAvailable;
  }


    public @Nullable OrderDetailsAccommodationResponse getAccommodation() {
    return this.accommodation;
  }

  /**
   * Getters hand back the stored field directly; a caller that changes a returned list changes
   * what every later getter call sees.
   */
  public @Nullable List<AlertsResponse> getAlerts() {
    return this.alerts;
  }

  public @Nullable Boolean getAvailableForReview() {
    return this.availableForReview;
  }

  public @Nullable CancelOptionsResponse getCancelOptions() {
    return this.cancelOptions;
  }

  public @Nullable Boolean getCancellationAvailable() {
    return this.cancellationAvailable;
  }

  public @Nullable String getDateString() {
    return this.dateString;
  }

  public @Nullable List<OrderDetailsDocumentResponse> getDocuments() {
    return this.documents;
  }

  public @Nullable FlightsResponse getFlights() {
    return this.flights;
  }

  public @Nullable String getGroupId() {
    return this.groupId;
  }

  public @Nullable List<HintItem> getHints() {
    return this.hints;
  }

  public @Nullable OrderDetailsHotelResponse getHotel() {
    return this.hotel;
  }

  public @Nullable Integer getHotelReviewRewardAmount() {
    return this.hotelReviewRewardAmount;
  }

  public @Nullable String getId() {
    return this.id;
  }

  public @Nullable List<String> getImages() {
    return this.images;
  }

  public @Nullable List<Integer> getKidsAges() {
    return this.kidsAges;
  }

  public @Nullable OrderDetailsOperatorResponse getOperator() {
    return this.operator;
  }

  public @Nullable Integer getOrderId() {
    return this.orderId;
  }

  public @Nullable List<PaymentVariantResponse> getPaymentQuestionVariants() {
    return this.paymentQuestionVariants;
  }

  public @Nullable PricesResponse getPrices() {
    return this.prices;
  }

  public @Nullable String getRequestId() {
    return this.requestId;
  }

  public @Nullable OrderDetailsRoomTypeResponse getRoomType() {
    return this.roomType;
  }

  public @Nullable List<OrderDetailsServicesResponse> getServices() {
    return this.services;
  }

  public @Nullable OrderDetailsStateResponse getStateObject() {
    return this.stateObject;
  }

  public @Nullable OrderDetailsSummaryResponse getSummary() {
    return this.summary;
  }

  public @Nullable Boolean getTimeForPartialPayment() {
    return this.timeForPartialPayment;
  }

  public @Nullable String getTitle() {
    return this.title;
  }

  public @Nullable List<AlertsResponse> getTopAlerts() {
    return this.topAlerts;
  }

  public @Nullable OrderDetailsTourDatesResponse getTourDates() {
    return this.tourDates;
  }

  public @Nullable Integer getTourId() {
    return this.tourId;
  }

  public @Nullable List<OrderDetailsTravellerResponse> getTravellers() {
    return this.travellers;
  }

  public @Nullable List<AlertsResponse> getTravellersAlerts() {
    return this.travellersAlerts;
  }
}
