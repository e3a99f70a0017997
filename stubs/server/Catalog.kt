/*
 * Catalogue of the REST server stand-in (see TourServer): departure cities, countries, regions, hotels, operators and
 * meal plans from server/data.json, and the tour offers that follow from them. Offers are not listed in the file: each
 * hotel has a schedule (tour dates relative to today, nights, rooms, meals, operators, departure cities) and a nightly
 * price, and an offer's id names everything it is made of, so any later request can take it apart again.
 */
package server

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

internal class Hotel(val m: Map<String, Any?>, region: Map<String, Any?>) {
    val id = m.int("id")
    val name = m.str("name")
    val regionId = m.int("region_id")
    val regionName = region.str("name")
    val countryId = region.int("country_id")
    val stars = m.int("stars")
    val price = m.int("price")
    val rooms = m["rooms"].maps()
    val meals = m["meals"].list().map { it.str()!! }
    val departs = m["departs"].list().map { it.int()!! }
    val operators = m["operators"].list().map { it.int()!! }
    val every = m["every"].int() ?: 1
    val discount = m.int("discount_percent")
    val photos = m["photos"].maps()
    val lat = m["lat"].num() ?: 0.0
    val lon = m["lon"].num() ?: 0.0
}

/** What a search asks for (SearchBody / ToursSearchBody / SubscribeToPriceBody). */
internal class SearchParams(
    val depart: Int,
    val destinationType: String,
    val destinationIds: List<Int>,
    val startFrom: LocalDate,
    val startTo: LocalDate,
    val durationFrom: Int,
    val durationTo: Int,
    val adults: Int,
    val kids: List<Int>,
    val include: Boolean,
) {
    fun json() = mapOf("destination_type" to destinationType, "destination_ids" to destinationIds, "source_id" to depart,
        "start_from" to startFrom.format(ISO), "start_to" to startTo.format(ISO), "duration_from" to durationFrom,
        "duration_to" to durationTo, "adults" to adults, "kids_ages" to kids, "ticket_strategy" to strategy)

    val strategy get() = if (include) "include" else "exclude"

    companion object {
        fun of(m: Map<String, Any?>, catalog: Catalog): SearchParams {
            val params = SearchParams(
                depart = m["source_id"].int() ?: m["depart_city_id"].int() ?: throw BadInput("source_id is required"),
                destinationType = m["destination_type"].str() ?: "Hotel",
                destinationIds = m["destination_ids"].list().mapNotNull { it.int() },
                startFrom = date(m["start_from"], "start_from"),
                startTo = date(m["start_to"], "start_to"),
                durationFrom = m["duration_from"].int() ?: throw BadInput("duration_from is required"),
                durationTo = m["duration_to"].int() ?: throw BadInput("duration_to is required"),
                adults = m["adults"].int() ?: throw BadInput("adults is required"),
                kids = m["kids_ages"].list().map { it.int() ?: 0 },
                include = m["ticket_strategy"].str() != "exclude",
            )
            if (catalog.city(params.depart) == null) throw BadInput("Unknown departure city ${params.depart}")
            if (params.startTo < params.startFrom) throw BadInput("start_to is before start_from")
            if (params.durationTo < params.durationFrom || params.durationFrom < 1) throw BadInput("Bad duration range")
            if (params.adults !in 1..6 || params.kids.size > 4 || params.kids.any { it !in 0..17 }) throw BadInput("Bad tourists")
            return params
        }
    }
}

internal class Offer(
    val hotel: Hotel,
    val depart: Int,
    val date: LocalDate,
    val nights: Int,
    val room: Map<String, Any?>,
    val meal: Map<String, Any?>,
    val adults: Int,
    val kids: List<Int>,
    val include: Boolean,
    val operator: Map<String, Any?>,
    catalog: Catalog,
) {
    val groupId = listOf(hotel.id, depart, date.format(DateTimeFormatter.BASIC_ISO_DATE), nights, room.int("id"),
        meal.str("key"), adults, kids.joinToString("."), if (include) "i" else "e").joinToString("_")
    val id = groupId + "_" + operator.int("id")
    val endDate: LocalDate = date.plusDays(nights.toLong())
    private val payingKids = kids.count { it >= 2 }

    /** Nightly rate per person (room and meal add to the hotel's), season and operator factors, and the flight. */
    val total: Int = run {
        val nightly = hotel.price + room.int("extra") + meal.int("extra")
        val stay = nightly * nights * (adults + 0.5 * payingKids) * catalog.season(date) * (operator["factor"].num() ?: 1.0)
        val flight = if (include) (catalog.city(depart)?.int("flight") ?: 0) * (adults + payingKids) else 0
        ((stay + flight) / 100).roundToInt() * 100
    }
    val price: Int = total - total * hotel.discount / 100

    fun priceJson() = mapOf("total" to total, "with_discount" to price, "available_discount" to total - price)

    /** The value a filter's field names ("offer.meal", "offer.price", ...). */
    fun attr(field: String): Any? = when (field) {
        "price" -> price
        "meal" -> meal.str("key")
        "room" -> room.int("id")
        "operator" -> operator.int("id")
        "nights" -> nights
        else -> operator[field]
    }
}

internal class Catalog(private val data: Map<String, Any?>) {
    val cities = data["depart_cities"].maps()
    val countries = data["countries"].maps()
    val regions = data["regions"].maps()
    val mealPlans = data["meals"].maps()
    val operators = data["operators"].maps()
    val hotels = data["hotels"].maps().map { h -> Hotel(h, regions.first { it.int("id") == h.int("region_id") }) }
    private val schedule = data["schedule"].map()
    private val seasons = data["season"].list().map { it.num() ?: 1.0 }

    fun city(id: Int) = cities.firstOrNull { it.int("id") == id }
    fun country(id: Int) = countries.firstOrNull { it.int("id") == id }
    fun region(id: Int) = regions.firstOrNull { it.int("id") == id }
    fun hotel(id: Int?) = hotels.firstOrNull { it.id == id }
    fun hotelOrError(id: Int?) = hotel(id) ?: throw ApiError(404, error("not_found", "Unknown hotel $id"))
    fun operator(id: Int) = operators.first { it.int("id") == id }
    fun season(date: LocalDate) = seasons.getOrElse(date.monthValue - 1) { 1.0 }

    fun inDestination(hotel: Hotel, type: String, ids: List<Int>) = when (type.lowercase()) {
        "country" -> hotel.countryId in ids
        "hotel" -> hotel.id in ids
        else -> hotel.regionId in ids
    }

    /** Every offer of a hotel for the search's tourists, dates (or the given ones) and nights. */
    fun offers(hotel: Hotel, p: SearchParams, from: LocalDate = p.startFrom, to: LocalDate = p.startTo): List<Offer> {
        if (p.include && p.depart !in hotel.departs) return emptyList()
        val today = LocalDate.now()
        val first = maxOf(from, today.plusDays(schedule.int("first_day").toLong()))
        val last = minOf(to, today.plusDays(schedule.int("last_day").toLong()))
        val nights = schedule["nights"].list().map { it.int()!! }.filter { it in p.durationFrom..p.durationTo }
        val rooms = hotel.rooms.filter { it.int("max_guests") >= p.adults + p.kids.size }
        val result = mutableListOf<Offer>()
        var day = first
        while (!day.isAfter(last)) {
            if (day.toEpochDay() % hotel.every == 0L) {
                for (n in nights) for (room in rooms) for (meal in hotel.meals) for (op in hotel.operators) {
                    result += Offer(hotel, if (p.include) p.depart else 0, day, n, room, mealPlan(meal), p.adults, p.kids,
                        p.include, operator(op), this)
                }
            }
            day = day.plusDays(1)
        }
        return result
    }

    private fun mealPlan(key: String) = mealPlans.first { it.str("key") == key }

    /** Takes an offer id apart again (hotel_depart_date_nights_room_meal_adults_kids_strategy_operator). */
    fun offer(id: String?): Offer? {
        val p = id?.split("_") ?: return null
        if (p.size != 10) return null
        return runCatching {
            val hotel = hotel(p[0].toInt())!!
            Offer(hotel, p[1].toInt(), LocalDate.parse(p[2], DateTimeFormatter.BASIC_ISO_DATE), p[3].toInt(),
                hotel.rooms.first { it.int("id") == p[4].toInt() }, mealPlan(p[5]), p[6].toInt(),
                if (p[7].isEmpty()) emptyList() else p[7].split(".").map(String::toInt), p[8] == "i", operator(p[9].toInt()), this)
        }.getOrNull()
    }

    fun offerOrError(id: String?) = offer(id) ?: throw ApiError(404, error("not_found", "Unknown offer $id"))

    /** An offer id, or a group id (offer_ids): then the group's offer from the hotel's first operator. */
    fun offerOrGroup(id: String?): Offer = offer(id)
        ?: offer("$id" + "_" + hotel(id?.substringBefore("_")?.toIntOrNull())?.operators?.first()) ?: offerOrError(id)

    /** The offers of the same group (hotel, date, nights, room, meal, tourists) from each of the hotel's operators. */
    fun group(offer: Offer) = offer.hotel.operators.mapNotNull { offer(offer.groupId + "_" + it) }

    fun location(hotel: Hotel) = "${hotel.regionName}, ${country(hotel.countryId)?.str("name")}"

    /** One direction of a trip as FlightsCommonResponse: out (to) or back (from). */
    fun flight(offer: Offer, out: Boolean): Map<String, Any?>? {
        if (!offer.include) return null
        val city = city(offer.depart)!!
        val country = country(offer.hotel.countryId)!!
        val airline = offer.operator
        val minutes = country.int("flight_minutes")
        val day = if (out) offer.date else offer.endDate
        val departs = java.time.LocalTime.parse(if (out) airline.str("out_time") else airline.str("back_time"))
        val arrives = departs.plusMinutes(minutes.toLong())
        val from = if (out) city else country
        val to = if (out) country else city
        val time = "${minutes / 60} ч ${minutes % 60} мин"
        val arrivalDate = if (arrives < departs) day.plusDays(1) else day
        val leg = mapOf(
            "travel_time" to time, "code" to airline.str("airline_iata") + (if (out) "101" else "102"),
            "flight_type" to mapOf("text" to "Чартер", "style" to "default"),
            "service_class" to mapOf("text" to "Эконом", "style" to "default"), "airline_name" to airline.str("airline"),
            "departure_date" to day.format(ISO), "departure_time" to departs.toString(),
            "departure_airport_name" to from.str("airport"), "departure_city_name" to from.str("airport_city"),
            "departure_airport_iata" to from.str("iata"), "arrival_date" to arrivalDate.format(ISO),
            "arrival_time" to arrives.toString(), "arrival_airport_name" to to.str("airport"),
            "arrival_city_name" to to.str("airport_city"), "arrival_airport_iata" to to.str("iata"),
            "arrival_date_is_another_day" to (arrivalDate != day), "airline_iata" to airline.str("airline_iata"),
            "airline_iatas" to listOf(airline.str("airline_iata")))
        val baggage = mapOf("baggage" to mapOf("weight" to airline.int("baggage"), "availability" to "included"),
            "hand_baggage" to mapOf("weight" to 5, "availability" to "included"))
        return mapOf(
            "header" to if (out) "Туда" else "Обратно", "airline_logos" to listOf(airline.str("logo_url")),
            "summary" to mapOf("travel_time" to time, "departure_time" to departs.toString(), "departure_date" to day.format(ISO),
                "departure_airport_iata" to from.str("iata"), "departure_city_name" to from.str("airport_city"),
                "arrival_airport_iata" to to.str("iata"), "arrival_date" to arrivalDate.format(ISO),
                "arrival_time" to arrives.toString(), "arrival_city_name" to to.str("airport_city"),
                "arrival_date_is_another_day" to (arrivalDate != day), "flights_transfers" to "Прямой",
                "baggage" to baggage, "tags" to emptyList<Any>(), "direct_flights" to true),
            "details" to listOf(leg), "departure" to from.str("airport_city"), "arrival" to to.str("airport_city"),
            "date" to day.format(ISO))
    }

    fun flights(offer: Offer) = mapOf("to" to flight(offer, true), "from" to flight(offer, false), "alerts" to emptyList<Any>(),
        "flights_not_selected" to false, "title" to "Перелёт", "type" to if (offer.include) "flight" else "none")

    /**
     * Free cancellation until 14 days before the start, then a penalty that grows to the full price. The moments are
     * ISO date-times with the operator's offset (midnight in Moscow), as the app reads them.
     */
    fun cancelOptions(offer: Offer): Map<String, Any?> {
        val freeUntil = offer.date.minusDays(14)
        val free = ChronoUnit.DAYS.between(LocalDate.now(), freeUntil) > 0
        fun moment(day: LocalDate) = day.atStartOfDay().atOffset(ZoneOffset.ofHours(3)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return mapOf("has_free_cancellation" to free, "free_cancellation_before" to moment(freeUntil),
            "partial_cancellation_policies" to listOf(
                mapOf("start_date" to moment(freeUntil), "end_date" to moment(offer.date.minusDays(3)), "penalty_amount" to offer.price / 2),
                mapOf("start_date" to moment(offer.date.minusDays(3)), "end_date" to moment(offer.date), "penalty_amount" to offer.price)))
    }
}
