/*
 * Search side of the REST server stand-in (see TourServer): search parameters (departures, destinations, resorts),
 * home blocks (banners, collections), hotel searches with polling, pages, sort and filters, the tours of one hotel by
 * day, the price graph, offer groups (actualization by operator), hotel pages, rooms, photos and reviews.
 */
package server

import java.time.LocalDate
import kotlin.math.ceil

internal class Search(val id: String, val params: SearchParams, val hotelId: Int? = null) {
    var polls = 0
}

internal fun searchRoutes(server: TourServer): List<Route> {
    val store = server.store
    val catalog = store.catalog
    val data = store.data

    fun countryJson(id: Int) = catalog.country(id)?.let {
        mapOf("id" to id, "name" to it.str("name"), "visa" to mapOf("title" to it.str("visa_title"), "text" to it.str("visa_text")))
    }

    fun cityJson(id: Int) = catalog.city(id).let { mapOf("name" to it?.str("name"), "name_from" to it?.str("name_from")) }

    /** A search result poll: "working" for the first polls (fewer results so far), then "success". */
    fun status(search: Search): String = if (search.polls++ < server.workingPolls) "working" else "success"

    fun reviewsOf(hotel: Hotel) = store.reviews.filter { it.int("hotel_id") == hotel.id }

    fun rating(hotel: Hotel): Double {
        val reviews = reviewsOf(hotel)
        if (reviews.isEmpty()) return hotel.m["rating"].num() ?: 0.0
        return Math.round(reviews.map { total(it) }.average() * 10) / 10.0
    }

    fun isFavorite(call: Call, hotel: Hotel) = call.user?.favorites?.contains(hotel.id) == true

    /** The offers that pass the offer filters, the hotel if it passes the hotel filters (price: its cheapest offer). */
    fun cheapest(hotel: Hotel, offers: List<Offer>, filters: List<Map<String, Any?>>, defs: List<Map<String, Any?>>): Offer? {
        val kept = offers.filter { o -> filters.all { f -> field(f, defs).let { !it.startsWith("offer.") || accepts(f, o.attr(it.removePrefix("offer."))) } } }
        val best = kept.minByOrNull { it.price } ?: return null
        val hotelOk = filters.all { f ->
            val name = field(f, defs)
            when {
                name == "hotel.price" -> accepts(f, best.price)
                name == "hotel.rating" -> accepts(f, rating(hotel))
                name.startsWith("hotel.") -> accepts(f, hotel.m[name.removePrefix("hotel.")])
                else -> true
            }
        }
        return if (hotelOk) best else null
    }

    /**
     * Filter definitions as the app reads them, with the list of options or the range taken from the results; each
     * carries the value that the request [selected] for its key, as the API echoes it.
     */
    fun filterDefs(defs: List<Map<String, Any?>>, range: IntRange?, selected: List<Map<String, Any?>> = emptyList()) = defs.map { def ->
        val out = def.filterKeys { it != "field" && it != "fast" }.toMutableMap()
        selected.firstOrNull { it["key"] == def["key"] }?.let { out["value"] = it["value"] }
        if (def["type"] == "range" && range != null) out["params"] = mapOf("from" to range.first, "to" to range.last)
        out
    }

    fun results(call: Call): Map<String, Any?> {
        val search = store.searches[call.body.str("search_id")] ?: throw ApiError(404, error("not_found", "Unknown search"))
        val defs = data["search_filters"].maps()
        val filters = call.body["filters"].maps()
        val p = search.params
        val found = catalog.hotels.filter { catalog.inDestination(it, p.destinationType, p.destinationIds) }
            .mapNotNull { h -> catalog.offers(h, p).takeIf { it.isNotEmpty() }?.let { h to it } }
        val prices = found.mapNotNull { (h, offers) -> cheapest(h, offers, emptyList(), defs)?.price }
        var hits = found.mapNotNull { (h, offers) -> cheapest(h, offers, filters, defs)?.let { h to it } }
        val status = status(search)
        if (status == "working") hits = hits.take((hits.size + 1) / 2)
        val order = call.q("order_by") ?: "desc"
        val sorted = when (call.q("sort_by") ?: "popularity") {
            "popularity" -> hits.sortedBy { it.first.m.int("sales_count") }
            "price" -> hits.sortedBy { it.second.price }
            "rating" -> hits.sortedBy { rating(it.first) }
            "stars" -> hits.sortedBy { it.first.stars }
            "discount" -> hits.sortedBy { it.first.discount }
            else -> throw BadInput("Unknown sort_by ${call.q("sort_by")}")
        }.let { if (order == "desc") it.reversed() else if (order == "asc") it else throw BadInput("Unknown order_by $order") }
        val perPage = (call.qInt("per_page") ?: 20).coerceIn(1, 100)
        val page = (call.qInt("page") ?: 1).coerceAtLeast(1)
        val tags = data["tags"].maps()
        val range = if (prices.isEmpty()) null else prices.min()..prices.max()
        return mapOf(
            "meta" to mapOf("count" to sorted.size, "page" to page, "per_page" to perPage,
                "pages" to maxOf(1, ceil(sorted.size / perPage.toDouble()).toInt()), "sort_by" to (call.q("sort_by") ?: "popularity"), "order_by" to order),
            "search" to mapOf("status" to status, "depart_city" to cityJson(p.depart), "too_small" to false, "include_tickets" to p.include),
            "filters" to filterDefs(defs, range, filters),
            // A quick chip is its filter with the chip's own fields (a toggle chip: modal false and the value it sets).
            "fast_filters" to filterDefs(defs.filter { it["fast"] != null }.map { it + it["fast"].map() }, range, filters),
            "dictionaries" to mapOf("priority_info" to emptyList<Any>(), "tags" to tags.map { mapOf("id" to it.int("id"), "name" to it.str("name"), "key" to it.str("key")) }),
            "data" to sorted.drop((page - 1) * perPage).take(perPage).map { (h, o) ->
                mapOf(
                    "instantly_bookable" to (o.operator["fast"] == true),
                    "aeroflot_flights" to (o.include && o.operator.str("airline_iata") == "SU"),
                    "hotel" to mapOf("id" to h.id, "sales_count" to h.m.int("sales_count"), "name" to h.name,
                        "images" to h.photos.map { it.str("url") }, "short_location" to catalog.location(h), "stars" to h.stars,
                        "rating" to rating(h), "reviews_count" to reviewsOf(h).size, "is_recommended" to (h.m["recommended"] == true),
                        "is_favorite" to isFavorite(call, h), "is_premium" to false, "coords" to mapOf("lat" to h.lat, "lon" to h.lon),
                        "tags" to h.m["tags"].list().mapNotNull { key -> tags.firstOrNull { it["key"] == key }?.int("id") },
                        "priority_info" to emptyList<Any>()),
                    "cheapest_offer" to mapOf("id" to o.id, "duration" to o.nights, "price" to o.priceJson()),
                    "discount" to mapOf("price" to o.total - o.price, "percent" to h.discount))
            })
    }

    fun startSearch(call: Call, hotelId: Int? = null): Map<String, Any?> {
        val body = call.body["search_params"].map().ifEmpty { throw BadInput("search_params is required") }
        val params = SearchParams.of(body, catalog)
        if (hotelId != null) catalog.hotelOrError(hotelId)
        else if (params.destinationIds.isEmpty()) throw BadInput("destination_ids is required")
        val search = Search(store.token(), params, hotelId)
        store.searches[search.id] = search
        val countryId = hotelId?.let { catalog.hotel(it)!!.countryId } ?: when (params.destinationType.lowercase()) {
            "country" -> params.destinationIds.first()
            "hotel" -> catalog.hotel(params.destinationIds.first())?.countryId
            else -> catalog.region(params.destinationIds.first())?.int("country_id")
        }
        return mapOf("id" to search.id, "meta" to mapOf("country" to countryId?.let(::countryJson)))
    }

    fun offerJson(o: Offer, group: List<Offer>) = mapOf(
        "id" to o.id, "room_type" to mapOf("id" to o.room.int("id"), "name" to o.room.str("name")),
        "meal_type" to mapOf("name" to o.meal.str("name")), "transport" to if (o.include) "flight" else "none",
        "duration" to o.nights, "start_date" to o.date.format(ISO), "end_date" to o.endDate.format(ISO), "price" to o.priceJson(),
        "adults" to o.adults, "kids" to o.kids.size, "operator_name" to o.operator.str("name"),
        "operator_names" to group.map { it.operator.str("name") }, "rutourism_cashback" to false,
        "fast_confirmation" to (o.operator["fast"] == true), "labels" to emptyList<Any>(), "offer_ids" to o.groupId,
        "special_terms_of_payment" to prepay(o), "discount" to mapOf("price" to o.total - o.price, "percent" to o.hotel.discount),
        "aeroflot_flights" to (o.include && o.operator.str("airline_iata") == "SU"), "cancel_options" to catalog.cancelOptions(o),
        "green_tax_included" to false)

    fun toursByDays(call: Call): Map<String, Any?> {
        val search = store.searches[call.body.str("search_key")] ?: throw ApiError(404, error("not_found", "Unknown search"))
        val hotel = catalog.hotelOrError(call.body["hotel_id"].int() ?: search.hotelId)
        val defs = data["tour_filters"].maps()
        val filters = call.body["filters"].maps()
        val from = call.body["date_from"]?.let { date(it, "date_from") } ?: search.params.startFrom
        val to = call.body["date_to"]?.let { date(it, "date_to") } ?: search.params.startTo
        val all = catalog.offers(hotel, search.params, from, to)
        val offers = all.filter { o -> filters.all { f -> accepts(f, o.attr(field(f, defs).removePrefix("offer."))) } }
        val days = offers.groupBy { it.date }.toSortedMap().map { (day, list) ->
            val groups = list.groupBy { it.groupId }.values.map { g -> g.minBy { it.price } to g }.sortedBy { it.first.price }
            mapOf("date" to day.format(ISO), "count" to groups.size, "min_price" to groups.first().first.price,
                "offers" to groups.map { (o, g) -> offerJson(o, g) })
        }
        val options = mapOf(
            "offer.meal" to all.map { it.meal }.distinct().map { mapOf("id" to it.str("key"), "name" to it.str("name")) },
            "offer.room" to all.map { it.room }.distinct().map { mapOf("id" to it.str("id"), "name" to it.str("name")) },
            "offer.operator" to all.map { it.operator }.distinct().map { mapOf("id" to it.str("id"), "name" to it.str("name")) })
        val prices = all.map { it.price }
        return mapOf(
            "search" to mapOf("status" to status(search), "depart_city" to cityJson(search.params.depart)),
            "filters" to filterDefs(defs, if (prices.isEmpty()) null else prices.min()..prices.max()).map { def ->
                options[defs.first { it["key"] == def["key"] }["field"]]?.let { opts ->
                    def + ("params" to (def["params"].map() + ("list" to opts)))
                } ?: def
            },
            "data" to days, "hints" to emptyList<Any>(), "offer_notifications" to data["offer_notifications"])
    }

    fun priceGraph(call: Call): Map<String, Any?> {
        val hotel = catalog.hotelOrError(call.qInt("hotel_id"))
        val params = mapOf("source_id" to call.q("depart_city_id"), "start_from" to call.q("start_from"), "start_to" to call.q("start_to"),
            "duration_from" to call.q("duration_from"), "duration_to" to call.q("duration_to"), "adults" to call.q("adults"),
            "kids_ages" to call.qList("kids_ages[]"))
        fun graph(strategy: String): List<Map<String, Any?>> {
            val p = SearchParams.of(params + ("ticket_strategy" to strategy), catalog)
            return catalog.offers(hotel, p).groupBy { it.date }.toSortedMap()
                .map { (day, offers) -> mapOf("date" to day.format(ISO), "cost" to offers.minOf { it.price }) }
        }
        return mapOf("include_tickets" to graph("include"), "exclude_tickets" to graph("exclude"))
    }

    fun reviewJson(r: Map<String, Any?>): Map<String, Any?> {
        val ratings = r["ratings"].map()
        val type = data["review_group_types"].maps().firstOrNull { it.int("id") == r.int("group_type_id") }
        fun rating(key: String, title: String) = mapOf("title" to title, "value" to ratings[key].num(), "icon_url" to "{base}/images/rating_$key.png")
        return mapOf("id" to r.int("id"), "author_name" to r.str("author_name"), "traveller_type_name" to type?.str("name"),
            "traveller_type_alt_name" to type?.str("name"), "travel_date" to r.str("visit_date"), "published_date" to r.str("published_date"),
            "total_rating" to total(r), "text" to r.str("text"),
            "ratings" to mapOf("food" to rating("food", "Питание"), "service" to rating("service", "Сервис"), "accommodation" to rating("location", "Расположение")),
            "gallery" to r["photos"].list().map { url -> mapOf("type" to "image", "preview" to mapOf("url" to url), "original" to mapOf("url" to url), "review_id" to r.int("id")) })
    }

    /**
     * The page's content items (HotelInfoResponse.content, read by the app's parseHotelContent): the description, the
     * amenities from the hotel's tags and rooms, and the hotel on a map. Blocks are the rich content sheet's.
     */
    fun hotelContent(h: Hotel, tags: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val description = h.m.str("description")
        val hotelTags = h.m["tags"].list().mapNotNull { key -> tags.firstOrNull { it["key"] == key } }
        val roomFeatures = h.rooms.flatMap { it["features"].list() }.map { it.str() }.distinct()
        return listOf(
            mapOf("type" to "common", "title" to "Об отеле", "reusage_in_summary" to true,
                "preview" to listOf(mapOf("text" to description.substringBefore(":").trim(), "icon_url" to null)),
                "blocks" to listOf(mapOf("type" to "title", "text" to "Об отеле"),
                    mapOf("type" to "text", "text" to description, "size" to "m", "style" to "primary"))),
            mapOf("type" to "primary_feature", "title" to "Удобства", "icon_url" to "{base}/images/amenities.png",
                "reusage_in_summary" to true, "appendix" to "Все удобства",
                "features_list" to hotelTags.map { mapOf("icon_url" to it["icon_url"], "feature" to mapOf("name" to it["name"], "providing_type" to "free")) },
                "blocks" to listOf(mapOf("type" to "services_and_amenities", "title" to "Удобства", "subtitle" to "В отеле и номерах",
                    "groups_detailed" to listOf(
                        mapOf("name" to "В отеле", "features" to hotelTags.map { mapOf("name" to it["name"], "providing_type" to "free") }),
                        mapOf("name" to "В номерах", "features" to roomFeatures.map { mapOf("name" to it, "providing_type" to "free") }))))),
            mapOf("type" to "map", "title" to "Отель на карте", "reusage_in_summary" to false,
                "items" to listOf(mapOf("type" to "hotel", "title" to h.name, "subtitle" to catalog.location(h), "lat" to h.lat, "lng" to h.lon)),
                "blocks" to listOf(mapOf("type" to "divided_text", "blocks" to listOf("Расположение", catalog.location(h))))),
        )
    }

    fun hotelInfo(call: Call): Map<String, Any?> {
        val h = catalog.hotelOrError(call.paramInt(0))
        val reviews = reviewsOf(h)
        fun avg(key: String, title: String) = mapOf("title" to title, "icon_url" to "{base}/images/rating_$key.png",
            "value" to if (reviews.isEmpty()) null else Math.round(reviews.map { it["ratings"].map()[key].num() ?: 0.0 }.average() * 10) / 10.0)
        val tags = data["tags"].maps()
        return mapOf(
            "main" to mapOf("photo_gallery" to h.photos.map { it.str("url") }, "labels_list" to emptyList<Any>(), "stars" to h.stars,
                "rating" to rating(h), "ratings" to mapOf("food" to avg("food", "Питание"), "service" to avg("service", "Сервис"),
                    "accommodation" to avg("location", "Расположение")),
                "reviews_count" to reviews.size, "is_favorite" to isFavorite(call, h), "full_name" to h.name,
                "location" to catalog.location(h), "country" to countryJson(h.countryId),
                "tags_list" to h.m["tags"].list().mapNotNull { key -> tags.firstOrNull { it["key"] == key } }
                    .map { mapOf("icon_url" to it["icon_url"], "name" to it["name"], "key" to it["key"]) },
                "alerts" to mapOf("above_gallery" to emptyList<Any>(), "under_gallery" to emptyList<Any>()),
                "sales_count" to h.m.int("sales_count"), "share_link" to "{base}/hotels/${h.id}", "premium_data" to h.m["premium"],
                "rating_text" to "Отзывы туристов", "hotel_review_reward_amount" to data["settings_extra"].map().int("review_reward"),
                "rating_hint_text" to "Средняя оценка по ${reviews.size} отзывам"),
            "content" to hotelContent(h, tags))
    }

    fun groupItems(search: Search, offer: Offer): Map<String, Any?> {
        val status = if (search.polls++ < server.workingPolls) "ACTUALIZING" else "OK"
        val services = data["services"].maps()
        val group = catalog.group(offer)
        val cheapest = group.minOf { it.price }
        return mapOf(
            "items" to group.map { o ->
                mapOf("offer_id" to o.id, "price_before_actualization" to o.price, "hotel_nights" to o.nights,
                    "tour_nights" to o.nights + (if (o.include) 1 else 0), "operator_name" to o.operator.str("name"),
                    "operator_id" to o.operator.int("id"),
                    "included_services" to services.filter { it["included"] == true }.map { it.int("id") },
                    "status" to status, "flights_source" to "operator", "instantly_bookable" to (o.operator["fast"] == true),
                    "tour_flight" to mapOf("type" to if (o.include) "charter" else "none", "price" to o.priceJson(),
                        "discount" to mapOf("price" to o.total - o.price, "percent" to o.hotel.discount), "ticket_id" to "t${o.operator.int("id")}",
                        "data" to if (o.include) catalog.flights(o) else null),
                    "filters_values" to mapOf("operator" to o.operator.str("id"), "aircompanies" to listOf(o.operator.str("airline_iata")),
                        "bool_values" to mapOf("direct_flights" to o.include, "baggage" to (o.operator.int("baggage") > 0)),
                        "baggage_weights" to listOf(o.operator.int("baggage")),
                        "times" to listOf(mapOf("key" to "out", "value" to o.operator.str("out_time"))),
                        "airports" to listOf(mapOf("key" to "out", "value" to catalog.city(o.depart)?.str("iata")))),
                    "special_terms_of_payment" to prepay(o), "recommended" to (o.operator["fast"] == true), "cheapest" to (o.price == cheapest),
                    "cheapest_direct" to (o.price == cheapest), "cheapest_with_layovers" to false, "green_tax_included" to false)
            },
            "flight_types_hints" to emptyList<Any>(), "general_hints" to emptyList<Any>(), "notification" to null,
            "available_services" to services.map { mapOf("id" to it.int("id"), "name" to it.str("name"), "key" to it.str("original_key")) },
            "operators" to group.map { mapOf("id" to it.operator.int("id"), "name" to it.operator.str("name"), "logo_url" to it.operator.str("logo_url")) },
            "filters" to listOf(mapOf("type" to "multiple_bool_list", "key" to "operator", "title" to "Туроператор", "modal" to true,
                "params" to mapOf("title" to "Туроператор", "key" to "operator",
                    "list" to group.map { mapOf("id" to it.operator.str("id"), "name" to it.operator.str("name")) })),
                // Each block is a row of half-hour steps over the flight times of its key ("times" of a variant).
                mapOf("type" to "time_range", "key" to "times", "title" to "Время вылета", "modal" to true,
                    "blocks" to listOf(mapOf("title" to "Вылет туда", "key" to "out")))))
    }

    return listOf(
        route("GET", "v1/depart_cities") { call ->
            val lat = call.q("latitude")?.toDoubleOrNull()
            val lon = call.q("longitude")?.toDoubleOrNull()
            val sorted = if (lat != null && lon != null) {
                catalog.cities.sortedBy { Math.hypot(it["lat"].num()!! - lat, it["lon"].num()!! - lon) }
            } else catalog.cities.sortedBy { it.int("order") }
            sorted.mapIndexed { i, c -> mapOf("id" to c.int("id"), "name" to c.str("name"), "order" to i + 1) }
        },
        route("GET", "v1/destinations") { call ->
            val query = call.q("query")?.trim()?.lowercase().orEmpty()
            fun item(id: Int, name: String, nameTo: String, type: String, image: String?, subtitle: String?, country: Map<String, Any?>?, stars: Int? = null) =
                mapOf("id" to id, "imageUrl" to image, "image_url" to image, "name" to name, "nameTo" to nameTo, "name_to" to nameTo,
                    "title" to name, "subTitle" to subtitle, "sub_title" to subtitle, "type" to type, "stars" to stars,
                    "visa_required" to (country?.get("visa_required") == true), "visa_title" to country?.str("visa_title"))
            val countries = catalog.countries.filter { query.isEmpty() || query in it.str("name").lowercase() }
                .map { item(it.int("id"), it.str("name"), it.str("name_to"), "Country", it.str("image"), null, it) }
            if (query.isEmpty()) return@route countries
            countries + catalog.regions.filter { query in it.str("name").lowercase() }.map {
                val c = catalog.country(it.int("country_id"))
                item(it.int("id"), it.str("name"), it.str("name"), "Region", null, c?.str("name"), c)
            } + catalog.hotels.filter { query in it.name.lowercase() }.map {
                item(it.id, it.name, it.name, "Hotel", it.photos.firstOrNull()?.str("url"), catalog.location(it), catalog.country(it.countryId), it.stars)
            }
        },
        route("GET", "v1/popular_suggestions/countries") { call ->
            val depart = call.qInt("depart_city_id") ?: throw BadInput("depart_city_id is required")
            catalog.city(depart) ?: throw BadInput("Unknown depart_city_id $depart")
            // With a flight only the countries of hotels flown to from the city; most hotels first.
            val withFlight = call.q("ticket_strategy") != "exclude"
            val hotels = catalog.hotels.filter { !withFlight || depart in it.departs }
            catalog.countries.filter { c -> hotels.any { it.countryId == c.int("id") } }
                .sortedByDescending { c -> hotels.count { it.countryId == c.int("id") } }
                .take(call.qInt("limit") ?: 10)
                .map { mapOf("id" to it.int("id"), "type" to "Country", "name" to it.str("name"),
                    "visa_required" to (it["visa_required"] == true), "closed" to false, "quarantine" to false,
                    "visa_title" to it.str("visa_title")) }
        },
        route("GET", "v1/popular_suggestions/resorts") { call ->
            val country = catalog.country(call.qInt("country_id") ?: -1) ?: throw BadInput("Unknown country_id ${call.q("country_id")}")
            val regions = catalog.regions.filter { it.int("country_id") == country.int("id") }
                .map { it to mapOf("id" to it.int("id"), "type" to "Region", "name" to it.str("name")) }
            mapOf("popular" to regions.filter { it.first["popular"] == true }.map { it.second },
                "other" to regions.filter { it.first["popular"] != true }.map { it.second })
        },
        route("GET", "v1/banners") { _ -> data["banners"].maps().map { mapOf("id" to it["id"], "image" to it["image"], "target_url" to it["target_url"]) } },
        route("GET", "v1/banners/{id}") { call ->
            data["banners"].maps().firstOrNull { it.int("id") == call.paramInt(0) }?.filterKeys { it != "target_url" }
                ?: throw ApiError(404, error("not_found", "Unknown banner"))
        },
        route("GET", "v2/home_recommended_destinations") { call ->
            val depart = call.qInt("depart_city_id") ?: throw BadInput("depart_city_id is required")
            val today = LocalDate.now()
            fun minPrice(type: String, ids: List<Int>): Int? {
                val p = SearchParams.of(mapOf("source_id" to depart, "start_from" to today.plusDays(7).format(ISO),
                    "start_to" to today.plusDays(21).format(ISO), "duration_from" to 7, "duration_to" to 7, "adults" to 2), catalog)
                return catalog.hotels.filter { catalog.inDestination(it, type, ids) }.flatMap { catalog.offers(it, p) }.minOfOrNull { it.price }
            }
            mapOf("data" to data["collections"].maps().map { block ->
                block + ("elements" to block["elements"].maps().map { e ->
                    val d = e["destination_params"].map()
                    e + ("price" to minPrice(d.str("destination_type"), d["destination_ids"].list().map { it.int()!! }))
                })
            })
        },
        route("POST", "v2/searches") { call -> startSearch(call) },
        route("POST", "v2/searches/results") { call -> results(call) },
        route("POST", "v2/searches/hotel") { call ->
            mapOf("id" to startSearch(call, call.body["hotel_id"].int() ?: throw BadInput("hotel_id is required"))["id"])
        },
        route("POST", "v1/hotel_searches") { call ->
            mapOf("id" to startSearch(call, call.body["hotel_id"].int() ?: throw BadInput("hotel_id is required"))["id"])
        },
        route("POST", "v2/searches/hotel/grouped_offers/tours_by_days") { call -> toursByDays(call) },
        route("GET", "v2/price_graph_ext") { call -> priceGraph(call) },
        route("GET", "v2/hotels/{id}/extended") { call -> hotelInfo(call) },
        route("GET", "v2/hotels/{id}/room_types") { call ->
            catalog.hotelOrError(call.paramInt(0)).rooms.map { r ->
                mapOf("id" to r.int("id"), "title" to r.str("name"), "photos" to r["photos"].list(), "description" to r.str("description"),
                    "main_features" to r["features"].list(), "area" to r["area"].list(),
                    "properties" to listOf(mapOf("type" to "guests", "value" to "до ${r.int("max_guests")} гостей", "icon_url" to "{base}/images/guests.png")),
                    "features" to listOf(mapOf("type" to "comfort", "name" to "Удобства",
                        "value" to r["features"].list().map { mapOf("name" to it, "available" to true) })))
            }
        },
        route("GET", "v2/hotels/{id}/photo_gallery") { call ->
            val h = catalog.hotelOrError(call.paramInt(0))
            val fromReviews = reviewsOf(h).flatMap { r -> r["photos"].list().map { mapOf("preview" to it, "large" to it, "groups" to listOf("tourists"), "review_id" to r.int("id")) } }
            val groups = data["photo_groups"].maps()
            mapOf("data" to mapOf(
                "photos" to h.photos.map { mapOf("preview" to it["url"], "large" to it["url"], "groups" to listOf(it["group"]), "review_id" to null) } + fromReviews,
                "groups" to groups.filter { g -> g["key"] == "tourists" && fromReviews.isNotEmpty() || h.photos.any { it["group"] == g["key"] } }))
        },
        route("POST", "v2/hotels/{id}/reviews") { call ->
            val h = catalog.hotelOrError(call.params[0].toIntOrNull())
            val perPage = (call.body["per_page"].int() ?: 10).coerceIn(1, 50)
            val page = (call.body["page"].int() ?: 1).coerceAtLeast(1)
            val sortBy = call.body["sort_by"].str() ?: "visit_date"
            val sorted = when (sortBy) {
                "visit_date" -> reviewsOf(h).sortedBy { it.str("visit_date") }
                "rating" -> reviewsOf(h).sortedBy { total(it) }
                else -> throw BadInput("Unknown sort_by $sortBy")
            }.let { if (call.body["sort_order"] == "asc") it else it.reversed() }
            mapOf("data" to sorted.drop((page - 1) * perPage).take(perPage).map(::reviewJson),
                "meta" to mapOf("count" to sorted.size, "page" to page, "per_page" to perPage,
                    "pages" to maxOf(1, ceil(sorted.size / perPage.toDouble()).toInt()), "sort_by" to sortBy, "sort_order" to (call.body["sort_order"] ?: "desc")))
        },
        route("GET", "v2/hotels/reviews/group_types") { _ ->
            mapOf("status" to "success", "payload" to mapOf("group_types" to data["review_group_types"]))
        },
        route("GET", "v2/hotels/reviews/{id}") { call ->
            reviewJson(store.reviews.firstOrNull { it.int("id") == call.paramInt(0) } ?: throw ApiError(404, error("not_found", "Unknown review ${call.param(0)}")))
        },
        route("POST", "v2/hotels/{id}/review", auth = true) { call ->
            val h = catalog.hotelOrError(call.params[0].toIntOrNull())
            val r = call.body["hotel_review"].map()
            val ratings = r["ratings"].map()
            val errors = linkedMapOf<String, List<String>>()
            if (r.str("name").isBlank()) errors["name"] = listOf("Укажите имя")
            if (r.str("text").trim().length < 10) errors["text"] = listOf("Отзыв должен быть не короче 10 символов")
            val visit = runCatching { date(r["visit_date"], "visit_date") }.getOrNull()
            if (visit == null || visit.isAfter(LocalDate.now())) errors["visit_date"] = listOf("Укажите дату поездки")
            if (data["review_group_types"].maps().none { it.int("id") == r["group_type_id"].int() }) errors["group_type_id"] = listOf("Укажите, с кем вы отдыхали")
            if (listOf("food", "service", "location").any { (ratings[it].int() ?: 0) !in 1..10 }) errors["ratings"] = listOf("Оцените отель")
            val photos = r["photo_ids"].list().map { id -> store.attachments[id.str()]?.takeIf { it.bytes != null } ?: throw BadInput("Unknown photo $id") }
            if (errors.isNotEmpty()) throw ApiError(400, mapOf("status" to "failure", "failure" to mapOf("payload" to mapOf("hotel_review" to errors))))
            val user = call.me()
            store.reviews += mutableMapOf("id" to store.newId(), "hotel_id" to h.id, "user_id" to user.id, "author_name" to r.str("name"),
                "group_type_id" to r.int("group_type_id"), "visit_date" to visit!!.format(ISO), "published_date" to LocalDate.now().format(ISO),
                "ratings" to ratings, "text" to r.str("text"), "photos" to photos.map { "{base}/uploads/${it.id}" })
            data["settings_extra"].map().int("review_reward").takeIf { it > 0 }?.let { user.credit(it, "Отзыв об отеле ${h.name}", "hotel_review") }
            mapOf("status" to "success")
        },
        route("POST", "v2/attachments", auth = true) { call ->
            val items = call.body["attachments"].maps().ifEmpty { throw BadInput("attachments is required") }.map { a ->
                val size = a["filesize"].int() ?: 0
                if (size !in 1..10_000_000 || !a.str("content_type").startsWith("image/")) throw BadInput("Only images up to 10 MB")
                val attachment = Attachment(store.token(), size.toLong(), a.str("content_type"))
                store.attachments[attachment.id] = attachment
                mapOf("id" to attachment.id, "filename" to a.str("filename"), "presigned_url" to "{base}/uploads/${attachment.id}")
            }
            mapOf("status" to "success", "message" to "", "payload" to mapOf("attachments" to items))
        },
        route("POST", "v2/offer_groups/start_actualization") { call ->
            val offer = catalog.offerOrGroup(call.body.str("id"))
            val search = Search(offer.groupId, SearchParams.of(mapOf("source_id" to (offer.depart.takeIf { it > 0 } ?: catalog.cities.first().int("id")),
                "start_from" to offer.date.format(ISO), "start_to" to offer.date.format(ISO), "duration_from" to offer.nights,
                "duration_to" to offer.nights, "adults" to offer.adults, "kids_ages" to offer.kids), catalog), offer.hotel.id)
            store.searches[offer.groupId] = search
            mapOf("actualization_state" to "ACTUALIZING")
        },
        route("POST", "v2/offer_groups/actualization_results") { call ->
            val id = call.body.str("id")
            val offer = catalog.offerOrGroup(id)
            val search = store.searches[offer.groupId] ?: throw ApiError(404, error("not_found", "Actualization of $id was not started"))
            groupItems(search, offer)
        },
        route("POST", "v1/link_stubs/offers") { call ->
            val offer = catalog.offerOrGroup(call.body.str("id"))
            mapOf("deeplink_url" to "{base}/offers/${offer.id}")
        },
    )
}

internal fun total(review: Map<String, Any?>): Double =
    Math.round(review["ratings"].map().values.map { it.num() ?: 0.0 }.average() * 10) / 10.0

/** Partial payment: 30 % now when the tour starts in more than 14 days, the rest 14 days before the start. */
internal fun prepay(o: Offer) = if (o.date.isAfter(LocalDate.now().plusDays(14))) mapOf("prepay_percentage" to 30,
    "prepay_amount" to o.price * 30 / 100, "last_day_of_full_payment" to o.date.minusDays(14).format(ISO)) else null

/** The def's field for a filter the request sends; an unknown key is bad input. */
internal fun field(filter: Map<String, Any?>, defs: List<Map<String, Any?>>): String =
    defs.firstOrNull { it["key"] == filter["key"] }?.str("field") ?: throw BadInput("Unknown filter ${filter["key"]}")

/** Whether a value passes one filter of the request ({type, key, value} as SearchFilterRequestModel writes it). */
internal fun accepts(filter: Map<String, Any?>, actual: Any?): Boolean {
    val value = filter["value"]
    return when (filter["type"]) {
        "boolean" -> value != true || actual == true || (actual.num() ?: 0.0) > 0
        "string" -> value.num()?.let { want -> (actual.num() ?: 0.0) >= want } ?: (actual.str() == value.str())
        "string_array" -> {
            val wanted = value.list().map { it.str() }
            wanted.isEmpty() || (actual as? List<*> ?: listOf(actual)).any { it.str() in wanted }
        }
        "range" -> {
            val n = actual.num() ?: return false
            val r = value.map()
            (r["from"].num()?.let { n >= it } ?: true) && (r["to"].num()?.let { n <= it } ?: true)
        }
        else -> throw BadInput("Unknown filter type ${filter["type"]}")
    }
}
