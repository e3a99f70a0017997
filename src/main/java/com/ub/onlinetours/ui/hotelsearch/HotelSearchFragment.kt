/*
 * Shows paged hotel search results with a toolbar, a fast-filter strip, an empty state and a
 * progress bar, as the view of a Moxy presenter that does the loading. The presenter pushes each
 * new HotelSearchViewModel to onListLoad, which picks shimmer, empty state or list and applies a
 * DiffUtil diff to the hotel adapter, shifting positions by one for the leading map row. User
 * actions either go to the presenter or open dialogs and child screens. Their outcomes return
 * through fragment result listeners registered in onViewCreated, which mostly scroll to the top,
 * show a shimmer and ask the presenter to reload.
 */
package com.ub.onlinetours.ui.hotelsearch

import com.ub.onlinetours.utils.common.showAuthDialog
import com.ub.onlinetours.utils.common.authResultKey
import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ub.onlinetours.views.buttons.OLTButton

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.account.BaseFragment
import app.tours.adapters.CollectionType
import app.ui.dialog.CommonDialogFragment
import android.graphics.drawable.Animatable
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.showSearchBottomDialog
import com.ub.onlinetours.databinding.ActivityHotelSearchBinding
import com.ub.onlinetours.ui.filters.dialogs.showHotelFilterDialog
import com.ub.onlinetours.ui.hotelsearch.adapters.HotelsDiffCallback
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.fragment.app.setFragmentResultListener
import com.ub.onlinetours.ui.hotelsearch.adapters.fastfilter.FastFiltersAdapter
import app.hotellist.HotelListAdapter
import app.hotellist.HotelListClickListener
import notifications.showNotification
import notifications.showSnackbar
import viewutils.applyInsets

import com.google.android.material.snackbar.Snackbar
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelmap.HotelMapFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem
import com.ub.onlinetours.ui.hotelsearch.dialogs.HotelSearchFastFilterBottomDialog
import com.ub.onlinetours.ui.hotelsearch.dialogs.ToursSortDialog
import com.ub.onlinetours.ui.hotelsearch.models.FastFilterModel
import com.ub.onlinetours.ui.hotelsearch.models.HotelModel
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel
import com.ub.onlinetours.ui.hotelsearch.models.mapToListFastFilter
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType

import java.util.Locale

import moxy.ktx.moxyPresenter

/**
 * Acts as the presenter's HotelSearchView, as the hotel adapter's card click listener and as the
 * plain click listener for the toolbar and map button, so one instance is set as listener on many
 * views.
 */
class HotelSearchFragment :
    BaseFragment(),
    HotelSearchView,
    HotelListClickListener<HotelModel>,
    View.OnClickListener {

    /**
     * Total hotel count from the latest model, passed on to the full filter dialog.
     */
    var hotelCount: Int = 0
    /**
     * Taken from each loaded model, with "" when the model has none; it is passed to the filter
     * dialog and the map screen.
     */
    var searchId: String = ""

    /**
     * Null until the first onListLoad; getSorting, openAllFilters and openFastFilterDialog read it
     * and do nothing useful before then.
     */
    var model: HotelSearchViewModel? = null
    /**
     * Kept so a new favorites snackbar can dismiss the previous one, and so onDestroyView can
     * dismiss it.
     */
    private var favoritesSnackbar: Snackbar? = null

    /**
     * resetNextPageLoading sets this back to false.
     */
    var loadingNextPage = false

    /**
     * Loaded in onAttach, which runs before onViewCreated, where it is put on the toolbar's right
     * icon.
     */
    var editIcon: Drawable? = null
    val fabThreshold = 90.getDp()

    /**
     * Binds to the view returned by onCreateView, so that layout must match
     * ActivityHotelSearchBinding.
     */
    internal val binding by viewBinding(ActivityHotelSearchBinding::bind)

    /**
     * Built on first access with the current searchId, which is still "" then, plus the entry
     * point type and collection ids from the arguments.
     */
    internal val presenter by moxyPresenter {
        HotelSearchPresenter(searchId, getHotelEntryPointType(), getCollectionIds())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        editIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit_vector)
    }

    /**
     * Clears the presenter's collection type while the tour search dialog is shown. It is restored
     * when the applied criteria are empty (no dialog opens) and when the dialog is cancelled.
     */
    override fun onChooseTourClick() {
        val collectionTitle = getCollectionTitle()
        presenter.sendChooseTourEvent(collectionTitle)
        val collectionType = presenter.getCurrentCollectionType()
        presenter.setCurrentCollectionType(CollectionType.NONE)
        val activity = requireActivity() as MainActivity
        val currentSearchCriteria = activity.getNewAppliedCriteria(false, false)
        if (currentSearchCriteria.isEmpty()) {
            presenter.setCurrentCollectionType(collectionType)
            return
        }
        // Returns early so a second tap cannot stack another copy of the search dialog.
        val openedFragment = parentFragmentManager.findFragmentByTag("ToursSearchBottomDialog")
        if (openedFragment?.isAdded == true) return
        showSearchBottomDialog(
            currentSearchCriteria,
            TypeSearch.TOUR,
            SearchDialogType.SEARCH_SCREEN,
            "from_search",
            onCancel = { presenter.setCurrentCollectionType(collectionType) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the deeplink JSON from the arguments to the presenter; it is "" when none was
        // given.
        presenter.setPresenterData(getSearchDeeplinkJson())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here and bound lazily by the viewBinding delegate on first access to binding.
        return inflater.inflate(R.layout.activity_hotel_search, container, false)
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so they are detached before the
        // RecyclerViews are destroyed.
        binding.fastFilterRecycler.adapter = null
        binding.rvHotelSearchList.adapter = null
        favoritesSnackbar?.dismiss()
        super.onDestroyView()
    }

    /**
     * Called by the presenter for every model update, including loading states, so each step must
     * be safe to repeat.
     */
    override fun onListLoad(model: HotelSearchViewModel) {
        this.model = model
        searchId = model.searchId ?: ""
        hotelCount = model.count

        // Set on each load as well as in onViewCreated, so the edit icon always routes to onClick.
        binding.toolbar.rightIcon.setOnClickListener(this)
        binding.fastFilterBlock.visibility = View.VISIBLE

        // Shimmer shows only while the list is empty and isLoading is true. If isLoading is null,
        // the else branch runs and the empty state below stays hidden.
        if (this.model?.hotels?.isEmpty() == true && this.model?.isLoading == true) {
            binding.shimmerLayout.startShimmer()
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.fastFilterRecycler.visibility = View.GONE

            if (
                binding.rvHotelSearchList.isShimmerShowing.not()
            ) {
                binding.rvHotelSearchList.showShimmer()
            }
        } else {
            // Fast filters are rebuilt only when real data or a finished empty result is present.
            updateFastFilterData(model)
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.fastFilterRecycler.visibility = View.VISIBLE

            if (
                binding.rvHotelSearchList.isShimmerShowing
            ) {
                binding.rvHotelSearchList.hideShimmer()
            }
        }

        // The progress bar is updated only when the model carries a search status.
        model.searchStatus?.let(::setProgressBar)

        // The empty state needs an empty list and isLoading exactly false, so a load in progress
        // never shows it.
        if (this.model?.hotels?.isEmpty() == true && this.model?.isLoading == false) {
            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_kaeru_zero_state)
            binding.hotelSearchPlaceholder.root.visibility = View.VISIBLE
            (binding.hotelSearchPlaceholder.departureIcon as TextView).visibility = View.VISIBLE
            (binding.hotelSearchPlaceholder.title as TextView).visibility = View.VISIBLE
            binding.hotelSearchPlaceholder.arrivalIcon.setImageDrawable(drawable)
            (binding.hotelSearchPlaceholder.arrivalIcon.drawable as? Animatable)?.start()

            // Stop any running progress animation and hide the progress view
            binding.progress.reset()

            val emptyState = binding.hotelSearchPlaceholder
            // With no filters applied the button offers a new search; with filters it offers a
            // reset. onEmptyStateButtonClick uses the same test.
            if (model.appliedFiltersCount == 0) {
                binding.fastFilterBlock.visibility = View.GONE
                binding.shimmerLayout.startShimmer()
                (emptyState.departureIcon as TextView).text = getString(R.string.hotel_search_first_frame_text)
                (emptyState.title as TextView).text = getString(R.string.hotel_search_empty_state_third_frame_text)
                (emptyState.insideArrivalIcon as OLTButton).setText(R.string.buttons_change)
            } else {
                binding.fastFilterBlock.visibility = View.VISIBLE
                (emptyState.departureIcon as TextView).text = getString(R.string.hotel_search_empty_state_first_frame_filters)
                (emptyState.title as TextView).text = getString(R.string.hotel_search_empty_state_third_frame_text_filters)
                (emptyState.insideArrivalIcon as OLTButton).setText(R.string.buttons_reset_all)
            }
        } else {
            // Any non-empty or still-loading result hides the empty state left by an earlier load.
            binding.hotelSearchPlaceholder.root.visibility = View.GONE
        }

        (binding.hotelSearchPlaceholder.insideArrivalIcon as OLTButton).setOnClickListener(HotelSearchClickListener(0, model, this))

        // The adapter's hotels list is the old side of the diff and is overwritten below, so the
        // diff is computed from a copy first.
        with(adapter) {
            // footerIndex follows the hotel count, and row 1 + footerIndex is refreshed; for count
            // 20 that is adapter position 21.
            footerIndex = model.count
            notifyItemChanged(1 + footerIndex)

            val oldList = hotels
            val newList = model.hotels
            // Both lists are copied with toList because oldList is cleared and refilled before the
            // diff is dispatched.
            val diff = DiffUtil.calculateDiff(
                HotelsDiffCallback(
                    oldList.toList(),
                    newList.toList(),
                    0
                )
            )
            // firstVisiblePosition stays -1 unless a position needs restoring, and top is the
            // pixel offset of the first child.
            val recycler = recyclerView
            var firstVisiblePosition = -1
            var top = 0
            if (recycler != null) {
                // With 22 items, a last visible position of 20 or 21 counts as near the end, so
                // the first visible position and its offset are saved.
                val manager = recycler.layoutManager as? LinearLayoutManager
                // Keep the scroll position when the list is scrolled near its end
                if (manager != null && manager.findLastVisibleItemPosition() >= itemCount - 2) {
                    firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    top = recycler.getChildAt(0)?.top ?: 0
                }
            }
            // The adapter data is replaced in place before the notify calls so the adapter reads
            // the new list when it rebinds.
            oldList.clear()
            oldList.addAll(newList)
            // Row 0 is the map button, so list index i is adapter position i + 1.
            val adapter = this
            diff.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position + 1, count)
                override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position + 1, count)
                override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition + 1, toPosition + 1)
                override fun onChanged(position: Int, count: Int, payload: Any?) =
                    adapter.notifyItemRangeChanged(position + 1, count, payload)
            })
            // The restore is posted so it runs after the RecyclerView has laid out the dispatched
            // changes.
            if (firstVisiblePosition != -1) {
                recyclerView?.post {
                    (recyclerView?.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(firstVisiblePosition, top)
                }
            }
        }
    }

    /**
     * Map opening goes through the presenter, which calls back onOpenHotelMap.
     */
    override fun onMapButtonClick() {
        presenter.openHotelMap()
    }

    override fun onOpenHotelMap(hotelId: Int?, flowId: String) {
        // The backup is compared with the current filters on return from the overview, in
        // setOnOverviewCloseListener.
        presenter.setBackupFilterParams()

        val activity = requireActivity() as MainActivity
        val searchId = this.searchId
        val collectionIds = getCollectionIds()
        val searchDeeplinkJson = getSearchDeeplinkJson()
        val collectionTitle = getCollectionTitle()
        val currentPage = presenter.currentPage
        val fragment = HotelMapFragment()
        val bundle = Bundle()
        bundle.putString(SEARCH_ID, searchId)
        bundle.putString(COLLECTION_TITLE, collectionTitle)
        if (collectionIds != null) {
            bundle.putString(COLLECTION_IDS, collectionIds)
        }
        bundle.putString(SEARCH_DEEPLINK_JSON, searchDeeplinkJson)
        if (hotelId != null) {
            bundle.putInt("hotel_id", hotelId)
        }
        bundle.putString("EXTRA_FLOW_ID", flowId)
        // Sends the presenter's page plus one, so page 2 goes out as 3; MAP_CLOSE later returns a
        // CURRENT_PAGE value to syncCurrentPage.
        bundle.putInt("CURRENT_PAGE", currentPage + 1)
        bundle.putString("EXTRA_HOTEL_ENTRY_POINT_TYPE", "from_search")
        fragment.arguments = bundle
        activity.openFragmentWithBackStack(
            fragment = fragment,
            tag = "HotelMapFragment"
        )
    }

    /**
     * A null item is ignored; otherwise the filter backup is taken before the overview opens, as
     * for the map.
     */
    override fun onOpenHotelOverview(item: HotelSearchItem?) {
        if (item == null) return

        presenter.setBackupFilterParams()

        val activity = requireActivity() as MainActivity
        activity.openFragmentWithBackStack(
            fragment = HotelOverviewFragment.newInstanceWithCalreRio(
                item.cheapestOffer,
                item.id,
                item.hotelName,
                getHotelEntryPointType()
            ),
            tag = "HotelOverviewFragment"
        )
    }

    /**
     * Favorites, contacts and the toolbar text are refreshed on every resume, since another screen
     * may have changed them.
     */
    override fun onResume() {
        super.onResume()
        presenter.syncFavoriteAccount()
        presenter.loadContacts()
        configActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied to the root view.
        applyInsets(binding.root)

        binding.toolbar.textBlock.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
        (binding.toolbar.rightIcon as ImageView).setImageDrawable(editIcon)
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        binding.fastFilterBlock.visibility = View.VISIBLE
        binding.mapButton.setOnClickListener(this)
        // The fast filter adapter must be attached before onListLoad fills it.
        setupFastFiltersAdapter()
        setupPaging()
        // No item animator, so the range notifications from the diff in onListLoad redraw without
        // animation.
        binding.rvHotelSearchList.itemAnimator = null
        binding.rvHotelSearchList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvHotelSearchList.adapter = adapter
        // The footer depends on collection mode and is set again after each search change.
        adapter.showFooter = presenter.isCollectionModeOn()
        binding.rvHotelSearchList.addOnScrollListener(HotelSearchScrollListener(this, 0))
        binding.floatingActionButton4.setOnClickListener {
            binding.rvHotelSearchList.smoothScrollToPosition(0)
        }

        // Result listeners are registered here, once per view, so results from dialogs and child
        // screens reach this fragment.
        setOnSortChangeListener()
        setOnSearchChangeListener()
        setOnApplyFilterListener()
        setOnApplyFastFilterListener()
        setOnMapCloseListener()
        setOnOverviewCloseListener()
        setOnSuccessAuthCompleteListener()
    }

    /**
     * The back arrow and the scrollTopView id pop the back stack; the toolbar text and edit icon
     * open the search dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.scrollTopView, binding.toolbar.back.id -> parentFragmentManager.popBackStack()
            R.id.floating_action_button4,
            binding.toolbar.textBlock.id,
            R.id.right_icon -> {
                val activity = requireActivity() as MainActivity
                showSearchBottomDialog(
                    activity.getNewAppliedCriteria(false, false),
                    when {
                        // When ticketType is "include", the tour search gets a destination only in
                        // collection mode with more than one selected arrival id; otherwise
                        // collection mode means a hotel search with destination, else a plain
                        // hotel search.
                        presenter.getAppFeature().ticketType == "include" -> {
                            if (presenter.isCollectionModeOn() && presenter.getAppFeature().getStateForTab(null).selectedArrivalId.size > 1) {
                                TypeSearch.TOUR_WITH_DESTINATION
                            } else {
                                TypeSearch.TOUR
                            }
                        }
                        presenter.isCollectionModeOn() -> TypeSearch.HOTEL_WITH_DESTINATION
                        else -> TypeSearch.HOTEL
                    },
                    SearchDialogType.SEARCH_SCREEN,
                    "from_search",
                )
            }
            R.id.map_button -> {
                presenter.openHotelMap()
            }
        }
    }

    /**
     * The position is an adapter position, so it already includes the map row.
     */
    override fun updateItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Fast filter strip rows: 0 opens all filters, 1 opens sorting and the rest map to fast
     * filters from index 0, so position 4 opens fast filter 2.
     */
    fun onItemClick(position: Int) {
        when (position) {
            0 -> openAllFilters()
            1 -> openSortingDialog()
            else -> openFastFilterDialog(position - 2)
        }
    }

    private fun setOnSortChangeListener() {
        // A missing key falls back to "popularity" sort and "desc" order.
        setFragmentResultListener("SORT_PARAMS_CHANGED") { _, bundle ->
            val sort = bundle.getString("selected_sort", "popularity")
            val order = bundle.getString("selected_order", "desc")
            binding.rvHotelSearchList.scrollToPosition(0)
            binding.rvHotelSearchList.showShimmer()
            presenter.changeSort(sort!!, order!!)
        }
    }

    private fun setOnSearchChangeListener() {
        // A result with a hotel id other than 0 and a non-empty name replaces the current tab with
        // that hotel's overview; any other result restarts the list search.
        setFragmentResultListener("SEARCH_PARAMS_CHANGE") { _, bundle ->
            val hotelId = bundle.getInt("hotelId", 0)
            val hotelTitle = bundle.getString("hotelName")

            if (hotelId != 0 && hotelTitle != null && hotelTitle.isNotEmpty()) {
                val activity = requireActivity() as MainActivity
                activity.replaceFragment(
                    activity.selectedItemId,
                    HotelOverviewFragment.newInstanceByHotelId(
                        hotelId,
                        getHotelEntryPointType(),
                        hotelTitle,
                    ),
                    "HotelOverviewFragment"
                )
            } else {
                binding.rvHotelSearchList.scrollToPosition(0)
                binding.rvHotelSearchList.showShimmer()
                // Collection mode may have changed with the new search, so the footer flag and
                // toolbar are refreshed.
                adapter.showFooter = presenter.isCollectionModeOn()
                presenter.onSearchChange()
                configActionBar()
            }
        }
    }

    private fun setOnApplyFilterListener() {
        // The result payload is ignored; the presenter reads the applied filters itself.
        setFragmentResultListener("FILTER_CHANGE") { _, _ ->
            binding.rvHotelSearchList.scrollToPosition(0)
            binding.rvHotelSearchList.showShimmer()
            presenter.applyFilters()
        }
    }

    private fun setOnApplyFastFilterListener() {
        // Handled exactly like FILTER_CHANGE.
        setFragmentResultListener("FAST_FILTER_DIALOG") { _, _ ->
            binding.rvHotelSearchList.scrollToPosition(0)
            binding.rvHotelSearchList.showShimmer()
            presenter.applyFilters()
        }
    }

    private fun setOnSuccessAuthCompleteListener() {
        // Runs after login started by toggleHotelToFavorite, reading the hotel id and name it
        // stored in the auth dialog's result data.
        setFragmentResultListener(authResultKey()) { _, bundle ->
            val hotelId = bundle.getInt("favorite_hotel_id")
            val hotelName = bundle.getString("favorite_hotel_name") ?: ""
            presenter.saveHotelParams(hotelId, hotelName)
            // Only adds, since that flow starts only when the user was not logged in.
            presenter.addToFavorite(true)
        }
    }

    /**
     * The analytics event name is the short title in upper case with _OFF, so "meal" gives
     * "MEAL_OFF".
     */
    fun filterRemoved(shortTitle: String) {
        binding.rvHotelSearchList.showShimmer()
        presenter.sendFastFiltersClickEvent("${shortTitle.uppercase(Locale.ROOT)}_OFF", null)
        presenter.removeFilter(shortTitle)
    }

    /**
     * The event carries the value as text only when it is non-null and not a Boolean; toggle
     * filters send null.
     */
    fun filterSelected(shortTitle: String, value: Any?) {
        binding.rvHotelSearchList.showShimmer()
        presenter.sendFastFiltersClickEvent(
            "${shortTitle.uppercase(Locale.ROOT)}_ON",
            if (value != null && value !is Boolean) value.toString() else null
        )
        presenter.selectedFilter(shortTitle, value)
    }

    fun filterStarsRemoved(shortTitle: String, value: Any?) {
        binding.rvHotelSearchList.showShimmer()
        presenter.sendFastFiltersClickEvent("${shortTitle.uppercase(Locale.ROOT)}_OFF", null)
        presenter.removeStarsOrBichLinesInFastFilters(shortTitle, value)
    }

    fun filterStarsSelected(shortTitle: String, value: Any?) {
        binding.rvHotelSearchList.showShimmer()
        // The value must be a non-empty ArrayList of strings, since its first element is sent with
        // the event.
        value as ArrayList<String>
        presenter.sendFastFiltersClickEvent("${shortTitle.uppercase(Locale.ROOT)}_ON", value[0])
        presenter.selectedStarsOrBichLinesInFastFilters(shortTitle, value)
    }

    /**
     * For "working", loading starts only if the bar is not yet visible, and the message is shown
     * each time; every other status completes the bar.
     */
    private fun setProgressBar(status: String) {
        when (status) {
            "working" -> {
                if (binding.progress.visibility != View.VISIBLE) {
                    binding.progress.startLoading(getString(R.string.common_loading_hotels))
                }
                binding.progress.showWithMessage(getString(R.string.common_loading_hotels))
            }

            "success", "failure" -> {
                binding.progress.completeProgress(null)
            }

            else -> {
                binding.progress.completeProgress(null)
            }
        }
    }

    private fun setOnMapCloseListener() {
        // Syncs the presenter with the page reported by the map screen.
        setFragmentResultListener("MAP_CLOSE") { _, bundle ->
            val currentPage = bundle.getInt("CURRENT_PAGE")
            presenter.syncCurrentPage(currentPage)
        }
    }

    private fun setOnOverviewCloseListener() {
        setFragmentResultListener("OVERVIEW_CLOSE") { _, bundle ->
            if (refreshSearchIfNeed()) {
                binding.rvHotelSearchList.scrollToPosition(0)
                binding.rvHotelSearchList.showShimmer()
                binding.shimmerLayout.startShimmer()
                presenter.startSearch()
            } else {
                // An id of 0 means the overview sent no hotel, and nothing is updated.
                val hotelId = bundle.getInt("EXTRA_HOTEL_ID", 0)
                val isFavorite = bundle.getBoolean("EXTRA_FAVORITE_STATE", false)

                if (hotelId != 0) {
                    // The list has a header item, so adapter positions are shifted by one
                    val position = adapter.hotels.indexOfFirst { it.id == hotelId }.let { if (it == -1) null else it + 1 }
                    // Hotels no longer in the list are skipped, so no favorite update or scroll
                    // happens; a hotel at list index 3 scrolls to adapter position 4.
                    if (position != null) {
                        presenter.updateFavoriteState(hotelId, isFavorite)
                        binding.rvHotelSearchList.scrollToPosition(position)
                    }
                }
            }
        }
    }

    private fun setupFastFiltersAdapter() {
        binding.fastFilterRecycler.adapter = fastFiltersAdapter
        binding.fastFilterRecycler.itemAnimator = null
    }

    /**
     * Lazy so the same adapter survives view recreation; each callback routes a strip event to the
     * matching fragment method.
     */
    private val fastFiltersAdapter: FastFiltersAdapter by lazy {
        FastFiltersAdapter(
            { position -> onItemClick(position) },
            { shortTitle, value -> filterSelected(shortTitle, value) },
            { shortTitle, value -> filterStarsSelected(shortTitle, value) },
            { shortTitle -> filterRemoved(shortTitle) },
            { shortTitle, value -> filterStarsRemoved(shortTitle, value) }
        )
    }

    /**
     * A model with no fast filters empties the strip. The whole list is replaced and
     * notifyDataSetChanged redraws every row.
     */
    private fun updateFastFilterData(model: HotelSearchViewModel) {
        val filters = model.fastFilters?.mapToListFastFilter(
            selectedAllFilter(model),
            getSorting()
        ) ?: ArrayList<FastFilterModel>()
        fastFiltersAdapter.fastFilterModel.clear()
        fastFiltersAdapter.fastFilterModel.addAll(filters)
        fastFiltersAdapter.notifyDataSetChanged()
    }

    /**
     * Lazy and fragment-scoped; hotels starts empty and serves as the old list in onListLoad's
     * diff.
     */
    private val adapter: HotelListAdapter by lazy {
        HotelListAdapter().apply {
            hotels = arrayListOf()
            clickListener = this@HotelSearchFragment
        }
    }

    private fun setupPaging() {
        binding.rvHotelSearchList.addOnScrollListener(HotelSearchScrollListener(this, 1))
    }

    /**
     * Heart toggles the favorite, region opens the map at that hotel, and card or image opens the
     * overview; other ids are ignored.
     */
    override fun onClick(v: View, hotel: HotelModel, position: Int) {
        when (v.id) {
            R.id.ivAddToFavorite -> toggleHotelToFavorite(hotel)
            R.id.ll_region -> presenter.openHotelMap(hotel.id)
            R.id.rl_tours_card, R.id.image_view7 -> presenter.openOverviewById(hotel.id)
        }
    }

    private fun toggleHotelToFavorite(hotel: HotelModel) {
        // Saved first so the presenter knows which hotel the add or remove applies to.
        presenter.saveHotelParams(hotel.id, hotel.title)
        if (presenter.checkAuthUser()) {
            if (hotel.isFavorite) {
                presenter.removeFromFavorite()
            } else {
                presenter.addToFavorite()
            }
        } else {
            // Not logged in: the auth dialog gets the hotel id and name as result data, which
            // setOnSuccessAuthCompleteListener reads back to finish the add.
            val activity = requireActivity()
            val requestKey = authResultKey()
            val bundle = Bundle()
            bundle.putInt("favorite_hotel_id", hotel.id)
            bundle.putString("favorite_hotel_name", hotel.title)
            activity.showAuthDialog(resultKey = requestKey, resultData = bundle)
        }
    }

    private fun configActionBar() {
        val activity = requireActivity() as MainActivity
        // Requires at least four criteria; the subtitle is entry 0 and the title joins entries 1,
        // 3 and 2 with " · ".
        activity.getNewAppliedCriteria(
            false,
            true
        ).also { criteria ->
            (binding.toolbar.subtitle as TextView).text = criteria[0].value
            (binding.toolbar.title as TextView).text = criteria[1].value + " · " + criteria[3].value + " · " + criteria[2].value
        }
    }

    private fun getCollectionIds(): String? = arguments?.getString(COLLECTION_IDS)

    private fun getCollectionTitle(): String = arguments?.getString(COLLECTION_TITLE).orEmpty()

    val hotelEntryPointType: String
        /**
         * Exposes the entry point type under a fixed JVM getter name, with the same "from_search"
         * default.
         */
        @JvmName("hotelEntryPointType") get() = getHotelEntryPointType()

    private fun getHotelEntryPointType(): String {
        return arguments?.getString(HOTEL_ENTRY_POINT_TYPE) ?: "from_search"
    }

    private fun getSearchDeeplinkJson(): String {
        return arguments?.getString(SEARCH_DEEPLINK_JSON) ?: ""
    }

    private fun getSorting(): String {
        return when {
            // Popularity is checked first; any other sort uses the order, and a null order falls
            // through to the descending label.
            model?.sort == "popularity" -> getString(R.string.sorting_popularity)
            model?.order == "asc" -> getString(R.string.sorting_price_due_asc)
            else -> getString(R.string.sorting_price_due_desc)
        }
    }

    private fun selectedAllFilter(model: HotelSearchViewModel): Boolean? {
        // Returns null when no filters are applied and false otherwise; mapToListFastFilter
        // receives it as its first argument.
        return if (model.appliedFiltersCount == 0) null else false
    }

    private fun openAllFilters() {
        presenter.sendEventClickFilterKey()
        // Does nothing until a model with filters has loaded.
        model?.filters?.let { filters ->
            showHotelFilterDialog(
                filters,
                searchId,
                hotelCount,
                getHotelEntryPointType(),
            )
        }
    }

    private fun openFastFilterDialog(position: Int) {
        presenter.sendEventClickFilterKey()
        model?.fastFilters?.let { filters ->
            val copies = filters.map { it.copy() }
            val filtersCopy = ArrayList(copies.map { it.copy() })
            val dialog = HotelSearchFastFilterBottomDialog()
            dialog.arguments = bundleOf(
                "fast_filters" to filtersCopy,
                "ITEM_POSITION" to position
            )
            dialog.show(parentFragmentManager, "HotelSearchFastFilterBottomDialog")
        }
    }

    private fun openSortingDialog() {
        // Sorting and order come from the presenter's sort service, not from the model.
        presenter.sendEventClickSort(presenter.getSortService().getParams().sorting)
        val sort = presenter.getSortService().getParams().sorting
        val order = presenter.getSortService().getParams().order
        val openedFragment = parentFragmentManager.findFragmentByTag("ToursSortBottomDialog")
        // A sort dialog already added under this tag stops a second one from opening.
        if (openedFragment?.isAdded == true) return
        val dialog = ToursSortDialog()
        val bundle = Bundle()
        bundle.putString("selected_sort", sort)
        bundle.putString("selected_order", order)
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, "ToursSortBottomDialog")
    }

    private fun refreshSearchIfNeed(): Boolean {
        // True when the current filter parameters differ from the backup taken before opening the
        // map or overview.
        return presenter.isCurrentFilterParamsEqualBackup().not()
    }

    override fun setErrorNotification(title: String, description: String) {
        val activity = requireActivity()
        // The notification is anchored to the activity's bottom navigation view.
        val anchorView = requireActivity().findViewById<View>(R.id.bottomNavigation)
        showNotification(activity, anchorView, title, description, null, R.color.warn, null)
    }

    override fun startProgress() {
        binding.progress.startLoading(getString(R.string.common_loading_hotels))
    }

    override fun openProfileScreen() {
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.openProfileTabRoot()
        }
    }

    /**
     * Prepares the screen for a new result set: refreshed toolbar, top of list and shimmers shown.
     */
    override fun resetListState() {
        configActionBar()
        binding.rvHotelSearchList.scrollToPosition(0)
        binding.rvHotelSearchList.showShimmer()
        binding.shimmerLayout.startShimmer()
    }

    override fun resetNextPageLoading() {
        loadingNextPage = false
    }

    override fun successSubscribe(title: String, description: String) {
        val activity = requireActivity()
        // Uses the same anchor and color as setErrorNotification.
        val anchorView = requireActivity().findViewById<View>(R.id.bottomNavigation)
        showNotification(activity, anchorView, title, description, null, R.color.warn, null)
    }

    override fun showSnackBarNotification(
        descriptionRes: Int?,
        textButtonRes: Int?,
        titleRes: Int?,
        startCoordinates: Int?,
        endCoordinates: Int?,
        onClickButton: () -> Unit
    ) {
        // Only one favorites snackbar shows at a time; null resource ids become null strings.
        favoritesSnackbar?.dismiss()
        favoritesSnackbar = showSnackbar(
            requireActivity(),
            binding.root,
            descriptionRes?.let { getString(it) },
            textButtonRes?.let { getString(it) },
            titleRes?.let { getString(it) },
            startCoordinates?.let { getString(it) },
            endCoordinates?.let { getString(it) },
            R.color.warn,
            onClickButton
        )
    }

    override fun showErrorNotFoundDialog(title: String, description: String) {
        val topButtonText = getString(R.string.buttons_clear_fields)
        // Shown under the shared "CommonDialog" tag with the clear-fields button text.
        CommonDialogFragment.newInstance(
            title = title,
            message = description,
            successText = topButtonText
        ).show(parentFragmentManager, "CommonDialog")
    }

    override fun showNetworkErrorDialog() {
        val title = getString(R.string.common_error_network_question)
        val msg = getString(R.string.common_error_network_description)
        val topButtonText = getString(R.string.buttons_clear_fields)
        CommonDialogFragment.newInstance(
            title = title,
            message = msg,
            successText = topButtonText
        ).show(parentFragmentManager, "CommonDialog")
    }

    /**
     * The result listener is registered with this fragment as lifecycle owner before the dialog
     * opens, so a press of its button calls toOffersListener.
     */
    override fun showErrorDialog(title: Int, subTitle: Int, subTitleReserve: Int, toOffersListener: () -> Unit) {
        // The button leads to the profile, where the missing name and phone are filled in.
        parentFragmentManager.setFragmentResultListener(CommonDialogFragment.REQUEST_KEY_COMMON_DIALOG, this) { _, _ ->
            toOffersListener()
        }
        CommonDialogFragment.newInstance(
            title = getString(title),
            message = getString(subTitle) + " " + getString(subTitleReserve),
            successText = getString(R.string.label_button_ok)
        ).show(parentFragmentManager, "CommonDialog")
    }

    /**
     * Delegates the favorite count change to MainActivity.
     */
    override fun updateFavoritesCounter(addCount: Int) {
        val activity = requireActivity() as MainActivity
        activity.updateFavoriteCounter(addCount)
    }

    companion object {

        const val TAG = "HotelSearchFragment"

        /** The empty state's button: a new search without filters, else the filters reset. */
        @JvmStatic
        fun onEmptyStateButtonClick(model: HotelSearchViewModel, fragment: HotelSearchFragment, view: View?) = with(fragment) {
            // with(fragment) gives the static function the fragment's presenter and activity; the
            // new search is a tour search only when ticketType is "include".
            if (model.appliedFiltersCount == 0) {
                val activity = requireActivity() as MainActivity
                showSearchBottomDialog(
                    activity.getNewAppliedCriteria(false, false),
                    if (presenter.getAppFeature().ticketType == "include") TypeSearch.TOUR else TypeSearch.HOTEL,
                    SearchDialogType.SEARCH_SCREEN,
                    "from_search",
                )
            } else {
                presenter.clearFilters()
            }
        }

        /**
         * Only non-null optional values are stored, so absent ones read back as null or as the
         * getters' defaults; the keys match the private constants below.
         */
        @JvmStatic
        fun newInstance(
            searchDeeplinkJson: String? = null,
            collectionTitle: String? = null,
            collectionIds: String? = null,
            hotelEntryPointType: String
        ): HotelSearchFragment {
            val fragment = HotelSearchFragment()
            val bundle = Bundle()
            if (collectionTitle != null) {
                bundle.putString("collection_title", collectionTitle)
            }
            if (collectionIds != null) {
                bundle.putString("collection_ids", collectionIds)
            }
            if (searchDeeplinkJson != null) {
                bundle.putString("SEARCH_DEEPLINK_JSON", searchDeeplinkJson)
            }
            bundle.putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Argument keys shared by newInstance, the getters and the bundle sent to the map screen.
         */
        private const val SEARCH_ID = "search_id"
        private const val COLLECTION_TITLE = "collection_title"
        private const val COLLECTION_IDS = "collection_ids"
        private const val SEARCH_DEEPLINK_JSON = "SEARCH_DEEPLINK_JSON"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
    }
}
