/*
 * Shows a mixed list of hotel content items in a RecyclerView and picks one of four holder types
 * from each item's runtime class. update() replaces the list. In the OVERVIEW_BOTTOM_SHEET
 * location it keeps only items whose showInSummary is true. Map holders run a MapView lifecycle
 * driven by the attach, detach and recycle callbacks: the map is created once per holder on its
 * first attach, resumed on every attach and paused on detach. Both the async map callback and
 * bind() call applyMapDataIfReady, so the pin appears whichever of the two finishes last. The
 * location also turns off block clicks, hides arrows and changes colours when the list is in the
 * bottom sheet.
 */
package com.ub.onlinetours.ui.hoteloverview.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.load
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvRichContentBlockCommonBinding
import com.ub.onlinetours.di.services.api.models.response.CommonContentItem
import com.ub.onlinetours.di.services.api.models.response.DividedTextBlock
import com.ub.onlinetours.di.services.api.models.response.MapContentItem
import com.ub.onlinetours.di.services.api.models.response.PrimaryFeatureContentItem
import com.ub.onlinetours.di.services.api.models.response.RichContentBlock
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.ui.flightdetails.adapter.TransferAdapter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.utils.safeConvertToMapList
import com.ub.onlinetours.views.chip.OLTChip
import com.ub.onlinetours.views.flowlayout.FlowLayout

/**
 * location is fixed for the adapter's lifetime and controls the filtering in update() and the
 * click and visual behaviour of every holder; onBlockClickListener is passed only to the common
 * and primary holders.
 */
internal class RichContentAdapter(
    private val location: RichContentLocation,
    private val onBlockClickListener: OnContentBlockClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the clicked holder's absoluteAdapterPosition, which indexes this adapter's items;
     * it is not called when location is OVERVIEW_BOTTOM_SHEET.
     */
    interface OnContentBlockClickListener {
        fun onRichContentBlockClick(position: Int)
    }

    /**
     * Holds items of any type; anything other than the three content classes is bound to an empty
     * holder through view type 0.
     */
    private val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must match the branches of onCreateViewHolder: a MapContentItem gives 2, which
     * inflates the map layout, and an unrecognised item gives 0 and the empty holder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PrimaryFeatureContentItem -> 3
        is CommonContentItem -> 1
        is MapContentItem -> 2
        else -> 0
    }

    /**
     * Every branch returns a RichContentBlockVH subclass, which the casts in onBindViewHolder and
     * the lifecycle callbacks depend on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                // Only the common block uses view binding; the other holders look up their views
                // by id.
                val binding = RvRichContentBlockCommonBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.rv_rich_content_block_common, parent, false
                    )
                )
                RichContentCommonBlockVH(
                    this@RichContentAdapter, binding, onBlockClickListener
                )
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_rich_content_block_map, parent, false
                )
                RichContentMapBlockVH(this@RichContentAdapter, view)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_rich_content_block_primary, parent, false
                )
                RichContentPrimaryBlockVH(
                    this@RichContentAdapter, view, onBlockClickListener
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_rich_content_block_none, parent, false
                )
                RichContentNoneBlockVH(view)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder then casts the item to its own model class, so an item's view type and its
        // class must agree.
        with(holder as RichContentBlockVH) { bind(item) }
    }

    /**
     * Suppresses the lint warning for isMyLocationEnabled below, which needs location permission
     * at runtime.
     */
    @SuppressLint("MissingPermission")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as RichContentBlockVH
        when (holder) {
            is RichContentMapBlockVH -> {
                // isMapCreated keeps onCreate from running again when the same holder is
                // re-attached after scrolling. It is set before getMapAsync returns, so a second
                // attach while the map is still loading also skips creation.
                if (!holder.isMapCreated) {
                    with(holder.mvMap) {
                        // A null bundle means no saved map state is restored.
                        onCreate(null)
                        holder.isMapCreated = true
                        // The callback may arrive after bind(), so it stores the map and then
                        // applies any currentData already held.
                        getMapAsync { googleMap ->
                            holder.map = googleMap

                            googleMap.isMyLocationEnabled = true
                            googleMap.uiSettings.apply {
                                isCompassEnabled = true
                                isMapToolbarEnabled = false
                                isMyLocationButtonEnabled = true
                                // With all gestures off, users cannot pan, zoom or tilt the map by
                                // touch.
                                setAllGesturesEnabled(false)
                            }

                            holder.applyMapDataIfReady()
                        }
                    }
                }
                // Runs on every attach, including the first, and pairs with the pause and stop in
                // onViewDetachedFromWindow.
                holder.mvMap.onResume()
                holder.mvMap.onStart()
            }

            is RichContentCommonBlockVH -> {}
            is RichContentPrimaryBlockVH -> {}
            is RichContentNoneBlockVH -> {}
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as RichContentBlockVH
        when (holder) {
            is RichContentMapBlockVH -> {
                holder.mvMap.onPause()
                holder.mvMap.onStop()
            }

            is RichContentCommonBlockVH -> {}
            is RichContentPrimaryBlockVH -> {}
            is RichContentNoneBlockVH -> {}
        }
    }

    /**
     * Clears per-item state so that a holder reused for another MapContentItem shows no old pin,
     * listeners or text blocks; map and isMapCreated are kept, so the MapView is not created
     * again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val holder = holder as RichContentBlockVH
        when (holder) {
            is RichContentMapBlockVH -> {
                // With currentData cleared, a getMapAsync callback that arrives late returns early
                // and draws nothing.
                holder.currentData = null
                holder.hotelMarker?.remove()
                holder.hotelMarker = null
                holder.map?.clear()
                holder.map?.setOnCameraIdleListener(null)
                holder.map?.setOnMarkerClickListener(null)
                holder.mapContainer.setOnClickListener(null)
                holder.blockContentAdapter.update(emptyList())
            }

            is RichContentCommonBlockVH -> {}
            is RichContentPrimaryBlockVH -> {}
            is RichContentNoneBlockVH -> {}
        }
    }

    /**
     * Replaces all items. Example: in OVERVIEW_BOTTOM_SHEET the input
     * [primary(showInSummary=true), map(showInSummary=null), TextBlock] keeps only the primary
     * item, because null is not true and other types are dropped. In any other location all three
     * are kept, and the TextBlock gets the empty holder.
     */
    fun update(blocks: List<Any>) {
        this.items.clear()
        if (location == RichContentLocation.OVERVIEW_BOTTOM_SHEET)
            this.items.addAll(blocks.filter { item ->
                when (item) {
                    is PrimaryFeatureContentItem -> {
                        (item.showInSummary == true)
                    }

                    is MapContentItem -> {
                        (item.showInSummary == true)
                    }

                    is CommonContentItem -> {
                        (item.showInSummary == true)
                    }

                    else -> false
                }
            })
        else
            this.items.addAll(blocks)
        // Full refresh with no diffing, so every visible holder is rebound.
        notifyDataSetChanged()
    }

    /**
     * A common base lets the adapter bind and cast holders without knowing the item's class.
     */
    abstract class RichContentBlockVH(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: Any)
    }

    private class RichContentMapBlockVH(
        private val adapter: RichContentAdapter,
        view: View
    ) : RichContentBlockVH(view) {

        /**
         * The last bound item; applyMapDataIfReady reads it whether it is called from bind() or
         * from the map callback.
         */
        var currentData: MapContentItem? = null
        val titleView: TextView = view.findViewById(R.id.title)
        var map: GoogleMap? = null
        /**
         * Set once, on the first attach, and not reset by recycling.
         */
        var isMapCreated = false
        val mvMap: MapView = view.findViewById(R.id.mv_map)
        var hotelMarker: Marker? = null
        val mapContainer: View = view.findViewById(R.id.map_clickable)

        val rvContent: RecyclerView = view.findViewById(R.id.blocks_container)
        /**
         * Nested list for the text blocks parsed from model.blocks; it starts with an empty list.
         */
        val blockContentAdapter: TransferAdapter = TransferAdapter(1, false).apply {
            transfer = ArrayList()
        }

        init {
            rvContent.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The guard keeps a single decoration on this RecyclerView.
                if (itemDecorationCount == 0)
                    addItemDecoration(PaddingItemDecoration(4, 1))
                adapter = blockContentAdapter
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Does nothing until both map and data exist, and uses only the first point. Example:
         * points [{lat=55.7, lng=37.6}, …] give one marker at 55.7,37.6 with the camera centred
         * there at zoom 10. A first point with a null lat instead hides the MapView and clears the
         * map.
         */
        fun applyMapDataIfReady() {
            val googleMap = map ?: return
            val data = currentData ?: return
            val point = data.points?.firstOrNull()
            if (point == null || point.lat == null || point.lng == null) {
                mvMap.visibility = View.GONE
                googleMap.clear()
                // Nulled after clear() so onViewRecycled has no marker reference left to remove.
                hotelMarker = null
                return
            }

            mvMap.visibility = View.VISIBLE
            val latLng = LatLng(point.lat, point.lng)
            googleMap.clear() // Убираем предыдущий пин
            // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate.
            hotelMarker = googleMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(
                        /* descriptor = */ BitmapDescriptorFactory.fromResource(
                            R.drawable.hotel_extra_iamge_placeholder
                        )
                    )
                    .anchor(0.5f, 1f)
            )
            googleMap.moveCamera(
                /* update = */ CameraUpdateFactory.newLatLngZoom(
                    /* latLng = */ latLng,
                    /* zoom = */ 10f
                )
            )
        }

        override fun bind(model: Any) {
            val model = model as MapContentItem
            currentData = model

            titleView.text = model.title

            // A null or empty blocks list hides the nested list and empties its adapter, so text
            // from an earlier item does not remain.
            if (model.blocks.isNullOrEmpty()) {
                rvContent.visibility = View.GONE
                blockContentAdapter.update(listOf())
            } else {
                // Each block is written back to JSON through a Map adapter and parsed again into a
                // concrete class chosen by its "type" string: "text" becomes TextBlock and
                // "divided_text" becomes DividedTextBlock. Blocks with another type, with no
                // string type, or that parse to null are skipped. The list is still made visible
                // even when nothing was parsed.
                val blocks = model.blocks.safeConvertToMapList()
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val contents: MutableList<Any> = ArrayList()

                val jsonAdapter = moshi.adapter(Map::class.java)
                blocks.forEach { block ->
                    (block["type"] as? String)?.let { type ->
                        val content = jsonAdapter.toJson(block)
                        when (type) {
                            "text" -> {
                                (Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                    .adapter(TextBlock::class.java).fromJson(content) as RichContentBlock?)
                                    ?.let { contents.add(it) }
                            }

                            "divided_text" -> {
                                (Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                    .adapter(DividedTextBlock::class.java).fromJson(content) as RichContentBlock?)
                                    ?.let { contents.add(it) }
                            }

                            else -> {}
                        }
                    }
                }
                blockContentAdapter.update(contents)
                rvContent.visibility = View.VISIBLE
            }

            mapContainer.setOnClickListener {
                if (adapter.location == RichContentLocation.OVERVIEW_BOTTOM_SHEET) return@setOnClickListener
            }
            // Called here as well as from the map callback, because the map may already be ready
            // when a holder is rebound.
            applyMapDataIfReady()
        }
    }

    /**
     * Rows are clickable only outside OVERVIEW_BOTTOM_SHEET, and the click reports the row's
     * current adapter position.
     */
    private class RichContentPrimaryBlockVH(
        private val adapter: RichContentAdapter,
        view: View,
        onBlockClick: OnContentBlockClickListener
    ) : RichContentBlockVH(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val iconView: ImageView = view.findViewById(R.id.icon)

        val rvPreview: RecyclerView = view.findViewById(R.id.rv_preview)
        /**
         * Built lazily on first use, then reused across binds of this holder.
         */
        val previewAdapter: PreviewAdapter by lazy { PreviewAdapter() }

        val cgTags: FlowLayout = view.findViewById(R.id.cg_tags)

        val appendixTextView: TextView = view.findViewById(R.id.appendix)
        val arrow: View = view.findViewById(R.id.arrow)

        init {
            // absoluteAdapterPosition is read at click time, so it reflects where the row is now
            // rather than where it was created.
            itemView.setOnClickListener {
                if (adapter.location == RichContentLocation.OVERVIEW_BOTTOM_SHEET) return@setOnClickListener
                onBlockClick.onRichContentBlockClick(absoluteAdapterPosition)
            }

            // In the bottom sheet this also calls performClick on the preview list itself.
            // Returning false lets the list handle the touch as usual.
            rvPreview.setOnTouchListener { v, event ->
                if (adapter.location == RichContentLocation.OVERVIEW_BOTTOM_SHEET) v.performClick()
                false
            }
        }

        override fun bind(model: Any) {
            val model = model as PrimaryFeatureContentItem
            titleView.text = model.title
            iconView.load(model.icon)

            // The appendix colour depends on location: the disabled colour in the bottom sheet and
            // the default colour everywhere else.
            if (model.appendix.isNullOrEmpty()) {
                appendixTextView.visibility = View.GONE
            } else {
                appendixTextView.text = model.appendix
                appendixTextView.visibility = View.VISIBLE
                if (adapter.location == RichContentLocation.OVERVIEW_BOTTOM_SHEET)
                    appendixTextView.setTextColor(
                        ContextCompat.getColor(appendixTextView.context, R.color.ButtonTertiaryDisabled)
                    )
                else {
                    appendixTextView.setTextColor(
                        ContextCompat.getColor(appendixTextView.context, R.color.ButtonTertiaryDefault)
                    )
                }
            }

            if (model.preview.isNullOrEmpty()) {
                rvPreview.visibility = View.GONE
            } else {
                rvPreview.apply {
                    // The layout manager is set again on every bind that has a preview.
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // Rebinding the same holder must not stack decorations
                    if (itemDecorationCount == 0)
                        addItemDecoration(PaddingItemDecoration(8, 1))
                    adapter = previewAdapter
                    previewAdapter.update(model.preview)
                }
                rvPreview.visibility = View.VISIBLE
            }


            // An item with no features hides the tag layout; otherwise one chip is created per
            // feature.
            if (model.features.isNullOrEmpty()) {
                cgTags.visibility = View.GONE
            } else {
                cgTags.visibility = View.VISIBLE
                // The layout is cleared before chips are added, so rebinding this holder does
                // not add them a second time.
                cgTags.removeAllViews()
                if (cgTags.childCount == 0) {
                    model.features.forEach { item ->
                        cgTags.addView(OLTChip(cgTags.context).apply {
                            text = item.feature.name
                            // A feature whose providingType is exactly "paid" gets a suffix
                            // coloured TextPurple; other features show only their name and icon.
                            if (item.feature.providingType == "paid") {
                                suffixText = "- платно"
                                setSuffixTextColor(R.color.TextPurple)
                            }
                            icon = item.icon
                        })
                    }
                }
            }

            // Because location is fixed for the adapter, every primary holder in a bottom-sheet
            // adapter hides its arrow, and other adapters leave it as inflated.
            if (adapter.location == RichContentLocation.OVERVIEW_BOTTOM_SHEET) arrow.visibility =
                View.GONE
        }
    }

    /**
     * Rows are clickable only outside OVERVIEW_BOTTOM_SHEET, as for primary blocks.
     */
    private class RichContentCommonBlockVH(
        private val adapter: RichContentAdapter,
        private val binding: RvRichContentBlockCommonBinding,
        onBlockClick: OnContentBlockClickListener
    ) : RichContentBlockVH(binding.root) {

        init {
            with(binding.root) {
                with(binding) {
                    setOnClickListener {
                        if (adapter.location == RichContentLocation.OVERVIEW_BOTTOM_SHEET) return@setOnClickListener
                        onBlockClick.onRichContentBlockClick(absoluteAdapterPosition)
                    }
                }
            }
        }

        override fun bind(model: Any) {
            val model = model as CommonContentItem

            with(binding) {
                title.text = model.title
                // The description is taken from the first preview entry only.
                description.text = model.preview[0].text
                val data = model.attachmentPreview?.firstOrNull()
                // Attachments are shown only on OVERVIEW_SCREEN and only for the first attachment
                // preview. Its icon falls back to the divider drawable while it loads or if
                // loading fails.
                if (adapter.location == RichContentLocation.OVERVIEW_SCREEN) {
                    if (data == null) {
                        documentsContainer.visibility = View.GONE
                    } else {
                        documentsContainer.visibility = View.VISIBLE
                        documentsIcon.load(
                            data = data.icon,
                            imageLoader = documentsIcon.context.imageLoader,
                            builder = {
                                placeholder(R.drawable.empty_tall_divider)
                                error(R.drawable.empty_tall_divider)
                            }
                        )
                        documentsText.text = data.text
                    }
                } else {
                    documentsContainer.visibility = View.GONE
                }

                if (adapter.location == RichContentLocation.OVERVIEW_BOTTOM_SHEET)
                    arrow.visibility = View.GONE
            }
        }
    }

    /**
     * Used for items of any unrecognised class; it shows the inflated layout unchanged.
     */
    private class RichContentNoneBlockVH(view: View) : RichContentBlockVH(view) {
        override fun bind(model: Any) {}
    }
}
