/*
 * Shows the tour offers found for one hotel as a Moxy view: the presenter pushes a
 * ToursListViewModel into onShowTours, which redraws the tour list, the horizontal price-by-date
 * graph, the filter button and the empty-state placeholder from it. The hotel id, name, price,
 * entry point, transport type and departure id travel in the fragment arguments written by
 * newInstance, and onViewCreated hands them to the presenter. Fragment results keyed
 * SEARCH_PARAMS_CHANGE, NEED_FORCE_UPDATE and FILTER_CHANGE restart the work through the
 * presenter, and the screen shows its shimmer loading state until the next model arrives. Tour,
 * room, cancellation and price-graph clicks either go to the presenter or open another fragment
 * through MainActivity.
 */
package com.ub.onlinetours.ui.tourslist

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.tourslist.adapters.PriceGraphAdapter
import com.ub.onlinetours.ui.tourslist.adapters.ToursListRvAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.booking.BookingArgsFactory
import com.ub.onlinetours.ui.filters.dialogs.HotelSearchFilterDialog
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import component.ToursListComponent
import injection.AppComponentHolder
import com.ub.onlinetours.databinding.ActivityToursListBinding
import app.tours.adapters.CollectionSpacingDecoration
import app.ui.dialog.CommonDialogFragment
import android.widget.TextView
import com.ub.onlinetours.views.buttons.OLTButton
import app.roomtype.showRoomDetailsModal
import moxy.ktx.moxyPresenter
import com.ub.onlinetours.utils.showSearchBottomDialog
import notifications.showNotification
import utils.observeKeyboard
import com.ub.onlinetours.utils.dpToPx as toPx
import javax.inject.Inject
import javax.inject.Provider

class ToursListFragment : BaseFragment(), ToursListView, View.OnClickListener {

    val binding: ActivityToursListBinding by viewBinding(ActivityToursListBinding::bind)

    // Creates the tours list component on first use and injects the presenter provider from it
    val presenter by moxyPresenter {
        // A new holder is built when there is none or when it holds another screen's module, so a
        // stale component from a different screen is never reused.
        if (AppComponentRegistry.screenComponentHolder?.module !is ToursListComponent) {
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(
                AppComponentRegistry.appComponent,
                ToursListComponent(AppComponentRegistry.appComponent)
            )
        }
        // The cast cannot fail here, because the branch above has just ensured the module is a
        // ToursListComponent.
        val component = AppComponentRegistry.screenComponentHolder!!.module as ToursListComponent
        // The provider field must be assigned before the next line, because reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        ToursListFragment_MembersInjector.injectProvider(this, component.presenterProvider)
        provider.get()
    }

    @Inject
    lateinit var provider: Provider<ToursListPresenter>

    /**
     * searchId and toursCount copy the latest model's values, so openAllFilters and the booking
     * screens can pass them on.
     */
    var searchId = ""
    private var toursCount = 0
    /**
     * The last model pushed by the presenter. It stays on the fragment instance across view
     * recreation, so onViewCreated can refill the toolbar from it.
     */
    var model: ToursListViewModel? = null

    /**
     * These are colour resource ids, not colours. The inverse one is used while filters are
     * applied, and the enable one while none are.
     */
    private val inverseTextColor = R.color.white_a070
    private val enableTextColor = R.color.light_slate_gray_res

    private val priceGraphAdapter: PriceGraphAdapter by lazy {
        PriceGraphAdapter(
            onClickItem = this::onPriceGraphClick
        )
    }
    /**
     * The adapter is built lazily and reads transportType from the arguments at that moment, so
     * the arguments must be set before the first access in onViewCreated. The adapter outlives
     * individual views and is detached in onDestroyView.
     */
    val toursListAdapter: ToursListRvAdapter by lazy {
        ToursListRvAdapter(
            onRoomDetailClick = this::onRoomDetailClick,
            onTourItemClick = { ToursListAdapterHandler(0, this).invoke(it) },
            transportType = transportType,
            onItemSubscriptionClick = { presenter.subscribe() },
            onCancellationClick = { data -> showCancellationDialog(data.cancellationConditionsItem) },
            onTextChanged = presenter::setEmail
        )
    }

    companion object {
        const val TAG = "ToursListFragment"
        const val EXTRA_HOTEL_ID = "EXTRA_HOTEL_ID"
        const val EXTRA_HOTEL_NAME = "EXTRA_HOTEL_NAME"
        const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        const val TOUR_PRICE = "TOUR_PRICE"
        const val NEED_FORCE_UPDATE = "NEED_FORCE_UPDATE"
        const val EXTRA_TRANSPORT_TYPE = "EXTRA_TRANSPORT_TYPE"
        private const val DEPARTURE_ID = "DEPARTURE_ID"

        /**
         * The bundle keys below are string literals that equal the companion constants, so the
         * getters further down read back exactly these entries.
         */
        @JvmStatic
        fun newInstance(
            transportType: String?,
            hotelId: Int,
            hotelName: String,
            tourPrice: Int?,
            hotelEntryPointType: String?,
            departureId: Int?,
        ): ToursListFragment {
            val toursListFragment = ToursListFragment()
            val arguments = Bundle().apply {
                putString("EXTRA_TRANSPORT_TYPE", transportType)
                putInt("EXTRA_HOTEL_ID", hotelId)
                putString("EXTRA_HOTEL_NAME", hotelName)
                // A null price or departure id is stored as no entry at all. The getters then
                // report it as 0 for the price and as null for the departure id.
                if (tourPrice != null) {
                    putInt("TOUR_PRICE", tourPrice)
                }
                putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
                if (departureId != null) {
                    putInt("DEPARTURE_ID", departureId)
                }
            }
            toursListFragment.arguments = arguments
            return toursListFragment
        }
    }

    /**
     * containsKey separates "no departure" (null) from a stored id of 0, which getInt alone could
     * not do, because Bundle.getInt returns 0 for a missing key.
     */
    private val departureId: Int?
        get() = arguments?.let {
            if (it.containsKey(DEPARTURE_ID)) {
                it.getInt(DEPARTURE_ID)
            } else null
        }

    /**
     * Falls back to "from_search" when the argument is missing or null, and this value is then
     * passed on to the presenter and to the next screens.
     */
    val hotelEntryPointType: String
        get() = arguments?.getString(HOTEL_ENTRY_POINT_TYPE) ?: "from_search"

    val hotelId: Int
        get() = arguments?.getInt(EXTRA_HOTEL_ID) ?: 0

    val hotelName: String
        get() = arguments?.getString(EXTRA_HOTEL_NAME) ?: ""

    /**
     * Bundle.getInt returns 0 when newInstance got a null price, so the presenter receives 0 in
     * that case.
     */
    private val tourPrice: Int
        get() = arguments?.getInt(TOUR_PRICE) ?: 0

    val transportType: String
        get() = arguments?.getString(EXTRA_TRANSPORT_TYPE) ?: ""

    /**
     * The horizontal list holding the price-by-date graph. Item animations are off so that
     * repeated setLists calls swap the items without animating.
     */
    private fun setupPriceGraphAdapter() {
        binding.rvToursCost.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = priceGraphAdapter
        }
    }

    /**
     * Called by the keyboard observer with true when the IME opens and false when it closes.
     */
    fun setupKeyboardListener(show: Boolean) {
        showBottomNavPanel = !show
        hideBottomNavBarIfNeed()

        if (show) {
            binding.floatingActionButton3.hide()

            val searchRootView = binding.root
            val windowInsets = ViewCompat.getRootWindowInsets(searchRootView)
            // Missing insets count as 0. With an IME inset of 800 the list's bottom padding
            // becomes 800 plus 24.toPx(), which keeps the last cards above the keyboard.
            val imeInset = windowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            binding.rvToursToHotelList.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    imeInset + 24.toPx()
                )
            }
            // The scroll is posted so that it runs after the padding change has been laid out, and
            // it is skipped when the list has no LinearLayoutManager.
            binding.rvToursToHotelList.post {
                with(binding.rvToursToHotelList.layoutManager as? LinearLayoutManager ?: return@post) {
                    scrollToPositionWithOffset(2, 0)
                }
            }
        } else {
            binding.rvToursToHotelList.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    0
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_tours_list, container, false)
    }

    /**
     * Called by the presenter every time search results change, including partial results while
     * the search is still running, so each step below sets the view's state both ways.
     */
    override fun onShowTours(model: ToursListViewModel) {
        this.model = model
        searchId = model.searchId
        toursCount = model.tourCount

        if (binding.filterPanel.isVisible.not()) {
        }

        configActionBar(model = model)

        binding.toolbar.rightIcon.setOnClickListener(this)
        binding.filtersButton.setOnClickListener(this)
        binding.toursCount.text = this.model?.tourCountString ?: ""
        model.searchStatus?.let {
            setProgressBar(it)
        }

        // The list shimmer is swapped for real cards only once some tours exist. This is also the
        // moment the count label appears.
        this.model?.let {
            if (!it.toursList.isNullOrEmpty()
                && binding.rvToursToHotelList.isShimmerShowing
            ) {
                binding.rvToursToHotelList.hideShimmerAdapter()
                binding.toursCount.isVisible = true
            }
        }

        // The price graph appears only after the search has finished and has produced graph
        // points. It stays hidden while results are still streaming in.
        if (this.model?.isSearchEnded == true && this.model?.graphList.isNullOrEmpty()
                .not()
        ) {
            binding.rvToursCost.isVisible = true
        } else {
            binding.rvToursCost.isVisible = false
        }

        // An empty list during a running search means nothing has arrived yet, so the filter panel
        // is replaced by its shimmer. In every other case the panel is shown and the shimmer
        // stopped.
        if (this.model?.toursList?.isEmpty() == true && this.model != null && this.model?.isSearchEnded == false) {
            binding.filterPanel.isVisible = false

            with(binding.shimmerFilters) {
                startShimmer()
                isVisible = true
            }
        } else {
            with(binding.filterPanel) {
                isVisible = true
            }

            with(binding.shimmerFilters) {
                stopShimmer()
                isVisible = false
            }
        }

        // this.model was just set from a non-null parameter, so here the choice rests on the count
        // alone: 0 applied filters gives the white background with gray text and tint, and any
        // other count gives the blue background with the white_a070 colour.
        binding.filtersButton.background = if (this.model != null && this.model?.appliedFiltersCount == 0) {
            ContextCompat.getDrawable(binding.filtersButton.context, R.drawable.white_button_background)
        } else {
            ContextCompat.getDrawable(binding.filtersButton.context, R.drawable.blue_button_background)
        }

        binding.nameFilter.setTextColor(
            ContextCompat.getColor(
                binding.nameFilter.context,
                if (this.model != null && this.model?.appliedFiltersCount == 0) {
                    enableTextColor
                } else {
                    inverseTextColor
                }
            )
        )

        val filtersIcon = ContextCompat.getDrawable(
            binding.filterIcon.context,
            R.drawable.ic_tour_param_filter
        )

        binding.filterIcon.setImageDrawable(filtersIcon)
        
        binding.filterIcon.imageTintList = if (this.model != null && this.model?.appliedFiltersCount == 0) {
            ContextCompat.getColorStateList(
                binding.filterIcon.context,
                enableTextColor
            )
        } else {
            ContextCompat.getColorStateList(
                binding.filterIcon.context,
                inverseTextColor
            )
        }

        // The empty state is shown only when the search has ended with no tours. An empty list
        // during a running search keeps the shimmers from above instead.
        if (this.model?.toursList?.isEmpty() == true && this.model != null && this.model?.isSearchEnded == true) {
            with(binding.placeholder.root) {
                isVisible = true
                binding.toursCount.isVisible = true
            }
            val drawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.no_tours
            )

            // The empty-state layout's views: bottom title and description, image and button.
            binding.placeholder.run {
                val emptyStateBotTitle = departureIcon as TextView
                val emptyStateBotDescription = title as TextView
                val vectorTextView = insideArrivalIcon as OLTButton
                emptyStateBotTitle.isVisible = true
                emptyStateBotDescription.isVisible = true
                arrivalIcon.setImageDrawable(drawable)
                // With no filters applied, the button offers a plain reset and the filter panel
                // stays hidden. With filters applied, it offers to reset them. The click handler
                // in onViewCreated makes the same count check.
                if (model.appliedFiltersCount == 0) {
                    binding.filterPanel.isVisible = false
                    binding.shimmerFilters.startShimmer()

                    emptyStateBotTitle.text = getString(R.string.text_tour_not_found_first)
                    emptyStateBotDescription.text = getString(R.string.text_tour_not_found_last)
                    vectorTextView.setText(R.string.text_reset)
                } else {
                    if (binding.filterPanel.isVisible.not()) {
                    }
                    emptyStateBotTitle.text = getString(R.string.text_tours_filter_not_found_first)
                    emptyStateBotDescription.text = getString(R.string.text_tours_filter_not_found_last)
                    vectorTextView.setText(R.string.text_reset_filter)
                }
            }
        } else {
            binding.placeholder.root.isVisible = false
        }

        // The non-null assertions hold because this.model was assigned from the parameter at the
        // top of this method.
        toursListAdapter.setLists(this.model!!.toursList)
        priceGraphAdapter.setLists(this.model!!.graphList)

        if (this.model!!.graphList.isNotEmpty()) {
            // The focused graph point is scrolled to the middle of the screen, taking 88.toPx() as
            // the item width. For example, a toolbar 1080 px wide and an item width of 176 px give
            // an offset of 540 - 88 = 452.
            val index = getIndexSelectedItemPriceGraph(this.model!!.graphList)
            if (index != null) {
                val layoutManager =
                    binding.rvToursCost.layoutManager as? LinearLayoutManager
                val center = binding.toolbar.root.width / 2 - 88.toPx() / 2
                layoutManager?.scrollToPositionWithOffset(index, center)
            }
        }
    }

    /**
     * Does nothing until a model with applied criteria exists, so the first call from
     * onViewCreated on a new fragment leaves the toolbar untouched.
     */
    private fun configActionBar(model: ToursListViewModel?) {
        if (model?.appliedCriteria != null) {
            val toolbar = binding.toolbar
            toolbar.subtitle.text =
                if (model.ticketType == "include") getString(R.string.text_toolbar_subtitle_second) else getString(
                    R.string.text_toolbar_subtitle_first
                )

            val criteria = model.appliedCriteria!!

            // Uses the entries at positions 1, 3 and 2 in that order, so the criteria list needs
            // at least four entries. Values A, B, C, D give the title "B · D · C".
            toolbar.title.text = criteria[1].value +
                    " · " + criteria[3].value + " · " +
                    criteria[2].value
        }
    }

    @SuppressLint("MissingInflatedId", "InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.observeKeyboard(top = false) { keyboard ->
            this.setupKeyboardListener(keyboard)
        }

        binding.toolbar.root.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
        binding.toolbar.rightIcon.apply {
            isVisible = true
        }
        // Refills the toolbar from a model kept from an earlier view of this same fragment, for
        // example after returning from the back stack.
        configActionBar(model)

        // The arguments reach the presenter here, before any search state is shown.
        presenter.setPresenterData(hotelId, hotelName, tourPrice, hotelEntryPointType, departureId)
        setupPriceGraphAdapter()

        binding.rvToursToHotelList.apply {
            itemAnimator = null
            // Item animations are disabled for the same reason as in the price graph, because the
            // list is replaced wholesale on each update.
            addItemDecoration(CollectionSpacingDecoration(6, 2))
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = toursListAdapter
            // Dragging the list closes the keyboard.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        ViewCompat.getWindowInsetsController(recyclerView)?.hide(WindowInsetsCompat.Type.ime())
                    }
                }
            })
        }

        binding.floatingActionButton3.setOnClickListener {
            binding.rvToursToHotelList.smoothScrollToPosition(
                0
            )
        }

        binding.toursCount.isVisible = false

        // Uses the same applied-filter count as the placeholder texts. With filters applied it
        // clears them and shows the loading state. Otherwise it reopens the search parameters
        // dialog, just like a toolbar tap.
        binding.placeholder.insideArrivalIcon.setOnClickListener {
            if (model?.appliedFiltersCount!! > 0) {
                presenter.clearFilters()
                startSearch()
            } else {
                val criteria = (requireActivity() as MainActivity).getNewAppliedCriteria(
                    false,
                    false
                )

                val type = if (model?.ticketType == "include") {
                    TypeSearch.TOUR_WITH_DESTINATION
                } else {
                    TypeSearch.HOTEL_WITH_DESTINATION
                }

                showSearchBottomDialog(
                    appliedCriteria = criteria,
                    typeSearch = type,
                    searchDialogType = SearchDialogType.TOURS_SCREEN,
                    source = hotelEntryPointType,
                )
            }
        }

        // These listeners are registered on every view creation. startSearch only shows the
        // loading state, and the data comes back later through onShowTours.
        setOnSearchChangeListener()

        setOnApplyFilterListener()

        setForceRefreshListener()

        startSearch()
    }

    override fun onResume() {
        super.onResume()

        presenter.sendEventShowToursListScreen()
    }

    /**
     * Opens the filter sheet for the current search. It does nothing without a model, when the
     * filter list is empty, or when a sheet with the same tag is already added, which stops
     * repeated taps from opening duplicates.
     */
    private fun openAllFilters() {
        val tourFilterList = model?.filters ?: return
        val currentSearchId = searchId
        val currentCount = toursCount
        val currentHotelId = hotelId
        val currentHotelName = hotelName
        val currentHotelEntryPointType = hotelEntryPointType

        if (tourFilterList.isEmpty()) return

        val oldDialog = parentFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog")
        if (oldDialog?.isAdded == true) {
            return
        }

        // Each filter is copied, so edits in the dialog act on its own list of objects rather than
        // on the ones held by the current model.
        val tourFilterListCopy = tourFilterList.mapTo(ArrayList()) { it.copy() }
        HotelSearchFilterDialog
            .newInstance(
                filters = tourFilterListCopy,
                searchId = currentSearchId,
                count = currentCount,
                searchType = "TOUR",
                hotelId = currentHotelId,
                hotelName = currentHotelName,
                hotelEntryPointType = currentHotelEntryPointType
            )
            .show(parentFragmentManager, "HotelSearchFilterBottomDialog")
    }

    override fun changeFocusToStart() {
        binding.rvToursToHotelList.scrollToPosition(0)
    }

    /**
     * Both transport checks run independently: "none" lets the presenter choose the next screen,
     * and "flight" opens the offer group for the tour's offer ids. Any other transport type only
     * records the click and the current tour.
     */
    fun onTourClick(tour: TourListCard) {
        presenter.sendEventClickByButtonSelectTourList(
            tourPriceEventClick = tour.costInt,
            cancelOptionEventClick = tour.cancelOption
        )
        presenter.setCurrentTour(tour)
        if (transportType == "none") {
            presenter.openNextScreen(tour)
        }

        if (transportType == "flight") {
            val offers = tour.offerIds

            if (!offers.isNullOrEmpty()) {
                // The direct-flight flag is true only when the presenter's filter map holds
                // "direct_flights" with the value true. A missing key or any other value counts as
                // false.
                val isDirect = presenter.getFilterService().run {
                    currentFilters.containsKey("direct_flights") &&
                            currentFilters.get("direct_flights") == true
                }

                val toursGroupFragment = ToursGroupFragment().apply {
                    arguments = bundleOf(
                        "EXTRA_OFFER_ID" to offers,
                        "EXTRA_IS_HOTEL" to false,
                        "EXTRA_HOTEL_ID" to hotelId,
                        "EXTRA_HOTEL_NAME" to hotelName,
                        "HOTEL_ENTRY_POINT_TYPE" to hotelEntryPointType,
                        "EXTRA_SEARCH_KEY" to searchId,
                        "EXTRA_START_DATE" to tour.startDate,
                        "EXTRA_DIRECT_FLIGHT" to isDirect
                    )
                }

                (requireActivity() as MainActivity).openFragmentWithBackStack(
                    fragment = toursGroupFragment,
                    tag = "ToursGroupFragment"
                )
            }
        }
    }

    fun onRoomDetailClick(tourRoomDetails: RoomDetails?) {
        tourRoomDetails?.let { showRoomDetailsModal(it) }
    }

    fun showCancellationDialog(list: List<CancellationConditionsItem>) {
        presenter.setCancellationItem(list)
        CancellationConditionsBottomSheet()
            .show(parentFragmentManager, "DialogCancellationConditionsBinding")
    }

    /**
     * The adapters are lazy fields that outlive the view, so they are detached here. Otherwise
     * each adapter would keep a reference to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.rvToursToHotelList.adapter = null
        binding.rvToursCost.adapter = null

        presenter.clearCancelService()
        super.onDestroyView()
    }

    /**
     * Puts the screen into the same loading state as a filter change: the count and graph are
     * hidden, the shimmer is shown, and both adapters are emptied.
     */
    override fun onRestartSearch() {
        with(binding) {
            toursCount.isVisible = false
            rvToursCost.isVisible = false
            rvToursToHotelList.showShimmer()
            toursListAdapter.setLists(listOf())
            priceGraphAdapter.setLists(listOf())
        }
    }

    fun setForceRefreshListener() {
        setFragmentResultListener(NEED_FORCE_UPDATE) { _, _ ->
            presenter.onSearchChange()
        }
    }

    /**
     * Tapping a date other than the selected one hides the graph and asks the presenter to change
     * the search date. Tapping the selected date in an "exclude" search instead scrolls to that
     * date's first tour card.
     */
    fun onPriceGraphClick(item: GraphViewItem) {
        if (!item.isSelected) {
            with(binding.rvToursCost) {
                isVisible = false
                presenter.changeDateOnSearchParameters(item.date)
            }
            return
        }

        val viewItem = item.date

        if (model?.ticketType == "exclude") {
            val toursRecyclerView = binding.rvToursToHotelList
            val adapterItemCount = toursRecyclerView.adapter?.itemCount ?: return
            if (adapterItemCount == 0) return

            // The dates are compared after trimming, and only TourListCard items can match. The
            // resulting index is checked against the adapter's count before any scrolling.
            val index = model?.toursList.orEmpty().indexOfFirst {
                (it as? TourListCard)?.startDate?.trim() == viewItem.trim()
            }

            if (index < 0 || index >= adapterItemCount) return

            val lastIndex = adapterItemCount.minus(1)
            // Extra bottom padding for the last card gives the list room to scroll it into the
            // offset position instead of stopping at the list's end.
            if (index == lastIndex) {
                toursRecyclerView.apply {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        170.toPx()
                    )
                }
            }

            val layoutManager = toursRecyclerView.layoutManager as? LinearLayoutManager ?: return
            val smoothScroller = OffsetSmoothScroller(requireContext(), 16.toPx()).apply {
                targetPosition = index
            }

            // Posted, so the smooth scroll starts after the padding change has been laid out.
            with(toursRecyclerView) {
                post {
                    layoutManager.startSmoothScroll(
                        smoothScroller
                    )
                }
            }
        } else {
            // Any other ticket type treats a tap on the selected date like a tap on a new date.
            with(binding.rvToursCost) {
                isVisible = false
                presenter.changeDateOnSearchParameters(item.date)
            }
        }
    }

    fun setOnSearchChangeListener() {
        setFragmentResultListener("SEARCH_PARAMS_CHANGE") { _, _ ->
            presenter.onSearchChange()
        }
    }

    /**
     * A filter result clears both lists and shows the shimmer before applyFilters runs, so stale
     * cards never mix with filtered ones.
     */
    private fun setOnApplyFilterListener() {
        setFragmentResultListener("FILTER_CHANGE") { _, _ ->
            with(binding) {
                rvToursToHotelList.showShimmer()
                rvToursCost.isVisible = false
                toursListAdapter.setLists(listOf())
                priceGraphAdapter.setLists(listOf())
                toursCount.isVisible = false
            }
            presenter.applyFilters()
        }
    }

    /**
     * Only the status "working" shows the loading message. Every other status, including unknown
     * ones, completes the progress.
     */
    private fun setProgressBar(searchStatus: String) {
        when (searchStatus) {
            "working" -> {
                binding.progress.showWithMessage(getString(R.string.text_loading_tours_list))
            }

            else -> {
                binding.progress.completeProgress(null)
            }
        }
    }

    private fun startSearch() {
        with(binding) {
            toursCount.isVisible = false
            rvToursToHotelList.showShimmer()
            rvToursCost.isVisible = false
        }
    }

    /**
     * Nothing opens when the card has no offer ids. The last two positional arguments are passed
     * as "" and null.
     */
    override fun openBookingScreen(item: TourListCard) {
        val offers = item.offerIds
        if (!offers.isNullOrEmpty()) {
            val touristsDataFragment = BookingArgsFactory.newInstance(
                transportType = transportType,
                offerId = offers,
                image = null,
                hotelName = null,
                hotelId = hotelId,
                city = hotelName,
                price = item.costInt,
                hetvEntryPointType = hotelEntryPointType,
                searchId = searchId,
                date = item.startDate,
                "",
                null
            )
            (requireActivity() as MainActivity).openFragmentWithBackStack(
                fragment = touristsDataFragment,
                tag = "TouristsDataFragment"
            )
        }
    }

    /** The tourists' form for the tour's offer (the booking route while the new booking screen is off). */
    override fun openTouristDataScreen(item: TourListCard) {
        // Like openBookingScreen, this opens nothing when the tour has no offer ids.
        val offers = item.offerIds
        if (!offers.isNullOrEmpty()) {
            (requireActivity() as MainActivity).openFragmentWithBackStack(
                fragment = TouristsDataFragment.newInstance(
                    transportType, offers, null, "", hotelId, hotelName, item.costInt,
                    hotelEntryPointType, searchId, item.startDate, "", null,
                ),
                tag = "TouristsDataFragment"
            )
        }
    }

    override fun startProgress() {
        binding.progress.startLoading(getString(R.string.text_loading_tours_list))
    }

    /**
     * The notification is anchored to the activity's view with the id findActivityView, which
     * requireActivity finds at call time. setErrorNotification below makes the same call.
     */
    override fun successSubscribe(title: String, description: String) {
        showNotification(
            requireActivity(),
            requireActivity().findViewById<View>(R.id.findActivityView),
            title,
            description,
            null,
            R.color.accentColor,
            null
        )
    }

    override fun setErrorNotification(title: String, description: String) {
        showNotification(
            requireActivity(),
            requireActivity().findViewById<View>(R.id.findActivityView),
            title,
            description,
            null,
            R.color.accentColor,
            null
        )
    }

    override fun showNetworkErrorDialog() {
        CommonDialogFragment.newInstance(
            title = getString(R.string.text_not_internet_issue),
            message = getString(R.string.text_server_no_response_to_request),
            successText = getString(R.string.text_not_found_close_button)
        ).show(parentFragmentManager, "CommonDialog")
    }

    override fun showErrorNotFoundDialog(title: String, description: String) {
        CommonDialogFragment.newInstance(
            title = title,
            message = description,
            successText = getString(R.string.text_not_found_close_button)
        ).show(parentFragmentManager, "CommonDialog")
    }

    /**
     * The filters button opens the filter sheet, back pops this fragment, and the toolbar or
     * text_block reopens the search dialog. Views with any other id do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.filters_button -> openAllFilters()

            R.id.back -> {
                parentFragmentManager.popBackStack()
            }

            R.id.toolbar,
            R.id.text_block -> {
                val criteria = (requireActivity() as MainActivity).getNewAppliedCriteria(
                    false,
                    false
                )
                val type = if (model?.ticketType == "include") {
                    TypeSearch.TOUR_WITH_DESTINATION
                } else {
                    TypeSearch.HOTEL_WITH_DESTINATION
                }
                showSearchBottomDialog(
                    appliedCriteria = criteria,
                    typeSearch = type,
                    searchDialogType = SearchDialogType.TOURS_SCREEN,
                    source = hotelEntryPointType,
                )
            }

        }
    }

    /**
     * Returns the position of the first focused graph point, or null when none is focused. For
     * example, focus flags false, true, true give 1.
     */
    private fun getIndexSelectedItemPriceGraph(list: List<GraphViewItem>): Int? {
        val index = list.indexOfFirst { it.isFocused }
        return if (index != -1) {
            index
        } else {
            null
        }
    }

}
