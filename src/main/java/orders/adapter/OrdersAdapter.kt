/*
 * Binds the orders list in a RecyclerView, where each row is either an order card or an
 * empty-state panel, chosen by the item's class. getItemViewType returns a layout resource id, and
 * onCreateViewHolder turns that id back into the matching holder. onBindViewHolder dispatches on
 * the holder's class to one of two private bind methods. The constructor callbacks are the
 * adapter's only way out: the bind methods hand them to click listeners and to the nested adapters
 * built for photos, statuses and alerts. Each optional model field sets its view's visibility in
 * both branches, so a recycled row's old state is overwritten.
 */
package orders.adapter

import alerts.AlertsAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.ContactActionCallback
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ub.onlinetours.R
import ui.common.adapter.BaseItemAdapter
import app.compat.DrawableResources
import empty.OrdersEmptyItem
import app.orders.ui.OrdersEmptyViewHolder
import app.profile.CancelClickListener
import app.profile.ProfileActionClickListener
import app.orders.photos.OrdersMultiTypeAdapter
import pager.PageChangeCallback
import app.tracking.Gravity
import titles.setTitleWithStars
import utils.dpToPx
import utils.fitImage
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs

/**
 * The callbacks are stored as properties and read at bind time, so every row shares them;
 * onClickFindTour is used only by the empty-state panel, and the other six only by order cards.
 */
class OrdersAdapter(
    val onItemClick: (Any) -> Unit,
    val onItemClickAlert: (Any) -> Unit,
    val onPhotoClickListener: (Any) -> Unit,
    val onItemClickStatus: (Any) -> Unit,
    val onClickFindTour: () -> Unit,
    val onReviewClick: ContactActionCallback,
    val onTopAlertClick: (String, String) -> Unit
) : BaseItemAdapter() {
    /**
     * Layout ids double as view types, so onCreateViewHolder must switch on the same two ids; any
     * other ListItem class in the list throws here before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is OrdersItem -> R.layout.item_orders
            is OrdersEmptyItem -> R.layout.item_orders_empty
            else -> throw IllegalStateException("view type not found")
        }
    }

    /**
     * The casts hold because the holder was created from this position's view type, so holder
     * class and item class always match; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrdersViewHolder -> {
                val item = getItem(position) as OrdersItem
                bindOrdersItem(holder, item)
            }
            is OrdersEmptyViewHolder -> {
                val item = getItem(position) as OrdersEmptyItem
                bindEmptyOrders(holder, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_orders -> OrdersViewHolder(parent)
            R.layout.item_orders_empty -> OrdersEmptyViewHolder(parent)
            else -> throw IllegalStateException("view holder not create")
        }
    }

    /**
     * The title, icon and button text come from resources, and only the description comes from the
     * item; the button reaches onClickFindTour through CancelClickListener.
     */
    private fun bindEmptyOrders(holder: OrdersEmptyViewHolder, item: OrdersEmptyItem) {
        with(holder) {
            val icon = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_ordered_list_not_found)
            val rootText = binding.root.context.getString(R.string.id_not_found)
            val buttonText = binding.root.context.getString(R.string.find_a_tour)

            binding.emptyStateBotTitle.run {
                visibility = View.VISIBLE
                text = rootText
            }
            binding.emptyStateBotDescription.run {
                visibility = View.VISIBLE
                text = item.description
            }
            binding.vectorTextView.run {
                text = buttonText
                setOnClickListener(CancelClickListener(10, onClickFindTour))
            }
            binding.emptyStateImage.run {
                setImageDrawable(icon)
                fitImage(this)
            }
        }
    }

    /**
     * Fresh nested adapters for photos, statuses, alerts and top alerts are built on every bind,
     * so nothing from the previous order survives in them. The model is then walked field by
     * field, hiding each view whose data is missing.
     */
    private fun bindOrdersItem(
        holder: OrdersViewHolder,
        item: OrdersItem
    ) {
        with(holder) {
            val listener = onItemClick
            val alertListener = onItemClickAlert
            val photoListener = onPhotoClickListener
            val statusListener = onItemClickStatus
            val onReviewListener = onReviewClick
            val topAlertListener = onTopAlertClick

            // The indicator dot is reset to the first page before any photos are submitted, so a
            // recycled card does not show the previous order's selection.
            val viewPager = binding.viewPager
            val photoAdapter = OrdersMultiTypeAdapter(3, photoListener)
            viewPager.adapter = photoAdapter
            val indicator = binding.indicator
            indicator.dotSelection = 0
            val photoListenerPage = PageChangeCallback(1, this)
            viewPager.registerOnPageChangeCallback(photoListenerPage)

            // Inside this block, unqualified names such as hotelPhotos, state, alerts, id, amount
            // and hotelId are members of the order's OrdersListModel.
            item.ordersListModel.run {
                val emptyImageView = binding.emptyImage
                val imageIndicatorContainer = binding.imagePageIndicatorContainer

                // No photos shows only the placeholder image. One photo shows the pager without
                // its indicator. Three photos show both, with setPageCount(3) and the dot on page
                // 0.
                if (hotelPhotos.isEmpty()) {
                    emptyImageView.visibility = View.VISIBLE
                    imageIndicatorContainer.visibility = View.GONE
                    viewPager.visibility = View.GONE
                } else {
                    emptyImageView.visibility = View.GONE
                    imageIndicatorContainer.visibility =
                        if (hotelPhotos.size == 1) View.GONE else View.VISIBLE
                    viewPager.visibility = View.VISIBLE
                    photoAdapter.submitList(hotelPhotos)
                    indicator.run {
                        dotSelection = 0
                        setPageCount(hotelPhotos.size)
                    }
                }

                val statusAdapter = OrdersMultiTypeAdapter(4, statusListener)

                // Status chips use a Flexbox layout, packed toward the start of each line instead
                // of a fixed single row or column.
                val layoutManagerStatuses = FlexboxLayoutManager(binding.root.context).apply {
                    j1(0)
                    justifyContent = JustifyContent.FLEX_START
                }

                binding.recyclerStatus.run {
                    layoutManager = layoutManagerStatuses
                    adapter = statusAdapter
                    // Removing the item animator stops change animations in this nested list each
                    // time the card is rebound.
                    itemAnimator = null
                }

                // An empty status list hides the recycler; otherwise the statuses from the model's
                // state are submitted to the new adapter.
                if (state.statuses.isEmpty()) {
                    binding.recyclerStatus.visibility = View.GONE
                } else {
                    binding.recyclerStatus.visibility = View.VISIBLE
                    statusAdapter.submitList(state.statuses)
                }

                val alertAdapter =
                    OrdersMultiTypeAdapter(2, alertListener)

                binding.recyclerAlert.run {
                    adapter = alertAdapter
                    itemAnimator = null
                }

                if (alerts.isEmpty()) {
                    binding.recyclerAlert.visibility = View.GONE
                } else {
                    binding.recyclerAlert.visibility = View.VISIBLE
                    alertAdapter.submitList(alerts)
                }

                // Besides the two-string callback, the top alerts adapter also receives this
                // order's id.
                val topAlertAdapter =
                    AlertsAdapter(topAlertListener, id)

                binding.topRecyclerAlert.run {
                    adapter = topAlertAdapter
                    itemAnimator = null
                }
                if (topAlerts.isEmpty()) {
                    binding.topRecyclerAlert.visibility = View.GONE
                } else {
                    binding.topRecyclerAlert.visibility = View.VISIBLE
                    topAlertAdapter.submitList(topAlerts)
                }

                binding.mealType.run {
                    if (mealTypeName.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = mealTypeName
                    }
                }

                binding.operatorName.visibility =
                    if (operatorName?.isEmpty() == true) View.GONE else View.VISIBLE

                binding.location.visibility =
                    if (location.isEmpty()) View.GONE else View.VISIBLE

                // The button's visibility follows availableForReview, while its listener depends
                // only on hotelId. Clearing the listener for a negative id stops a recycled button
                // from keeping the previous order's handler.
                binding.reviewsButton.run {
                    visibility = if (availableForReview) View.VISIBLE else View.GONE

                    if (hotelId >= 0) {
                        setOnClickListener(
                            ProfileActionClickListener(17, onReviewListener, item)
                        )
                    } else {
                        setOnClickListener(null)
                    }
                }

                val cancelType = cancelOptionModel.type
                binding.cancellationOption.visibility =
                    if (cancelType.visible) View.VISIBLE else View.GONE

                if (cancelType.visible) {
                    // A cancellable order uses the type's own available colour when present,
                    // falling back to bright green; a non-cancellable one is always grey.
                    val textColor = if (cancellationAvailable) {
                        cancelType.availableColor ?: R.color.bright_green
                    } else {
                        R.color.grey_text
                    }

                    val iconColor = if (cancellationAvailable) {
                        cancelType.unavailableColor ?: R.color.m_blue_21
                    } else {
                        R.color.color_primary_blue_21
                    }

                    // With withDate, the message resource is formatted with freeCancelDate as its
                    // argument; without it, the resource is used as is. A missing messageRes
                    // yields an empty label in both cases.
                    val cancelText = cancelOptionModel.type.run {
                        if (withDate) {
                            messageRes?.let {
                                binding.root.context.getString(it, cancelOptionModel.freeCancelDate)
                            } ?: ""
                        } else {
                            messageRes?.let { binding.root.context.getString(it) } ?: ""
                        }
                    }
                    // The icon size and padding are given in dp and converted to pixels through
                    // the binding, so they scale with screen density.
                    binding.cancellationOption.setStyledText(
                        text = cancelText,
                        textColor = textColor,
                        iconRes = R.drawable.ic_cancel_small,
                        iconColor = iconColor,
                        size = binding.dpToPx(16),
                        padding = binding.dpToPx(4)
                    )
                }

                // The styled text is applied even when the view is hidden, so the label is ready
                // whenever greenTaxIncluded changes on a later bind.
                binding.greenTax.run {
                    visibility = if (greenTaxIncluded) View.VISIBLE else View.GONE

                    val textGreenTax = binding.root.context.getString(R.string.green_tax)

                    setStyledText(
                        text = textGreenTax,
                        textColor = R.color.bright_green,
                        iconRes = R.drawable.ic_green_tax,
                        iconColor = R.color.dark_green,
                        size = binding.dpToPx(16),
                        padding = binding.dpToPx(4),
                        separatorWidth = binding.dpToPx(1)
                    )
                }

                // The id is shown only when non-empty, and then through the order_id format
                // string.
                binding.ordersId.run {
                    if (requestId.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = binding.root.context.getString(R.string.order_id, requestId)
                    }
                }

                // Thousands grouped with spaces, e.g. "125 000"
                val symbols = DecimalFormatSymbols().apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                }
                // abs drops the sign, and the pattern prints no fraction digits, so -4500 becomes
                // "4 500". 1234567.6 rounds to "1 234 568" under DecimalFormat's default half-even
                // rounding.
                val formattedAmount = DecimalFormat("###,###", symbols).format(abs(amount))
                binding.amountText.text =
                    binding.root.context.getString(R.string.formatted_price, formattedAmount)

                binding.hotelName.setTitleWithStars(hotelName, stars, Gravity.START)
                binding.location.text = location

                // The date line appears only when dateString is non-null, joined to durationString
                // with a bullet.
                binding.date.run {
                    if (dateString != null) {
                        visibility = View.VISIBLE
                        text = "$dateString • $durationString"
                    } else {
                        visibility = View.GONE
                    }
                }

                // This runs after the earlier operatorName visibility check, so this null check
                // decides the view's final state.
                binding.operatorName.run {
                    if (operatorName != null) {
                        visibility = View.VISIBLE
                        text = operatorName
                    } else {
                        visibility = View.GONE
                    }
                }

                // The whole card and the details button call the same listener with the same item;
                // the two listeners differ only in their last argument.
                binding.root.setOnClickListener(AppBarOffsetListener(listener, item, 0))
                binding.detailsButton.setOnClickListener(
                    AppBarOffsetListener(listener, item, 1)
                )
            }

        }
    }
}
