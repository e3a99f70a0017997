/*
 * Binds an orders list that mixes order cards with an empty-state card to RecyclerView rows.
 * getItemViewType maps each item class to a layout id, onCreateViewHolder turns that id back into
 * the matching holder, and onBindViewHolder fills it. For an order, it builds new nested adapters
 * for photos, statuses, alerts and top alerts on every bind. It also sets each view's visibility
 * from the model, formats the amount and wires clicks to the constructor callbacks. For the empty
 * state, it fills a title, a description, an image and a button that calls onClickFindTour.
 */
package com.ub.onlinetours.ui.orders.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orders.adapter.alert.OrdersAlertAdapter
import com.ub.onlinetours.ui.orders.adapter.alert.OrdersTopAlertAdapter
import app.orders.ui.OrdersEmptyItem
import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.utils.applyAdaptiveSize
import orders.adapter.OrdersItem
import ui.common.adapter.BaseItemAdapter
import com.ub.onlinetours.ui.orders.adapter.empty.OrdersEmptyViewHolder
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.setTextWithStars

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import android.widget.TextView
import kotlin.math.abs

/**
 * Each constructor callback is invoked only from click listeners set in onBindViewHolder;
 * onReviewClick is always given null as its rating argument here.
 */
class OrdersAdapter(
    val onItemClick: (item: OrdersItem) -> Unit,
    val onItemClickAlert: (model: OrdersAlertsModel) -> Unit,
    val onPhotoClickListener: (photo: OrdersHotelPhotoModel) -> Unit,
    val onItemClickStatus: (status: OrdersStatusesModel) -> Unit,
    val onReviewClick: (hotelId: Int, hotelName: String, rating: Int?) -> Unit,
    val onTopAlertClick: (alert: AlertsResponse, orderId: String) -> Unit,
    val onClickFindTour: () -> Unit,
) : BaseItemAdapter<RecyclerView.ViewHolder>() {
    /**
     * Layout resource ids double as view type ids, so onCreateViewHolder must match on the same
     * two ids. Any item that is neither OrdersItem nor OrdersEmptyItem fails with an
     * IllegalStateException from error().
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is OrdersItem -> R.layout.item_orders
        is OrdersEmptyItem -> R.layout.item_orders_empty
        else -> {
            error("view type not found")
        }
    }

    /**
     * This is the inverse of getItemViewType: adding an item type means adding a branch in both
     * places, or creation fails with error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_orders -> OrdersViewHolder(parent)
            R.layout.item_orders_empty -> OrdersEmptyViewHolder(parent)
            else -> error("view holder not create")
        }
    }

    @SuppressLint("SetTextI18n", "StringFormatMatches")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType having chosen the holder from the same item
        // class. Holders are recycled, so most views get their visibility set both ways on every
        // bind, so that a row does not keep a previous order's state.
        when (holder) {
            is OrdersViewHolder -> {
                val item = getItem(position) as OrdersItem
                val onItemClick = onItemClick
                val onItemClickAlert = onItemClickAlert
                val onPhotoClickListener = onPhotoClickListener
                val onItemClickStatus = onItemClickStatus
                val onReviewClick = onReviewClick
                val onTopAlertClick = onTopAlertClick
                val binding = holder.binding

                // Fresh adapters are built per bind, so a nested list never shares its adapter
                // with another row; photo clicks are cast back to OrdersHotelPhotoModel before
                // reaching the callback.
                val imagesAdapter = OrdersAlertAdapter(3) { onPhotoClickListener(it as OrdersHotelPhotoModel) }

                with(binding) {
                    with(viewPager) {
                        adapter = imagesAdapter
                        with(imagePageIndicator) {
                            setDotSelection(0)
                        }

                        // Keeps the dot indicator in sync with the visible photo
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                imagePageIndicator.setDotSelection(position)
                            }
                        })
                    }

                    // With no photos, the pager is hidden and emptyImage takes its place.
                    val isDataEmpty = item.ordersListModel.hotelPhotos.isEmpty()
                    viewPager.isVisible = !isDataEmpty
                    emptyImage.isVisible = isDataEmpty

                    if (isDataEmpty) {
                        imagePageIndicatorContainer.isVisible = false
                    } else {
                        // Dots are shown only for two or more photos: 1 photo hides the container,
                        // while 3 photos show it with three dots (0 photos is handled by the
                        // branch above).
                        imagePageIndicatorContainer.isVisible = item.ordersListModel.hotelPhotos.size != 1

                        val models = item.ordersListModel.hotelPhotos
                        imagesAdapter.submitList(models)
                        // Selection is reset to the first dot before the dots are rebuilt for the
                        // new count, matching the pager's first page.
                        imagePageIndicator.setDotSelection(0)
                        imagePageIndicator.initDots(models.size)
                    }
                }

                // Status clicks are cast back to OrdersStatusesModel. Statuses are laid out in
                // rows from the start edge with FlexboxLayoutManager, and item animations are
                // turned off for this list.
                val adapter = OrdersAlertAdapter(4) { onItemClickStatus(it as OrdersStatusesModel) }

                val manager = FlexboxLayoutManager(binding.root.context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                binding.recyclerStatus.apply {
                    layoutManager = manager
                    this.adapter = adapter
                    itemAnimator = null
                }

                with(binding) {
                    with(item.ordersListModel.state.statuses) {
                        // An empty statuses list hides the list rather than submitting nothing, so
                        // a hidden view takes no space.
                        if (this.isEmpty()) {
                            recyclerStatus.isVisible = false
                        } else {
                            recyclerStatus.isVisible = true
                            adapter.submitList(this)
                        }
                    }
                }

                // Alert clicks are cast back to OrdersAlertsModel before reaching
                // onItemClickAlert; an empty alerts list hides the list.
                val adapterAlert = OrdersAlertAdapter(0) { onItemClickAlert(it as OrdersAlertsModel) }

                with(binding) {
                    recyclerAlert.adapter = adapterAlert
                    recyclerAlert.itemAnimator = null
                    with(item.ordersListModel.alerts) {
                        if (this.isEmpty()) {
                            recyclerAlert.isVisible = false
                        } else {
                            recyclerAlert.isVisible = true
                            adapterAlert.submitList(this)
                        }
                    }
                }

                with(binding) {
                    // The top-alert adapter receives the order id along with the callback, so
                    // onTopAlertClick can report which order an alert belongs to.
                    val adapterTopAlertAdapter =
                        OrdersTopAlertAdapter(onTopAlertClick, item.ordersListModel.id)
                    topRecyclerAlert.adapter = adapterTopAlertAdapter
                    topRecyclerAlert.itemAnimator = null
                    item.ordersListModel.topAlerts.let {
                        if (it.isEmpty()) {
                            topRecyclerAlert.isVisible = false
                        } else {
                            topRecyclerAlert.isVisible = true
                            adapterTopAlertAdapter.submitList(it)
                        }
                    }
                }

                with(binding) {
                    val mealTypeName = item.ordersListModel.mealTypeName
                    mealType.apply {
                        // Null and empty meal names both hide the view; text is only assigned when
                        // the view is shown.
                        if (mealTypeName != null && mealTypeName.isNotEmpty()) {
                            isVisible = true
                            text = mealTypeName
                        } else {
                            isVisible = false
                        }
                    }
                }

                with(binding) {
                    val tourOperatorName = item.ordersListModel.operatorName
                    operatorName.apply {
                        // Only a non-null empty name hides the view here. The operatorName block
                        // further down runs later and overrides this: it shows any non-null name
                        // and hides a null one.
                        if (tourOperatorName != null && tourOperatorName.isEmpty()) {
                            isVisible = false
                        } else {
                            isVisible = true
                        }
                    }
                }

                val address = item.ordersListModel.location
                with(binding) {
                    location.apply {
                        // Only visibility is decided here; the location text is assigned further
                        // down.
                        if (address.isEmpty()) {
                            isVisible = false
                        } else {
                            isVisible = true
                        }
                    }
                }

                with(binding.reviewsButton) {
                    // Visibility follows availableForReview alone, while the listener depends on
                    // hotelId. A negative id clears the listener, so the button can be visible
                    // with no click action; otherwise the id and hotel name are passed with a null
                    // rating.
                    if (item.ordersListModel.availableForReview) {
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                    if (item.ordersListModel.hotelId >= 0) {
                        setOnClickListener {
                            onReviewClick.invoke(item.ordersListModel.hotelId, item.ordersListModel.hotelName, null)
                        }
                    } else {
                        setOnClickListener(null)
                    }
                }

                with(binding) {
                    val cancelOptionModel = item.ordersListModel.cancelOptionModel
                    cancellationOption.apply {
                        // The whole cancellation block runs only when the option type is visible;
                        // otherwise the view is simply hidden.
                        isVisible = cancelOptionModel.type.isVisibleCancel
                        if (cancelOptionModel.type.isVisibleCancel) {
                            val isCancellationAvailable =
                                (item.ordersListModel.cancellationAvailable)
                            // When cancellation is unavailable, tertiary colors are always used.
                            // When it is available, the type's own colors are used, falling back
                            // to secondary text and icon colors when the type gives none.
                            val textColor =
                                if (isCancellationAvailable) {
                                    cancelOptionModel.type.textColor ?: R.color.TextSecondary
                                } else {
                                    R.color.TextTertiary
                                }

                            val iconTintColor =
                                if (isCancellationAvailable) {
                                    cancelOptionModel.type.iconColor
                                        ?: R.color.IconSecondary
                                } else {
                                    R.color.IconTertiary
                                }

                            val cancellationText: String? =
                                when (cancelOptionModel.type.isFreeCancel) {
                                    true -> cancelOptionModel.type.cancelText?.let {
                                        root.context.getString(
                                            it,
                                            cancelOptionModel.freeCancelDate
                                        )
                                    }

                                    false -> cancelOptionModel.type.cancelText?.let {
                                        root.context.getString(
                                            it
                                        )
                                    }
                                }

                            val icon = R.drawable.ic_cancellation

                            // The icon size of 16 dp and the padding of 4 dp are converted to
                            // pixels through DpUtils before being passed in.
                            setTextWithIcons(
                                textValue = cancellationText.orEmpty(),
                                textColor = textColor,
                                leftIconRes = icon,
                                iconTintColor = iconTintColor,
                                iconSize = DpUtils.dpToPx(binding, 16),
                                iconPadding = DpUtils.dpToPx(binding, 4)
                            )
                        }
                    }
                }

                with(binding) {
                    ordersId.apply {
                        val requestId = item.ordersListModel.requestId
                        // An empty requestId hides the id line; otherwise the id is inserted into
                        // the orders_id string.
                        if (requestId.isEmpty()) {
                            isVisible = false
                        } else {
                            isVisible = true
                            text = root.context.getString(R.string.orders_id, requestId)
                        }
                    }
                }

                with(binding) {
                    // The amount is shown without its sign and without fraction digits, grouped by
                    // spaces. For example, -45000 becomes "45 000" and 1234567 becomes "1 234
                    // 567". The decimal separator set here is never printed by this pattern.
                    val amountValue =
                        DecimalFormat(
                            "###,###",
                            DecimalFormatSymbols(
                                Locale.getDefault()
                            ).apply {
                                groupingSeparator = ' '
                                decimalSeparator = '.'
                            }
                        ).format(abs(item.ordersListModel.amount))
                    val formattedAmount = root.context.getString(R.string.amount, amountValue)
                    amount.text = formattedAmount
                }

                with(binding) {
                    // The hotel name is combined with its star count, with the stars placed at
                    // RatingPlacement.START.
                    hotelName.setTextWithStars(
                        text = item.ordersListModel.hotelName,
                        stars = item.ordersListModel.stars,
                        placement = RatingPlacement.START
                    )
                }

                with(binding) {
                    location.text = item.ordersListModel.location
                }

                // A null dateString hides the date line; otherwise the date and duration strings
                // are joined with a bullet separator.
                item.ordersListModel.dateString?.let { dateString ->
                    with(binding) {
                        date.isVisible = true
                        date.text = dateString + " • " + item.ordersListModel.durationString
                    }
                } ?: kotlin.run {
                    binding.date.isVisible = false
                }

                // This block runs after the earlier operator check and decides the operator view's
                // final visibility and text.
                item.ordersListModel.operatorName?.let { tourOperatorName ->
                    with(binding) {
                        operatorName.isVisible = true
                        operatorName.text = tourOperatorName
                    }
                } ?: kotlin.run {
                    with(binding) {
                        operatorName.isVisible = false
                    }
                }

                with(binding) {
                    // The whole card and the image block both invoke onItemClick with the same
                    // item.
                    root.setOnClickListener {
                        onItemClick.invoke(item)
                    }

                    val imageClickListener = View.OnClickListener {
                        onItemClick.invoke(item)
                    }
                    imageBlock.setOnClickListener(imageClickListener)
                }
            }

            is OrdersEmptyViewHolder -> {
                val item = getItem(position) as OrdersEmptyItem
                val onClickFindTour = onClickFindTour
                val binding = holder.binding

                // The empty-state image is loaded from the row's context on every bind.
                val drawable =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.empty_orders
                    )

                with(binding) {
                    val title = root.context.getString(R.string.orders_empty_title)
                    val buttonText = root.context.getString(R.string.activity_start_find_tours)
                    // In the empty-state layout departureIcon is the bottom title, title the bottom
                    // description, insideArrivalIcon the button and arrivalIcon the image.
                    val emptyStateBotTitle = departureIcon as TextView
                    val emptyStateBotDescription = this.title as TextView
                    val btnShowTours = insideArrivalIcon as TextView
                    emptyStateBotTitle.isVisible = true
                    emptyStateBotTitle.text = title
                    emptyStateBotDescription.isVisible = true
                    // The title comes from a fixed string resource, while the description comes
                    // from the item.
                    emptyStateBotDescription.text = item.description
                    btnShowTours.text = buttonText
                    // The button only forwards to onClickFindTour and passes no item data.
                    btnShowTours.setOnClickListener {
                        onClickFindTour()
                    }

                    arrivalIcon.setImageDrawable(drawable)
                    arrivalIcon.applyAdaptiveSize()
                }
            }
        }
    }
}
