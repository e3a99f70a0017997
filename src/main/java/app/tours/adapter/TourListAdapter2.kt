/*
 * Shows a tour search result list in a RecyclerView: a header, tour cards and a price-subscription
 * form each get their own view type, layout and view holder. setItems replaces the whole backing
 * list, getItemViewType maps each element's class to a numeric type, onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder fills the holder by branching on the holder's
 * class and casting the item to match. The constructor callbacks are not called here directly;
 * they are handed to view holders or wrapped in click listener objects during creation and
 * binding.
 */
package app.tours.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.talnotro.TalnoTroChecker
import app.hotellist.FallbackViewHolder
import app.hotels.ui.MultiClickListener
import app.listeners.TravelFormatter
import app.profile.CancelClickListener
import app.tracking.setMargins
import app.utils.dpToPx
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.ui.subscribe.toprice.notification.SubscribeToPriceNotificationItem
import app.subscribe.SubscriptionsInfoViewHolder
import com.ub.onlinetours.ui.tourslist.ToursListMarker
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.ui.tourslist.TourListHeader
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import java.text.SimpleDateFormat
import java.util.Locale
import com.skydoves.balloon.Balloon as l_2

/**
 * The callbacks are routed to different places: onTourItemClick, onRoomDetailClick and category go
 * into every TourItemViewHolder, onTextChanged goes into SubscriptionsInfoViewHolder,
 * onCancellationClick is wrapped in HotelSearchClickListener, and onItemSubscriptionClick is
 * wrapped in CancelClickListener.
 */
class TourListAdapter2(
    private val onTourItemClick: (TourListCard) -> Unit,
    private val onRoomDetailClick: (TourListCard) -> Unit,
    private val category: String?,
    private val onItemSubscriptionClick: () -> Unit,
    private val onCancellationClick: (CancelOptionModel) -> Unit,
    private val onTextChanged: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter positions index straight into this list, and only setItems changes it.
     */
    private val items = ArrayList<ToursListMarker>()
    var listener: l_2? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These codes must match the branches of onCreateViewHolder. Any other marker type gets 0,
     * which is inflated as an empty fallback row, and onBindViewHolder has no branch for it, so
     * nothing is bound.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TourListHeader -> 1
        is TourListCard -> 2
        is SubscribeToPriceNotificationItem -> 3
        else -> 0
    }

    /**
     * Casting the item to the class the holder expects works only because each holder was created
     * for that position's view type; a mismatch would throw ClassCastException. Holders are
     * recycled, so each branch sets visibility, text and listeners in both directions instead of
     * relying on the layout's defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is TourItemViewHolder -> {
                item as TourListCard
                // Set again on every bind so a reused holder never keeps the previous card's item
                // in its listener.
                holder.binding.tourContainer.setOnClickListener(TourItemClickListener(holder, item, 0))

                val roomDetails = item.roomDetails

                val title = item.title

                // Without room details the plain title is shown; with them the title row is
                // swapped for the room title block.
                if (roomDetails == null) {
                    holder.binding.titleDetails.visibility = View.GONE
                    holder.binding.tvTitle.text = title
                    holder.binding.tvTitle.visibility = View.VISIBLE
                } else {
                    holder.binding.tvTitle.visibility = View.GONE
                    val roomInfo = roomDetails.title

                    // A null or empty room title falls back to the card title.
                    holder.binding.tvRoomTitle.text = if (roomInfo.isNullOrEmpty()) {
                        title
                    } else {
                        roomDetails.title
                    }

                    // For example, features "Sea view" and "Balcony" become "Sea view · Balcony";
                    // a null feature list sets the text to null.
                    holder.binding.tvRoomFeatures.text = roomDetails.mainFeatures?.joinToString(separator = " · ")
                    holder.binding.titleDetails.visibility = View.VISIBLE
                    holder.binding.titleDetails.setOnClickListener(TourItemClickListener(holder, item, 1))
                }

                val termsOfPayment = item.specialTermsOfPayment

                // The block is shown only when three things hold: terms exist, lastDay is
                // non-empty, and at least one of percentage or amount is neither null nor rejected
                // by TalnoTroChecker.isInvalid.
                if (termsOfPayment != null &&
                    !(termsOfPayment.percentage.let { it == null || TalnoTroChecker.isInvalid(it) } &&
                        termsOfPayment.amount.let { it == null || TalnoTroChecker.isInvalid(it) }) &&
                    (!termsOfPayment.lastDay.isNullOrEmpty())
                ) {
                    holder.binding.clSpecialTermsOfPayment.visibility = View.VISIBLE

                    // Percentage and amount are checked one after another. When both pass isValid,
                    // the amount branch runs second and overwrites the text, so the amount wording
                    // is what shows.
                    if (TalnoTroChecker.isValid(termsOfPayment.percentage)) {
                        // lastDay comes as yyyy-MM-dd and is shown as day and month name
                        val lastDay = termsOfPayment.lastDay ?: ""
                        // It stays "" if parsing throws, because the empty catch leaves it
                        // unchanged. A null parse result sets it to null, which the getString call
                        // below turns into "" as well.
                        var lastDayText: String? = ""
                        try {
                            // The same formatter instance is reused for output through
                            // applyPattern. Locale.getDefault decides the language of the month
                            // name, so "dd MMMM" gives a two-digit day and the full month name.
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val date = format.parse(lastDay)
                            lastDayText = if (date == null) {
                                null
                            } else {
                                format.applyPattern("dd MMMM")
                                format.format(date)
                            }
                        } catch (e: Exception) {
                        }
                        holder.binding.tvSpecialTermsOfPayment.text = holder.binding.tvSpecialTermsOfPayment.context.getString(
                            R.string.tour_list_item_special_terms_of_payment_percentage,
                            "${termsOfPayment.percentage}",
                            lastDayText ?: ""
                        )
                    }

                    // This parses lastDay the same way as the percentage branch above, but feeds
                    // the amount string resource.
                    if (TalnoTroChecker.isValid(termsOfPayment.amount)) {
                        val lastDay = termsOfPayment.lastDay ?: ""
                        var lastDayText: String? = ""
                        try {
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val date = format.parse(lastDay)
                            lastDayText = if (date == null) {
                                null
                            } else {
                                format.applyPattern("dd MMMM")
                                format.format(date)
                            }
                        } catch (e: Exception) {
                        }
                        holder.binding.tvSpecialTermsOfPayment.text = holder.binding.tvSpecialTermsOfPayment.context.getString(
                            R.string.tour_list_item_special_terms_of_payment_amount,
                            "${termsOfPayment.amount}",
                            lastDayText ?: ""
                        )
                    }
                } else {
                    holder.binding.clSpecialTermsOfPayment.visibility = View.GONE
                }

                // This is attached even when the block is GONE, so the listener is in place
                // whenever a later bind makes the block visible.
                holder.binding.clSpecialTermsOfPayment.setOnClickListener(TourItemClickListener(item, holder))

                val isTelIconVisible = item.isFastConfirmation
                val isPlaneIconVisible = item.isAeroflot

                holder.binding.ivFastConfirmation.visibility = if (isTelIconVisible) View.VISIBLE else View.GONE
                holder.binding.ivAeroflot.visibility = if (isPlaneIconVisible) View.VISIBLE else View.GONE

                holder.binding.ivAeroflot.setOnClickListener(MultiClickListener(item, this, holder, 14))

                // The icon row is hidden only when both the fast-confirmation and Aeroflot flags
                // are false.
                holder.binding.iconsContainer.visibility =
                    if (isTelIconVisible || isPlaneIconVisible) View.VISIBLE else View.GONE

                holder.binding.tvDate.text = item.date
                holder.binding.tvMeal.text = item.meal

                // The holder's label decides the prefix: with "flight", a cost of "1200" is shown
                // as "от 1200"; any other label shows the cost unchanged.
                holder.binding.tvPrice.text = if (holder.label == "flight") {
                    "от ${item.cost}"
                } else {
                    item.cost
                }

                val operators = item.operators

                // An empty operators string hides the whole operators container, not just the
                // text.
                if (operators.isEmpty()) {
                    holder.binding.ccOperators.visibility = View.GONE
                } else {
                    holder.binding.ccOperators.visibility = View.VISIBLE
                    holder.binding.tvOperators.text = operators
                }

                val miles = item.milesString

                // An empty miles string hides the discount line; any other value is shown as it
                // is.
                if (miles.isEmpty()) {
                    holder.binding.tvToursMilesDiscount.visibility = View.GONE
                } else {
                    holder.binding.tvToursMilesDiscount.text = miles
                    holder.binding.tvToursMilesDiscount.visibility = View.VISIBLE
                }

                holder.binding.discountView.setDiscount(item.discount)

                val onCancellationClickCallback = onCancellationClick

                val cancelledOption = item.cancelOption
                val cancellation = cancelledOption.type

                // The listener is cleared first, so a recycled holder whose new card has no
                // visible or clickable cancellation option keeps no stale callback.
                holder.binding.cancellationOption.setOnClickListener(null)
                holder.binding.cancellationOption.visibility = if (cancellation.visible) View.VISIBLE else View.GONE

                if (cancellation.visible) {
                    // A null textResId gives empty text. For a free cancellation, freeCancelDate
                    // is passed as the resource's format argument; otherwise the resource is used
                    // without arguments.
                    val cancelationText =
                        cancellation.textResId?.let {
                            if (cancellation.isFreeCancel) {
                                holder.binding.root.context.getString(it, cancelledOption.freeCancelDate)
                            } else {
                                holder.binding.root.context.getString(it)
                            }
                        } ?: ""

                    // Missing colors fall back to black text and a greyBinary icon tint. A
                    // non-clickable option passes 0 in place of the info icon on the right.
                    val textColor = cancellation.textColor ?: R.color.black
                    val iconClick = if (cancellation.isClickable) R.drawable.ic_info_simple else 0
                    val iconColor = cancellation.iconColor ?: R.color.greyBinary
                    // The icon size and paddings are given in dp and converted to pixels through
                    // the binding's dpToPx.
                    val drawableSize = holder.binding.dpToPx(16)
                    val paddingStart = holder.binding.dpToPx(4)
                    val iconPadding = holder.binding.dpToPx(1)

                    holder.binding.cancellationOption.setTextWithIcons(
                        text = cancelationText,
                        textColor = textColor,
                        leftDrawable = R.drawable.ic_check_simple,
                        rightDrawable = iconClick,
                        rightDrawableTint = iconColor,
                        drawableSize = drawableSize,
                        paddingStart = paddingStart,
                        iconPadding = iconPadding
                    )

                    // Only clickable options forward a tap to onCancellationClick, together with
                    // the card's cancel option model.
                    if (cancellation.isClickable) {
                        holder.binding.cancellationOption.setOnClickListener(
                            HotelSearchClickListener(24, onCancellationClickCallback, cancelledOption)
                        )
                    } else {
                        holder.binding.cancellationOption.setOnClickListener(null)
                    }
                }

                val greenTaxString = holder.binding.root.context.getString(R.string.tour_list_item_green_tax)

                // The green tax label text and icons are set on every bind, even while the label
                // is hidden, so it is ready whenever greenTaxIncluded is true.
                holder.binding.greenTax.visibility = if (item.greenTaxIncluded) View.VISIBLE else View.GONE
                holder.binding.greenTax.setTextWithIcons(
                    text = greenTaxString,
                    textColor = R.color.black,
                    leftDrawable = R.drawable.ic_green_tax,
                    rightDrawableTint = R.color.grey,
                    drawableSize = holder.binding.dpToPx(16),
                    paddingStart = holder.binding.dpToPx(4),
                    iconPadding = holder.binding.dpToPx(1)
                )
            }

            is TourListHeaderViewHolder -> {
                item as TourListHeader

                holder.binding.tvHeaderTitle.text = item.title
            }

            is SubscriptionsInfoViewHolder -> {
                item as SubscribeToPriceNotificationItem
                val listener = onItemSubscriptionClick

                // Builds the traveler summary from touristList, calling the formatter with isChild
                // set to true.
                val guests = TravelFormatter.formatTravelerCounts(item.touristList, isChild = true)

                // A ticketType of "include" puts the departure name before the arrival name, for
                // example "A — B"; any other value shows only "B".
                val stopsText = buildString {
                    if (item.ticketType == "include") {
                        append(item.selectedDepartureName)
                        append(" — ")
                    }
                    append(item.selectedArrivalName)
                }

                holder.binding.tvRoute.text = stopsText
                // Joins departureDate and countNights with a comma and a space.
                holder.binding.tvDates.text = "${item.departureDate}, ${item.countNights}"
                holder.binding.tvTourists.text = guests

                val editText = holder.binding.emailInput.input
                val newValue = item.emailUsers

                // A null emailUsers leaves the field as it is. setText is called only when the
                // value differs, so rebinding with the same value leaves the field's text
                // untouched.
                newValue?.let {
                    val currentText = editText?.text?.toString()
                    if (currentText != newValue) {
                        holder.binding.emailInput.setText(newValue)
                    }
                }

                editText?.imeOptions = EditorInfo.IME_ACTION_DONE

                val errorText = item.errorText
                // setError is called only when errorText is non-empty.
                if (errorText.isNotEmpty()) {
                    holder.binding.emailInput.setError(errorText)
                }

                // The item's flag decides whether the email field accepts input on this bind.
                holder.binding.emailInput.isEnabled = item.isEnableInput

                with(holder.binding) {
                    // Adds an 8 dp bottom margin below the subscription card.
                    root.setMargins(bottom = dpToPx(8))

                    // Coil loads the background drawable and shows the card placeholder until the
                    // load completes.
                    priceSubscriptionsBackground.load(R.drawable.bg_tour_sign_in_price_notification) {
                        placeholder(R.drawable.card_placeholder_background)
                    }

                    tvSubscribe.setText(R.string.settings_push_notifications_subscribe)
                    // A tap on the subscribe button reaches onItemSubscriptionClick through
                    // CancelClickListener.
                    btnSubscribe.setOnClickListener(CancelClickListener(13, listener))
                }
            }
        }
    }

    /**
     * Each type inflates its own layout with attachToRoot set to false, because RecyclerView
     * attaches the row itself. Tour cards also get this adapter and the click callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.list_item_tour_header, parent, false)

                TourListHeaderViewHolder(view)
            }

            2 -> {
                val view = inflater.inflate(R.layout.list_item_tour, parent, false)

                TourItemViewHolder(
                    this,
                    view,
                    onTourItemClick,
                    onRoomDetailClick,
                    category,
                )
            }

            3 -> {
                val view = inflater.inflate(R.layout.list_item_subscriptions, parent, false)
                SubscriptionsInfoViewHolder(view, onTextChanged)
            }

            else -> {
                // Any unknown view type, including 0, gets an empty layout in a
                // FallbackViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_empty, parent, false)
                FallbackViewHolder(view)
            }
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not affect it; the elements themselves are shared. notifyDataSetChanged then rebinds
     * every row, with no diffing and no item animations.
     */
    fun setItems(getList: List<ToursListMarker>) {
        items.clear()
        items.addAll(getList)
        notifyDataSetChanged()
    }
}
