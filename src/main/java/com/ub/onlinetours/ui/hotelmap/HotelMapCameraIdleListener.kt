/*
 * Records the map's zoom level into the presenter each time the camera stops moving, then forwards
 * the idle event to the given cluster manager. A classId of 0 does only that; any other value also
 * re-renders the cluster items that lie inside the visible map bounds, through the fragment's
 * cluster renderer.
 */
package com.ub.onlinetours.ui.hotelmap

import com.airbnb.lottie.model.MutablePair
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

class HotelMapCameraIdleListener(
    private val fragment: HotelMapFragment,
    private val pair: MutablePair,
    private val manager: ClusterManager<*>,
    private val classId: Int
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        when (classId) {
            0 -> {
                fragment.presenter.currentZoom =
                    pair.cameraPosition.zoom
                manager.onCameraIdle()
            }

            else -> {
                fragment.apply {
                    presenter.currentZoom = pair.cameraPosition.zoom
                    manager.onCameraIdle()
                    // The nested lets skip the re-render when the fragment's map, renderer or
                    // cluster manager is null.
                    map?.let { map1 ->
                        clusterRenderer?.let { renderer ->
                            clusterManager?.let { clusterManager ->
                                // Re-render only the items inside the visible region
                                val bounds = map1.projection.visibleRegion.latLngBounds
                                // Items outside the visible bounds are filtered out, so only
                                // on-screen markers get updateItem.
                                val visibleItems =
                                    clusterManager.algorithm.items.asSequence()
                                        .filter { item -> bounds.contains(item.position) }

                                visibleItems.forEach { item ->
                                    renderer.updateItem(item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
