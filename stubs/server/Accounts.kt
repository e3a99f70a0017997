/*
 * Account side of the REST server stand-in (see TourServer): app settings, FAQ, certificate pins, sign-in by one-time code (the code is
 * printed to the log, no SMS), session refresh, profile, phone/e-mail change and account merge, favourites, price
 * subscriptions and bonus miles.
 */
package server

/**
 * One price subscription: userId is null when it was made without a signed-in user (see the POST
 * route below), contact is the e-mail or phone it was made for, and price is the lowest offer
 * price when subscribing, or null when the catalog had no offer then, which later makes price_diff
 * null.
 */
internal class Subscription(val id: Int, val userId: Int?, val contact: String, val hotelId: Int, val params: SearchParams, val price: Int?)

/**
 * Builds the account routes over server.store; the helpers below close over store, catalog and
 * data, and extra (the settings_extra map) is read once, when the routes are built.
 */
internal fun accountRoutes(server: TourServer): List<Route> {
    val store = server.store
    val catalog = store.catalog
    val data = store.data
    val extra = data["settings_extra"].map()

    /** The phone or e-mail that a RequestOTPBody / ConfirmOTPBody names, checked. */
    fun contact(body: Map<String, Any?>): String {
        val type = body["otp_type"].str()?.lowercase() ?: if (body["email"] != null) "email" else "phone"
        return if (type == "email") {
            body["email"].str()?.trim()?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) }
                ?: throw ApiError(422, otpError("invalid_email", "Неверный адрес электронной почты", "/email"))
        } else {
            // The phone is reduced by Store.contactKey and kept only when that key is 11
            // characters starting with 7; the returned contact is the key with a leading "+", e.g.
            // "79991234567" gives "+79991234567", and that form is what codes and users are looked
            // up by.
            body["phone"].str()?.let(Store::contactKey)?.takeIf { it.length == 11 && it.startsWith("7") }?.let { "+$it" }
                ?: throw ApiError(422, otpError("invalid_phone", "Неверный номер телефона", "/phone"))
        }
    }

    /**
     * Sends a code for sign-in; with referral set, the ref_id must equal some user's referral code
     * and the contact must not belong to a user yet, otherwise 422 comes back before any code is
     * issued.
     */
    fun requestCode(call: Call, referral: Boolean): Map<String, Any?> {
        val contact = contact(call.body)
        val refId = call.body["ref_id"].str()
        if (referral) {
            if (store.users.values.none { it.referralCode == refId }) {
                throw ApiError(422, otpError("referral_invalid", "Приглашение недействительно"))
            }
            if (store.findUser(contact) != null) {
                throw ApiError(422, otpError("referral_already_registered", "Вы уже зарегистрированы",
                    detail = "Бонус по приглашению получают только новые пользователи. Войдите без бонуса"))
            }
        }
        // The ref_id is stored with the code only on the referral route, so a plain request that
        // carries ref_id never leads to a reward at confirmation.
        store.issueCode(contact, call.deviceId, refId.takeIf { referral })
        return mapOf("state" to "otp_sent")
    }

    /**
     * Checks the code for the contact on this device, then signs in the user owning the contact,
     * or first creates one; only a newly created user can earn the invite reward.
     */
    fun confirmCode(call: Call): Map<String, Any?> {
        val contact = contact(call.body)
        val otp = store.checkCode(contact, call.body["otp_code"].str(), call.deviceId)
        // A contact holding '@' becomes the new user's email, otherwise its phone, e.g.
        // "+79991234567" gives a user with that phone and no e-mail.
        val user = store.findUser(contact) ?: User(store.newId(), contact.takeIf { '@' !in it }, contact.takeIf { '@' in it }).also {
            store.users[it.id] = it
            // The referrer is found by the ref id that was saved with the code; when it matches,
            // the new user and the referrer are both credited invite_reward miles.
            val referrer = store.users.values.firstOrNull { u -> otp.refId != null && u.referralCode == otp.refId }
            if (referrer != null) {
                it.credit(extra.int("invite_reward"), "Регистрация по приглашению", "referral")
                referrer.credit(extra.int("invite_reward"), "Приглашённый друг", "referral")
            }
        }
        return store.signIn(user)
    }

    /** A contact's status as the profile shows it: absent, confirmed, or to_merge while a merge of that kind waits. */
    fun status(user: User, kind: String, contact: String?) = when {
        // A waiting merge of this kind wins over the stored value, so a user with a confirmed
        // phone shows to_merge while a phone merge is pending.
        user.merger?.type == kind -> "to_merge"
        contact == null -> "absent"
        else -> "confirmed"
    }

    /**
     * The frozen balance and frozen referral rewards are always 0; transactions are grouped by
     * their created_at value, one group per distinct value in order of first appearance, each as a
     * date with its items.
     */
    fun milesJson(user: User) = mapOf(
        "balance" to mapOf("total" to user.miles, "frozen" to 0),
        "terms_of_use" to data["bonus_miles"].map()["terms_of_use"],
        "frozen_referral_rewards" to 0,
        "frozen_miles_data" to data["bonus_miles"].map()["details"],
        "transactions" to mapOf("title" to "История", "transactions" to user.transactions.groupBy { it["created_at"] }
            .map { (day, items) -> mapOf("date" to day, "items" to items) }),
        "documents" to data["bonus_miles"].map()["documents"],
        "referral_link" to "{base}/invite/${user.referralCode}",
        "registration_by_invite_reward" to extra.int("invite_reward"),
        "accrual_info" to data["bonus_miles"].map()["accrual_info"],
        "bonus_miles_faqs" to data["bonus_miles"].map()["faqs"])

    /**
     * Favourite ids that catalog.hotel cannot resolve are dropped, and the rest are grouped by
     * region in the order of the favourites.
     */
    fun favoriteGroups(user: User) = user.favorites.mapNotNull(catalog::hotel).groupBy { it.regionId }

    fun favoritesCount(user: User) = mapOf("favorite_hotels_count" to user.favorites.size)

    /**
     * region_id is required (BadInput otherwise); country_id, when given, keeps only that
     * country's hotels of the region; the GET and DELETE group routes both select through here.
     */
    fun groupOf(call: Call): List<Hotel> {
        val region = call.qInt("region_id") ?: throw BadInput("region_id is required")
        return favoriteGroups(call.me())[region].orEmpty().filter { call.qInt("country_id") == null || it.countryId == call.qInt("country_id") }
    }

    /**
     * The current price is recomputed from the catalog's offers on every listing; price_diff is
     * current minus the price at subscribing, e.g. subscribed at 100000 and now 95000 gives -5000,
     * and it is null when either price is missing.
     */
    fun subscriptionJson(s: Subscription): Map<String, Any?> {
        // The non-null assertion assumes the subscribed hotel is still in the catalog.
        val hotel = catalog.hotel(s.hotelId)!!
        val now = catalog.offers(hotel, s.params).minOfOrNull { it.price }
        // With two kids the text reads "Взрослых: 2, детей: 2"; without kids the suffix is empty.
        val kids = if (s.params.kids.isEmpty()) "" else ", детей: ${s.params.kids.size}"
        return mapOf("id" to s.id,
            "hotel" to mapOf("name" to hotel.name, "stars" to hotel.stars, "location_name" to catalog.location(hotel),
                "img_url" to hotel.photos.firstOrNull()?.get("url")),
            "details" to listOf(
                mapOf("icon_url" to "{base}/images/calendar.png", "text" to "${s.params.startFrom.format(ISO)} – ${s.params.startTo.format(ISO)}",
                    "subtext" to "${s.params.durationFrom}–${s.params.durationTo} ночей"),
                mapOf("icon_url" to "{base}/images/tourists.png", "text" to "Взрослых: ${s.params.adults}$kids", "subtext" to null)),
            "prices" to mapOf("current_price" to now, "price_diff" to if (now != null && s.price != null) now - s.price else null,
                "updated_at_text" to "сегодня"),
            "search_params" to s.params.json() + mapOf("destination_type" to "Hotel", "destination_ids" to listOf(hotel.id),
                "depart_city_name" to catalog.city(s.params.depart)?.str("name")))
    }

    /**
     * Needs a signed-in caller and checks the new contact with the same rules as sign-in.
     */
    fun change(call: Call): Pair<User, String> = call.me() to contact(call.body)

    return listOf(
        route("GET", "v1/settings") { _ -> data["settings"] },
        route("GET", "v2/faqs") { _ -> data["faqs"] },
        route("GET", "v1/certificate_pins") { _ -> data["certificate_pins"] },
        route("GET", "v1/citizenships") { _ -> data["citizenships"] },
        route("GET", "v3/features") { _ -> data["features"] },
        route("POST", "v3/auth/otp") { call -> requestCode(call, false) },
        route("POST", "v3/auth/otp/referral") { call -> requestCode(call, true) },
        route("POST", "v3/auth/otp/confirm") { call -> confirmCode(call) },
        route("POST", "v3/auth/otp/referral/confirm") { call -> confirmCode(call) },
        route("POST", "v1/users/auth_token") { call ->
            val refresh = call.text.trim().removeSurrounding("\"")
            // The body is trimmed and its surrounding quotes removed, so a bare token and a JSON
            // string both work; the token is removed as it is used, so each refresh token works
            // once and a second use gets 401.
            val user = store.refreshTokens.remove(refresh)?.let { store.users[it] }
                ?: throw ApiError(401, error("invalid_refresh_token", "Session expired"))
            store.signIn(user)
        },
        route("GET", "v1/users", auth = true) { call ->
            val u = call.me()
            // Each contact status comes from status(), so an e-mail shows absent, confirmed or
            // to_merge.
            mapOf("email" to u.email, "email_status" to status(u, "email", u.email), "phone" to u.phone, "phone_status" to status(u, "phone", u.phone),
                "merger" to u.merger?.let { mapOf("id" to it.id, "identity" to mapOf("type" to it.type, "value" to it.value)) },
                "bonus_miles" to mapOf("discount_info" to extra.str("discount_info"), "balance" to u.miles,
                    "bonus_miles_details_url" to "{base}/bonus_miles", "frozen" to mapOf("balance" to 0, "description" to emptyList<String>()),
                    "transactions" to u.transactions, "referral_reward_rate" to extra.int("invite_reward"),
                    "documents" to data["bonus_miles"].map()["documents"]),
                "referral_link" to "{base}/invite/${u.referralCode}",
                "bonus_promotions" to listOf(mapOf("key" to "hotel_review", "value" to extra.int("review_reward")),
                    mapOf("key" to "mobile_app_feedback", "value" to extra.int("feedback_reward"))))
        },
        route("GET", "v2/users/summary", auth = true) { call ->
            mapOf("bonus_miles_balance" to call.me().miles, "favorite_hotels_count" to call.me().favorites.size)
        },
        route("DELETE", "v1/users/destroy", auth = true) { call ->
            val user = call.me()
            // Removes the user and every session and refresh token that maps to its id, so no
            // token of that user resolves afterwards.
            store.users.remove(user.id)
            store.sessions.values.removeAll { it == user.id }
            store.refreshTokens.values.removeAll { it == user.id }
            mapOf("message" to "Аккаунт удалён")
        },
        route("GET", "v3/users/default_customer_values", auth = true) { call ->
            val u = call.me()
            mapOf("first_name" to u.firstName, "last_name" to u.lastName, "email" to u.email, "phone_number" to u.phone)
        },
        route("POST", "v3/users/identities/change/start", auth = true) { call ->
            val (_, contact) = change(call)
            // The code goes to the new contact; the change token is built from the user id and the
            // contact key.
            store.issueCode(contact, call.deviceId)
            mapOf("state" to "otp_sent", "change_token" to "chg-${call.me().id}-${Store.contactKey(contact)}")
        },
        route("POST", "v3/users/identities/change/confirm", auth = true) { call ->
            val (user, contact) = change(call)
            // The code must be for the new contact and this device.
            store.checkCode(contact, call.body["otp_code"].str(), call.deviceId)
            val owner = store.findUser(contact)
            // When another user already owns the contact, nothing changes yet: a merger is
            // recorded with a new token, that user's id, the kind and the contact, and its id is
            // returned as merge_token.
            if (owner != null && owner.id != user.id) {
                user.merger = Merger(store.token(), owner.id, if ('@' in contact) "email" else "phone", contact)
                mapOf("state" to "merge_required", "change_token" to call.body["change_token"], "merge_token" to user.merger!!.id)
            } else {
                // Otherwise the contact replaces the e-mail when it holds '@', else the phone;
                // confirming one's own contact just sets it again.
                if ('@' in contact) user.email = contact else user.phone = contact
                mapOf("state" to "changed")
            }
        },
        route("POST", "v3/users/identities/change/merge", auth = true) { call ->
            val user = call.me()
            // Only a pending merger can be acted on; merge or accept only reports it as started
            // and keeps it, cancel or reject clears it, any other action gets 422.
            val merger = user.merger ?: throw ApiError(422, otpError("merge_not_required", "Объединение не требуется"))
            when (call.body["action"]) {
                "merge", "accept" -> mapOf("state" to "merge_started", "merge_token" to merger.id)
                "cancel", "reject" -> { user.merger = null; mapOf("state" to "cancelled") }
                else -> throw ApiError(422, otpError("invalid_action", "Неизвестное действие", "/action"))
            }
        },
        route("POST", "v3/users/mergers/{id}/start", auth = true) { call ->
            val merger = call.me().merger?.takeIf { it.id == call.param(0) } ?: throw ApiError(404, otpError("merge_not_found", "Объединение не найдено"))
            // The code goes to the contact being merged, not to the caller's current one.
            store.issueCode(merger.value, call.deviceId)
            mapOf("state" to "otp_sent", "merge_token" to merger.id)
        },
        route("POST", "v3/users/mergers/{id}/confirm", auth = true) { call ->
            val user = call.me()
            val merger = user.merger?.takeIf { it.id == call.param(0) } ?: throw ApiError(404, otpError("merge_not_found", "Объединение не найдено"))
            // The code must match the merged contact on this device before the other account is
            // touched.
            store.checkCode(merger.value, call.body["otp_code"].str(), call.deviceId)
            // When the other user still exists it is removed: its favourites are added to this
            // user, its miles arrive as one credit (only when above 0, not its transaction list),
            // its orders are reassigned and its sessions dropped.
            store.users.remove(merger.otherUserId)?.let { other ->
                user.favorites.addAll(other.favorites)
                if (other.miles > 0) user.credit(other.miles, "Объединение аккаунтов", "merge")
                store.orders.values.filter { it.userId == other.id }.forEach { it.userId = user.id }
                store.sessions.values.removeAll { it == other.id }
            }
            // The contact is taken over and the merger cleared even when the other user was
            // already gone.
            if (merger.type == "email") user.email = merger.value else user.phone = merger.value
            user.merger = null
            mapOf("state" to "merged")
        },
        route("DELETE", "v3/users/mergers/{id}", auth = true) { call ->
            val user = call.me()
            // Cancelling needs the id of the caller's current merger, else 404.
            user.merger?.takeIf { it.id == call.param(0) } ?: throw ApiError(404, otpError("merge_not_found", "Объединение не найдено"))
            user.merger = null
            mapOf("state" to "cancelled")
        },
        route("POST", "v1/users/favorite_hotels", auth = true) { call ->
            val hotel = catalog.hotelOrError(call.body["id"].int())
            // hotelOrError checks the id before it is stored; the reply carries the new favourites
            // count.
            call.me().favorites.add(hotel.id)
            mapOf("id" to hotel.id, "is_favorite" to true) + favoritesCount(call.me())
        },
        route("DELETE", "v1/users/favorite_hotels/{id}", auth = true) { call ->
            val id = call.paramInt(0)
            // Removing a hotel that is not among the favourites gives 404.
            if (!call.me().favorites.remove(id)) throw ApiError(404, error("not_found", "Hotel $id is not a favourite"))
            mapOf("id" to id, "is_favorite" to false) + favoritesCount(call.me())
        },
        route("GET", "v2/users/favorite_hotels/groups", auth = true) { call ->
            favoriteGroups(call.me()).map { (regionId, hotels) ->
                val region = catalog.region(regionId)!!
                // The group name is "region, country"; its picture is the first photo of the
                // group's first hotel, and groupBy yields no empty group, so first() has a hotel.
                mapOf("name" to "${region.str("name")}, ${catalog.country(region.int("country_id"))?.str("name")}", "region_id" to regionId,
                    "country_id" to region.int("country_id"), "img_url" to hotels.first().photos.firstOrNull()?.get("url"), "hotels_count" to hotels.size)
            }
        },
        route("GET", "v2/users/favorite_hotels/group", auth = true) { call ->
            groupOf(call).map { h ->
                mapOf("id" to h.id, "img_url" to h.photos.firstOrNull()?.get("url"), "rating" to h.m["rating"], "name" to h.name, "stars" to h.stars,
                    "location" to mapOf("text" to catalog.location(h)), "tags" to emptyList<Any>(),
                    "reviews_count" to store.reviews.count { it.int("hotel_id") == h.id }, "sales_count" to h.m.int("sales_count"),
                    "is_recommended" to (h.m["recommended"] == true), "is_premium" to false)
            }
        },
        route("DELETE", "v2/users/favorite_hotels/group", auth = true) { call ->
            val hotels = groupOf(call).ifEmpty { throw ApiError(404, error("not_found", "No such favourites group")) }
            // Removes every hotel the group selection returns, so with country_id only that
            // country's hotels of the region; an empty selection gave 404 above.
            call.me().favorites.removeAll(hotels.map { it.id }.toSet())
            favoritesCount(call.me())
        },
        route("POST", "v2/offer_notifications") { call ->
            val b = call.body
            // Without sign-in this route still works: the contact is the e-mail if it holds '@',
            // else the phone as sent, else the signed-in user's e-mail, else 422.
            val contact = b["email"].str()?.takeIf { '@' in it } ?: b["phone"].str()
                ?: call.user?.email ?: throw ApiError(422, otpError("validation_error", "Укажите e-mail", "/email"))
            val hotel = catalog.hotelOrError(b["hotel_id"].int())
            // destination_type is forced to Hotel, and a second subscription with the same hotel,
            // contact and search parameters is refused with 422.
            val params = SearchParams.of(b + ("destination_type" to "Hotel"), catalog)
            if (store.subscriptions.any { it.hotelId == hotel.id && it.contact == contact && it.params.json() == params.json() }) {
                throw ApiError(422, otpError("duplicate_offer_notification", "Вы уже подписаны на цену этого отеля") +
                    mapOf("status" to "failure", "message" to "Вы уже подписаны на цену этого отеля"))
            }
            // The lowest offer price now is stored as the base for price_diff.
            val price = catalog.offers(hotel, params).minOfOrNull { it.price }
            store.subscriptions += Subscription(store.newId(), call.user?.id, contact, hotel.id, params, price)
            mapOf("status" to "success", "message" to "", "payload" to mapOf("notification" to mapOf("title" to "Вы подписались на цену",
                "message" to "Сообщим на $contact, когда цена на ${hotel.name} изменится")))
        },
        route("GET", "v2/offer_notifications", auth = true) { call ->
            val mine = store.subscriptions.filter { it.userId == call.me().id || it.contact == call.me().email }
            // per_page defaults to 10 and is clamped to 1..50, page to at least 1; with 23
            // subscriptions and per_page 10 there are 3 pages, page 3 holds 3 items and page 5 an
            // empty list, and an empty list still reports 1 page.
            val perPage = (call.qInt("per_page") ?: 10).coerceIn(1, 50)
            val page = (call.qInt("page") ?: 1).coerceAtLeast(1)
            mapOf("status" to "success", "message" to "", "payload" to mapOf(
                "meta" to mapOf("count" to mine.size, "page" to page, "per_page" to perPage, "pages" to maxOf(1, (mine.size + perPage - 1) / perPage)),
                "hints" to (data["offer_notification_hints"] ?: emptyList<Any>()), "data" to mine.drop((page - 1) * perPage).take(perPage).map(::subscriptionJson)))
        },
        route("POST", "v2/offer_notifications/unsubscribe", auth = true) { call ->
            val id = call.body["id"].int()
            // Only a subscription the caller owns, by id or e-mail, can be removed; any other id
            // gives 404.
            if (!store.subscriptions.removeIf { it.id == id && (it.userId == call.me().id || it.contact == call.me().email) }) {
                throw ApiError(404, otpError("not_found", "Подписка не найдена"))
            }
            mapOf("status" to "success", "message" to "", "payload" to mapOf("notification" to mapOf("title" to "Подписка отменена", "message" to "")))
        },
        route("GET", "v2/bonus_miles", auth = true) { call -> milesJson(call.me()) },
        route("GET", "v2/bonus_miles/details") { _ -> data["bonus_miles"].map()["details"] },
        route("POST", "v1/bonus_miles/activate_promo_code", auth = true) { call ->
            val user = call.me()
            // The code is trimmed and uppercased, so " summer " matches "SUMMER".
            val code = call.body.str("code").trim().uppercase()
            val promo = data["miles_promo_codes"].maps().firstOrNull { it.str("code") == code }
                ?: throw ApiError(422, error("promo_code_invalid", "Промокод не найден"))
            // A code counts once per user: a second activation gets 422 and no miles.
            if (!user.usedMilesCodes.add(code)) throw ApiError(422, error("promo_code_used", "Промокод уже активирован"))
            user.credit(promo.int("miles"), "Промокод $code", "promo_code")
            mapOf("bonus_balance" to user.miles, "activated" to promo.int("miles"))
        },
        route("POST", "v1/events/mobile_app_feedback", auth = true) { call ->
            val user = call.me()
            // Only the first feedback earns feedback_reward; later calls report 0 and the
            // unchanged balance.
            val reward = if (user.feedbackRewarded) 0 else extra.int("feedback_reward")
            if (reward > 0) user.credit(reward, "Отзыв о приложении", "mobile_app_feedback")
            user.feedbackRewarded = true
            mapOf("bonus_balance" to user.miles, "mobile_app_feedback_reward" to reward)
        },
    )
}
