/*
 * Shows the hotels of a search on a Google map as clustered price markers, with a bottom-sheet
 * card for the selected hotel, and acts as the Moxy view of a presenter that supplies data through
 * callbacks such as onMapLoaded and onCurrentHotelChanged. onMapLoaded stores the full hotel list,
 * applyMarkersVisibilityFilter narrows it to hotels near the viewport once zoomed in past the
 * default level, and updateMapMarkers diffs that subset against the cluster manager's items. The
 * map and the data can arrive in either order, so onMapReady and onMapLoaded both run the filter
 * and tryRestoreMapState, and each step returns early until the other half exists. A marker click
 * goes to presenter.setCurrentHotel and comes back as onCurrentHotelChanged, which repaints
 * markers, fills the card and shifts the camera so the hotel sits above the sheet. Results from
 * the filter, search, auth and overview screens reset zoom and selection and ask the presenter to
 * reload.
 */
package com.ub.onlinetours.ui.hotelmap

import com.google.android.gms.maps.GoogleMap
import com.ub.onlinetours.utils.showSearchBottomDialog
import com.ub.onlinetours.utils.common.showAuthDialog
import com.ub.onlinetours.utils.common.authResultKey
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Job
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.CameraUpdateFactory
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.ClusterManager
import com.ub.onlinetours.ui.filters.dialogs.showHotelFilterDialog
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import app.ui.binding2.CardLabelBinding
import com.ub.onlinetours.databinding.FragmentHotelMapBinding
import com.ub.onlinetours.ui.hotelmap.models.Hotel
import com.ub.onlinetours.ui.hotelmap.models.HotelClusterItem
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.utils.LogUtils
import com.ub.onlinetours.views.dialog.CommonDialog
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.utils.updateMargins
import formatting.NumberFormats
import java.text.DecimalFormat
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.math.absoluteValue
import moxy.ktx.moxyPresenter
import snackbar.SnackBarUtils

/**
 * Serves as its own click listener, map-ready callback and presenter view, so the presenter drives
 * the UI only through the overridden view methods below.
 */
class HotelMapFragment : BaseFragment(), View.OnClickListener, HotelMapView,
  OnMapReadyCallback {

  /**
   * Argument and result keys shared with callers, and the zoom levels used when positioning the
   * camera.
   */
  companion object {
    const val TAG = "HotelMapFragment"
    const val CURRENT_PAGE = "CURRENT_PAGE"
    /**
     * Also the threshold in applyMarkersVisibilityFilter: above this zoom only hotels near the
     * viewport get markers, and at or below it every loaded hotel does.
     */
    const val DEFAULT_MAP_ZOOM = 7.0f

    const val HOTEL_ID = "hotel_id"
    /**
     * Used only on the first positioning when the fragment was opened with a HOTEL_ID argument.
     */
    const val HOTEL_FOCUS_ZOOM = 17.0f

    private const val COLLECTION_IDS = "collection_ids"
    private const val HOTEL_ENTRY_POINT_TYPE = "EXTRA_HOTEL_ENTRY_POINT_TYPE"

    /**
     * Result key sent on leaving the map; its bundle carries the presenter's current page under
     * CURRENT_PAGE.
     */
    const val MAP_CLOSE = "MAP_CLOSE"
    private const val COLLECTION_TITLE = "collection_title"
    private const val EXTRA_FLOW_ID = "EXTRA_FLOW_ID"

    private const val SEARCH_ID = "search_id"
    private const val SEARCH_DEEPLINK_JSON = "SEARCH_DEEPLINK_JSON"
    private const val MOVE_CENTER = 1e-4
  }

  private val binding by viewBinding(FragmentHotelMapBinding::bind)
  /**
   * Held apart from the binding so the lifecycle forwarding can reach it; onDestroyView nulls it
   * after destroying it, which makes the forwarding calls no-ops afterwards.
   */
  private var mapView: MapView? = null
  /**
   * Set only in onMapReady and cleared in onDestroyView, so every use goes through a null check
   * and does nothing before the map is ready or after the view is gone.
   */
  private var map: GoogleMap? = null
  private var clusterRenderer: HotelClusterRenderer? = null
  private var clusterManager: ClusterManager<HotelClusterItem>? = null
  private var isMapReady = false
  /**
   * True until tryRestoreMapState finishes its first positioning; only that first pass reads the
   * HOTEL_ID argument.
   */
  private var isFirstRun = true
  private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

  /**
   * Every hotel from the last onMapLoaded, the input that applyMarkersVisibilityFilter narrows to
   * the viewport.
   */
  private var fullHotelsList: List<Hotel> = emptyList()
  /**
   * Set again by the filter, search and overview-close results, so the next onMapLoaded or
   * onMapReady repositions the camera; tryRestoreMapState clears it only when it reaches its end.
   */
  private var isFirstMapLoad: Boolean = true
  /**
   * Expanded bounds of the last viewport filtering; while the visible region stays inside them,
   * camera moves skip refiltering. Null at low zoom, where nothing is cached.
   */
  private var lastAppliedFilterBounds: LatLngBounds? = null
  /**
   * Ids of the hotels currently held by the cluster manager; updateMapMarkers compares the new
   * subset with it to choose between an in-place update and a full re-cluster.
   */
  private var currentFilteredHotelIds: Set<Int> = emptySet()

  /**
   * Assigned in setupBottomSheet during onViewCreated.
   */
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
  /**
   * Last data pushed by the presenter; null until the first onMapLoaded.
   */
  private var model: HotelMapViewModel? = null

  /**
   * Marker colours and favourite drawables are resolved lazily on first use, so they must first be
   * read while the fragment is attached; surface_brand marks the selected hotel,
   * background_blocking a viewed one and background_elevating the rest.
   */
  private val colorSurfaceBrand by lazy {
    ContextCompat.getColor(requireContext(), R.color.surface_brand)
  }
  val colorBackground by lazy {
    ContextCompat.getColor(requireContext(), R.color.background_elevating)
  }
  private val colorBackgroundViewed by lazy {
    ContextCompat.getColor(requireContext(), R.color.background_blocking)
  }
  private val colorTextWhite by lazy {
    ContextCompat.getColor(requireContext(), R.color.text_white)
  }
  private val drawableFavoriteOnActive by lazy {
    ResourcesCompat.getDrawable(resources, R.drawable.ic_onboarding_heart_on_active, requireContext().theme)
  }
  private val drawableFavoriteOnNonActive by lazy {
    ResourcesCompat.getDrawable(resources, R.drawable.ic_onboarding_heart_on_non_active, requireContext().theme)
  }

  /**
   * Kept so that a new snackbar dismisses the previous one and onDestroyView can dismiss the last.
   */
  private var favoritesSnackbar: Snackbar? = null
  override var showBottomNavPanel: Boolean = false
  private lateinit var backCallback: OnBackPressedCallback

  /**
   * Built once from the fragment arguments; getFlowId uses requireArguments, so the fragment must
   * be created with an arguments bundle.
   */
  val presenter: HotelMapPresenter by moxyPresenter {
      HotelMapPresenter(
        flowId = getFlowId(),
        searchId = getSearchId(),
        collectionIds = getCollectionIds(),
        hotelEntryPointType = getHotelEntryPointType(),
        page = getCurrentPage()
      )
    }

  private fun getCollectionIds() = arguments?.getString(COLLECTION_IDS)
  private fun getFlowId() = requireArguments().getString(EXTRA_FLOW_ID).orEmpty()
  /**
   * Falls back to "from_search" when the arguments bundle or the key is missing.
   */
  private fun getHotelEntryPointType() =
    arguments?.getString(HOTEL_ENTRY_POINT_TYPE) ?: "from_search"
  private fun getSearchId() = arguments?.getString(SEARCH_ID).orEmpty()
  /**
   * Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when there is no
   * arguments bundle at all.
   */
  private fun getCurrentPage() = arguments?.getInt(CURRENT_PAGE) ?: 1

  /**
   * Finds the presenter's selected hotel in the loaded list; an id of 0 means no selection, and a
   * hotel absent from the list also yields null.
   */
  val currentHotelModel: Hotel?
    get() {
      if (presenter.currentHotelId == 0) return null
      if (model?.hotels?.isEmpty() == true) return null
      return model?.hotels?.firstOrNull { it.id == presenter.currentHotelId }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The binding delegate binds lazily to the view inflated here.
    return inflater.inflate(R.layout.fragment_hotel_map, container, false)
  }

  @SuppressLint("MissingPermission")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mapView = binding.mapView
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, HotelMapListener(this))
    binding.placeholderButton.setOnClickListener(::onViewCreatedClick)
    binding.ivBackarrow.setOnClickListener(this)
    binding.ivFilters.setOnClickListener(this)
    binding.ivSearch.setOnClickListener(this)
    // The search-form button is looked up by id because it is not reached through the binding; the
    // !! fails fast if the layout lacks it.
    binding.root.findViewById<View>(R.id.button_search_form)!!.setOnClickListener(this)

    // MapView must be sent every lifecycle event by hand, which the overrides below do.
    mapView?.onCreate(savedInstanceState)
    mapView?.getMapAsync(this)
    setupZoomPanel()
    setupBottomSheet()
    setOnApplyFilterListener()
    setOnSearchChangeListener()
    setOnAuthChangeListener()
    setOnBackPressedListener()
    setOnOverviewCloseListener()
  }

  // Keeps the top bar, the bottom sheet and the floating panels clear of the system bars
  internal fun onViewCreatedInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Worked example: a 24dp status bar gives the inner container a top padding of 32dp.
    val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    binding.innerContainer.setPadding(
      binding.innerContainer.paddingLeft,
      barsInsets.top + 8.dp,
      binding.innerContainer.paddingRight,
      binding.innerContainer.paddingBottom
    )
    binding.bottomSheetContainer.setPadding(
      binding.bottomSheetContainer.paddingLeft,
      binding.bottomSheetContainer.paddingTop,
      binding.bottomSheetContainer.paddingRight,
      32.dp + barsInsets.bottom
    )
      // The empty-state placeholder and the zoom bar are lifted by the navigation bar height on
      // top of their fixed margins.
      binding.placeholder.updateMargins(bottom = 80.dp + barsInsets.bottom)
      binding.zoomBarHotelMap.updateMargins(bottom = 32.dp + barsInsets.bottom)

    // Returned unconsumed so child views still receive the insets.
    return insets
  }

  /**
   * Placeholder button: with no filters applied it reopens the search dialog (tour search when the
   * feature's ticketType is "include", hotel search otherwise), and with filters applied it clears
   * them; the matching button texts are set in onMapLoaded.
   */
  private fun onViewCreatedClick(v: View) {
    if (model?.appliedFiltersCount == 0) {
      val main = requireActivity() as MainActivity
      val addPassengerData = main.getNewAppliedCriteria(false, false)
      showSearchBottomDialog(
        appliedCriteria = addPassengerData,
        typeSearch = if (presenter.getAppFeature().ticketType == "include") TypeSearch.TOUR else TypeSearch.HOTEL,
        searchDialogType = SearchDialogType.SEARCH_SCREEN,
        source = "from_search",
      )
    } else {
      presenter.clearFilters()
    }
  }

  private fun setOnApplyFilterListener() {
    // After the filter screen changes parameters, zoom and selection are reset and isFirstMapLoad
    // is set, so the reloaded data recentres the camera on its first hotel.
    setFragmentResultListener("FILTER_CHANGE") { _, _ ->
      this.isFirstMapLoad = true
      presenter.currentZoom = DEFAULT_MAP_ZOOM
      presenter.resetCurrentHotel()
      presenter.applyFilters()
    }
  }

  private fun setOnSearchChangeListener() {
    // A new search also drops the loaded list and reloads it, then refreshes the search summary in
    // the top bar.
    setFragmentResultListener("SEARCH_PARAMS_CHANGE") { _, _ ->

      this.isFirstMapLoad = true
      presenter.currentZoom = DEFAULT_MAP_ZOOM
      presenter.resetCurrentHotel()
      presenter.resetList()
      presenter.onSearchChange()
      configActionBar()
    }
  }

  private fun setOnAuthChangeListener() {
    // Receives the bundle built in toggleHotelToFavorite after login; missing keys come back as 0
    // or an empty title. The presenter then resumes the interrupted add-to-favourites.
    setFragmentResultListener(authResultKey()) { _, result ->
      presenter.saveHotelParams(
        clickedHotelId = result.getInt("favorite_hotel_id"),
        title = result.getString("favorite_hotel_name").orEmpty(),
        clikedPositionId = result.getInt("favorite_hotel_position")
      )
      presenter.addToFavorite(hotelContinue = true)
    }
  }

  private fun setOnBackPressedListener() {
    // Enabled from the start, so every back press leaves the map through leaveMapScreen;
    // registering with viewLifecycleOwner removes it with the view.
    backCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() = leaveMapScreen()
    }
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
  }

  private fun setOnOverviewCloseListener() {
    // setBackupFilterParams runs before the overview opens, so a difference here means filters
    // changed on that screen and the search is reloaded; otherwise only the favourite state
    // reported back is applied, and hotel id 0 means nothing was reported.
    setFragmentResultListener("OVERVIEW_CLOSE") { _, result ->
      isFirstMapLoad = true
      if (refreshSearchIfNeed()) {
        presenter.resetCurrentHotel()
        presenter.resetList()
        presenter.onSearchChange()
      } else {
        val hotelId = result.getInt("EXTRA_HOTEL_ID", 0)
        val favoriteState = result.getBoolean("EXTRA_FAVORITE_STATE", false)
        if (hotelId != 0) {
          presenter.updateFavoriteState(hotelId, favoriteState)
        }
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setupBottomSheet() {
    bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
    bottomSheetBehavior.isHideable = true
    bottomSheetBehavior.skipCollapsed = true
    bottomSheetBehavior.isFitToContents = true
    bottomSheetBehavior.isDraggable = true
    val hotelIdFromArguments = requireArguments().getInt(HOTEL_ID)
    bottomSheetBehavior.state = if (hotelIdFromArguments == 0) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED

    bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
      // A sheet swiped away clears the selection, so its marker loses the selected colour.
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && presenter.currentHotelId != 0) presenter.resetCurrentHotel()
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
    bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback!!)
  }

  private fun setupZoomPanel() {
    // Both buttons do nothing until the map is ready, since map is null until then.
    binding.zoomPlus.setOnClickListener { map?.animateCamera(CameraUpdateFactory.zoomIn()) }
    binding.zoomMinus.setOnClickListener { map?.animateCamera(CameraUpdateFactory.zoomOut()) }
  }

  /**
   * Relies on the criteria list having at least four entries: entry 0 fills the title and entries
   * 1, 3 and 2, in that order, are joined with middle dots in the subtitle.
   */
  private fun configActionBar() {
    val mainActivity = requireActivity() as MainActivity
    val detailsList = mainActivity.getNewAppliedCriteria(
      includeDefault = false,
      includeSelected = true
    )
    requireView().findViewById<TextView>(R.id.search_tour)!!.text = detailsList[0].value
    requireView().findViewById<TextView>(R.id.search_request)!!.text =
      "${detailsList[1].value} · ${detailsList[3].value} · ${detailsList[2].value}"
  }

  override fun onOpenHotelOverview(item: HotelSearchItem?) {
    // A null item is ignored. The backup of filter parameters lets the OVERVIEW_CLOSE handler
    // detect changes made in the overview.
    item?.let {
      presenter.setBackupFilterParams()
      presenter.isFirstPageSelectionHandled = false
      val mainActivity = requireActivity() as MainActivity
      mainActivity.openFragmentWithBackStack(
        mainActivity.selectedItemId,
        HotelOverviewFragment.newInstanceWithCalreRio(
          calreRio = item.cheapestOffer,
          hotelId = item.id,
          hotelName = item.hotelName,
          hotelEntryPointType = "from_search"
        ),
        "HotelOverviewFragment"
      )
    }

  }

  /**
   * Favourites and contacts are refreshed on each return, since the profile or overview screens
   * may have changed them.
   */
  override fun onResume() {
    super.onResume()
    presenter.syncFavoriteAccount()
    presenter.loadContacts()
    configActionBar()
    mapView?.onResume()
  }

  override fun onStart() {
    super.onStart()
    mapView?.onStart()
  }

  override fun onPause() {
    // MapView is paused and stopped before super, the reverse of the start order.
    mapView?.onPause()
    super.onPause()
  }

  override fun onStop() {
    mapView?.onStop()
    super.onStop()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    mapView?.onLowMemory()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    mapView?.onSaveInstanceState(outState)
  }

  @SuppressLint("PotentialBehaviorOverride")
  override fun onDestroyView() {
    bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
    bottomSheetCallback = null
    favoritesSnackbar?.dismiss()
    favoritesSnackbar = null
    map?.setOnCameraIdleListener(null)
    map?.setOnMarkerClickListener(null)
    map?.setOnCameraMoveListener(null)
    map?.setOnInfoWindowClickListener(null)
    clusterManager?.let { manager ->
      val algorithm = manager.algorithm
      algorithm.lock()
      try {
        algorithm.clearItems()
      } finally {
        algorithm.unlock()
      }
    }
    clusterManager = null
    clusterRenderer?.let { renderer ->
      synchronized(renderer.iconCache) {
        renderer.iconCache.evictAll()
      }
      renderer.iconJobs.values.forEach { job -> (job as Job).cancel(null) }
      renderer.iconJobs.clear()
    }
    clusterRenderer = null
    map?.clear()
    map = null
    isMapReady = false
    mapView?.onDestroy()
    mapView = null
    super.onDestroyView()
  }

  @SuppressLint("MissingPermission", "PotentialBehaviorOverride")
  override fun onMapReady(googleMap: GoogleMap) {
    if (!isAdded || view == null) return
    map = googleMap
    isMapReady = true

    googleMap.isBuildingsEnabled = false
    val uiSettings = googleMap.uiSettings
    uiSettings.isCompassEnabled = false
    uiSettings.isIndoorLevelPickerEnabled = false
    uiSettings.isMapToolbarEnabled = false
    uiSettings.isMyLocationButtonEnabled = false
    uiSettings.isZoomControlsEnabled = false
    uiSettings.isRotateGesturesEnabled = false
    uiSettings.isTiltGesturesEnabled = false

    // Without a selected hotel the camera starts at a fixed point until tryRestoreMapState moves
    // it to the first hotel.
    if (presenter.currentHotelId == 0) {
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(55.751244, 37.618), 17.0f))
    }

    val manager = ClusterManager<HotelClusterItem>(requireContext(), googleMap)
    clusterManager = manager
    // The new manager holds no items yet, so the next filter must add them all.
    currentFilteredHotelIds = emptySet()

    // Gets this fragment for bitmap creation and the view lifecycle scope, so its coroutines end
    // with the view.
    val renderer = HotelClusterRenderer(
      this,
      requireActivity().applicationContext,
      googleMap,
      manager,
      viewLifecycleOwner.lifecycleScope,
    )
    clusterRenderer = renderer

    // Replaces the default renderer: the old one loses its listeners and markers before the new one is attached
    manager.renderer = renderer

    // ClusterManager implements the marker click listener and forwards item clicks to the listener
    // set on it.
    googleMap.setOnMarkerClickListener(manager)
    val itemClickListener = HotelMapListener(this)
    manager.setOnClusterItemClickListener(itemClickListener)

    // Registers the camera listener with the map
    googleMap.setOnCameraMoveListener(HotelMapListener(this))

    // On each camera stop: the zoom is stored for the presenter, the manager re-clusters for the
    // new zoom, markers are refiltered with the cache bypassed, and icons in view are refreshed.
    googleMap.setOnCameraIdleListener {
      presenter.currentZoom = googleMap.cameraPosition.zoom
      manager.onCameraIdle()
      applyMarkersVisibilityFilter(true)
      updateVisibleMarkerIcons()
    }

    // Covers data that arrived before the map, whose markers could not be placed in onMapLoaded.
    applyMarkersVisibilityFilter(true)
    if (isFirstMapLoad) tryRestoreMapState()
  }

  /**
   * Returning true consumes the click, so the map's default marker handling does not run; the
   * presenter answers through onCurrentHotelChanged.
   */
  internal fun onClusterItemClick(item: HotelClusterItem): Boolean {
    presenter.setCurrentHotel(item.hotel, needToMapFocus = true)
    return true
  }

  /**
   * Not forced, so moves that stay inside the cached bounds cost nothing.
   */
  internal fun onCameraMoved() {
    applyMarkersVisibilityFilter(false)
  }

  /**
   * Needs both the map and a non-empty list, and otherwise leaves both flags set so the next call
   * retries. First run with HOTEL_ID: zoom 17 and select that hotel, letting onCurrentHotelChanged
   * move the camera. First run without it: hide the sheet and centre the first hotel at zoom 7.
   * Later runs reselect the current hotel or centre the first one at the presenter's zoom.
   */
  private fun tryRestoreMapState() {
    if (!isMapReady) return
    val list = model?.hotels ?: emptyList()
    if (list.isEmpty()) return

    if (isFirstRun) {
      if (requireArguments().containsKey(HOTEL_ID)) {
        presenter.currentZoom = HOTEL_FOCUS_ZOOM
        val targetHotelId = requireArguments().getInt(HOTEL_ID)
        // An id of 0 or one missing from the list returns before the flags are cleared.
        if (targetHotelId == 0) return
        val hotel = list.find { it.id == targetHotelId } ?: return
        presenter.setCurrentHotel(hotel, needToMapFocus = false)
      } else {
        presenter.currentZoom = DEFAULT_MAP_ZOOM
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        val hotel = list.firstOrNull() ?: return
        // Waits for the next draw so MapView has a size and the sheet a final position, both of
        // which moveCameraWithExactGap needs.
        binding.root.doOnPreDraw {
          moveCameraWithExactGap(LatLng(hotel.lat.toDouble(), hotel.lng.toDouble()), DEFAULT_MAP_ZOOM, false)
        }
      }
      isFirstRun = false
    } else if (presenter.currentHotelId != 0) {
      presenter.setCurrentHotel(currentHotelModel!!, needToMapFocus = false)
    } else {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
      val hotel = list.firstOrNull() ?: return
      binding.root.doOnPreDraw {
        moveCameraWithExactGap(LatLng(hotel.lat.toDouble(), hotel.lng.toDouble()), presenter.currentZoom, false)
      }
    }
    isFirstMapLoad = false
  }

  /**
   * Sends the current page back with MAP_CLOSE, then pops this fragment.
   */
  fun leaveMapScreen() {
    setFragmentResult(MAP_CLOSE, bundleOf(CURRENT_PAGE to presenter.currentPage))
    presenter.sendEventClickBack()
    parentFragmentManager.popBackStack()
  }

  private fun openAllFilters() {
    // Does nothing until data with filters has arrived.
    model?.filters?.let {
      showHotelFilterDialog(
        it,
        getSearchId(),
        hotelCount,
        "from_map"
      )
    }
  }

  private var hotelCount: Int = 0

  /**
   * saveHotelParams runs first because the presenter's add and remove calls act on the saved
   * hotel. A guest sees the auth dialog instead, and the bundle given to it returns through
   * setOnAuthChangeListener.
   */
  private fun toggleHotelToFavorite(hotel: Hotel, hotelPosition: Int) {
    presenter.saveHotelParams(hotel.id, hotel.title, hotelPosition)
    if (presenter.checkAuthUser()) {
      if (hotel.isFavorite) presenter.removeFromFavorite() else presenter.addToFavorite()
    } else {
      val activity = requireActivity()
      val requestKey = authResultKey()
      val params = Bundle().apply {
        putInt("favorite_hotel_id", hotel.id)
        putString("favorite_hotel_name", hotel.title)
        putInt("favorite_hotel_position", hotelPosition)
      }
      activity.showAuthDialog(resultKey = requestKey, resultData = params)
    }
  }

  /**
   * True when the filter parameters differ from the backup taken before the overview opened.
   */
  private fun refreshSearchIfNeed(): Boolean =
    !presenter.isCurrentFilterParamsEqualBackup()


  /**
   * Inflates the cluster layout off-screen, sets the count, measures with UNSPECIFIED so the view
   * takes its natural size, lays it out and draws it into an ARGB_8888 bitmap. A layout without
   * the count view throws.
   */
  fun createClusterBitmap(context: Context, size: Int): Bitmap {
    val v = LayoutInflater.from(context).inflate(R.layout.item_map_cluster, null, false)
    val countView: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.tv_cluster_count)
    if (countView == null) {
      val resourceName = v.resources.getResourceName(R.id.tv_cluster_count)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    CardLabelBinding(v as CardView, countView)
    countView.text = size.toString()
    v.measure(
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    val bitmap = Bitmap.createBitmap(
      v.measuredWidth,
      v.measuredHeight,
      Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    v.draw(canvas)
    return bitmap
  }

  /**
   * Same off-screen drawing as the cluster bitmap. Background priority is selected, then viewed,
   * then default, so a hotel that is both selected and viewed gets surface_brand; the heart shows
   * only for favourites and uses the active drawable when selected. Any failure yields a 1×1
   * bitmap instead of an exception.
   */
  fun createHotelMarkerBitmap(hotel: Hotel, context: Context): Bitmap {
    val safeContext = context.applicationContext
    return try {
      val v = LayoutInflater.from(safeContext).inflate(R.layout.item_map_marker, null, false)
      val card = v as CardView
      val favoriteIcon: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.iv_favorite)
      if (favoriteIcon == null) {
        val resourceName = v.resources.getResourceName(R.id.iv_favorite)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      val tvPrice: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.tv_price)
      if (tvPrice == null) {
        val resourceName = v.resources.getResourceName(R.id.tv_price)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      CardLabelBinding(card, card, favoriteIcon, tvPrice)
      val isSelected = hotel.id == presenter.currentHotelId
      val isViewed = hotel.id in presenter.viewedHotelIds
      val bg = if (isSelected) colorSurfaceBrand else if (isViewed) colorBackgroundViewed else colorBackground
      card.setCardBackgroundColor(bg)
      setPrice(tvPrice, hotel.offer)
      tvPrice.setTextAppearance(R.style.BodyCopyPrimarySRegular)
      tvPrice.setTextColor(colorTextWhite)
      favoriteIcon.isVisible = hotel.isFavorite
      favoriteIcon.setImageDrawable(if (isSelected) drawableFavoriteOnActive else drawableFavoriteOnNonActive)
      v.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      )
      v.layout(0, 0, v.measuredWidth, v.measuredHeight)
      val bitmap = Bitmap.createBitmap(
        v.measuredWidth,
        v.measuredHeight,
        Bitmap.Config.ARGB_8888
      )
      val canvas = Canvas(bitmap)
      v.draw(canvas)
      bitmap
    } catch (e: Throwable) {
      Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
  }

  override fun onClick(v: View?) {
    // Search type: with ticketType "include", collection mode and more than one selected arrival
    // give TOUR_WITH_DESTINATION, so one arrival gives TOUR; otherwise collection mode alone picks
    // HOTEL_WITH_DESTINATION over HOTEL.
    when (v?.id) {
      R.id.button_back -> leaveMapScreen()
      R.id.filter_request -> openAllFilters()
      R.id.button_search_form, R.id.layout_search_request -> {
        val searchMain = requireActivity() as MainActivity
        val addPassengerData = searchMain.getNewAppliedCriteria(
          includeDefault = false,
          includeSelected = false
        )
        showSearchBottomDialog(
          appliedCriteria = addPassengerData,
          typeSearch = if (presenter.getAppFeature().ticketType == "include") {
            if (presenter.isCollectionModeOn() && presenter.getAppFeature().getStateForTab(null).selectedArrivalId.size > 1) {
              TypeSearch.TOUR_WITH_DESTINATION
            } else {
              TypeSearch.TOUR
            }
          } else {
            if (presenter.isCollectionModeOn()) TypeSearch.HOTEL_WITH_DESTINATION else TypeSearch.HOTEL
          },
          searchDialogType = SearchDialogType.SEARCH_SCREEN,
          source = "from_search",
        )
      }
    }
  }

  fun getMap(): GoogleMap? {
    return map
  }

  fun setMap(value: GoogleMap?) {
    map = value
  }

  override fun onCurrentHotelChanged(
    hotel: Hotel?,
    needToMapFocus: Boolean,
  ) {
    // Repaints the old and new selected markers first. The sheet is expanded before the pre-draw
    // callback runs, so the camera move measures the sheet in its open position; a null hotel just
    // hides the sheet.
    hotel?.id?.let { updateSelectedMarker(it) }
    if (hotel != null) {
      configHotelPage(hotel)
      binding.root.doOnPreDraw {
        moveCameraWithExactGap(LatLng(hotel.lat.toDouble(), hotel.lng.toDouble()), presenter.currentZoom, needToMapFocus)
      }
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    } else {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
  }

  private fun updateLoader() {
    binding.loaderContainer.isVisible = model?.isLoading == true
  }

  /**
   * Forced refilter because the list itself changed. The placeholder appears only when the list is
   * empty and loading has finished, with texts chosen by whether filters are applied. The filter
   * button swaps its background and tint colours once any filter is applied, and the counter turns
   * invisible, keeping its space, on an empty list.
   */
  override fun onMapLoaded(data: HotelMapViewModel, hasContacts: Boolean) {
    this.model = data
    this.fullHotelsList = data.hotels

    applyMarkersVisibilityFilter(forceUpdate = true)

    updateLoader()
    if (presenter.currentHotelId != 0) {
      configHotelPage(currentHotelModel)
    }

    val emptyHotels = data.hotels.isEmpty() && this.model != null && !this.model!!.isLoading
    if (emptyHotels) {
      if (data.appliedFiltersCount == 0) {
        binding.placeholderTitle.text = getString(R.string.map_nohotels_noquery_header)
        binding.placeholderSubtitle.text = getString(R.string.map_nohotels_noquery_subheader)
        binding.placeholderButton.setText(R.string.map_nohotels_change_filter)
      } else {
        binding.placeholderTitle.text = getString(R.string.map_nohotels_hquery_header)
        binding.placeholderSubtitle.text = getString(R.string.map_nohotels_hquery_subheader)
        binding.placeholderButton.setText(R.string.map_nohotels_remove_filters)
      }
      binding.placeholder.isVisible = true
    } else {
      binding.placeholder.isVisible = false
    }

    if (data.appliedFiltersCount == 0) {
      binding.ivFilters.setCardBackgroundColor(
        ContextCompat.getColor(requireContext(), R.color.border_severe_default_darkened)
      )
      binding.filterIcon.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.icon_white)
      binding.filterText.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.icon_white))
    } else {
      binding.ivFilters.setCardBackgroundColor(
        ContextCompat.getColor(requireContext(), R.color.surface_brand)
      )
      binding.filterText.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_white))
      binding.filterIcon.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.border_severe_default_darkened)
    }

    binding.root.findViewById<View>(R.id.hotel_counter)!!.isInvisible = this.model?.hotels?.isEmpty() == true
    if (isFirstMapLoad) tryRestoreMapState()
  }

  /**
   * Needs the model for the favourite position; that position is the hotel's index in the loaded
   * list, or -1 when it is not there.
   */
  private fun configHotelPage(hotel: Hotel?) {
    val curModel = model ?: return
    if (hotel == null) return
    binding.hotelCard.bindHotel(hotel)
    binding.hotelCard.onHotelClick = {
      presenter.openOverviewById(it.id)
    }
    binding.hotelCard.onFavoriteClick = { hotelModel ->
      val position = curModel.hotels.indexOfFirst { it.id == hotelModel.id }
      toggleHotelToFavorite(hotelModel, position)
    }
  }

  /**
   * The miles-discounted price is used only when milesDiscount is above zero; otherwise the plain
   * price, with empty text when there is none. Absolute values are formatted in three-digit
   * groups, so a price of 123456 reads "123 456 ₽".
   */
  private fun setPrice(view: TextView, ticket: CalreRio?) {
    if (ticket?.milesDiscount != null && ticket.milesDiscount.toInt() > 0) {
      val price = ticket.priceWithMilesDiscount?.let {
        DecimalFormat("###,###", NumberFormats.symbols(' ', '.')).format(it.absoluteValue)
      }
      view.text = "$price ₽"
    } else {
      val price = ticket?.price?.let {
        DecimalFormat("###,###", NumberFormats.symbols(' ', '.')).format(it.absoluteValue)
      }
      view.text = price?.let { "$it ₽" } ?: ""
    }
  }

  override fun showSnackBarNotification(
    title: Int?,
    description: Int?,
    screen: Int?,
    favorite: Int?,
    favoriteIcon: Int?,
    onClick: () -> Unit,
  ) {
    // Only one favourites snackbar is shown at a time; resource ids that are null stay null.
    favoritesSnackbar?.dismiss()
    favoritesSnackbar = SnackBarUtils.showActionSnackbar(
      requireActivity(),
      binding.root,
      title?.let { getString(it) },
      description?.let { getString(it) },
      screen?.let { getString(it) },
      favorite?.let { getString(it) },
      favoriteIcon?.let { getString(it) },
      R.color.snackbar_accent,
      onClick
    )
  }

  override fun setErrorNotification(messageHeader: String, messageBody: String) {
    // Anchored to the activity's snackbar_anchor view rather than this fragment's root.
    SnackBarUtils.showMessageSnackbar(
      requireActivity(),
      requireActivity().findViewById<View>(R.id.snackbar_anchor),
      messageHeader,
      messageBody,
      null,
      R.color.snackbar_accent,
      null,
      184
    )
  }

  override fun updateFavoritesCounter(count: Int) {
    (requireActivity() as MainActivity).updateFavoriteCounter(count)
  }

  override fun showErrorNotFoundDialog(title: String, description: String) {
    CommonDialog.newInstance(
      title = title,
      message = description,
      successText = getString(R.string.label_button_ok)
    ).show(parentFragmentManager, "CommonDialog")
  }

  override fun showNetworkErrorDialog() {
    CommonDialog.newInstance(
      title = getString(R.string.network_error_header),
      message = getString(R.string.network_error_subheader),
      successText = getString(R.string.label_button_ok)
    ).show(parentFragmentManager, "CommonDialog")
  }

  override fun showErrorDialog(title: Int, subTitle: Int, subTitleReserve: Int, toOffersListener: () -> Unit) {
    // The button leads to the profile, where the missing name and phone are filled in.
    parentFragmentManager.setFragmentResultListener(CommonDialog.REQUEST_KEY_COMMON_DIALOG, this) { _, _ ->
      toOffersListener()
    }
    // The message joins the two strings with a space.
    CommonDialog.newInstance(
      title = getString(title),
      message = getString(subTitle) + " " + getString(subTitleReserve),
      successText = getString(R.string.label_button_ok)
    ).show(parentFragmentManager, "CommonDialog")
  }

  /** The icon of a marker outside the viewport, drawn before its own price icon is made. */
  fun getDefaultClusterIcon(): BitmapDescriptor = BitmapDescriptorFactory.defaultMarker()

  override fun successSubscribe(messageHeader: String, messageBody: String) {
    // Uses the same anchored message snackbar as setErrorNotification.
    SnackBarUtils.showMessageSnackbar(
      requireActivity(),
      requireActivity().findViewById<View>(R.id.snackbar_anchor),
      messageHeader,
      messageBody,
      null,
      R.color.snackbar_accent,
      null,
      184
    )
  }

  /**
   * Does nothing when the host activity is not MainActivity.
   */
  override fun openProfileScreen() {
    (requireActivity() as? MainActivity)?.openProfileTabRoot()
  }

  /**
   * True when both corners of the small bounds lie inside the big ones; LatLngBounds.contains also
   * handles boxes that cross the antimeridian.
   */
  private fun containsViewport(big: LatLngBounds, small: LatLngBounds): Boolean {
    return big.contains(small.northeast) && big.contains(small.southwest)
  }

  /**
   * Pads each side by coef times the span, so coef 1.0 triples width and height: lat 50..52 and
   * lng 30..34 become 48..54 and 26..38. Across the antimeridian the span wraps: sw lng 170 and ne
   * lng -170 give dLng 20. Latitudes are clamped to ±90.
   */
  private fun extendBounds(bounds: LatLngBounds, coef: Double): LatLngBounds {
    val sw = bounds.southwest
    val ne = bounds.northeast
    val dLat = ne.latitude - sw.latitude
    val dLng = if (ne.longitude >= sw.longitude) ne.longitude - sw.longitude else (180.0 + ne.longitude) + (180.0 - sw.longitude)
    val padLat = dLat * coef
    val padLng = dLng * coef
    var south = sw.latitude - padLat
    var north = ne.latitude + padLat
    val clampedLat = 90.0
    south = south.coerceIn(-clampedLat, clampedLat)
    north = north.coerceIn(-clampedLat, clampedLat)
    val west = extendBoundsWrapLng(sw.longitude - padLng)
    val east = extendBoundsWrapLng(ne.longitude + padLng)
    return LatLngBounds(LatLng(south, west), LatLng(north, east))
  }

  /**
   * A single wrap step brings a longitude just past ±180 back into range, e.g. 190 becomes -170.
   */
  private fun extendBoundsWrapLng(lng: Double): Double {
    var value = lng
    if (value < -180.0) value += 360.0
    else if (value > 180.0) value -= 360.0
    return value
  }

  /**
   * Jumps to the target at the given zoom, then finds the screen row where the hotel should sit:
   * the sheet top minus the margin, or mid-height when the sheet is hidden. The map centre is
   * shifted by the difference between the target and the point under that row. Example: map 1000px
   * tall, sheet top at 700px, a 20dp margin of 40px puts the hotel at y 660. Only the shift is
   * animated.
   */
  fun moveCameraWithExactGap(
    target: LatLng,
    zoom: Float,
    animated: Boolean = true,
    marginDp: Int = 20,
  ) {
    if (!isAdded || view == null) return
    val googleMap = map ?: return
    val mapView = mapView ?: return
    // Before layout the projection is meaningless, so a zero-sized map skips the move.
    if (mapView.width == 0 || mapView.height == 0) return

    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))

    val projection = googleMap.projection
    val targetPoint = targetToPixels(projection, target)

    val mapViewIntArr = IntArray(2)
    val sheetIntArr = IntArray(2)
    mapView.getLocationOnScreen(mapViewIntArr)
    binding.bottomSheet.getLocationOnScreen(sheetIntArr)

    val top = sheetIntArr[1] - mapViewIntArr[1]
    // Clamped so a sheet located above or below the map still gives a row inside it.
    val intoMap = top.coerceIn(0, mapView.height)
    val bottomMargin = intoMap - marginDp.dp

    val effectiveBottomMargin = when (bottomSheetBehavior.state) {
      BottomSheetBehavior.STATE_HIDDEN -> mapView.height / 2
      else -> bottomMargin
    }

    val shiftedPoint = Point(targetPoint.x, effectiveBottomMargin)

    val center = pixelsToLatLng(projection, shiftedPoint) ?: return
    val currentCenter = googleMap.cameraPosition.target
    val targetCenter =
      LatLng(
        currentCenter.latitude + (target.latitude - center.latitude),
        currentCenter.longitude + (target.longitude - center.longitude)
      )
    val update = CameraUpdateFactory.newLatLng(targetCenter)
    if (animated) googleMap.animateCamera(update) else googleMap.moveCamera(update)
  }

  /**
   * Any RemoteException from the projection is rethrown as a RuntimeRemoteException, so a failed
   * conversion aborts the move instead of returning a bogus point.
   */
  private fun targetToPixels(projection: Projection, target: LatLng): Point {
    return projection.toScreenLocation(target)
  }

  private fun pixelsToLatLng(projection: Projection, point: Point): LatLng? {
    return projection.fromScreenLocation(point)
  }

  /**
   * False before the map is ready.
   */
  fun isVisibleOnMap(item: HotelClusterItem): Boolean {
    val googleMap = map ?: return false
    val latLngBounds = googleMap.projection.visibleRegion.latLngBounds
    return latLngBounds.contains(item.position)
  }

  /**
   * The previously selected marker is repainted only when oldId is set and differs from the new
   * id, so reselecting the same hotel repaints it once.
   */
  private fun updateSelectedMarker(selectedId: Int) {
    val manager = clusterManager ?: return
    val renderer = clusterRenderer ?: return
    val items = manager.algorithm.items
    if (presenter.oldId != 0 && presenter.oldId != selectedId) {
      items.find { it.hotel.id == presenter.oldId }?.let { renderer.updateItemIcon(it) }
    }
    items.find { it.hotel.id == selectedId }?.let { renderer.updateItemIcon(it) }
  }

  /**
   * Only items inside the visible region get new icons, which keeps the camera-idle refresh to
   * markers on screen.
   */
  private fun updateVisibleMarkerIcons() {
    val googleMap = map ?: return
    val renderer = clusterRenderer ?: return
    val manager = clusterManager ?: return
    val bounds = googleMap.projection.visibleRegion.latLngBounds
    manager.algorithm.items.asSequence().filter { bounds.contains(it.position) }
      .forEach { renderer.updateItemIcon(it) }
  }

  /**
   * Same id set: hotels are replaced in place and icons redrawn only where the favourite flag
   * changed, with no re-cluster. Otherwise, e.g. current {1,2,3} and new {2,3,4}: item 1 is
   * removed, 4 added, 2 and 3 updated, then one cluster() call redraws.
   */
  private fun updateMapMarkers(filteredList: List<Hotel>) {
    val manager = clusterManager ?: return

    val newIds = filteredList.asSequence().map { it.id }.toSet()
    val algorithm = manager.algorithm
    if (newIds == currentFilteredHotelIds) {
      val existingItems = algorithm.items.associateBy { it.hotel.id }
      for (hotel in filteredList) {
        val item = existingItems[hotel.id] ?: continue
        val markerChanged = item.hotel.isFavorite != hotel.isFavorite
        // Changes other than the favourite flag reach the icon only through later updateItemIcon
        // calls such as the camera-idle refresh.
        item.hotel = hotel
        if (markerChanged) {
          clusterRenderer?.updateItemIcon(item)
        }
      }
      return
    }

    currentFilteredHotelIds = newIds
    LogUtils.d(TAG, "Re-clustering ${newIds.size} markers in ClusterManager")

    val old = algorithm.items.associateBy { it.hotel.id }

    (old.keys - newIds).forEach { id ->
      old[id]?.let {
        // Each add and remove takes the algorithm lock, the same lock onDestroyView holds when
        // clearing.
        algorithm.lock()
        try {
          algorithm.removeItem(it)
        } finally {
          algorithm.unlock()
        }
      }
    }

    for (hotel in filteredList) {
      val cur = old[hotel.id]
      if (cur == null) {
        val c = HotelClusterItem(hotel)
        algorithm.lock()
        try {
          algorithm.addItem(c)
        } finally {
          algorithm.unlock()
        }
      } else {
        val markerChanged = cur.hotel.isFavorite != hotel.isFavorite
        cur.hotel = hotel
        if (markerChanged) {
          clusterRenderer?.updateItemIcon(cur)
        }
      }
    }

    // Re-clusters the changed item set and redraws markers in a single pass.
    manager.cluster()
  }

  /**
   * Returns early until data is loaded. Unforced calls stop while the viewport stays inside the
   * cached bounds. Above zoom 7 hotels inside bounds three times the viewport are kept and those
   * bounds cached; at zoom 7 or below every hotel is kept and the cache cleared, so each move
   * refilters but updateMapMarkers sees an unchanged id set.
   */
  private fun applyMarkersVisibilityFilter(forceUpdate: Boolean = false) {
    val googleMap = map ?: return
    if (fullHotelsList.isEmpty()) return

    val visibleBounds = googleMap.projection.visibleRegion.latLngBounds

    if (!forceUpdate) {
      lastAppliedFilterBounds?.let { cached ->
        if (containsViewport(cached, visibleBounds)) {
          return
        }
      }
    }

    LogUtils.d(
      TAG,
      "Map Visibility Update triggered (Force: $forceUpdate, Zoom: ${presenter.currentZoom})"
    )

    val filteredList: List<Hotel>

    if (presenter.currentZoom > DEFAULT_MAP_ZOOM) {
      val expandedBounds = extendBounds(visibleBounds, 1.0)
      lastAppliedFilterBounds = expandedBounds
      filteredList = fullHotelsList.filter { hotel ->
        expandedBounds.contains(LatLng(hotel.lat.toDouble(), hotel.lng.toDouble()))
      }
    } else {
      lastAppliedFilterBounds = null
      filteredList = fullHotelsList
    }

    LogUtils.d(
      TAG,
      "Markers on map: ${filteredList.size} (Total loaded: ${fullHotelsList.size})"
    )

    updateMapMarkers(filteredList)
  }

}
