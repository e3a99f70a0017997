/*
 * Shows a list of collection blocks of mixed types in a RecyclerView, picking a layout and view
 * holder from the runtime type of each entry in items. getItemViewType maps the type to a code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the entry to the
 * holder's bind. Simple and special blocks show a title above a horizontal nested list driven by
 * ExcludeServicesAdapter. Cover blocks show a title, description, image and optional price. Clicks
 * on nested elements and on cover blocks all go to collectionClickListener.onClick.
 */
package com.ub.onlinetours.ui.main.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.valderen.snowfall.Randomizer
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.adapters.ExcludeServicesAdapter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SimpleBlockElement
import com.ub.onlinetours.ui.main.tours.models.SimpleCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SpecialCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.WithCoverCollectionBlock
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.absoluteValue

class CollectionRVAdapter(
    val collectionClickListener: Randomizer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds entries of any type; anything other than the three block types is drawn with the empty
     * fallback holder.
     */
    val items = arrayListOf<Any>()

    // Turns a list of {"key": ..., "value": ...} entries into a single map
    private fun mergeMaps(list: List<Map<String, Any?>>?): Map<String, Any> {
        // A null list gives an empty map, and LinkedHashMap keeps the entries in list order.
        if (list == null) return emptyMap()
        val map = LinkedHashMap<String, Any>()
        for (entry in list) {
            // A repeated key overwrites the earlier one, so [{key:"a",value:1},{key:"a",value:2}]
            // gives {"a":2}; a missing or non-String key, or a null value, makes the cast throw.
            map[entry["key"] as String] = entry["value"] as Any
        }
        return map
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SimpleCollectionBlock -> 1
            is SpecialCollectionBlock -> 2
            is WithCoverCollectionBlock -> 3
            else -> 0
        }
    }

    /**
     * The cast holds because every holder made in onCreateViewHolder extends CollectionBlockVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CollectionBlockVH).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The last argument becomes classId: 0 for the simple layout and 1 for the special layout;
        // bind uses it to choose the model cast.
        return when (viewType) {
            1 -> CollectionSimpleBlockVH(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.collection_simple_block, parent, false),
                0
            )

            2 -> CollectionSimpleBlockVH(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.collection_special_block, parent, false),
                1
            )

            3 -> CollectionWithCoverBlockVH(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.collection_with_cover_block, parent, false)
            )

            else -> CollectionNoneBlockVH(
                LayoutInflater.from(parent.context).inflate(R.layout.rv_rich_content_block_none, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract class CollectionBlockVH(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: Any)
    }

    /**
     * Handles unrecognised item types; bind does nothing, so the inflated layout is shown
     * unchanged.
     */
    class CollectionNoneBlockVH(
        view: View
    ) : CollectionBlockVH(view) {
        override fun bind(model: Any) {

        }
    }

    /**
     * classId picks the padding passed in init and the model type bind casts to.
     */
    class CollectionSimpleBlockVH(
        parentAdapter: CollectionRVAdapter,
        view: View,
        private val classId: Int
    ) : CollectionBlockVH(view) {
        private val tvTitle: TextView
        /**
         * The block from the latest bind, or null before the first one.
         */
        var currentData: CollectionBlock? = null
        private val adapter: RecyclerView.Adapter<*>

        init {
            // The branches differ only in the value given to PaddingItemDecoration: 7 when classId
            // is 1 and 6 otherwise. Each branch must assign tvTitle and adapter because they are
            // vals.
            when (classId) {
                1 -> {
                    tvTitle = view.findViewById<TextView>(R.id.title)!!
                    val container = view.findViewById<RecyclerView>(R.id.container)!!
                    with(container) {
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        addItemDecoration(PaddingItemDecoration(7))
                    }
                    // The nested adapter is created once per holder and reused for every bind, and
                    // its element clicks go to the outer adapter's listener.
                    adapter = ExcludeServicesAdapter { element ->
                        parentAdapter.collectionClickListener.onClick(element)
                    }
                    container.adapter = adapter
                }

                else -> {
                    tvTitle = view.findViewById<TextView>(R.id.title)!!
                    val container = view.findViewById<RecyclerView>(R.id.container)!!
                    with(container) {
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        addItemDecoration(PaddingItemDecoration(6))
                    }
                    adapter = ExcludeServicesAdapter { element ->
                        parentAdapter.collectionClickListener.onClick(element)
                    }
                    container.adapter = adapter
                }
            }
        }

        override fun bind(model: Any) {
            // classId 0 casts the model to SimpleCollectionBlock and any other value casts it to
            // SpecialCollectionBlock; a model of the other type throws ClassCastException.
            when (classId) {
                0 -> {
                    val block = model as SimpleCollectionBlock?
                    currentData = block
                    tvTitle.text = block?.title
                    (adapter as ExcludeServicesAdapter?)?.let {
                        // Throws if the block or its elements list is null.
                        val pictures = (currentData as SimpleCollectionBlock?)?.elements!!
                        // The nested adapter's listener property is treated as a mutable element
                        // list, and its contents are replaced with this block's elements.
                        // notifyDataSetChanged then redraws the nested list, because recycled
                        // holders otherwise keep the previous block's items.
                        val elements = it.listener as ArrayList<SimpleBlockElement>
                        elements.clear()
                        elements.addAll(pictures)
                        it.notifyDataSetChanged()
                    }
                }

                else -> {
                    val block = model as SpecialCollectionBlock?
                    currentData = block
                    tvTitle.text = block?.title
                    (adapter as ExcludeServicesAdapter?)?.let {
                        val pictures = (currentData as SpecialCollectionBlock?)?.elements!!
                        val elements = it.listener as ArrayList<SimpleBlockElement>
                        elements.clear()
                        elements.addAll(pictures)
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    class CollectionWithCoverBlockVH(
        private val adapter: CollectionRVAdapter,
        private val view: View
    ) : CollectionBlockVH(view) {
        /**
         * Views are looked up once per holder, and a layout missing any of these ids fails here at
         * creation.
         */
        private val tvTitle: TextView = view.findViewById<TextView>(R.id.title)!!
        private val tvSubtitle: TextView = view.findViewById<TextView>(R.id.subtitle)!!
        private val ivCover: ImageView = view.findViewById<ImageView>(R.id.background)!!
        private val clickableArea: FrameLayout = view.findViewById(R.id.clickable_area)!!
        private val tvPrice: TextView = view.findViewById(R.id.price)!!
        private val priceBlock: View = view.findViewById(R.id.price_block)!!

        var currentData: WithCoverCollectionBlock? = null

        override fun bind(model: Any) {
            currentData = model as WithCoverCollectionBlock?

            tvTitle.text = currentData?.title
            tvSubtitle.text = currentData?.description
            // A shimmer placeholder shows while the image loads, and the no-photo drawable
            // replaces it if loading fails.
            ivCover.load(currentData?.image) {
                placeholder(R.drawable.shimmer_background)
                error(R.drawable.no_photo_placeholder)
            }

            val price = currentData?.price
            // Both branches set visibility because a recycled holder may still show the price
            // block from an earlier item.
            if (price != null) {
                val formattedPrice = currentData?.price?.let {
                    val symbols = DecimalFormatSymbols().apply {
                        groupingSeparator = ' '
                        decimalSeparator = '.'
                    }
                    // The sign is dropped, and digits are grouped by a space with no fraction
                    // digits; for example, -1234567 formats as "1 234 567".
                    DecimalFormat("###,###", symbols).format(it.absoluteValue)
                }
                // The formatted number is placed into the common_collection_price string resource.
                tvPrice.text = view.context.getString(
                    R.string.common_collection_price,
                    formattedPrice
                )
                priceBlock.visibility = View.VISIBLE
            } else {
                priceBlock.visibility = View.GONE
            }

            // The listener is replaced on every bind and reads currentData when clicked, so it
            // sends the most recently bound block. It throws if that block is null.
            clickableArea.setOnClickListener{
                adapter.collectionClickListener.onClick(currentData!!)
            }
        }
    }
}
