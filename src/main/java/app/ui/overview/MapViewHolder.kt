/*
 * Shows a map block: a title, a small map with one marker at the block's first point, and a list
 * of its text blocks. bind stores the block and fills the title and the text list, while the
 * GoogleMap arrives later through MapReadyListener. Both paths call updateMarker, which does
 * nothing until both have happened. ContentAdapter owns the map lifecycle and reads and resets the
 * public fields here as views attach, detach and are recycled.
 */
package app.ui.overview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.parseContentBlocks
import app.details.adapters.MultiTypeAdapter
import app.tours.adapters.CollectionSpacingDecoration
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.DividedTextBlock
import com.ub.onlinetours.di.services.api.models.response.MapContentItem
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.google.android.gms.maps.GoogleMap

class MapViewHolder(
    private val adapter: ContentAdapter,
    view: View
) : ContentViewHolder2(view) {
    private val titleView: TextView = view.findViewById(R.id.text)!!
    val mapView: MapView = view.findViewById(R.id.map)!!

    val detailsView: View = view.findViewById(R.id.details)!!

    private val contentList: RecyclerView = view.findViewById(R.id.content_list)!!
    val contentAdapter: MultiTypeAdapter = MultiTypeAdapter(2, false).apply {
        items = ArrayList()
    }

    var item: MapContentItem? = null

    var attached: Boolean = false
    var mapInitialized: Boolean = false

    var googleMap: GoogleMap? = null
    var marker: Marker? = null

    init {
        // Registers this MapView in the adapter's mapViews set as soon as the holder is built.
        adapter.mapViews.add(mapView)
        contentList.context.apply {
            contentList.layoutManager = LinearLayoutManager(this)
            if (contentList.itemDecorationCount == 0) {
                contentList.addItemDecoration(
                    CollectionSpacingDecoration(4, 3)
                )
            }
        }
        contentList.adapter = contentAdapter
        contentList.isNestedScrollingEnabled = false
    }

    override fun bind(model: Any) {
        item = model as MapContentItem
        titleView.text = item!!.title

        if (!item!!.blocks.isNullOrEmpty()) {

            // Each block arrives as a raw map and is parsed into a typed block chosen by its "type"
            // field. Blocks of a type other than "text" or "divided_text" are dropped.
            val blocks = parseContentBlocks(item!!.blocks).filter { it is TextBlock || it is DividedTextBlock }
            contentAdapter.items = ArrayList(blocks)
            contentAdapter.notifyDataSetChanged()
            contentList.visibility = View.VISIBLE
        } else {
            // Cleared too, so a rebind without blocks leaves no rows from the previous block.
            contentList.visibility = View.GONE
            contentAdapter.items.clear()
            contentAdapter.notifyDataSetChanged()
        }

        detailsView.setOnClickListener(HotelSearchClickListener(11, this, adapter))
        updateMarker()
    }

    /**
     * Needs both the map and the item. When the first point has lat and lng, one default pin is
     * anchored at its bottom centre (0.5, 1), and the camera animates there at zoom 10.
     */
    fun updateMarker() {
        val googleMap = googleMap ?: return
        val item = item ?: return
        val point = item.points?.firstOrNull()
        // A missing first point, or one without lat or lng, hides the map and removes any old
        // marker.
        if (point == null || point.lat == null || point.lng == null) {
            mapView.visibility = View.GONE
            googleMap.clear()
            marker = null
            return
        }
        mapView.visibility = View.VISIBLE
        val position = LatLng(point.lat, point.lng)
        // Clearing first keeps a single marker when updateMarker runs again for the same block or
        // a new one.
        googleMap.clear()
        marker = googleMap.addMarker(
            MarkerOptions().position(position).icon(BitmapDescriptorFactory.defaultMarker()).anchor(0.5f, 1f)
        )
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 10f))
    }
}
