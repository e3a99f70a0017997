/*
 * Keeps the search parameters for the hotels, tickets, collection and main tabs in memory, seeding
 * them from SharedPreferences when constructed and writing only the SEARCH-mode state back. Each
 * tab has a mode, and getModeForTab maps the selected or given tab id to that mode. The mode,
 * together with ticketType, then picks one of many SearchParametersState fields. There are two
 * parallel sets of fields. getStateForTab, persistState and updateArrivalIdForAnalytics use the
 * main and second/third/fourth collection fields. getCurrentState and applyDefaultState use the
 * include/exclude search fields and the first collection and ticket fields. Callers must set
 * selectedTabId, ticketType and the tab mode first, because every lookup reads them at call time.
 */
package app.prefs

import android.content.SharedPreferences

import androidx.core.content.edit

import app.tours.adapters.CollectionType


import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.tourslist.TourListCard

import java.util.Calendar
import java.util.Date

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * All reads and writes go through prefs. Construction reads every key at once, so the in-memory
 * states reflect the preferences as they were at creation, not any later outside edits.
 */
class SearchParametersStore(val prefs: SharedPreferences) {

    /**
     * Navigation item id used whenever a method gets no tabId. The initial 0 matches none of the
     * R.id cases, so reads fall to defaultMode and setModeForTab ignores it until a real id is
     * set.
     */
    var selectedTabId: Int = 0
    /**
     * Every branch only tests equality with "include", so any other string selects the
     * hotel/exclude side. It starts as "include" on each new instance, whatever was last stored,
     * and setTicketStrategy changes it.
     */
    var ticketType: String = "include"

    /**
     * Set by setTourType, which also switches the selected tab between SEARCH and COLLECTION.
     */
    var tourType = CollectionType.NONE
    var toursList: TourListCard? = null
    var hotelOverview: HotelOverviewViewModel? = null

    // Режимы для разных табов
    var toursMode = SearchParamsStorage.SEARCH
    /**
     * All four modes start in SEARCH. defaultMode serves mainNavigation and any tab id not listed
     * in getModeForTab.
     */
    var hotelsMode = SearchParamsStorage.SEARCH
    var ticketsMode = SearchParamsStorage.SEARCH
    var defaultMode = SearchParamsStorage.SEARCH

    /**
     * Every lateinit state below is assigned in loadInitialState, which runs from init, so none
     * can be read uninitialised once the constructor returns.
     */
    lateinit var firstCollectionState: SearchParametersState
    lateinit var secondCollectionState: SearchParametersState
    lateinit var thirdCollectionState: SearchParametersState
    lateinit var fourthCollectionState: SearchParametersState

    lateinit var secondIncludeState: SearchParametersState

    lateinit var secondTicketState: SearchParametersState

    lateinit var thirdTicketState: SearchParametersState

    lateinit var fourthTicketState: SearchParametersState

    /**
     * mainIncludeState and mainExcludeState are the SEARCH-mode states that getStateForTab reads
     * and persistState replaces. includeSearchState and excludeSearchState play the same role for
     * getCurrentState and applyDefaultState.
     */
    lateinit var mainIncludeState: SearchParametersState
    lateinit var mainExcludeState: SearchParametersState
    lateinit var includeSearchState: SearchParametersState
    lateinit var excludeSearchState: SearchParametersState

    init {
        // This has to run during construction because the public getters read the lateinit states
        // directly.
        loadInitialState()
    }

    private fun loadInitialState() {
        // A stored string that is not a valid JSON array makes decodeFromString throw, and that
        // exception aborts construction of the store.
        val json = Json { ignoreUnknownKeys = true }

        // When the key is absent, getString returns the JSON default text, so a missing key
        // decodes to an array holding 1601. The fallback argument only applies if getString yields
        // null.
        fun SharedPreferences.getIntArrayJson(key: String, fallback: IntArray): IntArray =
            getString(key, "[1601]")?.let { json.decodeFromString<IntArray>(it) } ?: fallback

        // This works the same way as the int helper: a missing key decodes the default one-element
        // name array, and the fallback only covers a null from getString.
        fun SharedPreferences.getStringArrayJson(key: String, fallback: Array<String>): Array<String> =
            getString(key, "[\"Турция\"]")?.let { json.decodeFromString<Array<String>>(it) } ?: fallback

        // Тур
        mainIncludeState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include"
        )

        // Отель
        mainExcludeState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_HOTEL_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_HOTEL_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson(
                "PREF_HOTEL_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)
            ),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_HOTEL_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt(
                "PREF_HOTEL_COUNTRY_TRAVEL_NAME_03", 1601
            ),
            arrivalRegionType = prefs.getString("PREF_HOTEL_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_HOTEL_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_HOTEL_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_HOTEL_DURATION_FROM", 7),
            durationTo = prefs.getInt("PREF_HOTEL_DURATION_FROM", 7),
            tourists = buildHotelTourists(),
            ticketType = "exclude",
            plusMinusDay = prefs.getBoolean("PREF_HOTEL_PLUS_MINUS_DAY", false)
        )

        // This is built from exactly the same tour keys and defaults as mainIncludeState:
        // departure 20001, arrival 1601, a date window of today+7 to today+14 when nothing is
        // stored, and durations 5 to 7. buildTourTourists runs again here, so each state gets its
        // own TouristList.
        secondIncludeState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt(
                "PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601
            ),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include"
        )

        // This uses the same tour keys, so every collection slot starts equal to the persisted
        // tour search until persistState replaces it in memory.
        secondCollectionState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson(
                "PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)
            ),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include"
        )

        // This is another slot seeded from the tour keys. It is returned by getStateForTab and
        // replaced by persistState in COLLECTION_2 mode.
        thirdCollectionState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson(
                "PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)
            ),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include"
        )

        // This slot is seeded from the tour keys and serves COLLECTION_3 on the getStateForTab
        // side.
        fourthCollectionState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include"
        )

        // This also starts from the persisted tour keys but forces plusMinusDay to false.
        // applyDefaultState later overwrites it without touching preferences.
        includeSearchState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include",
            plusMinusDay = false
        )

        // This reads the hotel keys. Both durationFrom and durationTo come from
        // PREF_HOTEL_DURATION_FROM with default 7, and plusMinusDay is restored from its stored
        // boolean.
        excludeSearchState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_HOTEL_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_HOTEL_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson(
                "PREF_HOTEL_ARRIVAL_ID_ARRAY_04", intArrayOf(15)
            ),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_HOTEL_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt(
                "PREF_HOTEL_COUNTRY_TRAVEL_NAME_03", 1601
            ),
            arrivalRegionType = prefs.getString("PREF_HOTEL_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_HOTEL_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_HOTEL_TIME_TO", 14),
            durationFrom = prefs.getInt(
                "PREF_HOTEL_DURATION_FROM", 7
            ),
            durationTo = prefs.getInt(
                "PREF_HOTEL_DURATION_FROM", 7
            ),
            tourists = buildHotelTourists(),
            ticketType = "exclude",
            plusMinusDay = prefs.getBoolean("PREF_HOTEL_PLUS_MINUS_DAY", false)
        )

        // getCurrentState returns this in COLLECTION mode. Its counterpart there on the
        // getStateForTab side is secondIncludeState.
        firstCollectionState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include",
            plusMinusDay = false
        )

        // The ticket states back getCurrentState for COLLECTION_1 to COLLECTION_3, mirroring
        // secondCollectionState to fourthCollectionState on the getStateForTab side.
        secondTicketState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include",
            plusMinusDay = false
        )

        // This slot belongs to COLLECTION_2 on the getCurrentState side and is replaced only by
        // applyDefaultState.
        thirdTicketState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include",
            plusMinusDay = false
        )

        // This slot belongs to COLLECTION_3 on the getCurrentState side and is replaced only by
        // applyDefaultState.
        fourthTicketState = SearchParametersState(
            selectedDepartureId = prefs.getInt("PREF_DEPARTURE_ID", 20001),
            selectedDepartureName = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва",
            selectedArrivalId = prefs.getIntArrayJson("PREF_ARRIVAL_ID_ARRAY_04", intArrayOf(1601)),
            selectedArrivalName = prefs.getStringArrayJson(
                "PREF_ARRIVAL_NAME_ARRAY_04", arrayOf("Турция")
            ),
            selectedArrivalIdForAnalytics = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601),
            arrivalRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country",
            startFromTime = getTimeFromPref(prefs, "PREF_TIME_FROM", 7),
            startToTime = getTimeFromPref(prefs, "PREF_TIME_TO", 14),
            durationFrom = prefs.getInt("PREF_DURATION_FROM", 5),
            durationTo = prefs.getInt("PREF_DURATION_TO", 7),
            tourists = buildTourTourists(),
            ticketType = "include",
            plusMinusDay = false
        )
    }

    /**
     * An explicit tabId takes priority over selectedTabId. For example, with selectedTabId set to
     * R.id.hotelsNavigation, getModeForTab() returns hotelsMode, and getModeForTab(0) returns
     * defaultMode.
     */
    fun getModeForTab(tabId: Int? = null): SearchParamsStorage =
        when (tabId ?: selectedTabId) {
            R.id.hotelsNavigation     -> hotelsMode
            R.id.ticketsNavigation    -> ticketsMode
            R.id.collectionNavigation -> toursMode
            else                      -> defaultMode
        }

    /**
     * Unlike the getter, this has no else branch, so a tab id outside the four listed is silently
     * ignored. Reading that same id later still returns defaultMode.
     */
    fun setModeForTab(mode: SearchParamsStorage, tabId: Int? = null) {
        when (tabId ?: selectedTabId) {
            R.id.hotelsNavigation     -> hotelsMode = mode
            R.id.ticketsNavigation    -> ticketsMode = mode
            R.id.collectionNavigation -> toursMode = mode
            R.id.mainNavigation       -> defaultMode = mode
        }
    }

    /**
     * In SEARCH mode this returns mainIncludeState or mainExcludeState according to ticketType.
     * Otherwise it returns the collection slot for the mode. The when is an expression without
     * else, so every SearchParamsStorage value must have a branch here.
     */
    fun getStateForTab(tabId: Int? = null): SearchParametersState {
        return when (getModeForTab(tabId)) {
            SearchParamsStorage.SEARCH     -> getStateByTicketType(ticketType, false)
            SearchParamsStorage.COLLECTION -> secondIncludeState
            SearchParamsStorage.COLLECTION_1 -> secondCollectionState
            SearchParamsStorage.COLLECTION_2 -> thirdCollectionState
            SearchParamsStorage.COLLECTION_3 -> fourthCollectionState
        }
    }

    /**
     * This uses the same dispatch as getStateForTab but always for the selected tab, and over the
     * other set of fields, so the two can disagree. For example, after persistState in COLLECTION
     * mode, getStateForTab returns the new secondIncludeState while this still returns
     * firstCollectionState.
     */
    fun getCurrentState(): SearchParametersState {
        return when (getModeForTab()) {
            SearchParamsStorage.SEARCH     -> getStateByTicketType(ticketType, true)
            SearchParamsStorage.COLLECTION -> firstCollectionState
            SearchParamsStorage.COLLECTION_1 -> secondTicketState
            SearchParamsStorage.COLLECTION_2 -> thirdTicketState
            SearchParamsStorage.COLLECTION_3 -> fourthTicketState
        }
    }

    /**
     * Replaces, with a copy carrying the new analytics id, the slot that getStateForTab would
     * return for the selected tab. A null id does nothing. Only memory changes: the
     * PREF_*_COUNTRY_TRAVEL_NAME_03 keys are written only by persistState in SEARCH mode.
     */
    fun updateArrivalIdForAnalytics(id: Int? = null) {
        if (id != null) {
            when (getModeForTab()) {
                SearchParamsStorage.SEARCH -> {
                    // This follows the same include/exclude rule as getStateByTicketType with
                    // isSearchMode false.
                    if (ticketType == "include") {
                        mainIncludeState =
                            mainIncludeState.copy(selectedArrivalIdForAnalytics = id)
                    } else {
                        mainExcludeState =
                            mainExcludeState.copy(selectedArrivalIdForAnalytics = id)
                    }
                }

                SearchParamsStorage.COLLECTION -> {
                    secondIncludeState =
                        secondIncludeState.copy(selectedArrivalIdForAnalytics = id)
                }

                SearchParamsStorage.COLLECTION_1 -> {
                    secondCollectionState =
                        secondCollectionState.copy(selectedArrivalIdForAnalytics = id)
                }

                SearchParamsStorage.COLLECTION_2 -> {
                    thirdCollectionState =
                        thirdCollectionState.copy(selectedArrivalIdForAnalytics = id)
                }

                SearchParamsStorage.COLLECTION_3 -> {
                    fourthCollectionState =
                        fourthCollectionState.copy(selectedArrivalIdForAnalytics = id)
                }
            }
        }
    }

    /**
     * Returns true only for plain COLLECTION. COLLECTION_1 to COLLECTION_3 give false.
     */
    fun isCollectionMode(): Boolean = getModeForTab() == SearchParamsStorage.COLLECTION

    /**
     * The ticketType parameter shadows the field, so the caller decides the side. isSearchMode
     * true picks the include/exclude search fields and false picks the main fields. For example, a
     * non-"include" value with false returns mainExcludeState.
     */
    fun getStateByTicketType(
        ticketType: String, isSearchMode: Boolean,
    ): SearchParametersState {
        return if (isSearchMode) {
            if (ticketType == "include") includeSearchState else excludeSearchState
        } else {
            if (ticketType == "include") mainIncludeState else mainExcludeState
        }
    }

    fun setTicketStrategy(ticketType: String) {
        // The edit block from core-ktx applies asynchronously by default. The in-memory field is
        // updated right after, whether or not the write has reached storage yet.
        prefs.edit { putString("PREF_CURRENT_TICKET_STRATEGY", ticketType) }
        this.ticketType = ticketType
    }

    /**
     * The JvmName is needed because the var tourType already generates a JVM setter named
     * setTourType with the same signature. Java callers see this method as applyTourType.
     */
    @JvmName("applyTourType")
    fun setTourType(tourType: CollectionType) {
        this.tourType = tourType
        // NONE returns the selected tab to SEARCH. Any other type puts it in plain COLLECTION,
        // never in COLLECTION_1 to COLLECTION_3.
        if (tourType == CollectionType.NONE) {
            this.setModeForTab(SearchParamsStorage.SEARCH)
        } else {
            this.setModeForTab(SearchParamsStorage.COLLECTION)
        }
    }

    /**
     * Compares against the getStateForTab side for the selected tab. contentEquals is
     * order-sensitive, so arrays holding 1601 then 15 and 15 then 1601 count as changed.
     */
    fun hasArrivalChanged(newArriveIds: IntArray) =
        !newArriveIds.contentEquals(this.getStateForTab().selectedArrivalId)

    /**
     * The date reset below mutates the passed object itself, so the caller's state shows the new
     * dates too.
     */
    fun persistState(state: SearchParametersState, tabId: Int? = null) {

        // Если дата начала уже не в будущем, сбрасываем даты на значения по умолчанию
        if ((state.startFromTime ?: 0L) <= Date().time) {
            // A null start counts as 0 and is always reset. For example, a start of yesterday
            // becomes today 00:00 plus 7 days, and the end becomes today 00:00 plus 14 days, even
            // if the end alone was still in the future.
            state.startToTime =
                startOfTodayPlusDays(14)
            state.startFromTime =
                startOfTodayPlusDays(7)
        }

        // Only SEARCH mode reaches preferences. The collection modes just replace an in-memory
        // slot.
        when (getModeForTab(tabId)) {

            // Только состояние поиска сохраняется в настройках
            SearchParamsStorage.SEARCH -> {
                // The include side writes the tour keys that loadInitialState reads for every
                // tour-based state. A SEARCH-mode save therefore also decides how all collection
                // and ticket slots start on the next construction.
                if (ticketType == "include") {
                    prefs.edit {
                        putInt("PREF_DEPARTURE_ID", state.selectedDepartureId)
                        putString("PREF_DEPARTURE_NAME", state.selectedDepartureName)
                        // Arrays are stored as JSON text so that getIntArrayJson and
                        // getStringArrayJson can decode them on load.
                        putString(
                            "PREF_ARRIVAL_ID_ARRAY_04",
                            Json.encodeToString(state.selectedArrivalId)
                        )
                        putString(
                            "PREF_ARRIVAL_NAME_ARRAY_04",
                            Json.encodeToString(state.selectedArrivalName)
                        )
                        putString("PREF_REGION_TYPE_04", state.arrivalRegionType)
                        putInt(
                            "PREF_TOUR_COUNTRY_TRAVEL_NAME_03",
                            state.selectedArrivalIdForAnalytics
                        )
                        // startFromTime is non-null after the reset above. startToTime can still
                        // be null when the start was in the future, and in that case today+14 is
                        // stored.
                        putLong(
                            "PREF_TIME_FROM",
                            state.startFromTime ?: startOfTodayPlusDays(7)
                        )
                        putLong(
                            "PREF_TIME_TO",
                            state.startToTime ?: startOfTodayPlusDays(14)
                        )
                        // The null fallbacks 5 and 7 match the defaults loadInitialState uses for
                        // a missing key.
                        putInt(
                            "PREF_DURATION_FROM",
                            state.durationFrom ?: 5
                        )
                        putInt(
                            "PREF_DURATION_TO",
                            state.durationTo ?: 7
                        )
                        // The children count is stored so that buildTourTourists knows how many
                        // age keys to probe.
                        putInt("PREF_ADULTS_COUNT", state.tourists.adultCount)
                        putInt("PREF_CHILDREN_COUNT", state.tourists.childrenCount)
                        // prefs.getInt reads the committed preferences, not this pending edit, so
                        // oldCount is the previous child count despite the putInt just above. The
                        // loop clears every previous age key before the new ages are written in
                        // the same edit.
                        val oldCount = prefs.getInt("PREF_CHILDREN_COUNT", 0)
                        for (i in 0 until oldCount) {
                            remove(getChildrenKeyByIndex(i))
                        }
                        // A child with null age has its key removed. buildTourTourists then reads
                        // it back as a child with null age, because the stored count still
                        // includes it.
                        state.tourists.children.forEachIndexed { index, child ->
                            if (child.age == null) {
                                remove(getChildrenKeyByIndex(index))
                            } else {
                                putInt(getChildrenKeyByIndex(index), child.age ?: 0)
                            }
                        }
                    }
                    // The passed object itself is kept, not a copy, so later changes by the caller
                    // to this object also change mainIncludeState.
                    mainIncludeState = state
                } else {
                    // This branch writes the hotel keys. It stores only one duration value, which
                    // loading reads into both durationFrom and durationTo, and it also persists
                    // plusMinusDay, which the tour branch does not.
                    prefs.edit {
                        putInt("PREF_HOTEL_DEPARTURE_ID", state.selectedDepartureId)
                        putString("PREF_HOTEL_DEPARTURE_NAME", state.selectedDepartureName)
                        putString(
                            "PREF_HOTEL_ARRIVAL_ID_ARRAY_04",
                            Json.encodeToString(state.selectedArrivalId)
                        )
                        putString(
                            "PREF_HOTEL_ARRIVAL_NAME_ARRAY_04",
                            Json.encodeToString(state.selectedArrivalName)
                        )
                        putString("PREF_HOTEL_REGION_TYPE_04", state.arrivalRegionType)
                        putInt(
                            "PREF_HOTEL_COUNTRY_TRAVEL_NAME_03",
                            state.selectedArrivalIdForAnalytics
                        )
                        putLong(
                            "PREF_HOTEL_TIME_FROM",
                            state.startFromTime ?: startOfTodayPlusDays(7)
                        )
                        putLong(
                            "PREF_HOTEL_TIME_TO",
                            state.startToTime ?: startOfTodayPlusDays(14)
                        )
                        putInt(
                            "PREF_HOTEL_DURATION_FROM",
                            state.durationFrom ?: 7
                        )
                        putInt("PREF_HOTEL_ADULTS_COUNT", state.tourists.adultCount)
                        putInt("PREF_HOTEL_CHILDREN_COUNT", state.tourists.childrenCount)
                        putBoolean("PREF_HOTEL_PLUS_MINUS_DAY", state.plusMinusDay)
                        // As in the tour branch, this reads the previously committed hotel child
                        // count, so all old hotel age keys are removed before the new ones are
                        // written.
                        val oldCount = prefs.getInt("PREF_HOTEL_CHILDREN_COUNT", 0)
                        for (i in 0 until oldCount) {
                            remove(getHotelChildrenKeyByIndex(i))
                        }
                        state.tourists.children.forEachIndexed { index, child ->
                            if (child.age == null) {
                                // A null age leaves no key, which buildHotelTourists reads back as
                                // a null age.
                                remove(getHotelChildrenKeyByIndex(index))
                            } else {
                                putInt(getHotelChildrenKeyByIndex(index), child.age ?: 0)
                            }
                        }
                    }
                    // As on the include side, the object itself is stored without copying.
                    mainExcludeState = state
                }
            }

            SearchParamsStorage.COLLECTION -> {
                // The collection modes write no preferences, so these slots go back to the stored
                // tour search on the next construction.
                secondIncludeState = state.copy()
            }

            SearchParamsStorage.COLLECTION_1 -> {
                secondCollectionState = state.copy()
            }

            SearchParamsStorage.COLLECTION_2 -> {
                thirdCollectionState = state.copy()
            }

            SearchParamsStorage.COLLECTION_3 -> {
                fourthCollectionState = state.copy()
            }
        }
    }

    /**
     * This is the counterpart of persistState for the getCurrentState side: the same date reset,
     * then a copy stored in the slot for the mode, and nothing is written to preferences.
     */
    fun applyDefaultState(state: SearchParametersState, tabId: Int? = null) {

        // Если дата начала уже не в будущем, сбрасываем даты на значения по умолчанию
        if ((state.startFromTime ?: 0L) <= Date().time) {
            // The same rule applies as in persistState: a null or past start moves the window to
            // today+7 through today+14, mutating the passed object.
            state.startToTime = startOfTodayPlusDays(14)
            state.startFromTime =
                startOfTodayPlusDays(7)
        }

        when (getModeForTab(tabId)) {
            SearchParamsStorage.SEARCH -> {
                // A copy is stored here, so later changes to the caller's object do not reach
                // includeSearchState or excludeSearchState.
                if (ticketType == "include") includeSearchState = state.copy()
                else excludeSearchState = state.copy()
            }

            SearchParamsStorage.COLLECTION -> {
                firstCollectionState = state.copy()
            }

            SearchParamsStorage.COLLECTION_1 -> {
                secondTicketState = state.copy()
            }

            SearchParamsStorage.COLLECTION_2 -> {
                thirdTicketState = state.copy()
            }

            SearchParamsStorage.COLLECTION_3 -> {
                fourthTicketState = state.copy()
            }
        }
    }

    private fun startOfTodayPlusDays(days: Int): Long {
        // Calendar.getInstance uses the device's default time zone and the current time, so the
        // result is local midnight.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // The days are added after truncating to midnight. DAY_OF_YEAR addition rolls into the
        // next year, so day 360 of a 365-day year plus 7 gives day 2 of the following year at
        // 00:00.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.timeInMillis
    }

    /**
     * Rebuilds tourists from stored counts, with adults defaulting to 2 and children to 0. A child
     * whose age key is missing is added with null age. For example, a stored count of 2 with only
     * index 0 set to 4 yields ages 4 and null.
     */
    fun buildTourTourists(): TouristList {
        val list = TouristList()
        val adults = prefs.getInt("PREF_ADULTS_COUNT", 2)
        val children = prefs.getInt("PREF_CHILDREN_COUNT", 0)
        // Adults are added before children, so TouristList receives them in that order on every
        // load.
        repeat(adults) { list.addAdult() }
        repeat(children) { idx ->
            val age = if (prefs.contains(getChildrenKeyByIndex(idx))) {
                prefs.getInt(getChildrenKeyByIndex(idx), 0)
            } else null
            list.addChild(age)
        }
        return list
    }

    /**
     * Hotel counterpart of buildTourTourists, using the hotel count and age keys.
     */
    fun buildHotelTourists(): TouristList {
        // This uses the hotel count keys with the same defaults, 2 adults and 0 children, and the
        // same rule that a missing age key gives a null age.
        val list = TouristList()
        val adults = prefs.getInt("PREF_HOTEL_ADULTS_COUNT", 2)
        val children = prefs.getInt("PREF_HOTEL_CHILDREN_COUNT", 0)
        repeat(adults) { list.addAdult() }
        repeat(children) { idx ->
            val age = if (prefs.contains(getHotelChildrenKeyByIndex(idx))) {
                // The -1 default is only returned if the key exists yet cannot supply a value,
                // because contains has already been checked. The age key comes from
                // getHotelChildrenKeyByIndex, so tour and hotel children never share stored ages.
                prefs.getInt(getHotelChildrenKeyByIndex(idx), -1)
            } else null
            list.addChild(age)
        }
        return list
    }
}
