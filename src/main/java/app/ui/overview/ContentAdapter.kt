/*
 * Drives the list of rich content blocks for a hotel overview. setBlocks fills the list,
 * getItemViewType maps each block's class to a view type, onCreateViewHolder builds the matching
 * holder and onBindViewHolder hands it its block. In the summary bottom sheet only blocks marked
 * for the summary are kept. For map rows, the attach, detach and recycle callbacks drive each
 * MapView's lifecycle through the holder's attached and mapInitialized flags, so each
 * onStart/onResume is matched by one onPause/onStop.
 */
package app.ui.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemOverviewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.MapView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.CommonContentItem
import com.ub.onlinetours.di.services.api.models.response.ExpertOpinionContentItem
import com.ub.onlinetours.di.services.api.models.response.MapContentItem
import com.ub.onlinetours.di.services.api.models.response.PrimaryFeatureContentItem

class ContentAdapter(val location: RichContentSource, listener: HotelOverviewListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null where the list is only shown (the tour's summary sheet): taps then do nothing.
     */
    val listener: HotelOverviewListener? = listener
    /**
     * Blocks in display order; replaced only by setBlocks.
     */
    private val items = ArrayList<Any>()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 1 (CommonContentItem): the card's children are looked up one at a time, and
            // missingId moves ahead of each lookup so that the error names the first child the
            // layout lacks.
            1 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_overview, viewGroup, false)
                var missingId = R.id.icon
                val iconView = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
                if (iconView != null) {
                    val root = view as CardView
                    missingId = R.id.description
                    val descriptionView = ViewBindings.findChildViewById(view, R.id.description) as TextView?
                    if (descriptionView != null) {
                        missingId = R.id.expert_container
                        val expertContainer = ViewBindings.findChildViewById(view, R.id.expert_container) as ConstraintLayout?
                        if (expertContainer != null) {
                            missingId = R.id.expert_icon
                            val expertIcon = ViewBindings.findChildViewById(view, R.id.expert_icon) as ImageView?
                            if (expertIcon != null) {
                                missingId = R.id.expert_name
                                val expertName = ViewBindings.findChildViewById(view, R.id.expert_name) as TextView?
                                if (expertName != null) {
                                    missingId = R.id.text
                                    val titleView = ViewBindings.findChildViewById(view, R.id.text) as TextView?
                                    if (titleView != null) {
                                        return OverviewItemViewHolder(
                                            this,
                                            ListItemOverviewBinding(
                                                root,
                                                iconView,
                                                descriptionView,
                                                expertContainer,
                                                expertIcon,
                                                expertName,
                                                titleView
                                            ),
                                            listener
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; for example, a layout without
                // R.id.expert_name fails here with that ID's resource name.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            2 -> MapViewHolder(
                adapter = this,
                view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_overview_map, viewGroup, false),
            )

            3 -> PrimaryFeatureViewHolder(
                adapter = this@ContentAdapter,
                view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_overview_primary_feature, viewGroup, false),
                richListener = listener
            )

            // Type 4 (ExpertOpinionContentItem) uses OverviewItemViewHolder's constructor that
            // takes the parent group instead of a ready binding.
            4 -> OverviewItemViewHolder(
                parent = viewGroup,
                listener = listener
            )

            else -> EmptyViewHolder3(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_overview_empty, viewGroup, false)
            )
        }
    }

    /**
     * onCreate runs once per holder, guarded by mapInitialized, while start, resume and a fresh
     * getMapAsync run on every attach. MapReadyListener stores the GoogleMap and calls
     * updateMarker, so the marker appears once both the map and the bound item exist.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MapViewHolder) {
            if (!holder.mapInitialized) {
                holder.mapView.onCreate(null)
                holder.mapInitialized = true
            }

            // Starts and resumes the map on every attach, in that order.
            holder.mapView.onStart()
            holder.mapView.onResume()

            holder.attached = true
            holder.mapView.getMapAsync(MapReadyListener(holder))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MapViewHolder) {
            // The flag makes pause and stop run once per attach, whichever of detach or recycle
            // comes first.
            if (holder.attached) {
                holder.attached = false
                holder.mapView.onPause()
                holder.mapView.onStop()
            }
        }
    }


    /**
     * Drops everything tied to the old block before reuse: the item, the marker, the map contents
     * and listeners, the details click handler and the inner text blocks, so the next bind starts
     * from empty.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MapViewHolder) {
            // With item null, updateMarker returns early if a map callback lands before the next
            // bind.
            holder.item = null
            holder.marker?.remove()
            holder.marker = null

            holder.googleMap?.clear()
            holder.googleMap?.setOnCameraIdleListener(null)
            holder.googleMap?.setOnMarkerClickListener(null)

            holder.detailsView.setOnClickListener(null)
            holder.contentAdapter.items.clear()
            holder.contentAdapter.notifyDataSetChanged()

            if (holder.attached) {
                holder.attached = false
                holder.mapView.onPause()
                holder.mapView.onStop()
            }
        }
    }

    /**
     * Every holder created above must extend ContentViewHolder2, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContentViewHolder2).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Replaces the whole list and redraws it. In OVERVIEW_BOTTOM_SHEET, only common,
     * primary-feature and map blocks whose showInSummary is exactly true are kept; null counts as
     * false, and every other class is dropped. For example, [common(true), map(null), expert
     * opinion] becomes [common(true)].
     */
    fun setBlocks(blocks: List<Any>) {
        items.clear()
        when (location) {
            RichContentSource.OVERVIEW_BOTTOM_SHEET -> {
                items.addAll(blocks.filter { item ->
                    when (item) {
                        is CommonContentItem -> item.showInSummary == true
                        is PrimaryFeatureContentItem -> item.showInSummary == true
                        is MapContentItem -> item.showInSummary == true

                        else -> false
                    }
                })
            }

            else -> {
                items.addAll(blocks)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Maps the block's class to the types used in onCreateViewHolder: common 1, map 2, primary
     * feature 3, expert opinion 4, and anything else 0, which gets the empty holder. Position only
     * selects the block.
     */
    override fun getItemViewType(position: Int): Int {
        items.run {
            return when (position) {
                else -> when (get(position)) {
                    is MapContentItem -> 2
                    is CommonContentItem -> 1
                    is PrimaryFeatureContentItem -> 3
                    is ExpertOpinionContentItem -> 4
                    else -> 0

                }
            }
        }
    }

    /**
     * Each MapViewHolder adds its MapView here when created; the set keeps insertion order and
     * holds each view once.
     */
    val mapViews = LinkedHashSet<MapView>()

}
