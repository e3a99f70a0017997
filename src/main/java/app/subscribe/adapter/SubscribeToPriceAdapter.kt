/*
 * Renders the price-subscription list. Each item reports a view type number, onCreateViewHolder
 * turns that number into one of four holders, and onBindViewHolder fills the holder according to
 * the item's class. Summary rows show an image, a departure subtitle, a title, features, an
 * optional price-change badge and an optional current price. Taps go to the three constructor
 * callbacks, and amounts print as whole numbers grouped by thousands.
 */
package app.subscribe.adapter

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.abs

import app.feed.PlaceholderViewHolder
import app.feed.SubscribeHotelViewHolder
import ui.common.adapter.BaseItemAdapter
import ui.common.extensions.DrawablePosition
import ui.common.extensions.setMargin
import ui.common.extensions.setTextWithDrawable
import ui.common.utils.dpToPx
import ui.common.utils.visible

/**
 * The three callbacks are only invoked from click listeners set during binding, never at
 * construction.
 */
public class SubscribeToPriceAdapter(
    private val onEmptyClick: () -> Unit,
    private val onItemClick: (SummaryItem) -> Unit,
    private val onHotelClick: (SummaryItem) -> Unit
) : BaseItemAdapter<SubscribeToPriceItem>() {

    /**
     * The type number comes from the item itself, so it must be one of 1 to 4 or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.type
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder creates for that item's view
     * type; if an item's viewType.type does not match its class, the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is EmptyItem -> {
                (holder as EmptyStateViewHolder).binding.run {
                    // Image and texts come from fixed resource ids rather than from the item, so
                    // every empty row looks the same.
                    val drawable = ContextCompat.getDrawable(root.context, 2131231417)
                    val title = root.context.getString(2131952424)
                    val description = root.context.getString(2131952423)
                    val action = root.context.getString(2131952422)
                    emptyStateBotTitle.isVisible = true
                    emptyStateBotTitle.text = title
                    emptyStateBotDescription.isVisible = true
                    emptyStateBotDescription.text = description
                    emptyStateButton.text = action
                    emptyStateButton.setOnClickListener { onEmptyClick() }
                    emptyStateImage.setImageDrawable(drawable)
                    emptyStateImage.visible()
                }
            }
            is PlaceholderItem -> holder as PlaceholderViewHolder
            is HotelItem -> holder as SubscribeHotelViewHolder
            is SummaryItem -> {
                val summaryHolder = holder as SubscribeViewHolder
                summaryHolder.binding.run {
                    val topMargin = dpToPx(8)
                    // the last item gets extra space at the bottom
                    val bottomMargin = if (position == itemCount - 1) dpToPx(12) else 0
                    // Both margins are set on every bind, so a view recycled from the last
                    // position gets its bottom margin set back to zero.
                    root.setMargin(top = topMargin, bottom = bottomMargin)

                    subscribeToPriceImage.load(item.imageUrl) {
                        d(2131231412)
                        c(2131231361)
                    }

                    val context = root.context
                    val departure = item.departure
                    // A null or empty departure falls back to a second string with no argument;
                    // otherwise departure is formatted into the first string.
                    val subtitle = if (!departure.isNullOrEmpty()) {
                        context.getString(2131952433, departure)
                    } else {
                        context.getString(2131952434)
                    }
                    subscribeToPriceSubtitle.text = subtitle

                    subscribeToPriceTitle.setTextWithDrawable(item.title, item.titleIcon, DrawablePosition.START)
                    subscribeToPriceDescription.text = item.description

                    val features = item.features
                    // Visibility is set in both branches because holders are reused and may still
                    // show the previous row's state.
                    if (features.isEmpty()) {
                        recyclerSummaryFeatures.isVisible = false
                    } else {
                        recyclerSummaryFeatures.isVisible = true
                        // Each feature becomes a dialog model carrying its icon url, text and
                        // subtext, with null as the fourth value.
                        summaryHolder.featureAdapter?.setItems(
                            features.map { summary ->
                                TourSummaryFeaturesDialogModel(summary.iconUrl, summary.text, summary.subtext, null)
                            }
                        )
                    }

                    val priceDiff = item.priceDiff
                    if (priceDiff == null) {
                        priceDiffContainer.isVisible = false
                    } else {
                        priceDiffContainer.isVisible = true
                        // Only the magnitude is printed: the sign is dropped, so -15000 and 15000
                        // both appear as 15 000 followed by the suffix.
                        val diff = abs(item.priceDiffValue)
                        // prices are grouped by thousands with a space
                        val symbols = DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        }
                        // The pattern has no fraction digits, so a fractional amount is rounded to
                        // a whole number before grouping; for example, 1234567 gives 1 234 567.
                        val diffText = DecimalFormat("###,###", symbols).format(diff) + " \u20bd"
                        // Text colour, background, icon and the tint shared by icon and arrow all
                        // come from the priceDiff value, while the arrow image itself is a fixed
                        // resource.
                        val diffColor = ContextCompat.getColor(root.context, priceDiff.textColor)
                        priceDiffText.text = diffText
                        priceDiffText.setTextColor(diffColor)
                        priceDiffContainer.setBackgroundResource(priceDiff.background)
                        priceDiffIcon.setImageDrawable(ContextCompat.getDrawable(priceDiffIcon.context, priceDiff.icon))
                        priceDiffArrow.setImageDrawable(ContextCompat.getDrawable(priceDiffArrow.context, 2131231231))
                        priceDiffIcon.imageTintList = ContextCompat.getColorStateList(priceDiffIcon.context, priceDiff.tint)
                        priceDiffArrow.imageTintList = ContextCompat.getColorStateList(priceDiffArrow.context, priceDiff.tint)
                        priceDiffContainer.setOnClickListener { summaryHolder.showPriceDiffInfo(item) }
                    }

                    val price = item.currentPrice
                    // Exactly one of currentPrice and descriptionPrice is visible; a missing price
                    // shows the description view instead.
                    if (price == null) {
                        currentPrice.isVisible = false
                        descriptionPrice.isVisible = true
                    } else {
                        currentPrice.isVisible = true
                        descriptionPrice.isVisible = false
                        val symbols = DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        }
                        currentPrice.text = DecimalFormat("###,###", symbols).format(abs(price)) + " \u20bd"
                    }

                    subscribeToPriceContainer.setOnClickListener { onItemClick(item) }
                    subscribeToPriceHotel.setOnClickListener { onHotelClick(item) }
                }
            }
        }
    }

    /**
     * Maps view type numbers 1 to 4 to holders; any other number throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> EmptyStateViewHolder(parent)
            2 -> PlaceholderViewHolder(parent)
            3 -> SubscribeHotelViewHolder(parent)
            4 -> SubscribeViewHolder(parent)
            else -> error("view holder not create")
        }
    }
}
