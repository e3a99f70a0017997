/*
 * Renders hotel markers and cluster markers on the map, choosing icons by a string key that
 * captures each marker's visible state. An item marker first gets the default cluster icon or a
 * cached bitmap. If the item is rendered full, its own icon is then built asynchronously, cached
 * and applied only while the marker's tag still equals the requested key. The tag holds that key,
 * so update callbacks skip work when nothing visible changed. Requests for one key share the
 * Deferred registered in pendingLoads until it finishes or fails. Groups of three or more get a
 * count icon, memoized in a single slot.
 */
package com.ub.onlinetours.ui.hotelmap

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.ub.onlinetours.ui.hotelmap.models.HotelClusterItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

class HotelClusterRenderer(
    private val mapHelper: HotelMapFragment,
    ctx: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<HotelClusterItem>,
    private val scope: LifecycleCoroutineScope
) : DefaultClusterRenderer<HotelClusterItem>(ctx, map, clusterManager) {

    private val appContext = ctx.applicationContext

    /**
     * The budget is 12,582,912 bytes, measured against Bitmap.byteCount, so for example
     * 80,000-byte icons (200×100 at 4 bytes per pixel) fit about 157 at once.
     */
    private val markerIconCache = BitmapLruCache(12 * 1024 * 1024)
    /**
     * Holds in-flight icon builds by marker key; the awaiting coroutine in loadMarkerIcon removes
     * each entry after success, cancellation or failure.
     */
    private val pendingLoads = ConcurrentHashMap<String, Deferred<BitmapDescriptor>>()

    /**
     * Only one cluster icon is kept with its key, so a different count rebuilds and replaces it.
     */
    @Volatile
    private var cachedClusterKey: String? = null

    @Volatile
    private var cachedClusterIcon: BitmapDescriptor? = null

    /** Whether the item is drawn with its own hotel marker icon. */
    private fun isItemRenderedFull(item: HotelClusterItem): Boolean {
        return mapHelper.isVisibleOnMap(item)
    }

    override fun onBeforeClusterItemRendered(
        item: HotelClusterItem,
        markerOptions: MarkerOptions
    ) {
        val finalMarkerKey = buildMarkerKey(item)
        // Until loadMarkerIcon replaces it, a full item without a cached bitmap shows the default
        // icon too.
        val icon = if (!isItemRenderedFull(item)) {
            defaultClusterIcon
        } else {
            getCachedMarkerIcon(finalMarkerKey) ?: defaultClusterIcon
        }

        markerOptions
            .icon(icon)
            .visible(true)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<HotelClusterItem>,
        markerOptions: MarkerOptions
    ) {
        // The key is dropped because there is no marker yet to tag.
        val (_, icon) = getClusterIconPair(cluster.size)

        markerOptions
            .icon(icon)
            .visible(true)
    }

    override fun onClusterItemRendered(item: HotelClusterItem, marker: Marker) {
        val key = buildMarkerKey(item)

        // The tag must be set before loading, because loadMarkerIcon applies an icon only while
        // the tag equals this key.
        marker.tag = key
        marker.hideInfoWindow()

        if (isItemRenderedFull(item)) {
            loadMarkerIcon(
                item = item,
                key = key,
                marker = marker
            )
        }
    }

    override fun onClusterItemUpdated(item: HotelClusterItem, marker: Marker) {
        updateMarker(item, marker)
    }

    override fun onClusterUpdated(cluster: Cluster<HotelClusterItem>, marker: Marker) {
        val (key, icon) = getClusterIconPair(cluster.size)

        // Same density, night mode and count means the icon already shown is current.
        if (marker.tag == key) {
            return
        }

        marker.tag = key
        marker.setIcon(icon)
        marker.hideInfoWindow()
    }

    override fun shouldRenderAsCluster(cluster: Cluster<HotelClusterItem>): Boolean {
        // Two-item groups stay separate markers.
        return cluster.size >= 3
    }

    fun buildMarkerKey(item: HotelClusterItem): String {
        val hotel = item.hotel
        val hotelId = hotel.id
        // Selection and viewed state come from the presenter, so changing them yields a new key
        // that refreshMarker picks up.
        val isSelected = hotel.id == mapHelper.presenter.currentHotelId
        val isFavorite = hotel.isFavorite
        val isViewed = hotel.id in mapHelper.presenter.viewedHotelIds

        val price = hotel.offer.price
        // Rounds to the nearest ten, halves going up: 1234 gives 123.4, then 123, then 1230; 1235
        // gives 123.5, then 124, then 1240. A null price yields null, appended as "null".
        val prices: Int? = price?.let { value ->
            (value / 10.0).roundToInt() * 10
        }
        return buildString {
            append("id=")
            append(hotelId)
            append("|fav=")
            append(isFavorite)
            append("|active=")
            append(isSelected)
            append("|price=")
            append(price)
            append("|p=")
            append(prices)
            append("|viewed=")
            append(isViewed)
        }
    }

    fun getClusterIconPair(count: Int): Pair<String, BitmapDescriptor> {
        val configuration = appContext.resources.configuration

        val key = buildString {
            append("density=")
            append(appContext.resources.displayMetrics.densityDpi)
            append("|night=")
            append(configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            append("count=")
            append(count)
        }

        // Each field is read once into a local, so the comparison and the returned icon come from
        // the same reads.
        val localIcon = cachedClusterIcon
        val localKey = cachedClusterKey

        if (localIcon != null && localKey == key) {
            return Pair(key, localIcon)
        }

        // On a miss the bitmap is rebuilt through mapHelper and overwrites the single memo.
        val bitmap = mapHelper.createClusterBitmap(appContext, count)
        val createdIcon = BitmapDescriptorFactory.fromBitmap(bitmap)

        cachedClusterIcon = createdIcon
        cachedClusterKey = key
        return Pair(key, createdIcon)
    }

    fun getCachedMarkerIcon(key: String): BitmapDescriptor? {
        // Locked on the same object as the put in loadMarkerIcon; each hit wraps the bitmap in a
        // new descriptor.
        synchronized(markerIconCache) {
            markerIconCache.get(key)?.let { bitmap ->
                return BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }

        return null
    }

    fun updateMarker(item: HotelClusterItem, marker: Marker) {
        val key = buildMarkerKey(item)

        // Fast path:
        // icon already corresponds to actual state
        if (marker.tag == key) {
            return
        }

        // Retagging also stops any older load for the previous key from applying its icon.
        marker.tag = key

        marker.hideInfoWindow()

        // Load new icon to ensure final visual state is up to date.
        loadMarkerIcon(
            item = item,
            key = key,
            marker = marker
        )
    }

    fun loadMarkerIcon(
        item: HotelClusterItem,
        key: String,
        marker: Marker
    ) {
        val cachedIcon = getCachedMarkerIcon(key)

        // A cache hit is applied at once, still guarded by the tag.
        if (cachedIcon != null) {
            if (marker.tag == key) {
                marker.setIcon(cachedIcon)
            }

            return
        }

        // Share one pending load per key; a load that loses the race keeps the existing one.
        val deferred = pendingLoads[key] ?: run {
            // Runs on the main dispatcher, inline when already on the main thread, and is
            // cancelled with the lifecycle scope.
            val created = scope.async(Dispatchers.Main.immediate) {
                val bitmap = mapHelper.createHotelMarkerBitmap(
                    item.hotel,
                    appContext
                )

                synchronized(markerIconCache) {
                    markerIconCache.put(
                        key,
                        bitmap
                    )
                }

                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
            // If another load registered first, putIfAbsent returns that one and it is awaited
            // instead.
            pendingLoads.putIfAbsent(key, created) ?: created
        }

        // Each call gets its own awaiting coroutine, so several markers can wait on one Deferred.
        scope.launch(Dispatchers.Main.immediate) {
            try {
                val descriptor = deferred.await()

                // The two-argument remove deletes the entry only if it still maps to this
                // Deferred, leaving a newer load for the key in place.
                pendingLoads.remove(
                    key,
                    deferred
                )

                // Apply only if marker is still showing requested state
                if (marker.tag == key) {
                    marker.setIcon(descriptor)
                }
            } catch (e: CancellationException) {
                pendingLoads.remove(
                    key,
                    deferred
                )
            } catch (e: Throwable) {
                pendingLoads.remove(
                    key,
                    deferred
                )
            }
        }
    }

    fun refreshMarker(item: HotelClusterItem) {
        // A null marker means the item is not drawn as its own marker, so nothing is refreshed.
        val marker = getMarker(item) ?: return
        updateMarker(item, marker)
    }

    /** The map screen's name for refreshMarker. */
    fun updateItemIcon(item: HotelClusterItem) = refreshMarker(item)

    /** The bitmaps and the pending loads, which the map screen releases with its view. */
    val iconCache: BitmapLruCache get() = markerIconCache
    val iconJobs: ConcurrentHashMap<String, Deferred<BitmapDescriptor>> get() = pendingLoads

    /**
     * Fetched from mapHelper on first use, normally in onBeforeClusterItemRendered.
     */
    private val defaultClusterIcon by lazy {
        mapHelper.getDefaultClusterIcon()
    }
}
