/*
 * Drives a month calendar for choosing tour dates, keeping the search parameters and a calendar
 * loading state in two properties delegated to TourDateObservableProperty. setInitialState loads
 * the search parameters, then setupDate builds the months on the IO dispatcher and marks the
 * stored range as selected. Each tap goes to selectMonthDay, which either starts a one-day
 * selection or grows a one-day selection into a period. It then rewrites the dates (and, for
 * hotels, the duration), re-marks the months and launches TourDateLoadCoroutine when the dates
 * pass checkCorrectDate. saveResult hands the state to updateSearchState.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import analytics3.MetricaEventTourScreen
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import app.tracking.ViewUtils
import calendar.CalendarMonth
import com.ub.onlinetours.search.di.SearchParamsComponent
import search.di.SearchParamsModule
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourDateView
import dagger.internal.Preconditions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope

class TourDatePresenter : BasePresenter<TourDateView>() {

    companion object {
        const val MONTH_IN_LIST = 12
    }

    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    @Inject
    lateinit var metricaEventTourScreen: MetricaEventTourScreen

    /**
     * Set by setInitialState together with typeSearch; selectMonthDay reads its own typeSearch
     * argument, not this field.
     */
    var isEdit = false
    var typeSearch: TypeSearch? = TypeSearch.HOTEL


    /**
     * The shared search-params component is created once and kept in AppComponentRegistry.searchParamsComponent. If AppComponentRegistry.screenComponent is still
     * null, AppComponentRegistry.searchParamsComponent stays null and the !! below throws.
     */
    init {
        // Внедрение зависимостей через компонент параметров поиска
        if (AppComponentRegistry.searchParamsComponent == null) {
            if (AppComponentRegistry.screenComponent == null) {
                AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
            }
            val dependencies = AppComponentRegistry.screenComponent
            if (dependencies != null) {
                val searchParamsModule = SearchParamsModule()
                Preconditions.checkNotNull(searchParamsModule)
                // Stored in the registry, so presenters created later skip this block and reuse
                // the same component.
                AppComponentRegistry.searchParamsComponent = SearchParamsComponent(dependencies.appComponent, searchParamsModule)
            }
        }
        val appComponent = AppComponentRegistry.searchParamsComponent!!.appComponent
        // Members are injected by hand from the component's providers; each cast requires the
        // provided object to be of the target type.
        TourDatePresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            appComponent.metricaEventDirectionScreenProvider.get() as MetricaEventScreen
        )
        TourDatePresenter_MembersInjector.injectMetricaEventTourScreen(
            this,
            appComponent.metricaEventTourScreenProvider.get() as MetricaEventTourScreen
        )
    }

    /**
     * Starts from the tab's default state; setInitialState replaces it, and every later assignment
     * goes through the delegate with index 0.
     */
    internal var state: SearchParametersState by TourDateObservableProperty(
        getAppFeature().getStateForTab(null),
        this,
        0
    )

    /**
     * Starts with an empty month list until setupDate fills it; passed to the delegate with index
     * 1.
     */
    internal var tourDateLoadingState: TourDateLoadingState by TourDateObservableProperty(
        TourDateLoadingState(true, false, emptyList(), true, false),
        this,
        1
    )

    /**
     * Rejects only a single-day selection (start equals end) when ticketType is "exclude"; any
     * other combination counts as correct.
     */
    internal fun checkCorrectDate(): Boolean {
        return !(state.ticketType == "exclude" && state.startFromTime == state.startToTime)
    }

    /**
     * Counts the selected days across all months and subtracts one, so 8 selected days give 7 and
     * a one-day selection gives 0; with nothing selected the result is -1.
     */
    private fun getDuration(list : List<CalendarMonth>): Int {
        var days = 0
        list
            .forEach { month ->
                days += month.days.count { it.isSelected }
            }
        return days - 1
    }

    internal suspend fun getMonthList(): List<CalendarMonth> {
        // The months are built on the IO dispatcher rather than on the caller's.
        return withContext(Dispatchers.IO) {
            val monthCount = MONTH_IN_LIST
            val month = MonthListBuilder().build()

            month
        }
    }

    /**
     * Returns months whose days are marked selected when their time lies in start..end inclusive,
     * and edge when they fall on the same day as start or end. If either bound is null, every day
     * is cleared. With start equal to end, only that day is both selected and edge.
     */
    private fun selectPeriod(
        monthList: List<CalendarMonth>,
        start: Long?,
        end: Long?
    ): List<CalendarMonth> {
        return monthList.map { month ->
            val updatedDays = month.days.map { day ->
                val isInRange =
                    if (start != null && end != null) day.time in start..end else false
                val isBorder = if (start != null && end != null) {
                    ViewUtils.isSameDay(day.time, start)
                            || ViewUtils.isSameDay(day.time, end)
                } else {
                    false
                }

                day.copy(isSelected = isInRange, isEdge = isBorder)
            }
            CalendarMonth.copyWithDays(month, ArrayList(updatedDays))
        }
    }

    /**
     * Gives the index of the first month whose first and last days enclose both stored dates. It
     * returns -1 when no dates are set or when the range crosses a month boundary.
     */
    fun findSelectedMonthPosition(): Int {
        return tourDateLoadingState.monthList.indexOfFirst { month ->
            val startTimestamp = month.days.firstOrNull()?.time
            val endTimestamp = month.days.lastOrNull()?.time
            if (startTimestamp != null && endTimestamp != null && state.startFromTime != null && state.startToTime != null) {
                startTimestamp <= state.startFromTime!! && endTimestamp >= state.startToTime!!
            } else {
                false
            }
        }
    }

    fun saveResult(isTourScreen: Boolean) {
        updateSearchState(state, isTourScreen)
    }

    fun selectMonthDay(
        monthPosition: Int,
        dayPosition: Int,
        typeSearch: TypeSearch
    ) {
        // Largest distance in days from the current start at which a tap extends the selection
        // instead of restarting it: 9 for tour searches, 21 otherwise.
        val randgeDays =
            if (typeSearch == TypeSearch.TOUR || typeSearch == TypeSearch.TOUR_WITH_DESTINATION) 9 else 21

        // Taps outside the loaded month list are ignored without changing any state.
        if (monthPosition !in tourDateLoadingState.monthList.indices ||
            dayPosition !in tourDateLoadingState.monthList[monthPosition].days.indices
        ) return

        val day = tourDateLoadingState.monthList[monthPosition].days[dayPosition]

        // By default the tap starts a new one-day selection; this also happens when a period
        // already exists or when the same day is tapped again.
        var typeClick = "ONE_DAY"
        if (state.startFromTime != null && state.startToTime != null) {
            // Whole days between the tapped day and the current start, truncated by integer
            // division; a tap 3 days after the start gives 3.
            val diffDays = (day.time - state.startFromTime!!) / (1000 * 60 * 60 * 24)

            // Не выходить за рамки тура
            if (diffDays <= randgeDays && ( diffDays >= -randgeDays || day.time >= state.startFromTime!!)) {
                if (state.startFromTime == state.startToTime) {
                    when {
                        state.startFromTime!! < day.time -> {
                            typeClick = "PERIOD_ASC"
                        }

                        state.startFromTime!! > day.time -> {
                            typeClick = "PERIOD_DESC"
                        }
                    }
                }
            }
        }

        // PERIOD_ASC keeps the start and ends on the tapped day; PERIOD_DESC makes the tapped day
        // the start and the old start the end.
        val (start, end) = when (typeClick) {
            "PERIOD_ASC" -> Pair(state.startFromTime, day.time)
            "PERIOD_DESC" -> Pair(day.time, state.startFromTime)
            else -> Pair(day.time, day.time)
        }

        val monthList = selectPeriod(tourDateLoadingState.monthList, start, end)

        // For hotel searches the nights come from the calendar: durationFrom and durationTo are both
        // the selected length.
        state = if (typeSearch == TypeSearch.HOTEL || typeSearch == TypeSearch.HOTEL_WITH_DESTINATION) {
            // Duration comes from the freshly marked months, so a one-day selection gives 0 for
            // both bounds.
            val d = getDuration(monthList)
            state.copy(startFromTime = start, startToTime = end, durationFrom = d, durationTo = d)
        } else {
            state.copy(startFromTime = start, startToTime = end)
        }

        val isDateNull = start == null && end == null
        // Loading begins only when the new dates pass checkCorrectDate; the completion and
        // first-load flags are reset on every tap.
        tourDateLoadingState = tourDateLoadingState.copy(
            isLoading = !isDateNull && checkCorrectDate(),
            monthList = monthList,
            isDateComplete = false,
            isFirstLoad = false
        )
        // The load runs in presenterScope only after the state and month list above have been
        // written.
        if (tourDateLoadingState.isLoading) presenterScope.launch { TourDateLoadCoroutine(this@TourDatePresenter) }
    }

    /**
     * Requires metricaEventDirectionScreen to be a MetricaEventWrapper; any other implementation
     * makes the cast throw.
     */
    fun sendEventShowDirectionCalendarScreen() {
        (metricaEventDirectionScreen as MetricaEventWrapper).metricaEventBase.trackEvent("VISIT_DIRECTION_CALENDAR_SCREEN")
    }

    /**
     * Must run before setupDate so that the month list marks the dates of the loaded state: the
     * current state when editing, otherwise the tab default.
     */
    fun setInitialState(isEdit: Boolean, typeSearch: TypeSearch?) {
        this.isEdit = isEdit
        this.typeSearch = typeSearch
        state = if (isEdit) getAppFeature().getCurrentState() else getAppFeature().getStateForTab(null)
    }

    /**
     * Replaces the month list asynchronously; a tap before this finishes finds an empty list, and
     * selectMonthDay ignores it.
     */
    fun setupDate() {
        presenterScope.launch {
            val monthList = selectPeriod(getMonthList(), state.startFromTime, state.startToTime)
            tourDateLoadingState = tourDateLoadingState.copy(monthList = monthList)
        }
    }

    /**
     * Keeps the flag in state and its copy in the loading state in step.
     */
    fun togglePlusMinusDay() {
        val newState = state.copy(plusMinusDay = !state.plusMinusDay)
        state = newState
        tourDateLoadingState = tourDateLoadingState.copy(isPlusMinusDay = newState.plusMinusDay)
    }
}
