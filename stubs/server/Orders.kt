/*
 * Booking side of the REST server stand-in (see TourServer): an order made from an offer of a group, its customer,
 * travellers (with passport checks), services, promo code, bonus miles, payment variants, finalizing, payment (card:
 * declined unless a test sets TourServer.paymentsApproved, then 3-D Secure; web checkout: a plain page), the order
 * list and details, manager changes, passport edits and cancellation.
 */
package server

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

internal class Order(val id: String, val number: Int, var offer: Offer, var userId: Int?) {
    var state = "new"
    var paid = 0
    var milesPaid = 0
    var managerChanges = false
    val customer = linkedMapOf<String, Any?>()
    val travellers = mutableListOf<MutableMap<String, Any?>>()
    val services = linkedMapOf<String, Boolean>()
    var promo: Map<String, Any?>? = null
    var useMiles = false
    var variant = "full"
    var transaction: Pair<String, Int>? = null
}

private val RU = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val STATES = mapOf("new" to "Оформление", "booked" to "Ожидает оплаты", "partially_paid" to "Оплачен частично",
    "paid" to "Оплачен", "cancelled" to "Отменён")

internal fun orderRoutes(server: TourServer): List<Route> {
    val store = server.store
    val catalog = store.catalog
    val data = store.data
    val serviceDefs = data["services"].maps()
    val extra = data["settings_extra"].map()

    fun order(call: Call, index: Int = 0): Order {
        val order = store.orders[call.params[index]] ?: throw ApiError(404, error("not_found", "Unknown order ${call.params[index]}"))
        if (order.userId != null && order.userId != call.user?.id) {
            throw if (call.user == null) ApiError(401, error("unauthorized", "Authentication token required"))
            else ApiError(404, error("not_found", "Unknown order ${order.id}"))
        }
        return order
    }

    fun newOrder(offer: Offer, user: User?): Order {
        val n = store.newId()
        val order = Order(n.toString(), n, offer, user?.id)
        repeat(offer.adults) { order.travellers += mutableMapOf("id" to store.newId(), "type" to "adult") }
        offer.kids.forEach { age -> order.travellers += mutableMapOf("id" to store.newId(), "type" to "child", "age" to age) }
        serviceDefs.forEach { order.services[it.str("original_key")] = it["included"] == true }
        user?.let { order.customer.putAll(mapOf("email" to it.email, "phone" to it.phone, "first_name" to it.firstName, "last_name" to it.lastName)) }
        store.orders[order.id] = order
        return order
    }

    fun kidsPaying(o: Order) = o.offer.kids.count { it >= 2 }

    /** Extra cost of a service the tour price does not hold: flat ("common") or per tourist. */
    fun serviceCost(o: Order, s: Map<String, Any?>): Int = when {
        s["included"] == true || o.services[s.str("original_key")] != true -> 0
        s["type"] == "common" -> s.int("cost")
        else -> s.int("price_per_adult") * o.offer.adults + s.int("price_per_kid") * kidsPaying(o)
    }

    fun servicesCost(o: Order) = serviceDefs.sumOf { serviceCost(o, it) }

    fun promoDiscount(o: Order, sum: Int): Int {
        val p = o.promo ?: return 0
        val percent = p["percentage"].num()
        return if (percent != null) minOf((sum * percent / 100).toInt(), p["max_discount"].int() ?: Int.MAX_VALUE) else p.int("value")
    }

    fun total(o: Order): Int = (o.offer.price + servicesCost(o)).let { it - promoDiscount(o, it) }

    fun user(o: Order) = o.userId?.let { store.users[it] }

    fun milesDiscount(o: Order): Int = minOf(user(o)?.miles ?: 0, total(o) * extra.int("miles_max_percent") / 100)

    fun partialAllowed(o: Order) = prepay(o.offer) != null && o.paid == 0

    fun leftToPay(o: Order) = maxOf(0, total(o) - o.paid - o.milesPaid - if (o.useMiles) milesDiscount(o) else 0)

    /** What the next payment is: all that is left, or the first part of a partial payment. */
    fun due(o: Order) = if (o.variant == "partial" && partialAllowed(o)) (total(o) - (if (o.useMiles) milesDiscount(o) else 0)) * 30 / 100 else leftToPay(o)

    fun variants(o: Order): List<Map<String, Any?>> {
        val full = total(o)
        val miles = milesDiscount(o)
        return listOfNotNull(
            mapOf("cost" to full, "text" to "Полная оплата", "subtext" to "Оплатите тур целиком", "value" to "full", "percentage" to 100,
                "cost_with_miles_discount" to full - miles, "miles_discount" to miles, "title_icon" to "{base}/images/full.png",
                "title" to "Полностью", "public_id" to "full"),
            if (partialAllowed(o)) mapOf("cost" to full * 30 / 100, "text" to "Предоплата 30 %",
                "subtext" to "Остаток до ${o.offer.date.minusDays(14).format(RU)}", "value" to "partial", "percentage" to 30,
                "cost_with_miles_discount" to (full - miles) * 30 / 100, "miles_discount" to miles, "title_icon" to "{base}/images/partial.png",
                "title" to "Частично", "public_id" to "partial") else null)
    }

    fun serviceJson(o: Order, s: Map<String, Any?>) = mapOf(
        "id" to s.int("id"), "original_key" to s.str("original_key"), "price_per_adult" to s["price_per_adult"], "price_per_kid" to s["price_per_kid"],
        "max_adults_count" to o.offer.adults, "max_kids_count" to o.offer.kids.size,
        "current_adults_count" to if (o.services[s.str("original_key")] == true) o.offer.adults else 0,
        "current_kids_count" to if (o.services[s.str("original_key")] == true) o.offer.kids.size else 0,
        "type" to s.str("type"), "cost" to serviceCost(o, s), "description" to s.str("description"),
        "included" to (o.services[s.str("original_key")] == true), "available" to true, "locked" to (s["locked"] == true),
        "name" to s.str("name"), "icon_url" to s["icon_url"])

    fun hotelJson(call: Call, h: Hotel) = mapOf(
        "images" to h.photos.map { it.str("url") }, "is_favorite" to (call.user?.favorites?.contains(h.id) == true),
        "rating" to h.m["rating"], "description" to h.m.str("description"), "review_count" to store.reviews.count { it.int("hotel_id") == h.id },
        "stars" to h.stars, "tags" to emptyList<Any>(), "share_link" to "{base}/hotels/${h.id}", "is_recommended" to (h.m["recommended"] == true),
        "name" to h.name, "location" to mapOf("lat" to h.lat, "lon" to h.lon, "text" to catalog.location(h)), "id" to h.id)

    fun travellerFilled(t: Map<String, Any?>) = !t["last_name"].str().isNullOrBlank() && !t["passport_number"].str().isNullOrBlank()

    /** CreateTouristResponseModel: the offer, the hotel and the order as the booking screens read them. */
    fun orderJson(call: Call, o: Order): Map<String, Any?> {
        val f = o.offer
        val h = f.hotel
        val cost = total(o)
        return mapOf(
            "offer" to mapOf("end_date" to f.endDate.format(ISO), "instantly_bookable" to (f.operator["fast"] == true), "include_tickets" to f.include,
                "check_in_date" to f.date.format(ISO), "check_out_date" to f.endDate.format(ISO),
                "payment_details" to mapOf("variants" to mapOf("title" to "Варианты оплаты", "texts" to variants(o).map { it["text"] }),
                    "description" to mapOf("title" to "Как оплатить", "texts" to listOf("Картой онлайн или по ссылке на страницу оплаты"))),
                "actualization_state" to "OK", "russian_passport" to false, "adults" to f.adults, "country_closed" to false, "title" to h.name,
                "duration" to f.nights, "operator_logo" to f.operator["logo_url"], "cost_total" to cost, "extra_fields" to emptyList<Any>(),
                "resort_destination" to h.regionName, "id" to f.id, "cost_delta" to 0, "kids" to f.kids.size, "start_date" to f.date.format(ISO),
                "oil_tax" to 0, "room_type_name" to f.room.str("name"), "cost" to cost,
                "depart_city" to catalog.city(f.depart)?.let { mapOf("name" to it["name"], "name_from" to it["name_from"]) },
                "actualized_at" to LocalDate.now().format(ISO), "has_flight_specification_service" to false, "booking_closed" to (o.state == "cancelled"),
                "meal_type_name" to f.meal.str("name"), "transport" to if (f.include) "flight" else "none", "operator_name" to f.operator.str("name"),
                "flight_variants" to emptyList<Any>(), "cost_changed" to false,
                "discount" to mapOf("price" to f.total - f.price, "percent" to h.discount), "group_id" to f.groupId),
            "hotel" to hotelJson(call, h),
            "order" to mapOf("payment_question_variants" to variants(o), "can_be_filled_later" to true, "flight_alerts" to emptyList<Any>(),
                "services" to serviceDefs.map { serviceJson(o, it) }, "tour_start_date" to f.date.format(ISO), "tour_end_date" to f.endDate.format(ISO),
                "alerts" to emptyList<Any>(), "office_phone" to extra["office_phone"], "order_url" to "{base}/orders/${o.id}", "number" to o.number.toString(),
                "tour_accessory_info" to mapOf("adults" to f.adults, "kids" to f.kids.size, "current_date" to LocalDate.now().format(ISO),
                    "child_acceptable_documents" to listOf("foreign_passport", "birth_certificate"), "foreign_tour" to true,
                    "passport_expiration_period" to extra.int("passport_valid_days"), "child_document_rules" to emptyList<Any>()),
                "flight_specified_message" to null, "passport_expiration_period" to extra.int("passport_valid_days"),
                "time_for_partial_payment" to partialAllowed(o), "id" to o.id, "state" to o.state,
                "approval_content" to data["approval_content"],
                "bonus_miles" to mapOf("available_bonus_miles" to (user(o)?.miles ?: 0), "bonus_miles_for_tour" to milesDiscount(o),
                    "banner_url" to "{base}/images/miles_banner.png"),
                "promocode" to mapOf("available_for_appliance" to (o.promo == null), "code" to o.promo?.get("code"),
                    // An order without a code has no discount value (the booking forms read a value as an applied code).
                    "value" to o.promo?.let { promoDiscount(o, o.offer.price + servicesCost(o)) },
                    "percentage" to o.promo?.get("percentage"), "max_discount" to o.promo?.get("max_discount"), "disabled" to false,
                    "subtext" to o.promo?.get("text")),
                "left_to_pay" to leftToPay(o), "order_id" to o.number,
                "excluded_services" to serviceDefs.filter { o.services[it.str("original_key")] != true }
                    .map { mapOf("description" to it.str("description"), "name" to it.str("name"), "original_key" to it.str("original_key")) },
                "oil_tax" to 0))
    }

    fun stateJson(o: Order) = mapOf("message" to STATES[o.state], "notice" to if (o.state == "booked") "Оплатите заказ, чтобы подтвердить бронирование" else "",
        "statuses" to listOf(mapOf("title" to STATES[o.state], "description" to "Заказ ${o.number}", "style" to if (o.state == "cancelled") "error" else "success")))

    fun cancellable(o: Order) = o.state in setOf("booked", "partially_paid", "paid") && o.offer.date.isAfter(LocalDate.now())

    fun archived(o: Order) = o.state == "cancelled" || o.offer.endDate.isBefore(LocalDate.now())

    fun reviewable(o: Order) = o.state == "paid" && o.offer.endDate.isBefore(LocalDate.now()) &&
        store.reviews.none { it.int("hotel_id") == o.offer.hotel.id && it["user_id"].int() == o.userId }

    /**
     * The voucher of a paid order, and a visa stub where the hotel's country asks for a visa: it waits for documents while a
     * traveller's passport is missing, is received once the trip is over, and is prepared in between.
     */
    fun documents(o: Order): List<Map<String, Any?>> {
        val docs = mutableListOf<Map<String, Any?>>()
        if (o.state == "paid") docs += mapOf("type" to "download_link", "title" to "Ваучер",
            "url" to "{base}/documents/${o.id}/voucher.pdf", "updated_at" to 0, "key" to "voucher", "subtitle" to "PDF", "state_key" to null)
        val country = catalog.country(o.offer.hotel.countryId)
        if (country?.get("visa_required") == true && o.state != "cancelled") {
            val (state, subtitle, text) = when {
                o.travellers.any { !travellerFilled(it) } -> Triple("docs_waiting", "Ждём документы",
                    "Для визы нужны паспортные данные всех туристов. Заполните их в заказе или позвоните нам")
                o.offer.endDate.isBefore(LocalDate.now()) -> Triple("visa_received", "Виза получена", country.str("visa_text"))
                else -> Triple("docs_prepared", "Документы готовы", country.str("visa_text"))
            }
            docs += mapOf("type" to "document_stub", "title" to "Визовые документы", "url" to null, "updated_at" to 0, "key" to "visa_documents",
                "subtitle" to subtitle, "state_key" to state, "info_modal" to mapOf("title" to country.str("visa_title"), "text" to text))
        }
        return docs
    }

    fun dates(o: Order) = "${o.offer.date.format(RU)} – ${o.offer.endDate.format(RU)}"

    fun travellerJson(t: Map<String, Any?>) = mapOf("id" to t.int("id"), "first_name" to t.str("first_name"), "last_name" to t.str("last_name"),
        "middle_name" to t["middle_name"], "birth_date" to t.str("birth_date"), "citizenship" to t.str("citizenship"),
        "passport_number" to t["passport_number"], "passport_expiry_date" to t["passport_expiry_date"], "passport_issue_date" to t["passport_issue_date"],
        "traveller_type" to t.str("type"), "russian_passport" to false, "can_be_refiled" to true,
        // The order screens name the international passport "passport".
        "document_type" to t.str("document_type").let { if (it == "foreign_passport") "passport" else it })

    fun alerts(o: Order) = if (!o.managerChanges) emptyList() else listOf(mapOf("key" to "manager_changes", "type" to "warning",
        "title" to "Менеджер изменил заказ", "text" to "Проверьте изменения и подтвердите их",
        "buttons" to listOf(mapOf("text" to "Принять", "action" to "accept", "style" to "primary", "type" to "button"))))

    /** Passport and name checks of one traveller (save_traveller); the errors carry JSON pointers to the fields. */
    fun checkTraveller(o: Order, t: Map<String, Any?>): List<Pair<String, String>> {
        val errors = mutableListOf<Pair<String, String>>()
        val doc = t.str("document_type")
        val latin = Regex("[A-Za-z][A-Za-z' -]*")
        for (name in listOf("first_name", "last_name")) {
            val value = t.str(name).trim()
            if (value.isEmpty()) errors += name to "Заполните поле"
            else if (doc == "foreign_passport" && !latin.matches(value)) errors += name to "Латинскими буквами, как в загранпаспорте"
        }
        val birth = runCatching { date(t["birth_date"], "birth_date") }.getOrNull()
        val age = birth?.let { Period.between(it, o.offer.date).years }
        when {
            birth == null || !birth.isBefore(LocalDate.now()) -> errors += "birth_date" to "Укажите дату рождения"
            t["type"] == "adult" && age!! < 18 -> errors += "birth_date" to "Взрослому туристу должно быть не меньше 18 лет"
            t["type"] == "child" && age!! >= 18 -> errors += "birth_date" to "Ребёнку должно быть меньше 18 лет"
        }
        if (data["citizenships"].maps().none { it.str("id") == t.str("citizenship") || it.str("en") == t.str("citizenship") }) {
            errors += "citizenship" to "Выберите гражданство"
        }
        val allowed = if (t["type"] == "child") listOf("foreign_passport", "birth_certificate") else listOf("foreign_passport")
        if (doc !in allowed) errors += "document_type" to "Этот документ не подходит для поездки"
        val number = t.str("passport_number").filter { !it.isWhitespace() }
        if (doc == "foreign_passport" && !Regex("\\d{9}").matches(number)) errors += "passport_number" to "9 цифр номера загранпаспорта"
        if (doc == "birth_certificate" && number.length < 6) errors += "passport_number" to "Укажите серию и номер свидетельства"
        if (doc == "foreign_passport") {
            val expiry = runCatching { date(t["passport_expiry_date"], "passport_expiry_date") }.getOrNull()
            if (expiry == null || expiry.isBefore(o.offer.endDate.plusDays(extra.int("passport_valid_days").toLong()))) {
                errors += "passport_expiry_date" to "Паспорт должен действовать ещё ${extra.int("passport_valid_days")} дней после поездки"
            }
        }
        return errors
    }

    fun fieldErrors(errors: List<Pair<String, String>>) = mapOf("status" to "failure", "message" to errors.first().second,
        "error" to mapOf("code" to "validation_failed", "status" to "422", "title" to errors.first().second,
            "details" to errors.map { (f, text) -> mapOf("source" to mapOf("pointer" to "/$f"), "title" to text) }))

    fun traveller(call: Call, o: Order, index: Int) = o.travellers.firstOrNull { it.int("id") == call.params[index].toIntOrNull() }
        ?: throw ApiError(404, error("not_found", "Unknown traveller ${call.params[index]}"))

    /** The booking form's passport calls name a tourist by its place in the order (0 for the first). */
    fun travellerAt(call: Call, o: Order) = o.travellers.getOrNull(call.params[1].toIntOrNull() ?: -1)
        ?: throw ApiError(404, error("not_found", "Unknown traveller ${call.params[1]}"))

    // Orders the data file gives its users: dates are days from today, so a seeded trip stays past or coming.
    data["orders"].maps().forEach { seed ->
        val day = LocalDate.now().plusDays(seed.int("day").toLong()).format(DateTimeFormatter.BASIC_ISO_DATE)
        val offer = catalog.offerOrError(listOf(seed.int("hotel_id"), seed.int("depart"), day, seed.int("nights"), seed.int("room"),
            seed.str("meal"), seed.int("adults"), "", "i", seed.int("operator")).joinToString("_"))
        val o = newOrder(offer, store.users[seed.int("user_id")])
        o.state = seed.str("state")
        o.managerChanges = seed["manager_changes"] == true
        if (o.state == "paid") o.paid = total(o)
        seed["travellers"].maps().forEachIndexed { i, t -> o.travellers[i].putAll(t) }
    }

    return listOf(
        route("POST", "v2/offer_groups/create") { call ->
            val offer = catalog.offerOrGroup(call.body.str("offer_ids").substringBefore(","))
            if (!offer.date.isAfter(LocalDate.now())) throw BadInput("The tour has already started")
            orderJson(call, newOrder(offer, call.user))
        },
        route("GET", "v2/offer_groups/orders/{id}/details") { call ->
            val o = order(call)
            val f = o.offer
            val h = f.hotel
            val country = catalog.country(h.countryId)!!
            mapOf(
                "tour_summary" to mapOf("title" to h.name, "hotel_photo" to h.photos.firstOrNull()?.get("url"), "hotel_name" to h.name,
                    "hotel_stars" to h.stars, "hotel_regions" to catalog.location(h),
                    "details" to listOf(mapOf("icon_url" to "{base}/images/room.png", "text" to f.room.str("name"), "subtext" to f.meal.str("name"), "hint" to null)),
                    "visa" to mapOf("title" to country.str("visa_title"), "text" to country.str("visa_text"))),
                "flights" to catalog.flights(f),
                "preview_info" to mapOf("title" to h.name, "travellers_count" to "${f.adults + f.kids.size} туриста", "dates" to dates(o),
                    "duration" to "${f.nights} ночей", "aircompanies_to" to listOf(f.operator.str("airline")),
                    "aircompanies_from" to listOf(f.operator.str("airline")), "meal_type_name" to f.meal.str("name"),
                    "deposit" to prepay(f)?.let { "Предоплата ${it["prepay_amount"]} ₽" }, "flight_message" to null),
                "alerts" to alerts(o), "cancel_options" to catalog.cancelOptions(f))
        },
        route("POST", "v2/offer_groups/rebuild_order") { call ->
            val o = store.orders[call.body.str("order_id")] ?: throw ApiError(404, error("not_found", "Unknown order"))
            val offer = catalog.offerOrError(call.body.str("offer_id"))
            if (offer.groupId != o.offer.groupId) throw BadInput("The offer is not one of this order's group")
            if (o.state != "new") throw BadInput("The order is already booked")
            o.offer = offer
            orderJson(call, o)
        },
        route("GET", "v2/orders/{id}") { call -> orderJson(call, order(call)) },
        route("POST", "v2/orders/{id}/customer") { call ->
            val o = order(call)
            val c = call.body["customer"].map()
            val errors = linkedMapOf<String, List<String>>()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(c.str("email"))) errors["email"] = listOf("Неверный e-mail")
            if (Store.contactKey(c.str("phone")).length != 11) errors["phone"] = listOf("Неверный номер телефона")
            if (c.str("first_name").isBlank()) errors["first_name"] = listOf("Укажите имя")
            if (c.str("last_name").isBlank()) errors["last_name"] = listOf("Укажите фамилию")
            if (errors.isNotEmpty()) {
                throw ApiError(400, mapOf("status" to "failure", "failure" to mapOf("message" to "Проверьте контактные данные",
                    "payload" to mapOf("customer" to errors + ("order_id" to o.id)))))
            }
            o.customer.putAll(c)
            call.user?.let { u -> if (u.firstName.isEmpty()) { u.firstName = c.str("first_name"); u.lastName = c.str("last_name") } }
            mapOf("status" to "success", "failure" to mapOf("message" to "", "payload" to mapOf("customer" to mapOf("order_id" to o.id))))
        },
        route("POST", "v2/orders/{id}/travellers_intermediate") { call ->
            val o = order(call)
            val tourists = call.body["tourists_data"].maps()
            if (tourists.size != o.travellers.size) throw BadInput("${o.travellers.size} tourists expected")
            tourists.forEachIndexed { i, t ->
                if (t.str("first_name").isBlank() || t.str("last_name").isBlank()) throw BadInput("Tourist ${i + 1}: name is required")
                date(t["birthday"], "birthday")
                o.travellers[i].putAll(mapOf("first_name" to t["first_name"], "last_name" to t["last_name"], "middle_name" to t["middle_name"],
                    "citizenship" to t["citizenship"], "birth_date" to t["birthday"], "passport_number" to t["passport"],
                    "passport_issue_date" to t["passport_issue"], "passport_expiry_date" to t["passport_expiry"],
                    "document_type" to t["document_type"], "main" to t["main"]))
            }
            orderJson(call, o)
        },
        route("GET", "v1/orders/{id}/tourists") { call ->
            order(call).travellers.map { t ->
                mapOf("id" to t["id"], "first_name" to t.str("first_name"), "last_name" to t.str("last_name"), "middle_name" to t["middle_name"],
                    "birth_date" to t["birth_date"], "document_type" to t["document_type"], "passport_number" to t["passport_number"],
                    "passport_issue_date" to t["passport_issue_date"], "passport_expiry_date" to t["passport_expiry_date"],
                    "citizenship_id" to t.str("citizenship"), "parent_number" to null, "is_child" to (t["type"] == "child"))
            }
        },
        route("GET", "v2/orders/{id}/travellers/{tid}/passport_fields") { call ->
            val o = order(call)
            val t = travellerAt(call, o)
            // The app asks for a "kid" or an "adult" form.
            val type = call.q("type")?.let { if (it == "kid") "child" else it } ?: t.str("type")
            val doc = call.q("document_type") ?: t["document_type"].str() ?: "foreign_passport"
            val docs = (if (type == "child") listOf("foreign_passport", "birth_certificate") else listOf("foreign_passport"))
            val citizenship = call.q("citizenship") ?: t["citizenship"].str()
            mapOf("status" to "success", "message" to "", "payload" to mapOf(
                "fields" to data["passport_fields"].maps().map { field ->
                    val tag = field.str("tag")
                    field + mapOf(
                        "value" to when (tag) { "document_type" -> doc; "citizenship" -> citizenship; else -> t[tag].str() },
                        "visible" to (tag != "passport_expiry_date" || doc == "foreign_passport"),
                        "variants" to when (tag) {
                            "document_type" -> data["document_types"].maps().filter { it.str("id") in docs }.map { it + ("preselected" to (it["id"] == doc)) }
                            "citizenship" -> data["citizenships"].maps().map { mapOf("id" to it.str("id"), "name" to it.str("ru"), "preselected" to (it.str("id") == citizenship)) }
                            else -> null
                        })
                },
                "alerts" to emptyList<Any>()))
        },
        route("POST", "v2/orders/{id}/travellers/{tid}/save_traveller") { call ->
            val o = order(call)
            val t = travellerAt(call, o)
            val candidate = t + call.body.filterKeys { it != "type" }
            val errors = checkTraveller(o, candidate)
            if (errors.isNotEmpty()) throw ApiError(422, fieldErrors(errors))
            t.putAll(candidate)
            mapOf("status" to "success", "message" to "", "payload" to mapOf("order" to orderJson(call, o)["order"], "elderly_insurance_notification" to null))
        },
        route("GET", "v2/orders/{id}/travellers") { call ->
            val o = order(call)
            val type = call.q("type")
            val known = store.orders.values.filter { it.userId != null && it.userId == call.user?.id && it.id != o.id }
                .flatMap { it.travellers }.filter { travellerFilled(it) && (type == null || it["type"] == type) }
                .distinctBy { it.str("last_name") + it.str("first_name") + it.str("birth_date") }
            mapOf("status" to "success", "message" to "", "payload" to known.map {
                mapOf("first_name" to it.str("first_name"), "last_name" to it.str("last_name"), "middle_name" to it["middle_name"],
                    "birth_date" to it.str("birth_date"), "citizenship_id" to it.str("citizenship"), "passport_number" to it["passport_number"],
                    "passport_issue_date" to it["passport_issue_date"], "passport_expiry_date" to it["passport_expiry_date"],
                    "document_type" to it.str("document_type"), "type" to it.str("type"), "parent_number" to null)
            })
        },
        route("POST", "v2/orders/{id}/select_services") { call ->
            val o = order(call)
            call.body["services"].maps().forEach { s ->
                val def = serviceDefs.firstOrNull { it["original_key"] == s["original_key"] } ?: throw BadInput("Unknown service ${s["original_key"]}")
                if (def["locked"] == true && s["included"] != true) throw BadInput("${def["name"]} can't be removed")
                o.services[def.str("original_key")] = s["included"] == true
            }
            orderJson(call, o)
        },
        route("POST", "v2/orders/{id}/promocode") { call ->
            val o = order(call)
            val code = call.body.str("code").trim().uppercase()
            val promo = data["promo_codes"].maps().firstOrNull { it.str("code") == code }
            val problem = when {
                promo == null -> "Промокод не найден"
                o.promo != null -> "К заказу уже применён промокод"
                o.useMiles -> "Промокод нельзя сочетать с оплатой милями"
                o.offer.price + servicesCost(o) < promo.int("min_total") -> "Промокод действует для заказов от ${promo.int("min_total")} ₽"
                else -> null
            }
            if (problem != null) {
                throw ApiError(400, mapOf("status" to "failure", "failure" to mapOf("message" to problem, "payload" to mapOf("promocode" to listOf(problem)))))
            }
            o.promo = promo
            orderJson(call, o) + ("status" to "success")
        },
        route("POST", "v2/orders/{id}/cancel_promocode") { call ->
            val o = order(call)
            if (o.promo == null) {
                throw ApiError(400, mapOf("status" to "failure", "failure" to mapOf("message" to "Промокод не применён",
                    "payload" to mapOf("order" to listOf("Промокод не применён")))))
            }
            o.promo = null
            orderJson(call, o) + ("status" to "success")
        },
        route("POST", "v2/orders/{id}/finalize") { call ->
            val o = order(call)
            if (o.state != "new") throw BadInput("The order is already booked")
            if (o.customer["email"] == null) throw BadInput("Customer contacts are missing")
            if (o.travellers.any { it["last_name"].str().isNullOrBlank() }) throw BadInput("Tourists are missing")
            o.state = "booked"
            if (o.userId == null) o.userId = call.user?.id
            orderJson(call, o)
        },
        route("POST", "v3/webview/create_payment_url") { call ->
            val o = store.orders[call.body.str("order_id")] ?: throw ApiError(404, error("not_found", "Unknown order"))
            if (o.state !in setOf("booked", "partially_paid")) throw BadInput("The order can't be paid")
            o.variant = call.body["variant"].str() ?: "full"
            o.useMiles = call.body["imu"] == true && o.promo == null
            mapOf("url" to "{base}/pay/${o.id}?variant=${o.variant}&amount=${due(o)}", "webview_payment" to mapOf("enabled" to true))
        },
        route("GET", "v2/orders/{id}/details") { call ->
            val o = order(call)
            val f = o.offer
            val h = f.hotel
            mapOf("id" to o.id, "title" to h.name, "stars" to h.stars, "location" to mapOf("text" to catalog.location(h), "lat" to h.lat, "lon" to h.lon),
                "images" to h.photos.map { it.str("url") }, "request_id" to "REQ-${o.number}", "state_object" to stateJson(o),
                "documents_links" to emptyList<Any>(), "useful_urls" to emptyList<Any>(),
                "travellers" to o.travellers.map { t ->
                    mapOf("id" to t.int("id"), "sugar_id" to "T${t.int("id")}", "first_name" to t.str("first_name"), "last_name" to t.str("last_name"),
                        "birth_date" to t.str("birth_date"), "citizenship" to t.str("citizenship"), "child" to (t["type"] == "child"),
                        "document_type" to t.str("document_type"), "owner" to (t["main"] == true), "available_document_types" to listOf("foreign_passport"),
                        "passport_number" to t["passport_number"], "passport_issuer" to "", "passport_issue_date" to t.str("passport_issue_date"),
                        "passport_expiry_date" to t.str("passport_expiry_date"), "age_restrictions" to emptyList<Int>())
                },
                "amounts" to mapOf("total" to total(o), "partial" to total(o) * 30 / 100, "authorized" to o.paid, "bonus_payed" to o.milesPaid,
                    "left_to_pay" to leftToPay(o).toString()),
                "accommodation" to mapOf("nights" to f.nights, "adults" to f.adults, "kids" to f.kids.size, "meal_type_name" to f.meal.str("name"),
                    "room_type_name" to f.room.str("name"), "check_in_date" to f.date.format(ISO), "check_out_date" to f.endDate.format(ISO)),
                "time_for_partial_payment" to partialAllowed(o), "transport" to null, "payment_question_variants" to variants(o),
                "payment_gateway" to mapOf("public_id" to extra["payment_public_id"]),
                "services" to serviceDefs.map { serviceJson(o, it) }, "order_id" to o.number)
        },
        route("POST", "v1/orders/{id}/direct_pay") { call ->
            val o = order(call)
            if (o.state !in setOf("booked", "partially_paid")) throw BadInput("The order can't be paid")
            if (call.body.str("card_cryptogram_packet").isBlank() || call.body.str("cardholder_name").isBlank()) throw BadInput("Card data is missing")
            o.useMiles = call.body["using_bonuses"] == true && o.promo == null
            val sum = call.body["payment_sum"].num()?.toInt() ?: throw BadInput("payment_sum is required")
            if (sum != due(o) && sum != leftToPay(o)) throw BadInput("payment_sum must be ${due(o)}")
            val id = "tx" + store.newId()
            if (!server.paymentsApproved) {
                return@route mapOf("status" to "failure", "transaction" to mapOf("transaction_id" to id, "amount" to sum,
                    "cardholder_message" to "Оплата отклонена банком"))
            }
            o.transaction = id to sum
            mapOf("status" to "3d_secure_required", "transaction" to mapOf("transaction_id" to id, "amount" to sum,
                "pa_req" to "PAREQ-$id", "acs_url" to "{base}/acs/$id", "cardholder_message" to null))
        },
        route("POST", "v1/orders/{id}/finish_3ds") { call ->
            val o = order(call)
            val (id, sum) = o.transaction ?: throw BadInput("No payment is waiting for 3-D Secure")
            if (call.body["transaction_id"].str() != id || call.body.str("pa_res").isBlank()) {
                return@route mapOf("status" to "failure", "transaction" to mapOf("transaction_id" to id, "amount" to sum,
                    "cardholder_message" to "Проверка 3-D Secure не пройдена"))
            }
            o.transaction = null
            if (o.useMiles) {
                val miles = milesDiscount(o)
                user(o)?.credit(-miles, "Оплата заказа ${o.number}", "order")
                o.milesPaid += miles
                o.useMiles = false
            }
            o.paid += sum
            o.state = if (leftToPay(o) == 0) "paid" else "partially_paid"
            mapOf("status" to "success", "transaction" to mapOf("transaction_id" to id, "amount" to sum, "cardholder_message" to "Оплачено"))
        },
        route("GET", "v2/users/orders", auth = true) { call ->
            val mine = store.orders.values.filter { it.userId == call.me().id && it.state != "new" }.sortedByDescending { it.offer.date }
            fun item(o: Order) = mapOf("id" to o.id, "request_id" to "REQ-${o.number}", "hotel_id" to o.offer.hotel.id, "hotel_name" to o.offer.hotel.name,
                "stars" to o.offer.hotel.stars, "location" to catalog.location(o.offer.hotel), "hotel_photos" to o.offer.hotel.photos.map { it["url"] },
                "state" to stateJson(o), "amount" to total(o), "dates" to dates(o), "nights_in_hotel" to "${o.offer.nights} ночей",
                "meal_type_name" to o.offer.meal["name"], "operator_name" to o.offer.operator["name"], "alerts" to emptyList<Any>(),
                "dates_with_year" to dates(o), "tour_duration_text" to "${o.offer.nights} ночей", "available_for_review" to reviewable(o),
                "top_alerts" to alerts(o), "cancel_options" to catalog.cancelOptions(o.offer), "cancellation_available" to cancellable(o),
                "green_tax_included" to false)
            mapOf("not_archive" to mine.filterNot(::archived).map(::item), "archive" to mine.filter(::archived).map(::item))
        },
        route("GET", "v2/orders/{id}/details_extended") { call ->
            val o = order(call)
            val f = o.offer
            val h = f.hotel
            val cost = total(o)
            mapOf(
                "accommodation" to mapOf("nights" to f.nights, "adults" to f.adults, "kids" to f.kids.size, "meal_type_name" to f.meal["name"],
                    "room_type_name" to f.room["name"], "check_in_date" to f.date.format(ISO), "check_out_date" to f.endDate.format(ISO)),
                "alerts" to alerts(o), "available_for_review" to reviewable(o), "cancel_options" to catalog.cancelOptions(f),
                "cancellation_available" to cancellable(o), "dates_with_year" to dates(o),
                "documents" to documents(o),
                "flights" to catalog.flights(f), "group_id" to f.groupId, "flight_types_hints" to emptyList<Any>(),
                "hotel" to mapOf("id" to h.id.toString(), "location" to mapOf("text" to catalog.location(h), "lat" to h.lat, "lng" to h.lon),
                    "images" to h.photos.map { it["url"] }, "name" to h.name, "short_location" to catalog.location(h), "stars" to h.stars,
                    "check_in_time" to "14:00", "check_out_time" to "12:00"),
                "hotel_review_reward_amount" to extra.int("review_reward"), "id" to o.id, "images" to h.photos.map { it["url"] },
                "kids_ages" to f.kids, "operator" to mapOf("id" to f.operator.str("id"), "name" to f.operator["name"], "logo_url" to f.operator["logo_url"]),
                "order_id" to o.number, "payment_question_variants" to variants(o),
                "prices" to mapOf("total" to cost, "tour_base" to f.price, "partial" to cost * 30 / 100, "authorized" to o.paid, "bonus_payed" to o.milesPaid,
                    "left_to_pay" to leftToPay(o), "overpaid" to 0, "surcharge_date" to f.date.minusDays(14).format(ISO), "oil_tax" to 0, "refunded" to 0,
                    "manager_changes_exist" to o.managerChanges, "traveller_with_unfilled_passport_details_exist" to o.travellers.any { !travellerFilled(it) },
                    "services" to serviceDefs.filter { serviceCost(o, it) > 0 }.map { mapOf("name" to it["name"], "cost" to serviceCost(o, it)) },
                    "bonus_miles" to mapOf("available_bonus_miles" to (user(o)?.miles ?: 0), "bonus_miles_for_tour" to milesDiscount(o)),
                    "promocode" to mapOf("available_for_appliance" to (o.promo == null && o.paid == 0 && o.state in setOf("new", "booked")),
                        "code" to o.promo?.get("code"), "value" to promoDiscount(o, f.price + servicesCost(o)))),
                "request_id" to "REQ-${o.number}",
                "room_type" to mapOf("name" to f.room["name"], "features" to f.room["features"], "images" to f.room["photos"]),
                "services" to listOf(mapOf("title" to "Услуги", "services" to serviceDefs.map { s ->
                    mapOf("original_key" to s["original_key"], "name" to s["name"], "description" to s["description"], "subtext" to null,
                        "cost" to serviceCost(o, s).toString(), "included" to (o.services[s.str("original_key")] == true),
                        "locked" to (s["locked"] == true).toString(), "available" to "true", "icon_url" to s["icon_url"])
                })),
                "state_object" to stateJson(o),
                "summary" to mapOf("deposit" to prepay(f)?.let { "${it["prepay_amount"]} ₽" }, "check_in_and_out" to dates(o),
                    "meal_type_name" to f.meal["name"], "tourists" to "${f.adults + f.kids.size}"),
                "time_for_partial_payment" to partialAllowed(o), "title" to h.name, "top_alerts" to alerts(o),
                "tour_dates" to mapOf("tour_dates" to dates(o), "tour_duration" to "${f.nights} ночей",
                    "tour_dates_graph" to mapOf("flight_to_start_date" to f.date.format(ISO), "hotel_check_in_date" to f.date.format(ISO),
                        "hotel_nights_duration" to "${f.nights} ночей", "hotel_check_out_date" to f.endDate.format(ISO), "flight_from_end_date" to f.endDate.format(ISO))),
                "tour_id" to o.number, "travellers" to o.travellers.map(::travellerJson), "travellers_alerts" to emptyList<Any>())
        },
        route("POST", "v2/orders/{id}/accept_manager_changes") { call ->
            val o = order(call)
            if (!o.managerChanges) throw BadInput("There are no changes to accept")
            o.managerChanges = false
            null
        },
        route("PATCH", "v2/orders/{id}/travellers/{tid}") { call ->
            val o = order(call)
            val t = traveller(call, o, 1)
            val changes = call.body["traveller"].map()
            val errors = checkTraveller(o, t + changes.filterValues { it != null })
            if (errors.isNotEmpty()) {
                // The order screen reads the field errors from failure.payload.traveller.
                throw ApiError(422, fieldErrors(errors) + ("failure" to mapOf("message" to errors.first().second,
                    "payload" to mapOf("traveller" to errors.groupBy({ it.first }, { it.second })))))
            }
            t.putAll(changes.filterValues { it != null })
            travellerJson(t)
        },
        route("POST", "v2/orders/{id}/cancel_order") { call ->
            val o = order(call)
            if (!cancellable(o)) {
                val text = "Свяжитесь с нами по телефону ${extra["office_phone"]}"
                throw ApiError(422, mapOf("status" to "failure", "message" to "Заказ нельзя отменить",
                    "payload" to mapOf("title" to "Заказ нельзя отменить", "text" to text),
                    "error" to mapOf("status" to "422", "code" to "not_cancellable", "title" to "Заказ нельзя отменить", "detail" to text)))
            }
            val today = LocalDate.now()
            val penalty = catalog.cancelOptions(o.offer)["partial_cancellation_policies"].maps()
                .firstOrNull { policy ->
                    // The policies' bounds are moments with an offset (as the cancel options give them).
                    fun day(key: String) = java.time.OffsetDateTime.parse(policy.str(key)).toLocalDate()
                    !today.isBefore(day("start_date")) && today.isBefore(day("end_date"))
                }?.int("penalty_amount") ?: 0
            val refund = maxOf(0, o.paid - penalty)
            o.state = "cancelled"
            if (o.milesPaid > 0) user(o)?.credit(o.milesPaid, "Возврат миль за заказ ${o.number}", "order")
            mapOf("status" to "success", "message" to "", "payload" to mapOf("title" to "Заказ отменён",
                "text" to if (refund > 0) "Вернём $refund ₽ на карту в течение 10 дней" else "Деньги не списывались"))
        },
    )
}
