/*
 * Binds a list of four kinds of row into a RecyclerView: an empty state with an action button, an
 * error row, a loading shimmer and subscription cards. getItemViewType reads each item's viewType
 * id, and onCreateViewHolder maps the same ids to holders, so the two must stay in step. A
 * subscription card shows an image, the update time, the name with stars, the location, an
 * optional summary list, an optional price change badge and the current price. Taps go out through
 * the three constructor callbacks, and a tap on the badge goes to priceDiffClickAction.
 */
package com.ub.onlinetours.ui.subscribe.toprice.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.group.adapter.ErrorViewHolder
import com.ub.onlinetours.ui.favorites.group.adapter.ShimmerViewHolder
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceItemId
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.utils.setTextWithStars
import com.ub.onlinetours.utils.updateMargins
import com.ub.onlinetours.utils.applyAdaptiveSize
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.views.buttons.OLTButton
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener

class SubscribeToPriceAdapter(
    val onEmptyClick: () -> Unit,
    val onItemClick: (SubscribeToPriceItem.Subscribe) -> Unit,
    val onHotelClick: (SubscribeToPriceItem.Subscribe) -> Unit
) : BaseListAdapter() {

    /**
     * Every item must be a SubscribeToPriceItem, or the cast throws ClassCastException; the
     * returned id selects the holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as SubscribeToPriceItem).viewType.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast in each branch relies on onCreateViewHolder having built the matching
        // holder for this item's view type.
        when (val item = getItem(position)) {
            is SubscribeToPriceItem.Empty ->
                with((holder as SubscribeToPriceEmptyViewHolder).binding) {
                    // The empty-state texts and icon come from resources on every bind; the item
                    // itself carries no data here.
                    val icon = ContextCompat.getDrawable(root.context, R.drawable.subscribe_to_price_empty)
                    val title = root.context.getString(R.string.subscribe_to_price_empty_title)
                    val description = root.context.getString(R.string.subscribe_to_price_empty_description)
                    val buttonText = root.context.getString(R.string.subscribe_to_price_empty_button)

                    (departureIcon as TextView).isVisible = true
                    (departureIcon as TextView).text = title

                    (this.title as TextView).isVisible = true
                    (this.title as TextView).text = description

                    (insideArrivalIcon as OLTButton).setText(buttonText)
                    (insideArrivalIcon as OLTButton).setOnClickListener { onEmptyClick() }

                    arrivalIcon.setImageDrawable(icon)
                    arrivalIcon.applyAdaptiveSize()
                }
            is SubscribeToPriceItem.Error -> holder as ErrorViewHolder
            is SubscribeToPriceItem.Loading -> holder as ShimmerViewHolder
            is SubscribeToPriceItem.Subscribe -> with(holder as SubscribeToPriceViewHolder) {
                // Used to detect the last row. With 5 items, only position 4 gets the 12dp bottom
                // margin; the others get 0.
                val count = itemCount
                // summaryRecycler may be null; in that case the summary list is never filled.
                val listSummaryAdapter = summaryRecycler
                with(binding) {
                    root.updateMargins(
                        top = dpToPx(8),
                        bottom = if (position == count - 1) dpToPx(12) else 0
                    )

                    subscribeToPriceImage.load(item.imgUrl) {
                        placeholder(R.drawable.shimmer_background)
                        error(R.drawable.no_photo_placeholder_mini)
                    }
                    // A null or empty update text shows the activation string; otherwise the text
                    // is put into the update-time template.
                    updateTime.text = if (item.updatedAtText.isNullOrEmpty()) {
                        root.context.getString(R.string.subscribe_to_price_update_time_activate)
                    } else {
                        root.context.getString(R.string.subscribe_to_price_update_time, item.updatedAtText)
                    }

                    subscribeToPriceTitle.setTextWithStars(
                        text = item.name,
                        stars = item.stars,
                        placement = RatingPlacement.START
                    )

                    subscribeToPriceSubtitle.text = item.locationName

                    // An empty summary hides the list, and each summary entry is mapped to a
                    // dialog model whose fourth field is null.
                    if (item.summary.isEmpty()) {
                        recyclerSummaryFeatures.isVisible = false
                    } else {
                        recyclerSummaryFeatures.isVisible = true
                        listSummaryAdapter?.let { adapter ->
                            adapter.setLists(
                                item.summary.map {
                                    TourSummaryFeaturesDialogModel(
                                        it.iconUrl,
                                        it.text,
                                        it.subtext,
                                        null
                                    )
                                }
                            )
                        }
                    }

                    val priceDiffType = item.priceDiffType
                    with(priceDiffContainer) {
                        // return@with leaves only this badge block, so the price text and click
                        // listeners below are still bound when there is no price change.
                        if (priceDiffType == null) {
                            isVisible = false
                            return@with
                        }

                        isVisible = true

                        // A space groups the thousands. The pattern "###,###" groups by three, so
                        // a priceDiff of -1234567 becomes "1 234 567 ₽"; abs drops the sign.
                        val symbols = DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        }
                        val diff = DecimalFormat("###,###", symbols).format(abs(item.priceDiff)) + " ₽"
                        // The text colour, background, left icon and tint of both icons all come
                        // from priceDiffType.
                        val color = ContextCompat.getColor(root.context, priceDiffType.colorText)

                        priceDiff.text = diff
                        priceDiff.setTextColor(color)

                        priceDiffContainer.setBackgroundResource(priceDiffType.background)

                        priceDiffLeftIcon.setImageDrawable(ContextCompat.getDrawable(priceDiffLeftIcon.context, priceDiffType.iconLeft))
                        priceDiffRightIcon.setImageDrawable(ContextCompat.getDrawable(priceDiffRightIcon.context, R.drawable.ic_question_mark))

                        priceDiffLeftIcon.imageTintList = ContextCompat.getColorStateList(priceDiffLeftIcon.context, priceDiffType.iconTint)
                        priceDiffRightIcon.imageTintList = ContextCompat.getColorStateList(priceDiffRightIcon.context, priceDiffType.iconTint)

                        // A new listener is set on every bind so that a recycled holder acts on
                        // its current item.
                        priceDiffContainer.setOnClickListener {
                            priceDiffClickAction(item, holder)
                        }
                    }

                    val descriptionPrice = descriptionPrice
                    val currentPrice = currentPrice
                    // With no current price, descriptionPrice is shown instead; only one of the
                    // two views is visible at a time.
                    if (item.currentPrice == null) {
                        currentPrice.isVisible = false
                        descriptionPrice.isVisible = true
                    } else {
                        currentPrice.isVisible = true
                        descriptionPrice.isVisible = false
                        val symbols = DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        }
                        // Uses the same grouping as the badge, so 45000 becomes "45 000 ₽".
                        currentPrice.text = "${DecimalFormat("###,###", symbols).format(abs(item.currentPrice))} ₽"
                    }

                    // Both listeners are replaced on each bind so that they capture this row's
                    // item.
                    viewToursButton.setOnClickListener {
                        onItemClick(item)
                    }

                    subscribeToHotelBlock.setOnClickListener {
                        onHotelClick(item)
                    }
                }

            }
        }
    }

    /** The price change's hint (the subscription's price_diff_hint) as a tooltip over the change. */
    private fun priceDiffClickAction(item: SubscribeToPriceItem.Subscribe, holder: SubscribeToPriceViewHolder) =
        HotelSearchClickListener(21, item, holder).onClick(holder.binding.priceDiffContainer)

    /**
     * Ids not in this list throw IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            SubscribeToPriceItemId.EMPTY.id -> SubscribeToPriceEmptyViewHolder(parent)
            SubscribeToPriceItemId.ERROR.id -> ErrorViewHolder(parent)
            SubscribeToPriceItemId.LOADING.id -> ShimmerViewHolder(parent)
            SubscribeToPriceItemId.SUBSCRIBE.id -> SubscribeToPriceViewHolder(parent)
            else -> error("view holder not create")
        }
}
