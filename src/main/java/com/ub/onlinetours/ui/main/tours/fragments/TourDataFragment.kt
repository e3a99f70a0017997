/*
 * Runs the tour search start screen: it shows search parameters, banners, collections, search
 * history and a miles-balance chip, and sends taps either to the Moxy presenter or to bottom
 * sheets. The presenter pushes state back through the ITourDataView callbacks. The fragment keeps
 * the latest MainViewModel from accept, so later clicks can choose between the tour and hotel
 * variants. onViewCreated wires adapters and listeners and shows the shimmer, onResume asks the
 * presenter to restore context and refresh banners, profile and history, and onHideProgressDialog
 * removes the shimmer. The lazy adapters outlive the view, so onDestroyView detaches the pager
 * adapter and stops the balance animator.
 */
package com.ub.onlinetours.ui.main.tours.fragments

import app.di.PresentersModule
import app.tours.adapters.BannerAdapter
import app.tours.adapters.CollectionAdapter
import app.tours.adapters.CollectionSpacingDecoration
import search.history.ListItem
import search.history.SearchHistoryAdapter
import com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView
import app.permissions.PermissionManager
import javax.inject.Provider
import app.account.BaseFragment
import app.tracking.ViewUtils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentToursStartBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewArgs
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragmentFactory
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceValue
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.TalnoTroDetailsBottomSheet
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoriteCounterEmptyState
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesCountBalance
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.LoadingBalance
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.LoadingFavoritesCount
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.MilesBalanceEmptyState
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock
import com.ub.onlinetours.ui.main.tours.models.MainViewModel
import com.ub.onlinetours.ui.main.tours.presenters.TourDataPresenter
import com.ub.onlinetours.ui.main.tours.sheets.BottomSheetBannersInfoDialog
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.fragments.DepartureSearchBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourDateBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourPeriodFragmentFactory
import com.ub.onlinetours.ui.searchparams.fragments.TouristsFragmentFactory
import com.ub.onlinetours.ui.searchparams.fragments.ViewPagerDialog
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragmentFactory

import javax.inject.Inject
import ticketviews.ReselectListener

import moxy.ktx.moxyPresenter

/**
 * Acts as the one click listener for every search parameter area; onClick dispatches on the view
 * id.
 */
class TourDataFragment : BaseFragment(), ITourDataView, View.OnClickListener {

    /**
     * Filled by TourDataFragment_MembersInjector inside the moxyPresenter block, not by a
     * component inject call, so it is set just before provider.get() reads it.
     */
    @Inject
    lateinit var provider: Provider<TourDataPresenter>

    val binding by viewBinding(FragmentToursStartBinding::bind)

    /**
     * True while hideblePanel sits at its shown offset; only the scroll listener changes it.
     */
    var isShown = false

    // Builds the shared component on first use, then injects the presenter provider
    val presenter by moxyPresenter {
        // screenComponent is a shared registry slot, so a component created here is reused by any
        // later caller; the non-null assertion below relies on this assignment.
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        TourDataFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.tourDataPresenterProvider)
        // Moxy calls this factory only when it holds no stored presenter for this fragment.
        provider.get()
    }

    /**
     * Null until the presenter first calls accept; with no model, ticket-type checks fall to the
     * hotel side because null never equals "include".
     */
    private var model: MainViewModel? = null
    /**
     * Non-null only while the loading pulse runs; setLoading uses null to decide whether to start
     * one, and every other balance state and onDestroyView cancel and clear it.
     */
    private var objectAnimator: ObjectAnimator? = null

    /**
     * Each banner tap reports the click to the presenter before acting on the banner.
     */
    private val bannersAdapter: BannerAdapter by lazy {
        BannerAdapter {
            presenter.sendEventClickBannerOnMainScreen()
            makeBannerAction(it)
        }
    }

    private val collectionAdapter: CollectionAdapter by lazy {
        CollectionAdapter { presenter.goToCollection(it) }
    }

    /**
     * Forwards search, viewed-hotel and remove taps straight to the presenter through method
     * references.
     */
    private val historyAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter(
            onSearchClick = presenter::onMainSearchHistoryClick,
            onHotelClick = presenter::onViewedHotelClick,
            onRemoveClick = presenter::removeMainSearchHistory
        )
    }

    companion object {
        const val TAG = "TourStartFragment"
        /**
         * Fragment result key; any result posted under it makes this screen re-read the ticket
         * type, and its bundle is ignored.
         */
        const val ON_CHANGE_LISTENER = "OnChangeListener"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tours_start, container, false)

    override fun onViewCreated(inflatedView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(inflatedView, savedInstanceState)

        // The result listener is registered before any view setup so a result delivered on this
        // start is not missed.
        onChangeListener()

        setupStatusBar()
        setupHiddenDebugger()
        setupBannerAdapter()
        setupCollectionAdapter()
        setupHistoryAdapter()

        binding.btnStartSearch.setOnClickListener(this)
        binding.departureArea.setOnClickListener(this)
        binding.destinationArea.setOnClickListener(this)
        binding.hotelDestinationArea.setOnClickListener(this)
        binding.dateArea.setOnClickListener(this)
        binding.livingDateArea.setOnClickListener(this)
        binding.countArea.setOnClickListener(this)
        binding.touristArea.setOnClickListener(this)
        // The switch flips between a tour with flight and a hotel stay, each with its own saved
        // parameters.
        binding.ttvToursTicketType.setOnClickListener {
            // Toggles the type: "exclude" sends true, "include" sends false, and with no model yet
            // it sends true.
            presenter.setTicketType(model?.ticketType != "include")
            presenter.restoreTicketType()
        }
        presenter.firstOpenedScreen()
        // Fills the banner block from cache so it has content before onResume asks for fresh
        // banners.
        presenter.getBannersListFromCache()
        // Reselecting the already selected ticket tab scrolls the form back to the top.
        binding.ttvToursTicketType.reselectListener = ReselectListener { binding.nestedScrollView2.scrollTo(0, 0) }

        // Slides the floating options in once the search button has scrolled out of sight
        binding.nestedScrollView2.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            with(binding) {
                // The threshold is the search button's top minus its own height. For example, with
                // btnStartSearch.y = 600 and height = 48, the options appear once scrollY reaches 552.
                // The isShown check makes only the crossing start an animation, so ordinary scroll
                // events inside either region do nothing.
                if (scrollY.toFloat() >= (btnStartSearch.y - btnStartSearch.height) && !isShown) {
                    isShown = true
                    // The shown position is 16 dp above the resting place; returning here ends
                    // handling of this scroll event.
                    hideblePanel.animate().translationY(-ViewUtils.dpToPx(16).toFloat()).setDuration(250L).start()
                    return@OnScrollChangeListener
                }
                if (scrollY.toFloat() < (btnStartSearch.y - btnStartSearch.height) && isShown) {
                    isShown = false
                    // The hidden offset is the shown offset minus the view's full height. Shown
                    // and hidden positions therefore always differ by exactly
                    // hideblePanel.height.
                    hideblePanel.animate()
                        .translationY(
                            -(hideblePanel.height.toFloat() + ViewUtils.dpToPx(16).toFloat())
                        )
                        .setDuration(250)
                        .start()
                }
            }
        })
        // Scrolling back to the top takes scrollY below the threshold, so the scroll listener
        // hides the panel again.
        binding.toSearchButton.setOnClickListener {
            with(binding.nestedScrollView2) {
                smoothScrollTo(0, 0)
            }
        }
        ViewUtils.applyInsets(binding.shimmerScrollView)
        // The shimmer stays visible until onHideProgressDialog hides it. The status bar colour is
        // reapplied after every visibility change because statusBarColor reads it.
        binding.shimmerScrollView.visibility = View.VISIBLE
        setupStatusBarColorInFragment()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        // The lazy bannersAdapter lives as long as the fragment, so it is unhooked from the
        // destroyed pager here and set again in the next onViewCreated.
        binding.bannersViewPager.adapter = null
        // The animator repeats forever and targets the old view's chip, so it must be stopped
        // before that view goes away.
        objectAnimator?.cancel()
        objectAnimator = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // The reset is posted so it runs after pending layout; with collection mode on, the scroll
        // position is kept.
        if (!presenter.isCollectionModeOn()) {
            binding.nestedScrollView2.post {
                binding.nestedScrollView2.scrollTo(0, 0)
            }
        }
        (requireActivity() as MainActivity).highlightBottomNav(R.id.menu_tour)

        // Bottom sheets opened from this screen may have changed the parameters, so context and
        // ticket type are re-read on every resume.
        presenter.restoreMainSearchContext()
        presenter.sendEventShowMainScreen()
        presenter.restoreTicketType()
        val context = requireContext()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when there is an active network whose capabilities include internet access; no
        // active network or no capabilities gives false.
        val isConnected = cm.activeNetwork
            ?.let { cm.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
        presenter.updateBanners(isConnected)
        presenter.updateProfileSummary()

        presenter.loadMainHistory()
    }

    override fun onHideProgressDialog() {
        super.onHideProgressDialog()
        // Hides the shimmer shown in onViewCreated, then recolours the status bar, whose flag
        // depends on that visibility.
        binding.shimmerScrollView.visibility = View.GONE
        setupStatusBarColorInFragment()
    }

    override val statusBarColor: Boolean
        get() = binding.shimmerScrollView.visibility == View.VISIBLE

    private fun onChangeListener() {
        setFragmentResultListener(ON_CHANGE_LISTENER) { _, _ -> presenter.restoreTicketType() }
    }

    private fun setupStatusBar() {
        // ivBanner must be a Chip in the layout, or this cast throws; setClickChip controls
        // whether the tap reaches routeStatusBar.
        val chip = binding.statusBar.ivBanner as Chip
        chip.setOnClickListener { presenter.routeStatusBar() }
    }

    //region Banners
    private fun setupBannerAdapter() {
        with(binding.imagePageIndicatorBanners) {
            // Selects the first dot before the pager has pages, so the indicator starts on page 0.
            setDotSelection(0)
        }

        with(binding.bannersViewPager) {
            adapter = bannersAdapter
            // Keeps the indicator in step with swipes: selecting page 2 selects dot 2.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.imagePageIndicatorBanners.setDotSelection(position)
                }
            })
        }
    }

    override fun onUploadBanners(banners: List<BannerData>) {
        // An empty list hides the whole block, indicator included, and leaves the adapter's old
        // list in place.
        if (banners.isEmpty()) {
            binding.bannersBlock.visibility = View.GONE
        } else {
            binding.bannersBlock.visibility = View.VISIBLE
            bannersAdapter.submitList(banners)
            // Forces every page to rebind after the new list is submitted.
            bannersAdapter.notifyDataSetChanged()

            // A single banner needs no dots; for example 3 banners show 3 dots with the first
            // selected.
            if (banners.size == 1) {
                binding.imagePageIndicatorBanners.visibility = View.GONE
            } else {
                binding.imagePageIndicatorBanners.visibility = View.VISIBLE
                binding.imagePageIndicatorBanners.setDotSelection(0)
                binding.imagePageIndicatorBanners.initDots(banners.size)
            }
        }
    }

    /**
     * No URL means the banner content must be fetched: progress is shown and the presenter answers
     * through showBannerInfoModal. URLs with the app's deep-link prefix are routed into
     * MainActivity, and any other URL opens outside the app. The non-null assertions depend on the
     * first branch having taken null.
     */
    fun makeBannerAction(data: BannerData) {
        when {
            data.targetUrl.isNullOrEmpty() -> {
                showProgressBar(true)
                presenter.getBannerData(data.id)
            }
            data.targetUrl?.startsWith("https://deeplink.example") == true -> openUrlInDeeplinkHandler(data.targetUrl!!)
            else -> openUrlInBrowser(data.targetUrl!!)
        }
    }

    private fun openUrlInBrowser(url: String) {
        // An implicit view intent, so whichever installed app handles the URL's scheme opens it.
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }.also {
            startActivity(it)
        }
    }

    private fun openUrlInDeeplinkHandler(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            // Targets MainActivity explicitly so the link is handled inside the app; the flag lets
            // an instance already at the top of the task receive it through onNewIntent, and the
            // current activity is then finished.
            setClass(requireContext(), MainActivity::class.java)
            data = Uri.parse(url)
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }.also {
            startActivity(it)
            requireActivity().finish()
        }
    }

    override fun showBannerInfoModal(data: BannerInfoElementData) {
        // Ends the progress shown by makeBannerAction before the banner details appear.
        showProgressBar(false)
        val manager = (context as MainActivity).supportFragmentManager
        // The tag check keeps a second dialog from opening, for example after a double tap on the
        // same banner.
        if (manager.findFragmentByTag("ToursSearchBottomDialog")?.isAdded != true) {
            BottomSheetBannersInfoDialog(data).show(manager, "ToursSearchBottomDialog")
        }
    }
    //endregion

    //region Collections
    private fun setupCollectionAdapter() {
        with(binding.compilationContainer) {
            addItemDecoration(CollectionSpacingDecoration(8, 2))
            // A LinearLayoutManager with default arguments lays the collection blocks out
            // vertically.
            layoutManager = LinearLayoutManager(requireContext())
            // No item animator, so the full refresh in onUploadCollection redraws without change
            // animations.
            setItemAnimator(null)
            adapter = collectionAdapter
        }
    }

    override fun onUploadCollection(collections: List<CollectionBlock>) {
        // The adapter's own list is replaced in place; because nothing computes a diff, the whole
        // list is then redrawn.
        with(collectionAdapter.items) { clear(); addAll(collections) }
        collectionAdapter.notifyDataSetChanged()
    }
    //endregion

    //region FavoritesController
    override fun updateFavoriteCounter(favoritesCount: FavoritesBalance) {
        // Loading uses the cached count and falls back to 0 when none is cached; the empty state
        // also shows 0.
        when (favoritesCount) {
            is FavoritesCountBalance -> (activity as MainActivity).updateFavoriteCounter(favoritesCount.favoritesCount)
            is LoadingFavoritesCount -> (activity as MainActivity).updateFavoriteCounter(favoritesCount.cacheFavoritesCount ?: 0)
            is FavoriteCounterEmptyState -> (activity as MainActivity).updateFavoriteCounter(0)
        }
    }
    //endregion

    //region openBottomSheet
    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.btnStartSearch -> {
                // The click is reported first, then both histories are saved, and only then does
                // the presenter navigate; the ticket type passed may be null when no model has
                // arrived.
                presenter.sendEventClickBySearch()
                presenter.saveSearchParamsToHistory(model?.ticketType)
                presenter.saveSearchParamsToMainHistory()
                presenter.goToNextScreen()
            }
            // Both date areas open the same sheet; any type other than "include", a null model
            // included, selects the hotel search.
            R.id.date_area, R.id.living_date_area -> TourDateBottomSheetFragment.newInstance(
                false,
                if (model?.ticketType == "include") TypeSearch.TOUR else TypeSearch.HOTEL
            ).show(
                parentFragmentManager,
                "TourDateBottomSheetFragment"
            )
            // Both destination areas open one sheet, which is told it is not in edit mode.
            R.id.destination_area, R.id.hotel_destination_area -> ViewPagerDialog()
                .apply { arguments = bundleOf("isEdit" to false) }
                .show(parentFragmentManager, "ArrivalSearchBottomSheetFragment")
            // The departure sheet first goes through a location permission request.
            R.id.departure_area -> requestLocationShowDepartureBottomSheet()
            R.id.tourist_area -> TouristsFragmentFactory.newInstance(false).show(
                parentFragmentManager,
                "TouristsBottomSheetFragment"
            )
            R.id.count_area -> TourPeriodFragmentFactory.newInstance(false).show(
                parentFragmentManager,
                "TourPeriodBottomSheetFragment"
            )
        }
    }

    /**
     * A ticket type other than "include" or "exclude", or a null one, leaves the current area
     * visibility and button text as they are.
     */
    override fun accept(mainViewModel: MainViewModel?) {
        this.model = mainViewModel
        mainViewModel?.ticketType?.let {
            if (it == "include") {
                binding.toursParamsArea.visibility = View.VISIBLE
                binding.hotelParamsArea.visibility = View.GONE
                binding.toursDateArea.visibility = View.VISIBLE
                binding.hotelsDateArea.visibility = View.GONE
                binding.btnStartSearch.setText(R.string.tour_find_tours)
            } else if (it == "exclude") {
                binding.toursParamsArea.visibility = View.GONE
                binding.hotelParamsArea.visibility = View.VISIBLE
                binding.toursDateArea.visibility = View.GONE
                binding.hotelsDateArea.visibility = View.VISIBLE
                binding.btnStartSearch.setText(R.string.tour_find_hotels)
            }
        }

        // This must run before departureValue.text is overwritten below, because collections are
        // refetched only when the displayed departure differs from the incoming one.
        if (binding.departureValue.text.toString() != mainViewModel?.departureName) {
            // A null departureName also counts as different, since the displayed text is never
            // null, so a missing departure refetches collections on every accept.
            presenter.updateCollections()
        }

        // Null fields show as empty text, and a null model or readyToSearch leaves the search
        // button disabled.
        binding.departureValue.text = mainViewModel?.departureName ?: ""
        binding.destinationValue.text = mainViewModel?.arrivalName ?: ""
        binding.hotelDestinationValue.text = mainViewModel?.arrivalName ?: ""
        binding.dateValue.text = mainViewModel?.travelTime ?: ""
        binding.livingDateValue.text = mainViewModel?.travelTime ?: ""
        binding.countValue.text = mainViewModel?.travelDuration ?: ""
        binding.touristValue.text = mainViewModel?.tourist ?: ""
        binding.btnStartSearch.isEnabled = mainViewModel?.readyToSearch ?: false
    }

    private fun requestLocationShowDepartureBottomSheet() {
        // The permission list ends up holding only coarse location, and the departure sheet is
        // shown from the request callback.
        val permissionManager = PermissionManager(activity)
        with(permissionManager.permissions) {
            clear()
            addAll(emptyList())
        }
        with(permissionManager.permissions) {
            clear()
            addAll(listOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        permissionManager.request {
            DepartureSearchBottomSheetFragment().apply {
                arguments = bundleOf("isEdit" to false)
            }.show(parentFragmentManager, "DepartureSearchFragment")
        }
    }
    //endregion

    //region Welcome Screen
    override fun showWelcome(shouldShow: Boolean) {
        // Both welcome texts are always shown or hidden together.
        if (shouldShow) {
            binding.loadWelcomeTravelerText.visibility = View.VISIBLE
            binding.loadDescriptionText.visibility = View.VISIBLE
        } else {
            binding.loadWelcomeTravelerText.visibility = View.GONE
            binding.loadDescriptionText.visibility = View.GONE
        }
    }

    override fun initialize(isFirstSelected: Boolean) {
        // Sets which ticket-type tab starts selected without going through the click listener.
        binding.ttvToursTicketType.setFirstSelected(isFirstSelected)
    }
    //endregion

    //region Profile summary
    override fun goToHotelOverviewScreen(
        id: Int,
        name: String,
        hotelEntryPointType: String,
        resourceId: String?
    ) {
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.id.menu_tour,
            HotelOverviewArgs.newInstance(id, hotelEntryPointType, name, resourceId),
            "HotelSearchFragment"
        )
    }

    /**
     * Opens hotel search inside the tour tab with a back stack entry, passing null as the first
     * factory argument.
     */
    override fun goToHotelSearchScreen(fromId: String?, countryId: String?, hotelEntryPointType: String) {
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.id.menu_tour,
            HotelSearchFragmentFactory.newInstance(
                null,
                fromId,
                countryId,
                hotelEntryPointType,
            ),
            "HotelSearchFragment"
        )
    }

    override fun showMainHistory(history: List<ListItem>) {
        // An empty history hides the list; the adapter keeps its earlier items until a non-empty
        // list replaces them.
        if (history.isEmpty()) {
            binding.recyclerHistory.visibility = View.GONE
        } else {
            binding.recyclerHistory.visibility = View.VISIBLE
            historyAdapter.submitList(history)
        }
    }
    //endregion

    //region TalnoTro
    override fun routeTalnoTroBottomSheet() {
        // Shown on the parent's fragment manager under the sheet's own tag.
        TalnoTroDetailsBottomSheet().show(
            parentFragmentManager,
            TalnoTroDetailsBottomSheet.TAG
        )
    }

    /**
     * Opens the loyalty screen with a back stack entry, passing the model to the factory.
     */
    override fun routeTalnoTroScreen(talnoTro: TalnoTroModel) {
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.menu.menu_profile,
            TalnoTroFragmentFactory.newInstance(
                talnoTro
            ),
            "TalnoTroFragment"
        )
    }

    override fun setStateMilesBalance(stateMilesBalance: BalanceModel) {
        // Loading shows the cached balance with a pulsing colour, a value shows the balance in the
        // normal colour, and the empty state shows the zero-balance text.
        when (stateMilesBalance) {
            is LoadingBalance -> setLoading(stateMilesBalance.cacheBalance)
            is BalanceValue -> setBalance(stateMilesBalance.balance)
            MilesBalanceEmptyState -> setBalanceEmpty()
        }
    }

    private fun setLoading(balance: Int?) {
        val chip = binding.statusBar.ivBanner as Chip
        // The pulse is created only once, so repeated loading states just update the text.
        if (objectAnimator == null) {
            // Pulses the text colour halfway towards the faded colour while the balance loads
            val startColor = ContextCompat.getColor(chip.context, R.color.balance_text)
            val fadedColor = ContextCompat.getColor(chip.context, R.color.balance_text_faded)
            // Animates the chip's text colour from the normal colour to the midpoint between it
            // and the faded colour, 800 ms each way, reversing forever until cancelled.
            objectAnimator = ObjectAnimator.ofArgb(
                chip,
                "textColor",
                startColor,
                ArgbEvaluator().evaluate(0.5f, startColor, fadedColor) as Int
            ).apply {
                duration = 800
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }
        // Shows the cached balance, or the zero-balance text when nothing is cached.
        chip.text = getMilesCacheBalance(balance)
    }

    private fun setBalance(balance: Int?) {
        val chip = binding.statusBar.ivBanner as Chip
        // Stops the pulse and restores the normal colour, because a cancelled animator leaves the
        // text at whatever shade it had reached.
        objectAnimator?.cancel()
        objectAnimator = null
        chip.setTextColor(ContextCompat.getColor(chip.context, R.color.balance_text))
        chip.text = getString(R.string.av_miles_balance, balance)
    }

    private fun setBalanceEmpty() {
        val chip = binding.statusBar.ivBanner as Chip
        // Same reset as setBalance, so the zero text never keeps a faded colour from loading.
        objectAnimator?.cancel()
        objectAnimator = null
        chip.setTextColor(ContextCompat.getColor(chip.context, R.color.balance_text))
        chip.text = getString(R.string.av_miles_zero_balance)
    }

    override fun setClickChip(isIt: Boolean) {
        val chip = binding.statusBar.ivBanner as Chip
        // While the chip is disabled, taps never reach routeStatusBar.
        chip.isEnabled = isIt
    }

    private fun getMilesCacheBalance(balance: Int?): String {
        // For example, a cached 120 is formatted into the balance text, and null gives the
        // zero-balance text.
        return if (balance != null) {
            getString(R.string.av_miles_balance, balance)
        } else {
            getString(R.string.av_miles_zero_balance)
        }
    }
    //endregion

    //region Search history
    private fun setupHistoryAdapter() {
        with(binding.recyclerHistory) {
            adapter = historyAdapter
            // No item animator, so submitted history changes appear without change animations.
            itemAnimator = null
        }
    }
    //endregion

    //region Hidden Debugger
    private fun setupHiddenDebugger() {}

    // Not attached to any view
    private fun onHiddenDebuggerClick(v: View?) {
        (requireActivity() as MainActivity).showChangeStandBottomSheet()
    }
}
