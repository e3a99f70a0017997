/*
 * Turns screen states into list view models and reads typed launch parameters, all behind one
 * untyped function object whose behaviour is fixed by the immutable classId. Cases 0 to 2 cast the
 * input to a state type and hand it to the matching companion function. Every other case casts the
 * input to a Fragment or an Activity and looks up one key in its arguments bundle or intent
 * extras. Each lookup is type-checked, may fall back to a default, and throws ClassCastException
 * when the stored value has another type. The caller must pass the object kind that its classId
 * expects, or the first cast in the branch throws.
 */
package com.ub.onlinetours.ui.main.help.presenter

import android.app.Activity
import androidx.fragment.app.Fragment
import app.util.FlowUtils
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsResultState
import com.ub.onlinetours.ui.favorites.details.presenter.TagFavorite
import com.ub.onlinetours.ui.favorites.group.adapter.FavoritesGroupItem
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupResultState
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesViewModel
import com.ub.onlinetours.ui.main.help.adapter.HelpItem
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.payment.PaymentViewModel
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel

/**
 * Implements Kotlin's function type (Any?) -> Any?, so one instance can be stored or passed
 * wherever a plain function is expected, with classId as its only state.
 */
class HelpTransformer(val classId: Int) : (Any?) -> Any? {

    // classId selects which state transformer or argument/extra reader this instance performs
    override fun invoke(o: Any?): Any? {
        return when (classId) {
            // A wrong input type fails right here on the cast, before the companion function runs;
            // cases 1 and 2 behave the same way.
            0 -> HelpTransformer.invoke(o as HelpState)
            1 -> HelpTransformer.invoke(o as FavoriteDetailsResultState)
            2 -> HelpTransformer.invoke(o as FavoritesGroupResultState)
            3 -> {
                // Falls back to "popularity" when the arguments bundle is missing or has no value
                // for the key.
                val value = argument(o as Fragment, "selected_sort") ?: "popularity"
                // Because the elvis has already replaced null, this check throws only when the
                // bundle holds a non-null value of another type, for example an Int under
                // "selected_sort".
                if (value !is String) {
                    throw ClassCastException("Property selected_sort has different class type.")
                }
                value
            }

            4 -> {
                // Same pattern as case 3, with "desc" as the fallback when no order was passed.
                val value = argument(o as Fragment, "selected_order") ?: "desc"
                if (value !is String) {
                    throw ClassCastException("Property selected_order has different class type.")
                }
                value
            }

            5 -> {
                // There is no default here, so an absent extra passes the check and the branch
                // returns null.
                val value = extra(o as Activity, "DEEPLINK_TYPE")
                if (value != null && value !is String) {
                    throw ClassCastException("Property DEEPLINK_TYPE has different class type.")
                }
                value as String?
            }

            6 -> {
                val value = extra(o as Activity, "MAP_DATA")
                if (value != null && value !is String) {
                    throw ClassCastException("Property MAP_DATA has different class type.")
                }
                value as String?
            }

            7 -> {
                // Null passes the type check, but the non-null cast below then fails, so the
                // Fragment must always be given this argument.
                val value = argument(o as Fragment, "order_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property order_id has different class type.")
                }
                value as String
            }

            8 -> {
                // Reads the same key with the same checks as case 7, so both ids give identical
                // results.
                val value = argument(o as Fragment, "order_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property order_id has different class type.")
                }
                value as String
            }

            9 -> {
                val value = argument(o as Fragment, "travellerId")
                if (value != null && value !is String) {
                    throw ClassCastException("Property travellerId has different class type.")
                }
                value as String
            }

            10 -> {
                val value = argument(o as Fragment, "TYPE")
                // Accepts only a stored OrderDetailsTravellerDocumentsType; like the order id, a
                // missing value fails at the non-null cast.
                if (value != null && value !is OrderDetailsTravellerDocumentsType) {
                    throw ClassCastException("Property TYPE has different class type.")
                }
                value as OrderDetailsTravellerDocumentsType
            }

            11 -> {
                // An absent flag reads as false, so only an explicitly stored true turns it on.
                // Cases 12, 13 and 16 work the same way.
                val value = extra(o as Activity, "is_partial_payment") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_partial_payment has different class type.")
                }
                value
            }

            12 -> {
                val value = extra(o as Activity, "is_cashback_payment") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_cashback_payment has different class type.")
                }
                value
            }

            13 -> {
                val value = extra(o as Activity, "is_miles_activated") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_miles_activated has different class type.")
                }
                value
            }

            14 -> {
                // Missing sum and payment type (case 15) fall back to an empty string rather than
                // null.
                val value = extra(o as Activity, "PAYMENT_SUM") ?: ""
                if (value !is String) {
                    throw ClassCastException("Property PAYMENT_SUM has different class type.")
                }
                value
            }

            15 -> {
                val value = extra(o as Activity, "payment_type") ?: ""
                if (value !is String) {
                    throw ClassCastException("Property payment_type has different class type.")
                }
                value
            }

            16 -> {
                val value = extra(o as Activity, "is_surcharge") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_surcharge has different class type.")
                }
                value
            }

            17 -> {
                // An Activity started without an entry point is treated as opened "from_search".
                val value = extra(o as Activity, "HOTEL_ENTRY_POINT_TYPE") ?: "from_search"
                if (value !is String) {
                    throw ClassCastException("Property HOTEL_ENTRY_POINT_TYPE has different class type.")
                }
                value
            }

            18 -> {
                // Nullable result: an absent model gives null, and only a stored value of another
                // type throws.
                val value = extra(o as Activity, "ANALYTICS_MODEL")
                if (value != null && value !is GroupAnalyticsModel) {
                    throw ClassCastException("Property ANALYTICS_MODEL has different class type.")
                }
                value as GroupAnalyticsModel?
            }

            19 -> {
                val value = extra(o as Activity, "CANCELLATION_EVENT")
                if (value != null && value !is String) {
                    throw ClassCastException("Property CANCELLATION_EVENT has different class type.")
                }
                value as String?
            }

            20 -> {
                // Unlike cases 21 to 28, this Activity extra is cast to non-null String, so a
                // missing order id fails instead of returning null.
                val value = extra(o as Activity, "order_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property order_id has different class type.")
                }
                value as String
            }

            21 -> {
                val value = extra(o as Activity, "tour_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property tour_id has different class type.")
                }
                value as String?
            }

            22 -> {
                val value = extra(o as Activity, "public_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property public_id has different class type.")
                }
                value as String?
            }

            23 -> {
                val value = extra(o as Activity, "hotel_id")
                // The check requires a boxed Int, so a Long stored under "hotel_id" throws here
                // rather than being converted; tour_price in case 25 behaves the same.
                if (value != null && value !is Int) {
                    throw ClassCastException("Property hotel_id has different class type.")
                }
                value as Int?
            }

            24 -> {
                val value = extra(o as Activity, "hotel_name")
                if (value != null && value !is String) {
                    throw ClassCastException("Property hotel_name has different class type.")
                }
                value as String?
            }

            25 -> {
                val value = extra(o as Activity, "tour_price")
                if (value != null && value !is Int) {
                    throw ClassCastException("Property tour_price has different class type.")
                }
                value as Int?
            }

            26 -> {
                val value = extra(o as Activity, "email")
                if (value != null && value !is String) {
                    throw ClassCastException("Property email has different class type.")
                }
                value as String?
            }

            27 -> {
                val value = extra(o as Activity, "phone")
                if (value != null && value !is String) {
                    throw ClassCastException("Property phone has different class type.")
                }
                value as String?
            }

            28 -> {
                val value = extra(o as Activity, "username")
                if (value != null && value !is String) {
                    throw ClassCastException("Property username has different class type.")
                }
                value as String?
            }

            else -> {
                // Any classId outside 0..28, negative ones included, lands here and reads the
                // payment model from the Fragment arguments; a missing model fails at the non-null
                // cast.
                val value = argument(o as Fragment, "KEY_PAYMENT_MODEL")
                if (value != null && value !is PaymentViewModel) {
                    throw ClassCastException("Property KEY_PAYMENT_MODEL has different class type.")
                }
                value as PaymentViewModel
            }
        }
    }

    /**
     * Returns null both when the Fragment has no arguments bundle and when the key is absent, so
     * callers cannot tell these apart.
     */
    private fun argument(thisRef: Fragment, key: String): Any? = thisRef.arguments?.get(key)

    /**
     * Returns null when the launching intent carried no extras or lacks the key.
     */
    private fun extra(thisRef: Activity, key: String): Any? = thisRef.intent.extras?.get(key)

    companion object {
        // Builds the help screen model: loading shows no items with the loading flag set, while
        // data yields up to three sections in a fixed order.
        @JvmStatic
        fun invoke(state: HelpState): HelpViewModel {
            return when (state) {
                HelpState.Loading -> {
                    // No items are shown while loading; the true flag signals the loading state.
                    HelpViewModel(emptyList(), true)
                }

                is HelpState.Data -> {
                    // Sections are added in the order FAQ, contacts, social, and each is skipped
                    // when its source is null or empty. A Data state with nothing in it yields an
                    // empty list with loading false.
                    val mutableList = mutableListOf<HelpItem>()
                    state.faq?.let {
                        if (!it.faqs.isNullOrEmpty()) {
                            // The FAQ section appears only when the faq object exists and its list
                            // has entries; that list is passed to the item as an ArrayList built
                            // by FlowUtils.
                            val faqs = FlowUtils.toArrayList(it.faqs)
                            // A missing category keeps the section and uses empty url and title
                            // instead.
                            val categoryUrl = it.category?.url.orEmpty()
                            val categoryTitle = it.category?.title.orEmpty()
                            mutableList.add(HelpItem.Faqs(categoryUrl, categoryTitle, faqs))
                        }
                    }

                    val contacts = state.contacts

                    if (!contacts.isNullOrEmpty()) {
                        mutableList.add(HelpItem.Contacts(contacts))
                    }

                    val social = state.socials

                    if (!social.isNullOrEmpty()) {
                        mutableList.add(HelpItem.Social(social))
                    }

                    HelpViewModel(mutableList, false)
                }
            }
        }

        // Maps favorite details states to one list of adapter items wrapped in FavoritesViewModel;
        // every state gives at least one item.
        @JvmStatic
        fun invoke(state: FavoriteDetailsResultState): FavoritesViewModel {
            val items = when (state) {
                FavoriteDetailsResultState.NotAuth -> {
                    listOf(FavoritesGroupItem.NotAuthUser())
                }

                // Produces three identical Loading placeholders, one for each value in 1..3, so
                // the list shows skeleton rows.
                FavoriteDetailsResultState.Loading -> {
                    (1..3).map { FavoritesGroupItem.Loading }
                }

                FavoriteDetailsResultState.Error -> {
                    listOf(FavoritesGroupItem.Error)
                }

                is FavoriteDetailsResultState.DetailsData -> {
                    // An empty details list becomes a single Empty item whose texts point the user
                    // toward adding a hotel, rather than an empty list.
                    if (state.details.isEmpty()) {
                        listOf(
                            FavoritesGroupItem.Empty(
                                title = R.string.favorite_details_empty_title,
                                description = R.string.favorite_details_empty_description,
                                btnText = R.string.add_hotel_to_favorites_list_btn
                            )
                        )
                    } else {
                        // Each detail maps to exactly one Details item in the same order. Null
                        // fields become neutral values (0, 0.0F, empty text, false, no tags), so a
                        // detail with only a name still renders, showing zero stars and no
                        // reviews.
                        val details = state.details.map {
                            FavoritesGroupItem.Details(
                                hotelId = it.id ?: 0,
                                img = it.imageUrl.orEmpty(),
                                rating = it.rating ?: 0.0F,
                                name = it.name.orEmpty(),
                                stars = it.stars ?: 0,
                                locationName = it.location?.text.orEmpty(),
                                tags = it.tags?.map { tag ->
                                    TagFavorite(
                                        iconUrl = tag.iconUrl.orEmpty(),
                                        name = tag.name.orEmpty()
                                    )
                                }.orEmpty(),
                                reviewsCount = it.reviewsCount ?: 0,
                                salesCount = it.salesCount ?: 0,
                                isRecommended = it.isRecommended ?: false,
                                isPremium = it.isPremium ?: false
                            )
                        }
                        details
                    }
                }
            }

            return FavoritesViewModel(items)
        }

        // Declared as an operator so it can be called with invoke syntax. It mirrors the details
        // mapping for favorite groups, with its own empty-state texts and search button label.
        @JvmStatic
        operator fun invoke(state: FavoritesGroupResultState): FavoritesViewModel {
            val items = when (state) {
                FavoritesGroupResultState.NotAuth -> {
                    listOf(FavoritesGroupItem.NotAuthUser())
                }

                // Same three-row placeholder as the details loading state.
                FavoritesGroupResultState.Loading -> {
                    (1..3).map { FavoritesGroupItem.Loading }
                }

                FavoritesGroupResultState.Error -> {
                    listOf(FavoritesGroupItem.Error)
                }

                is FavoritesGroupResultState.GroupData -> {
                    if (state.groups.isEmpty()) {
                        listOf(
                            FavoritesGroupItem.Empty(
                                title = R.string.favorite_group_empty_title,
                                description = R.string.favorite_group_empty_description,
                                btnText = R.string.start_search_favorites_btn
                            )
                        )
                    } else {
                        // One Group item per group in source order; a missing region or country id
                        // becomes 0 and a missing image becomes an empty URL.
                        state.groups.map {
                            FavoritesGroupItem.Group(
                                name = it.name.orEmpty(),
                                regionId = it.regionId ?: 0,
                                countryId = it.countryId ?: 0,
                                imageUrl = it.imgUrl.orEmpty(),
                                hotelsCount = it.hotelsCount ?: 0
                            )
                        }
                    }
                }
            }

            return FavoritesViewModel(items)
        }
    }
}
