/*
 * Drives one RecyclerView whose card kind is fixed per instance by the constructor used, not per
 * item: collection cards, block cards, photos or room feature groups. The constructor stores that
 * mode in viewType and may store a listener in payload. onCreateViewHolder and onBindViewHolder
 * both switch on that field and ignore RecyclerView's per-position view type. Holders keep a
 * reference back to this adapter and read items through it, so each element must match the mode:
 * SimpleBlockElement for cards, String for photos, RoomTypeFeatures otherwise. Any other element
 * type fails with ClassCastException at bind time.
 */
package app.tours.adapters

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.compat.DrawableResources
import app.details.adapters.MultiTypeAdapter
import app.tracking.ViewUtils
import app.ui.binding2.CardFrameBinding
import app.ui.binding2.CardImageBinding
import app.ui.binding2.ListHeaderBinding
import app.ui.overview.PhotoClickListener
import app.ui.overview.PhotoViewHolder
import coil.load
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.RoomTypeFeatures
import com.ub.onlinetours.ui.main.tours.models.SimpleBlockElement
import hotels.ItemSpacingDecoration
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.absoluteValue
import app.common.CollectionTourItemClickListener
import app.tours.adapters.RoomFeaturesViewHolder

class ToursAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Which list this adapter serves: 0 collection cards, 1 block cards, 2 photos, anything else room features.
    val viewType: Int

    /**
     * Shared element list for every mode; the three listener constructors start it empty, while
     * the no-argument constructor leaves it unassigned, so it must be set before RecyclerView asks
     * for the count, since reading a lateinit property earlier throws.
     */
    lateinit var items: ArrayList<Any>
    /**
     * Modes 0 to 2 receive the constructor's listener here; in room-feature mode each bind
     * overwrites it with the nested adapter created for that row.
     */
    var payload: Any? = null

    constructor(collectionClickListener: CollectionTourItemClickListener) {
        viewType = 1
        this.payload = collectionClickListener
        this.items = ArrayList()
    }

    /**
     * Room-feature mode; items is not assigned here.
     */
    constructor() {
        viewType = 3
    }

    constructor(photoClickListener: PhotoClickListener) {
        viewType = 2
        this.payload = photoClickListener
        this.items = ArrayList()
    }

    constructor(collectionClickListener: SimpleCollectionClickPayload) {
        viewType = 0
        this.payload = collectionClickListener
        this.items = ArrayList()
    }

    /**
     * Every mode returns items.size; the branches differ only in their labels.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            else -> items.size
        }
    }

    /**
     * holder_.adapter and owner are this adapter because onCreateViewHolder passes this to every
     * holder, so the lists read below are the same list as items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                val holder_ = holder as CollectionItemHolder
                val adapter = holder_.adapter
                // The rating prefix is used only for a non-null, non-zero star count; otherwise
                // the title is the plain name.
                if ((adapter.items[position] as SimpleBlockElement).stars != null && (adapter.items[position] as SimpleBlockElement).stars != 0) {
                    val simpleBlockElement: SimpleBlockElement? = (adapter.items[position] as SimpleBlockElement)
                    // Two spaces follow the rating so the span over index 1..2 swaps the first one
                    // for the star icon and a space still remains before the name: stars 4 and
                    // name Sea give "4  Sea", shown as 4, star, space, Sea.
                    val text: String = "${simpleBlockElement?.stars}  ${simpleBlockElement?.name}"
                    val spanString: SpannableString = SpannableString(text)
                    val addIcon: Drawable? = DrawableResources.getDrawable(holder_.titleView.context, R.drawable.ic_star_icon)
                    // ImageSpan sizes itself from the drawable bounds, so the icon is fixed at 14
                    // dp square; the !! below throws if the drawable cannot be resolved.
                    addIcon?.setBounds(
                        0,
                        0,
                        ViewUtils.dpToPx(14),
                        ViewUtils.dpToPx(14)
                    )
                    val imageSpan = ImageSpan(addIcon!!, DynamicDrawableSpan.ALIGN_BASELINE)
                    spanString.setSpan(imageSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder_.titleView.text = spanString
                } else {
                    holder_.titleView.text = (adapter.items[position] as SimpleBlockElement).name
                }

                // The price is shown without its sign and with spaces between thousands, then
                // placed into label_price; for example -1234567 becomes "1 234 567". A null price
                // hides the view entirely.
                if ((adapter.items[position] as SimpleBlockElement).price != null) {
                    holder_.priceView.text = holder_.priceView.context.getString(
                        R.string.label_price,
                        (adapter.items[position] as SimpleBlockElement).price?.absoluteValue?.let {
                            DecimalFormat(
                                "###,###",
                                DecimalFormatSymbols().apply {
                                    groupingSeparator = ' '
                                    decimalSeparator = '.'
                                }
                            ).format(it)
                        }
                    )
                    holder_.priceView.visibility = View.VISIBLE
                } else {
                    holder_.priceView.visibility = View.GONE
                }

                val photoUrl: String? = (adapter.items[position] as SimpleBlockElement).image
                // Coil shows photo_placeholder while loading and placeholder on failure; a null
                // URL also ends on the error drawable because no fallback is set.
                holder_.imageView.load(photoUrl) {
                    placeholder(R.drawable.photo_placeholder)
                    error(R.drawable.placeholder)
                }

                // A new listener is attached on every bind, replacing the one left from the view's
                // previous position; it captures the position at bind time, and the last argument
                // matches this branch's mode.
                val listener_ = CollectionClickListener(holder_, adapter, position, 0)
                holder_.clickableArea.setOnClickListener(listener_)
            }
            1 -> {
                // Same steps as mode 0, but this holder writes the starred name into title and the
                // price into subtitle.
                val holder_ = holder as BlockViewHolder
                val adapter = holder_.adapter
                 if ((adapter.items[position] as SimpleBlockElement).stars != null && (adapter.items[position] as SimpleBlockElement).stars != 0) {
                     val simpleBlockElement: SimpleBlockElement? = (adapter.items[position] as SimpleBlockElement)
                     val text: String = "${simpleBlockElement?.stars}  ${simpleBlockElement?.name}"
                     val spanString: SpannableString = SpannableString(text)
                     val addIcon: Drawable? = DrawableResources.getDrawable(holder_.title.context, R.drawable.ic_star_icon)
                     addIcon?.setBounds(
                         0,
                         0,
                         ViewUtils.dpToPx(14),
                         ViewUtils.dpToPx(14)
                     )
                     val imageSpan = ImageSpan(addIcon!!, DynamicDrawableSpan.ALIGN_BASELINE)
                     spanString.setSpan(imageSpan, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                     holder_.title.text = spanString
                 } else {
                     holder_.title.text = (adapter.items[position] as SimpleBlockElement).name
                 }

                val photoUrl: String? = (adapter.items[position] as SimpleBlockElement).image
                holder_.image.load(photoUrl) {
                    placeholder(R.drawable.photo_placeholder)
                    error(R.drawable.placeholder)
                }

                if ((adapter.items[position] as SimpleBlockElement).price != null) {
                    holder_.subtitle.text = holder_.subtitle.context.getString(
                        R.string.label_price,
                        (adapter.items[position] as SimpleBlockElement).price?.absoluteValue?.let {
                            DecimalFormat(
                                "###,###",
                                DecimalFormatSymbols().apply {
                                    groupingSeparator = ' '
                                    decimalSeparator = '.'
                                }
                            ).format(it)
                        }
                    )
                    holder_.subtitle.visibility = View.VISIBLE
                } else {
                    holder_.subtitle.visibility = View.GONE
                }

                val listener_ = CollectionClickListener(holder_, adapter, position, 1)
                holder_.clickableArea.setOnClickListener(listener_)
            }
            2 -> {
                val holder_ = holder as PhotoViewHolder
                // owner must be set or !! throws; each item in this mode is a photo URL string.
                val owner = holder_.owner!!
                val photoUrl = owner.items[position] as String
                holder_.photoView.load(photoUrl) {
                    placeholder(R.drawable.photo_placeholder)
                    error(R.drawable.placeholder)
                }
                // The photo listener takes its arguments in a different order from the card
                // listeners: owner first, then position and holder.
                holder_.photoView.setOnClickListener(
                    CollectionClickListener(
                        owner,
                        position,
                        holder_,
                        2
                    )
                )
            }
            else -> {
                // Each room-feature row shows one RoomTypeFeatures: its name as the heading and
                // its value list in a nested vertical list.
                val holder_ = holder as RoomFeaturesViewHolder
                val adapter_ = holder_.adapter
                val i = adapter_.items[position] as RoomTypeFeatures
                holder_.binding.titleView.text = i.name
                // This runs on every bind, including for recycled holders, and sets a fresh layout
                // manager each time. The spacing decoration is added only once per list.
                holder_.binding.listView.apply {
                    this.layoutManager = LinearLayoutManager(context)
                    if (itemDecorationCount == 0) addItemDecoration(ItemSpacingDecoration(8))
                }
                // A new MultiTypeAdapter is built on every bind and stored in payload, so payload
                // refers only to the adapter of the most recently bound row.
                val adapter = MultiTypeAdapter(5, false).apply { items = ArrayList() }
                adapter_.payload = adapter
                holder_.binding.listView.adapter = adapter
                // A null value list shows an empty nested list instead of failing.
                val localData = i.value ?: emptyList()
                (adapter_.payload as MultiTypeAdapter?)?.apply {
                    items.clear()
                    items.addAll(localData)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds holders from this.viewType; the viewType argument is never consulted, so one adapter
     * never mixes layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_block, parent, false)
                // missingId tracks the view currently being looked up, so when a lookup fails the
                // exception names the first absent ID in the order clickableArea, image, subtitle,
                // title.
                var missingId = R.id.clickableArea
                val clickableArea = ViewBindings.findChildViewById(view, R.id.clickableArea) as FrameLayout?
                if (clickableArea != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
                    if (image != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
                        if (subtitle != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                            if (title != null) {
                                val binding_: CardFrameBinding =
                                    CardFrameBinding(view as CardView, clickableArea, image, subtitle, title, 0)
                                // The holder gets this adapter so bind can read items through it.
                                val holder = CollectionItemHolder(this, binding_)
                                return holder
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                // Mode 1 relies on CardFrameBinding's own inflate instead of the manual lookups
                // used by the other modes.
                val binding_: CardFrameBinding = CardFrameBinding.inflate(LayoutInflater.from(parent.context), parent)
                val holder = BlockViewHolder(this, binding_)
                holder
            }
            2 -> {
                // Inflated without attaching, because RecyclerView attaches each holder's view
                // itself.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_tours_photo, parent, false)
                val photo = ViewBindings.findChildViewById(view, R.id.photo) as ImageView?
                if (photo == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.photo))
                }
                val binding_: CardImageBinding = CardImageBinding(view as CardView, photo, 4)
                val holder = PhotoViewHolder(this, binding_)
                holder
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.details_list_header, parent, false)
                // The layout root must be a LinearLayout; any other root type throws
                // ClassCastException here.
                val layout = view as LinearLayout
                // Same missing-ID tracking as mode 0, checking recyclerView before subtitle.
                var missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
                    if (subtitle != null) {
                        val binding_: ListHeaderBinding = ListHeaderBinding(layout, recyclerView, subtitle, 3)
                        val holder = RoomFeaturesViewHolder(this, binding_)
                        return holder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Replaces the whole list; an empty input still yields one blank item, so the list keeps a
     * single cell instead of none. notifyDataSetChanged redraws everything, since no per-item
     * change is computed.
     */
    fun setPictures(pictures: List<Any>) {
        items.clear()
        if (pictures.isNotEmpty()) items.addAll(pictures) else items.add("")
        notifyDataSetChanged()
    }
}
