/*
 * Renders a booking's cancellation screen as a list of hotel, cancellation and confirmation rows.
 * Each item's type id picks the view holder in onCreateViewHolder. onBindViewHolder then casts the
 * holder to match the item's subtype, so an item's type id and its subtype must agree. Binding is
 * done in private extension functions, one per holder type.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import ui.common.adapter.BaseItemAdapter
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ub.onlinetours.databinding.ItemHotelDetailsBinding
import com.ub.onlinetours.utils.RatingPlacement
import androidx.core.view.updatePadding
import com.ub.onlinetours.utils.setTextWithStars
import app.tracking.ViewUtils.dp

class CancellationBookingAdapter : BaseItemAdapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every item must be a CancellationBookingItem, or this cast throws.
        return (getItem(position) as CancellationBookingItem).type.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any id outside the three types throws instead of returning a holder.
        return when (viewType) {
            CancellationBookingItem.Type.HOTEL.id -> {
                HotelViewHolder(parent)
            }
            CancellationBookingItem.Type.CANCEL.id -> {
                CancelViewHolder(parent)
            }
            CancellationBookingItem.Type.CONFIRM.id -> {
                ConfirmViewHolder(parent)
            } else -> throw IllegalStateException("view holder not create")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Items of none of the three subtypes are left unbound.
        when (item) {
            is CancellationBookingItem.Hotel -> (holder as HotelViewHolder).holder(item)
            is CancellationBookingItem.Cancel -> (holder as CancelViewHolder).holder(item)
            is CancellationBookingItem.Confirm -> (holder as ConfirmViewHolder).holder(item)
        }
    }

    private fun HotelViewHolder.holder(item: CancellationBookingItem.Hotel) {
        with(binding.content as ItemHotelDetailsBinding) {
            hotelDetailsImages.load(item.imageUrl) {
                placeholder(R.drawable.shimmer_background)
                error(R.drawable.no_photo_placeholder_mini)
            }
            // The star rating is placed before the name.
            hotelDetailsTitle.setTextWithStars(item.name, item.stars, RatingPlacement.START)
            hotelDetailsSubtitle.text = item.subtitle
            // An empty room string hides its block, and an empty details list hides the
            // description.
            roomBlock.isVisible = item.room.isNotEmpty()
            description.isVisible = item.details.isNotEmpty()
            hotelName.text = item.room
            // Joins the details with a separator and drops the trailing one.
            description.text = buildString {
                item.details.forEach {
                    append(it)
                    append(" · ")
                }
            }.dropLast(2)
            // Each holder keeps its own features adapter, so only the list is swapped here.
            if (item.features.isEmpty()) {
                recyclerSummaryFeatures.isVisible = false
            } else {
                recyclerSummaryFeatures.isVisible = true
                featuresAdapter.setFeatures(item.features)
            }
        }
    }

    /**
     * The title uses the first resource that is set, in the order titleRes, fallbackTitleRes,
     * formattedTitleRes, and only the last takes titleArg; with none set the text is cleared.
     */
    private fun CancelViewHolder.holder(item: CancellationBookingItem.Cancel) = with(binding) {
        (title as TextView).text =
            item.titleRes?.let { root.context.getString(it) }
                ?: item.fallbackTitleRes?.let { root.context.getString(it) }
                ?: item.formattedTitleRes?.let { root.context.getString(it, item.titleArg) }

        // The subtitle prefers fullSum, then freeUntilDate, then the fee pair, which needs both
        // feeSum and feeDate. For example, with fullSum and freeUntilDate null and only feeSum
        // set, the subtitle is null and hidden.
        val subtitle =
            item.fullSum?.let { root.context.getString(R.string.fuul_sum_590, it) }
                ?: item.freeUntilDate?.let { root.context.getString(R.string.free_of_charge_until_date_23, it) }
                ?: run {
                    if (item.feeSum != null && item.feeDate != null)
                        root.context.getString(R.string.cancellation_fee_until_date, item.feeSum, item.feeDate)
                    else null
                }

        this.subtitle.isVisible = subtitle != null
        this.subtitle.text = subtitle

        // The card colour follows the same order as the title: orange, then
        // cardViewDateSelectedBg, then green; with no title resource the card keeps its current
        // background.
        val color = if (item.titleRes != null){
            R.color.orange
        } else if (item.fallbackTitleRes != null){
            R.color.cardViewDateSelectedBg
        } else if (item.formattedTitleRes != null) {
            R.color.green
        } else null
        color?.let { colorRes ->
            (cancelButton as CardView).setCardBackgroundColor(ContextCompat.getColor(root.context, colorRes))
        }

        // Sets left, top and right padding to 16dp and leaves the bottom padding as it is.
        root.updatePadding(
            dp(16),
            dp(16),
            dp(16)
        )
    }

    private fun ConfirmViewHolder.holder(item: CancellationBookingItem.Confirm) = with(binding) {
        // The title goes to the secondary text and the message to the primary one.
        this.textViewSecondary.text = item.title
        this.textViewPrimary.text = item.message
    }
}
