/*
 * Shows a list of BooleanItem entries as toggleable rows in one of three looks, fixed per adapter
 * instance by mode. Each constructor picks the mode. onCreateViewHolder inflates the matching
 * layout and hands the holder the adapter's selectedIds list, and onBindViewHolder reads that list
 * back from the holder to draw each row as checked or not. Row clicks go to a MultiClickListener
 * built with a ToggleGroupAction that carries the position, the mode and this adapter, while
 * onCheckedChange is kept as a callback taking an id list, a position and a Boolean.
 */
package app.hotelsearch.filter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ContactActionCallback
import app.filters.FilterSelectionHandler
import app.hotels.ui.MultiClickListener
import app.profile.ProfileActionClickListener
import app.ui.binding2.ItemHeaderBinding
import app.ui.binding2.LabelBinding
import app.ui.binding2.VariantBinding
import app.utils.BundleUtils
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.BooleanItem
import com.ub.onlinetours.utils.common.RepeatDrawableView

// mode picks the item layout: 0 checkable text, 1 icon with hint and subtitle, 2 repeated drawable
class BooleanFilterAdapter private constructor(
    mode: Int,
    selectedIds: List<String>?,
    items: List<BooleanItem>,
    onCheckedChange: ContactActionCallback<List<String>?, Int, Boolean, Unit>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed at construction; it decides the layout, the holder class and the bind path for every
     * row, so one adapter never mixes looks.
     */
    val mode: Int
    val items: List<BooleanItem>
    val onCheckedChange: ContactActionCallback<List<String>?, Int, Boolean, Unit>
    /**
     * Ids of the items shown as selected, where null means none are. The same list reference is
     * given to each holder created, and binding checks membership by item.id.
     */
    val selectedIds: List<String>?

    init {
        this.mode = mode
        this.selectedIds = selectedIds
        this.items = items
        this.onCheckedChange = onCheckedChange
    }

    /**
     * Mode 0: checkable text rows that use a round check icon as their background.
     */
    constructor(
        selectedIds: List<String>?,
        items: List<BooleanItem>,
        onCheckedChange: FilterSelectionHandler
    ) : this(0, selectedIds, items, onCheckedChange) {
    }

    /**
     * Mode 2: rows with an image and a RepeatDrawableView; the trailing Byte only makes this
     * signature differ from the mode 0 constructor.
     */
    constructor(
        selectedIds: List<String>?,
        items: List<BooleanItem>,
        onCheckedChange: FilterSelectionHandler,
        b: Byte
    ) : this(2, selectedIds, items, onCheckedChange) {
    }

    /**
     * Mode 1: star-icon rows with an optional hint and subtitle; this overload takes the generic
     * callback type instead of FilterSelectionHandler.
     */
    constructor(
        selectedIds: List<String>?,
        items: List<BooleanItem>,
        onCheckedChange: ContactActionCallback<List<String>?, Int, Boolean, Unit>
    ) : this(1, selectedIds, items, onCheckedChange) {
    }

    /**
     * All three modes show one row per item.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * The holder cast must match the mode, which holds because onCreateViewHolder builds its
     * holders from the same mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val checkableHolder = holder as CheckableItemViewHolder
                val item = items[position]
                val toggleAction = ToggleGroupAction(position, 0, this)
                val binding = checkableHolder.binding
                binding.textView.text = item.name
                // A row counts as selected when the holder's list is non-null and contains
                // item.id; the same test picks the background, the text colour (sky_blue or
                // greyText) and bold or regular 16sp text.
                val selectedIds = checkableHolder.selectedIds
                val loadStateUi: Drawable? =
                    if (selectedIds == null || !selectedIds.contains(item.id)) {
                        checkableHolder.uncheckedIcon
                    } else {
                        checkableHolder.checkedIcon
                    }
                val root = binding.root
                root.background = loadStateUi
                val resources = root.context.resources
                val selectedIds2 = checkableHolder.selectedIds
                val color =
                    resources.getColor(if (selectedIds2 == null || !selectedIds2.contains(item.id)) R.color.greyText else R.color.sky_blue, root.context.theme)
                val textView = binding.textView
                textView.setTextColor(color)
                val selectedIds3 = checkableHolder.selectedIds
                textView.setTextAppearance(if (selectedIds3 == null || !selectedIds3.contains(item.id)) R.style.TextAppearance_ROBOTO_16SP else R.style.TextAppearance_ROBOTO_BOLD_16SP)
                val clickListener = MultiClickListener(checkableHolder, item, toggleAction, 4)
                // A new click listener is set on every bind, because a recycled view would
                // otherwise keep the listener of the item it showed before.
                checkableHolder.itemView.setOnClickListener(clickListener)
            }

            1 -> {
                val imageHolder = holder as ImageItemViewHolder
                val item = items[position]
                val toggleAction = ToggleGroupAction(position, 1, this)
                val binding = imageHolder.binding
                binding.subtitleText.text = item.name
                val selectedIds = imageHolder.selectedIds
                // Selected rows show the checked star in the header image, and all others show the
                // unchecked one.
                val loadStateUi2: Drawable? =
                    if (selectedIds == null || !selectedIds.contains(item.id)) {
                        imageHolder.uncheckedIcon
                    } else {
                        imageHolder.checkedIcon
                    }
                (binding.header as ImageView).setImageDrawable(loadStateUi2)
                val clickListener = MultiClickListener(imageHolder, item, toggleAction, 5)
                val itemView = imageHolder.itemView
                itemView.setOnClickListener(clickListener)
                val hint = item.hint
                val iconInfo = binding.iconInfo as ImageView
                // The info icon appears only when the item has a hint, and its click listener gets
                // the hint object created here.
                if (hint == null) {
                    iconInfo.visibility = View.GONE
                } else {
                    iconInfo.visibility = View.VISIBLE
                    val context = itemView.context
                    val hintPopup = BundleUtils.createHint(context, item.hint, Int.MIN_VALUE)
                    iconInfo.setOnClickListener(ProfileActionClickListener(11, hintPopup, imageHolder))
                }
                val subtext = item.subtext
                val subtitle = binding.subtitle
                // The subtitle hides for both null and empty subtext, so an empty string never
                // leaves a blank line.
                if (subtext == null || subtext.length == 0) {
                    subtitle.visibility = View.GONE
                } else {
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = item.subtext
                }
            }

            else -> {
                val drawableHolder = holder as DrawableViewHolder
                val item = items[position]
                val toggleAction = ToggleGroupAction(position, 2, this)
                // The item id is parsed as an Int for the repeat count, so id "3" repeats the
                // drawable three times; an id that isn't an integer string throws
                // NumberFormatException.
                val binding = drawableHolder.binding
                (binding.secondRef as RepeatDrawableView).setRepeatTimes(item.id.toInt())
                val items = drawableHolder.items
                val loadStateUi3: Drawable? =
                    if ((items == null || !items.contains(item.id))) {
                        drawableHolder.uncheckedDrawable
                    } else {
                        drawableHolder.checkedDrawable
                    }
                (binding.firstRef as ImageView).setImageDrawable(loadStateUi3)
                val clickListener = MultiClickListener(drawableHolder, item, toggleAction, 8)
                drawableHolder.itemView.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * viewType is not consulted; the mode alone picks the layout, which keeps creation matched to
     * the cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkable_item, parent, false)
                val layout = view as LinearLayout
                val textView = androidx.viewbinding.ViewBindings
                    .findChildViewById(view, R.id.textView) as TextView?
                if (textView == null) {
                    val textHandling =
                        java.lang.String.format("Missing required view with ID: %s", view.resources.getResourceName(R.id.textView))
                    throw NullPointerException(textHandling)
                }
                val labelBinding = LabelBinding(layout, textView, 4)
                return CheckableItemViewHolder(labelBinding, selectedIds)
            }

            1 -> {
                // Mode 1 uses ItemHeaderBinding's own inflate helper instead of manual lookups.
                val headerBinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                val imageHolder = ImageItemViewHolder(headerBinding, selectedIds)
                return imageHolder
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_drawable_line_rep, parent, false)
                // missingId tracks the view about to be looked up, so if dFirst is absent the
                // message names dFirst, and if only dSec is absent it names dSec.
                var missingId = R.id.dFirst
                val firstImage = androidx.viewbinding.ViewBindings
                    .findChildViewById(view, R.id.dFirst) as ImageView?
                if (firstImage != null) {
                    missingId = R.id.dSec
                    val repeatView = androidx.viewbinding.ViewBindings
                        .findChildViewById(view, R.id.dSec) as RepeatDrawableView?
                    if (repeatView != null) {
                        val layout = view as ConstraintLayout
                        val variantBinding = VariantBinding(layout, firstImage, repeatView, 5)
                        return DrawableViewHolder(variantBinding, selectedIds)
                    }
                }
                val textHandling = java.lang.String.format("Missing required view with ID: %s", view.resources.getResourceName(missingId))
                throw NullPointerException(textHandling)
            }
        }
    }
}
