/*
 * Holds the search parameters for tour, hotel, collection and subscribe searches, each in a plain
 * slot and a "local" working slot, and loads all eight slots from SharedPreferences when it is
 * constructed. The state and localState getters pick a slot by currentSearchMode. When the mode is
 * neither SUBSCRIBE nor COLLECTION, they pick by currentTicketStrategy instead: "include" means
 * tour and anything else means hotel. updateCurrentSearchState normalizes dates, writes tour or
 * hotel fields back to preferences, and then replaces the chosen slot.
 * updateCurrentLocalSearchState only stores a copy in the matching local slot.
 */
package com.ub.onlinetours.di.services

import android.content.SharedPreferences
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.main.tours.adapters.CollectionType
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.utils.addDays
import com.ub.onlinetours.utils.common.SearchUtils
import app.prefs.getChildrenKeyByIndex
import app.prefs.getHotelChildrenKeyByIndex
import app.prefs.getTimeFromPref
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AppFeature(
    val prefs: SharedPreferences
) {
    /**
     * Chooses between the tour and hotel slots whenever the mode is neither SUBSCRIBE nor
     * COLLECTION. Only the exact string "include" picks tour; any other value picks hotel. It
     * starts as "include" on every construction, and updateCurrentTicketStrategy is the only
     * method here that changes it.
     */
    var currentTicketStrategy: String = "include"
    /**
     * Decides which slot state, localState and every update method use. Any value other than
     * SUBSCRIBE or COLLECTION falls through to the ticket-strategy choice.
     */
    var currentSearchMode: SearchMode = SearchMode.DEFAULT
    var currentCollectionType: CollectionType = CollectionType.NONE
    var currentSelectedHotel: HotelOverviewViewModel? = null
    var currentSelectedTour: TourListCard? = null
    /**
     * Decodes the stored arrival id and name arrays in init; ignoreUnknownKeys lets decoding skip
     * object fields the target type lacks. It is declared above init, and property initializers
     * and init blocks run in source order, so it is already set when init uses it. The write path
     * in updateCurrentSearchState encodes with the default Json instance instead.
     */
    val json = Json { ignoreUnknownKeys = true }
    /**
     * Working slot for the active mode, filled only by updateCurrentLocalSearchState and never
     * written to preferences here. Example: mode DEFAULT with strategy "exclude" returns
     * hotelSearchLocalState.
     */
    val localState: SearchParametersState
        get() {
            return when (currentSearchMode) {
                SearchMode.SUBSCRIBE -> subscribeSearchLocalState

                SearchMode.COLLECTION -> collectionSearchLocalState

                else -> {
                    if (currentTicketStrategy == "include")
                        tourSearchLocalState
                    else
                        hotelSearchLocalState
                }
            }
        }
    /**
     * Plain slot for the active mode, chosen by the same rules as localState;
     * isArriveHasBeenChanged compares against it.
     */
    val state: SearchParametersState
        get() {
            return when (currentSearchMode) {
                SearchMode.SUBSCRIBE -> subscribeSearchState

                SearchMode.COLLECTION -> collectionSearchState

                else -> {
                    if (currentTicketStrategy == "include")
                        tourSearchState
                    else
                        hotelSearchState
                }
            }
        }

    /**
     * Returns true when the given ids differ element by element from the active state's arrival
     * ids, with order counting. For example, [1, 2] against a stored [2, 1] counts as changed, and
     * arrays of different length always do.
     */
    fun isArriveHasBeenChanged(newArriveIds: IntArray): Boolean {
        return !newArriveIds.contentEquals(state.selectedArrivalId)
    }

    /**
     * True only in COLLECTION mode; in every other mode the slot still depends on the ticket
     * strategy.
     */
    val isCollectionModeOn: Boolean
        get() = (currentSearchMode == SearchMode.COLLECTION)

    /**
     * All eight slots are assigned in init at the end of the class, so they hold values before any
     * caller can reach them. The plain slots are replaced by updateCurrentSearchState and
     * updateArrivalIdForAnalytics, and the Local slots only by updateCurrentLocalSearchState.
     */
    lateinit var tourSearchState:SearchParametersState
    lateinit var hotelSearchState:SearchParametersState
    lateinit var collectionSearchState:SearchParametersState
    lateinit var subscribeSearchState:SearchParametersState
    lateinit var tourSearchLocalState:SearchParametersState
    lateinit var hotelSearchLocalState:SearchParametersState
    lateinit var collectionSearchLocalState:SearchParametersState
    lateinit var subscribeSearchLocalState:SearchParametersState

    /**
     * Rebuilds the hotel traveller list from preferences, with adults defaulting to 2 and children
     * to 0 when unset. A child whose age key is missing is added with a null age. For example, a
     * stored count of 2 with only index 0 saved gives one known age and one null.
     */
    fun setupTouristsToHotelSp(): TouristList {
        val tourists = TouristList()

        val adultsCount = prefs.getInt("PREF_HOTEL_ADULTS_COUNT", 2)

        val childrenCount = prefs.getInt("PREF_HOTEL_CHILDREN_COUNT", 0)

        for (i in 0 until adultsCount) {
            tourists.addAdult()
        }

        for (i in 0 until childrenCount) {
            val key = getHotelChildrenKeyByIndex(i)
            var childAge: Int? = null
            // contains is checked first so that a missing key yields null instead of the getInt
            // fallback value.
            if (prefs.contains(key)) {
                childAge = prefs.getInt(key, -1)
            }
            tourists.addChild(childAge)
        }

        return tourists
    }

    /**
     * Same as the hotel variant but reads the tour counts and the tour child age keys.
     */
    fun setupTouristsToTourSp(): TouristList {
        val tourists = TouristList()

        val adultsCount = prefs.getInt("PREF_ADULTS_COUNT", 2)
        val childrenCount = prefs.getInt("PREF_CHILDREN_COUNT", 0)

        for (i in 0 until adultsCount) {
            tourists.addAdult()
        }

        for (i in 0 until childrenCount) {
            val key = getChildrenKeyByIndex(i)
            var childAge: Int? = null
            if (prefs.contains(key)) {
                childAge = prefs.getInt(key, 0)
            }
            tourists.addChild(childAge)
        }

        return tourists
    }

    /**
     * Saves the strategy with apply, which queues the disk write asynchronously, then updates the
     * in-memory field that state and localState consult. init in this class does not read this key
     * back.
     */
    fun updateCurrentTicketStrategy(ticketType: String) {
        val editor = prefs.edit()
        editor.putString("PREF_CURRENT_TICKET_STRATEGY", ticketType).apply()
        currentTicketStrategy = ticketType
    }

    /**
     * Normalizes the dates of newState in place, then stores it in the active slot. Only the tour
     * and hotel slots are also written to preferences; SUBSCRIBE and COLLECTION just replace the
     * in-memory state.
     */
    fun updateCurrentSearchState(newState: SearchParametersState) {
        try {
            // Resets the window when the start is missing or not strictly after the current time.
            // A start of yesterday, or exactly now, is replaced by the SearchUtils 7- and 14-day
            // offsets. The catch applies the same reset if reading or comparing throws.
            val startFromTime = newState.startFromTime
            if (!(startFromTime != null && (startFromTime > Date().time))) {
                newState.startToTime = SearchUtils.getTimeWithDayOffset(14)
                newState.startFromTime = SearchUtils.getTimeWithDayOffset(7)
            }
        } catch (e: Exception) {
            newState.startToTime = SearchUtils.getTimeWithDayOffset(14)
            newState.startFromTime = SearchUtils.getTimeWithDayOffset(7)
        }
        when (currentSearchMode) {
            SearchMode.SUBSCRIBE -> subscribeSearchState = newState
            SearchMode.COLLECTION -> collectionSearchState = newState
            else -> {
                if (currentTicketStrategy == "include") {
                    val editor = prefs.edit()
                    // Tour branch: these unprefixed keys are the ones init reads for the tour,
                    // collection and subscribe slots and their local counterparts, so this write
                    // shapes all six on the next construction.
                    editor.putInt("PREF_DEPARTURE_ID", newState.selectedDepartureId)
                    editor.putString("PREF_DEPARTURE_NAME", newState.selectedDepartureName)
                    // Arrays are stored as JSON text so that the json.decodeFromString calls in
                    // init can read them back as an IntArray and an Array<String>.
                    editor.putString(
                        "PREF_ARRIVAL_ID_ARRAY_04",
                        Json.encodeToString(newState.selectedArrivalId)
                    )
                    editor.putString(
                        "PREF_ARRIVAL_NAME_ARRAY_04",
                        Json.encodeToString(newState.selectedArrivalName)
                    )
                    editor.putString("PREF_REGION_TYPE_04", newState.arrivalRegionType)
                    editor.putInt(
                        "PREF_TOUR_COUNTRY_TRAVEL_NAME_03",
                        newState.selectedArrivalIdForAnalytics
                    )

                    // A null start falls back to local midnight today moved 7 days ahead. The time
                    // fields are zeroed first so the stored value lands on a day boundary.
                    var startFromTime = newState.startFromTime
                    if (startFromTime == null) {
                        val c = Calendar.getInstance()
                        c[Calendar.HOUR_OF_DAY] = 0
                        c[Calendar.MINUTE] = 0
                        c[Calendar.SECOND] = 0
                        c[Calendar.MILLISECOND] = 0
                        c.addDays(7)
                        startFromTime = c.timeInMillis
                    }
                    editor.putLong("PREF_TIME_FROM", startFromTime)

                    // The end is checked on its own: a future start skips the earlier reset, so a
                    // null end can still reach this point and falls back to midnight plus 14 days.
                    var startToTime = newState.startToTime
                    if (startToTime == null) {
                        val c = Calendar.getInstance()
                        c[Calendar.HOUR_OF_DAY] = 0
                        c[Calendar.MINUTE] = 0
                        c[Calendar.SECOND] = 0
                        c[Calendar.MILLISECOND] = 0
                        c.addDays(14)
                        startToTime = c.timeInMillis
                    }
                    editor.putLong("PREF_TIME_TO", startToTime)

                    // Missing durations are stored as 5 and 7, the same defaults init uses for
                    // these keys.
                    editor.putInt("PREF_DURATION_FROM", newState.durationFrom ?: 5)
                    editor.putInt("PREF_DURATION_TO", newState.durationTo ?: 7)

                    // Counts are stored as list sizes; setupTouristsToTourSp reads them later to
                    // rebuild the same number of travellers.
                    editor.putInt("PREF_ADULTS_COUNT", newState.tourists.adults.size)
                    editor.putInt("PREF_CHILDREN_COUNT", newState.tourists.children.size)

                    // prefs.getInt reads the count that is already saved, because this editor has
                    // not been applied yet, so the loop clears every age key of the previous list.
                    // Example: with 3 children saved before and 1 now, keys 0 to 2 are removed,
                    // and the next loop writes key 0 again in the same edit.
                    for (i in 0 until prefs.getInt("PREF_CHILDREN_COUNT", 0)) {
                        editor.remove(getChildrenKeyByIndex(i))
                    }

                    val childList: TouristList = newState.tourists

                    // A child without an age keeps its key removed, so setupTouristsToTourSp later
                    // sees that child as null.
                    for (i in childList.children.indices) {
                        if (childList.children[i].age == null) {
                            editor.remove(getChildrenKeyByIndex(i))
                        } else {
                            editor.putInt(getChildrenKeyByIndex(i), childList.children[i].age ?: 0)
                        }
                    }

                    // apply commits all queued puts and removals as one edit and writes to disk
                    // asynchronously; the in-memory slot is replaced right after.
                    editor.apply()

                    tourSearchState = newState
                } else {
                    // Hotel branch: mirrors the tour branch with the PREF_HOTEL_ keys, which init
                    // reads only for the hotel slot and its local counterpart. This branch also
                    // saves plusMinusDay.
                    val editor = prefs.edit()
                    editor.putInt("PREF_HOTEL_DEPARTURE_ID", newState.selectedDepartureId)
                    editor.putString("PREF_HOTEL_DEPARTURE_NAME", newState.selectedDepartureName)
                    editor.putString(
                        "PREF_HOTEL_ARRIVAL_ID_ARRAY_04",
                        Json.encodeToString(newState.selectedArrivalId)
                    )
                    editor.putString(
                        "PREF_HOTEL_ARRIVAL_NAME_ARRAY_04",
                        Json.encodeToString(newState.selectedArrivalName)
                    )
                    editor.putString("PREF_HOTEL_REGION_TYPE_04", newState.arrivalRegionType)
                    editor.putInt(
                        "PREF_HOTEL_COUNTRY_TRAVEL_NAME_03",
                        newState.selectedArrivalIdForAnalytics
                    )

                    var startFromTime = newState.startFromTime
                    if (startFromTime == null) {
                        val c = Calendar.getInstance()
                        c[Calendar.HOUR_OF_DAY] = 0
                        c[Calendar.MINUTE] = 0
                        c[Calendar.SECOND] = 0
                        c[Calendar.MILLISECOND] = 0
                        c.addDays(7)
                        startFromTime = c.timeInMillis
                    }
                    editor.putLong("PREF_HOTEL_TIME_FROM", startFromTime)

                    var startToTime = newState.startToTime
                    if (startToTime == null) {
                        val c = Calendar.getInstance()
                        c[Calendar.HOUR_OF_DAY] = 0
                        c[Calendar.MINUTE] = 0
                        c[Calendar.SECOND] = 0
                        c[Calendar.MILLISECOND] = 0
                        c.addDays(14)
                        startToTime = c.timeInMillis
                    }
                    editor.putLong("PREF_HOTEL_TIME_TO", startToTime)

                    editor.putInt("PREF_HOTEL_DURATION_FROM", newState.durationFrom ?: 7)

                    editor.putInt("PREF_HOTEL_ADULTS_COUNT", newState.tourists.adults.size)
                    editor.putInt("PREF_HOTEL_CHILDREN_COUNT", newState.tourists.children.size)

                    editor.putBoolean("PREF_HOTEL_PLUS_MINUS_DAY", newState.plusMinusDay)

                    // As in the tour branch, the old hotel child count comes from the already
                    // saved preferences, so age keys left by a longer previous list are removed.
                    for (i in 0 until prefs.getInt("PREF_HOTEL_CHILDREN_COUNT", 0)) {
                        editor.remove(getHotelChildrenKeyByIndex(i))
                    }

                    val childList: TouristList = newState.tourists
                    for (i in childList.children.indices) {
                        if (childList.children[i].age == null) {
                            editor.remove(getHotelChildrenKeyByIndex(i))
                        } else {
                            editor.putInt(getHotelChildrenKeyByIndex(i), childList.children[i].age ?: 0)
                        }
                    }

                    editor.apply()

                    hotelSearchState = newState
                }
            }
        }
    }

    /**
     * A null argument leaves every slot untouched. Otherwise the active plain slot is replaced by
     * a copy carrying the new analytics id. Preferences and the local slots are not changed, so
     * the value reaches storage only through a later updateCurrentSearchState.
     */
    fun updateArrivalIdForAnalytics(integer: Int?) {
        if (integer != null) {
            when (currentSearchMode) {
                SearchMode.SUBSCRIBE -> {
                    subscribeSearchState =
                        subscribeSearchState.copy(selectedArrivalIdForAnalytics = integer)
                }

                SearchMode.COLLECTION -> {
                    collectionSearchState =
                        collectionSearchState.copy(selectedArrivalIdForAnalytics = integer)
                }

                else -> {
                    if (currentTicketStrategy == "include")
                        tourSearchState =
                            tourSearchState.copy(selectedArrivalIdForAnalytics = integer)
                    else
                        hotelSearchState =
                            hotelSearchState.copy(selectedArrivalIdForAnalytics = integer)
                }
            }
        }
    }

    /**
     * Applies the same date reset as updateCurrentSearchState, then stores newState.copy() in the
     * active local slot without touching preferences. The reset changes the caller's object before
     * the copy is taken, so both end up with the same dates.
     */
    fun updateCurrentLocalSearchState(newState: SearchParametersState) {
        try {
            val startFromTime = newState.startFromTime
            if (!(startFromTime != null && (startFromTime > Date().time))) {
                newState.startToTime = SearchUtils.getTimeWithDayOffset(14)
                newState.startFromTime = SearchUtils.getTimeWithDayOffset(7)
            }
        } catch (e: Exception) {
            newState.startToTime = SearchUtils.getTimeWithDayOffset(14)
            newState.startFromTime = SearchUtils.getTimeWithDayOffset(7)
        }
        when (currentSearchMode) {
            SearchMode.SUBSCRIBE -> subscribeSearchLocalState = newState.copy()
            SearchMode.COLLECTION -> collectionSearchLocalState = newState.copy()
            else -> {
                if (currentTicketStrategy == "include")
                    tourSearchLocalState = newState.copy()
                else
                    hotelSearchLocalState = newState.copy()
            }
        }
    }

    /**
     * Builds all eight slots from preferences. The tour, collection and subscribe slots and their
     * local counterparts read the same unprefixed keys. The two hotel slots read the PREF_HOTEL_
     * keys and carry "exclude" and the stored plusMinusDay. decodeFromString throws if a stored
     * array string is not valid JSON of the expected type, which would abort construction.
     */
    init {
        val tourDepi = prefs.getInt("PREF_DEPARTURE_ID", 20001)
        val tourDepn = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва"

        // The default is given to getString and repeated after ?: because getString's return type
        // is nullable and still has to be narrowed to String.
        val arr = prefs.getString("PREF_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[1601]"
        val tourArrIDList: IntArray = json.decodeFromString(arr)

        val arrnam =
            prefs.getString("PREF_ARRIVAL_NAME_ARRAY_04", "[\"Турция\"]") ?: "[\"Турция\"]"
        val tourArrNamList: Array<String> = json.decodeFromString(arrnam)

        val cid = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601)

        val regionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country"

        // getTimeFromPref receives a day count with each key: 7 for the start and 14 for the end,
        // the same numbers the update methods use when they reset dates.
        val tourstartfrom = getTimeFromPref(prefs, "PREF_TIME_FROM", 7)
        val tourstartto = getTimeFromPref(prefs, "PREF_TIME_TO", 14)

        val tourDurationFrom = prefs.getInt("PREF_DURATION_FROM", 5)
        val tourDurationTo = prefs.getInt("PREF_DURATION_TO", 7)

        // Each slot calls setupTouristsToTourSp separately, and each call builds a new
        // TouristList, so no two slots share a traveller list.
        val tourTouristList: TouristList = setupTouristsToTourSp()

        // The final two arguments are the ticket strategy string and the plus-minus-day flag,
        // fixed to "include" and false for the slots read from the tour keys.
        tourSearchState = SearchParametersState(
            tourDepi, tourDepn, tourArrIDList, tourArrNamList,
            cid, regionType, tourstartfrom, tourstartto,
            tourDurationFrom, tourDurationTo, tourTouristList,
            "include", false
        )

        val hoteldepi = prefs.getInt("PREF_HOTEL_DEPARTURE_ID", 20001)
        val hoteldepn = prefs.getString("PREF_HOTEL_DEPARTURE_NAME", null) ?: "Москва"

        val harr = prefs.getString("PREF_HOTEL_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[1601]"
        val hotelArrIDList: IntArray = json.decodeFromString(harr)

        val harrnam = prefs.getString(
            "PREF_HOTEL_ARRIVAL_NAME_ARRAY_04",
            "[\"Турция\"]"
        ) ?: "[\"Турция\"]"
        val hotelArrNamList: Array<String> = json.decodeFromString(harrnam)

        val hcid = prefs.getInt("PREF_HOTEL_COUNTRY_TRAVEL_NAME_03", 1601)
        val hotelRegionType = prefs.getString("PREF_HOTEL_REGION_TYPE_04", null) ?: "Country"

        val hotelstartfrom = getTimeFromPref(prefs, "PREF_HOTEL_TIME_FROM", 7)
        val hotelstartto = getTimeFromPref(prefs, "PREF_HOTEL_TIME_TO", 14)

        val hotelDurationFrom = prefs.getInt("PREF_HOTEL_DURATION_FROM", 7)
        val hotelDurationTo = prefs.getInt("PREF_HOTEL_DURATION_FROM", 7)

        val hotelTouristList: TouristList = setupTouristsToHotelSp()
        // Only the hotel slots read this flag, and updateCurrentSearchState writes it only from
        // the hotel branch.
        val hotelplusMinusDay: Boolean = prefs.getBoolean("PREF_HOTEL_PLUS_MINUS_DAY", false)

        hotelSearchState = SearchParametersState(
            hoteldepi, hoteldepn, hotelArrIDList, hotelArrNamList,
            hcid, hotelRegionType, hotelstartfrom, hotelstartto,
            hotelDurationFrom, hotelDurationTo, hotelTouristList,
            "exclude", hotelplusMinusDay
        )

        // The collection slot is seeded from the tour keys. updateCurrentSearchState never writes
        // collection data to preferences, so this slot starts from the last saved tour search.
        val collectionDepi = prefs.getInt("PREF_DEPARTURE_ID", 20001)
        val collectionDepn = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва"

        val carr = prefs.getString("PREF_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[1601]"
        val collectionArrIDList: IntArray = json.decodeFromString(carr)

        val carrnam =
            prefs.getString("PREF_ARRIVAL_NAME_ARRAY_04", "[\"Турция\"]") ?: "[\"Турция\"]"
        val collectionArrNamList: Array<String> = json.decodeFromString(carrnam)

        val ccid = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601)
        val collectionRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country"

        val collectionStartFrom = getTimeFromPref(prefs, "PREF_TIME_FROM", 7)
        val collectionStartTo = getTimeFromPref(prefs, "PREF_TIME_TO", 14)

        val collectionDurationFrom = prefs.getInt("PREF_DURATION_FROM", 5)
        val collectionDurationTo = prefs.getInt("PREF_DURATION_TO", 7)

        val collectionTouristList: TouristList = setupTouristsToTourSp()

        collectionSearchState = SearchParametersState(
            collectionDepi, collectionDepn, collectionArrIDList,
            collectionArrNamList, ccid, collectionRegionType,
            collectionStartFrom, collectionStartTo,
            collectionDurationFrom, collectionDurationTo, collectionTouristList,
            "include", false
        )

        // The subscribe slot is likewise seeded from the tour keys, so it also starts from the
        // last saved tour search.
        val subscribeDepi = prefs.getInt("PREF_DEPARTURE_ID", 20001)
        val subscribeDepn = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва"

        val suarr = prefs.getString("PREF_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[1601]"
        val subscribeArrIDList: IntArray = json.decodeFromString(suarr)

        val suarrnam =
            prefs.getString("PREF_ARRIVAL_NAME_ARRAY_04", "[\"Турция\"]") ?: "[\"Турция\"]"
        val subscribeArrNamList: Array<String> = json.decodeFromString(suarrnam)

        val scid = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601)
        val subscribeRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country"

        val subscribeStartFrom = getTimeFromPref(prefs, "PREF_TIME_FROM", 7)
        val subscribeStartTo = getTimeFromPref(prefs, "PREF_TIME_TO", 14)

        val subscribeDurationFrom = prefs.getInt("PREF_DURATION_FROM", 5)
        val subscribeDurationTo = prefs.getInt("PREF_DURATION_TO", 7)

        val subTouristList: TouristList = setupTouristsToTourSp()

        subscribeSearchState = SearchParametersState(
            subscribeDepi, subscribeDepn, subscribeArrIDList,
            subscribeArrNamList, scid, subscribeRegionType,
            subscribeStartFrom, subscribeStartTo, subscribeDurationFrom,
            subscribeDurationTo, subTouristList, "include", false
        )

        // The local slots repeat the same reads, so each starts equal in value to its plain
        // counterpart but as a separate object with its own traveller list.
        val ttourDepi = prefs.getInt("PREF_DEPARTURE_ID", 20001)
        val ttourDepn = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва"

        val tarr = prefs.getString("PREF_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[1601]"
        val ttourArrIDList: IntArray = json.decodeFromString(tarr)

        val tarrnam =
            prefs.getString("PREF_ARRIVAL_NAME_ARRAY_04", "[\"Турция\"]") ?: "[\"Турция\"]"
        val ttourArrNamList: Array<String> = json.decodeFromString(tarrnam)

        val tcid = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601)

        val tregionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country"

        val ttourstartfrom = getTimeFromPref(prefs, "PREF_TIME_FROM", 7)
        val ttourstartto = getTimeFromPref(prefs, "PREF_TIME_TO", 14)

        val ttourDurationFrom = prefs.getInt("PREF_DURATION_FROM", 5)
        val ttourDurationTo = prefs.getInt("PREF_DURATION_TO", 7)

        val ttourTouristList: TouristList = setupTouristsToTourSp()

        tourSearchLocalState = SearchParametersState(
            ttourDepi, ttourDepn, ttourArrIDList, ttourArrNamList,
            tcid, tregionType, ttourstartfrom, ttourstartto,
            ttourDurationFrom, ttourDurationTo, ttourTouristList,
            "include", false
        )

        val thoteldepi = prefs.getInt("PREF_HOTEL_DEPARTURE_ID", 20001)
        val thoteldepn = prefs.getString("PREF_HOTEL_DEPARTURE_NAME", null) ?: "Москва"

        val tharr = prefs.getString("PREF_HOTEL_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[15]"
        val thotelArrIDList: IntArray = json.decodeFromString(tharr)

        val tharrnam = prefs.getString(
            "PREF_HOTEL_ARRIVAL_NAME_ARRAY_04",
            "[\"Турция\"]"
        ) ?: "[\"Турция\"]"
        val thotelArrNamList: Array<String> = json.decodeFromString(tharrnam)

        val thcid = prefs.getInt("PREF_HOTEL_COUNTRY_TRAVEL_NAME_03", 1601)
        val thotelRegionType = prefs.getString("PREF_HOTEL_REGION_TYPE_04", null) ?: "Country"

        val thotelstartfrom = getTimeFromPref(prefs, "PREF_HOTEL_TIME_FROM", 7)
        val thotelstartto = getTimeFromPref(prefs, "PREF_HOTEL_TIME_TO", 14)

        val thotelDurationFrom = prefs.getInt("PREF_HOTEL_DURATION_FROM", 7)
        val thotelDurationTo = prefs.getInt("PREF_HOTEL_DURATION_FROM", 7)

        val thotelTouristList: TouristList = setupTouristsToHotelSp()
        val thotelplusMinusDay: Boolean = prefs.getBoolean("PREF_HOTEL_PLUS_MINUS_DAY", false)

        // The hotel local slot carries "exclude" and the saved plusMinusDay, matching the plain
        // hotel slot built above.
        hotelSearchLocalState = SearchParametersState(
            thoteldepi, thoteldepn, thotelArrIDList, thotelArrNamList,
            thcid, thotelRegionType, thotelstartfrom, thotelstartto,
            thotelDurationFrom, thotelDurationTo, thotelTouristList,
            "exclude", thotelplusMinusDay
        )

        val clcollectionDepi = prefs.getInt("PREF_DEPARTURE_ID", 20001)
        val clcollectionDepn = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва"

        val clcarr = prefs.getString("PREF_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[1601]"
        val clcollectionArrIDList: IntArray = json.decodeFromString(clcarr)

        val clcarrnam =
            prefs.getString("PREF_ARRIVAL_NAME_ARRAY_04", "[\"Турция\"]") ?: "[\"Турция\"]"
        val clcollectionArrNamList: Array<String> = json.decodeFromString(clcarrnam)

        val clccid = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601)
        val clcollectionRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country"

        val clcollectionStartFrom = getTimeFromPref(prefs, "PREF_TIME_FROM", 7)
        val clcollectionStartTo = getTimeFromPref(prefs, "PREF_TIME_TO", 14)

        val clcollectionDurationFrom = prefs.getInt("PREF_DURATION_FROM", 5)
        val clcollectionDurationTo = prefs.getInt("PREF_DURATION_TO", 7)

        val clcollectionTouristList: TouristList = setupTouristsToTourSp()

        // The collection local slot is read from the tour keys, like the plain collection slot.
        collectionSearchLocalState = SearchParametersState(
            clcollectionDepi, clcollectionDepn, clcollectionArrIDList,
            clcollectionArrNamList, clccid, clcollectionRegionType,
            clcollectionStartFrom, clcollectionStartTo,
            clcollectionDurationFrom, clcollectionDurationTo, clcollectionTouristList,
            "include", false
        )

        val slsubscribeDepi = prefs.getInt("PREF_DEPARTURE_ID", 20001)
        val slsubscribeDepn = prefs.getString("PREF_DEPARTURE_NAME", null) ?: "Москва"

        val slsarr = prefs.getString("PREF_ARRIVAL_ID_ARRAY_04", "[1601]") ?: "[1601]"
        val slsubscribeArrIDList: IntArray = json.decodeFromString(slsarr)

        val slsuarrnam =
            prefs.getString("PREF_ARRIVAL_NAME_ARRAY_04", "[\"Турция\"]") ?: "[\"Турция\"]"
        val slsubscribeArrNamList: Array<String> = json.decodeFromString(slsuarrnam)

        val slscid = prefs.getInt("PREF_TOUR_COUNTRY_TRAVEL_NAME_03", 1601)
        val slsubscribeRegionType = prefs.getString("PREF_REGION_TYPE_04", null) ?: "Country"

        val slsubscribeStartFrom = getTimeFromPref(prefs, "PREF_TIME_FROM", 7)
        val slsubscribeStartTo = getTimeFromPref(prefs, "PREF_TIME_TO", 14)

        val slsubscribeDurationFrom = prefs.getInt("PREF_DURATION_FROM", 5)
        val slsubscribeDurationTo = prefs.getInt("PREF_DURATION_TO", 7)

        val slsubTouristList: TouristList = setupTouristsToTourSp()

        // This is the last slot assigned; after it, every lateinit property in the class holds a
        // value.
        subscribeSearchLocalState = SearchParametersState(
            slsubscribeDepi, slsubscribeDepn, slsubscribeArrIDList,
            slsubscribeArrNamList, slscid, slsubscribeRegionType,
            slsubscribeStartFrom, slsubscribeStartTo, slsubscribeDurationFrom,
            slsubscribeDurationTo, slsubTouristList, "include", false
        )
    }
}
