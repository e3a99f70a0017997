package com.ub.onlinetours.ui.hotelmap

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.ub.onlinetours.ui.hotelmap.models.HotelClusterItem

/**
 * The map screen's listener for insets, marker taps and camera moves: each hands on to the
 * fragment's own handler.
 */
class HotelMapListener(
    private val fragment: HotelMapFragment
) : OnApplyWindowInsetsListener,
    ClusterManager.OnClusterItemClickListener<HotelClusterItem>,
    GoogleMap.OnCameraMoveListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        fragment.onViewCreatedInsets(v, insets)

    override fun onClusterItemClick(item: HotelClusterItem): Boolean =
        fragment.onClusterItemClick(item)

    override fun onCameraMove() = fragment.onCameraMoved()
}
