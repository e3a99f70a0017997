/*
 * Shows one hotel as a marker on a Google map, under a header with its name and region, back and
 * book buttons, and zoom buttons. onAttach injects the analytics tracker. onViewCreated logs the
 * visit, pads the header below the system bars, drives the MapView lifecycle and asks for the map.
 * onMapReady then turns off most map controls, starts tracking the zoom level, and places and
 * centres the marker. The other lifecycle callbacks pass on to the MapView, and onDestroyView
 * removes the map's listeners and releases both references.
 */
package com.ub.onlinetours.ui.hotelmap

import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.CameraUpdateFactory
import app.analytics3.MetricaEventMapScreen
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.BaseFragment
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentHotelOverviewOnMapBinding
import injection.AppComponentHolder
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.di.component.AppComponent
import javax.inject.Inject
import utils.convertDpToPx

class HotelOverviewMapFragment : BaseFragment(),
    View.OnClickListener,
    OnMapReadyCallback {

    /**
     * Set in onAttach through injectComponent, so it can only be read from onAttach onward.
     */
    @field:Inject
    lateinit var metricaEventMapScreen: MetricaEventMapScreen

    @Volatile
    private var currentZoom: Float = 17f

    companion object {
        /**
         * Read by getHotelEntryPointType, which falls back to "from_search" when the key is
         * absent.
         */
        private const val HOTEL_ENTRY_POINT_TYPE = "EXTRA_HOTEL_ENTRY_POINT_TYPE"

        const val TAG = "HotelOverviewMapFragment"
        const val EXTRA_HOTEL_ID = "hotel_id"
        const val EXTRA_HOTEL_NAME = "hotel_name"
        const val EXTRA_REGION = "region"
        const val EXTRA_LAT = "lat"
        const val EXTRA_LNG = "lng"
    }

    private val binding: FragmentHotelOverviewOnMapBinding by viewBinding(FragmentHotelOverviewOnMapBinding::bind)

    /**
     * mapView exists from onViewCreated to onDestroyView, while map is set only once onMapReady
     * runs, so every use of either goes through a safe call.
     */
    private var mapView: MapView? = null
    var map: GoogleMap? = null
    private var isMapReady = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, which calls metricaEventMapScreen straight away.
        injectComponent()
    }

    private fun injectComponent() {
        // The component is built once and cached in AppComponentRegistry.screenComponentHolder, then reused by later instances; this
        // throws if AppComponentRegistry.appComponent was never set.
        if (AppComponentRegistry.screenComponentHolder == null) {
            val appComponent = AppComponentRegistry.appComponent
                ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized")
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(appComponent)
        }
        val component = AppComponentRegistry.screenComponentHolder!!
        HotelOverviewMapFragment_MembersInjector.injectMetricaEventMapScreen(
            this,
            (component.appComponent as AppComponent).metricaEventMapScreenProvider.get() as MetricaEventMapScreen
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hotel_overview_on_map, container, false)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so coming back from the back stack logs another
        // visit.
        metricaEventMapScreen.trackEventHotel(getHotelId(), "VISIT_HOTEL_MAP_SCREEN", getHotelName(), getHotelEntryPointType())

        mapView = binding.mapView.apply {
            // The insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                // 7 = system bars (status, navigation and caption bars)
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.innerContainer.apply {
                    // Only the top padding changes. For example, with a 24 px status bar and 8 dp
                    // equal to 16 px, the top padding becomes 40 px.
                    setPadding(paddingLeft, systemBars.top + convertDpToPx(8), paddingRight, paddingBottom)
                }
                insets
            }

            binding.ivBackarrow.setOnClickListener(this@HotelOverviewMapFragment)
            // The !! throws if the layout has no tvBookNow.
            binding.root.findViewById<View>(R.id.tvBookNow)!!.setOnClickListener(this@HotelOverviewMapFragment)

            // MapView needs onCreate with the saved state before getMapAsync.
            onCreate(savedInstanceState)
            getMapAsync(this@HotelOverviewMapFragment)
        }

        // Until onMapReady sets map, these buttons do nothing.
        setupZoomPanel()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onDestroyView() {
        // Clearing the camera-idle listener removes the callback from onMapReady, so it stops writing currentZoom
        // once the view is gone.
        map?.apply {
            setOnCameraIdleListener(null)
            setOnMarkerClickListener(null)
            setOnCameraMoveListener(null)
            setOnInfoWindowClickListener(null)
            // Removes the hotel marker added in addHotelMarker.
            clear()
        }
        map = null
        isMapReady = false

        // Nulling the reference makes later forwards, such as onSaveInstanceState or onLowMemory,
        // skip the MapView.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission", "PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        isMapReady = true

        map?.apply {
            isBuildingsEnabled = false
            uiSettings.apply {
                isCompassEnabled = false
                isIndoorLevelPickerEnabled = false
                isMapToolbarEnabled = false
                isMyLocationButtonEnabled = false
                isZoomControlsEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
            }
            // Fires after each gesture or camera animation ends, including those started by the
            // zoom buttons.
            setOnCameraIdleListener {
                currentZoom = cameraPosition.zoom
            }
        }

        // The marker is added only here, once map has been set.
        addHotelMarker()
    }

    override fun onResume() {
        super.onResume()
        // Refills the header from the arguments on every resume.
        configActionBar()
        mapView?.onResume()
    }

    override fun onPause() {
        // Pause and stop reach the MapView before super, while start and resume reach it after
        // super.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView writes into the same bundle that onViewCreated later passes back to its
        // onCreate.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onClick(v: View?) {
        // Only the tvBack id does anything, popping the parent manager's back stack; all other ids
        // are ignored.
        when (v?.id) {
            R.id.tvBack -> {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so this is null only when there are no arguments.
     */
    private fun getHotelId(): Int? = arguments?.getInt(EXTRA_HOTEL_ID)

    private fun getHotelEntryPointType(): String =
        arguments?.getString(HOTEL_ENTRY_POINT_TYPE) ?: "from_search"

    private fun getHotelName(): String? = arguments?.getString(EXTRA_HOTEL_NAME)

    private fun getRegion(): String? = arguments?.getString(EXTRA_REGION)

    /**
     * Like getLng, this gives 0.0 for a missing key and null only when there are no arguments.
     */
    private fun getLat(): Double? = arguments?.getDouble(EXTRA_LAT)

    private fun getLng(): Double? = arguments?.getDouble(EXTRA_LNG)

    private fun setupZoomPanel() {
        binding.zoomMinus.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomOut())
        }

        binding.zoomPlus.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    private fun addHotelMarker() {
        // So the marker is skipped only when there are no arguments.
        val lat = getLat() ?: return
        val lng = getLng() ?: return

        val hotelLatLng = LatLng(lat, lng)

        val marker = MarkerOptions().apply {
            position(hotelLatLng)
            icon(getCustomMarkerIcon())
            // Anchor поинта под иконкой
            anchor(0.5f, 0.5f)
        }

        map?.addMarker(marker)
        // Jumps without animation, at 17 on first display unless the camera has already gone idle.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(hotelLatLng, currentZoom))
    }

    private fun configActionBar() {
        // The !! throws if the view is missing. A null name leaves the text empty.
        requireView().findViewById<TextView>(R.id.tvHotelName)!!.text = getHotelName()
        requireView().findViewById<TextView>(R.id.tvHotelCityCountry)!!.text = getRegion()
    }

    private fun getCustomMarkerIcon(): BitmapDescriptor {
        // The standard map pin.
        return BitmapDescriptorFactory.defaultMarker()
    }
}
