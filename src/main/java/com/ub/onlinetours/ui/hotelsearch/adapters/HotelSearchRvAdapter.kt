/*
 * Feeds a RecyclerView list of hotel search results. Position 0 is a map button, positions 1
 * through items.size are hotel cards, and the last position is a footer chosen from count and
 * collectionModeOn. Card rows are bound in full by onBindViewHolder, or in part by the payload
 * overload, which reads bit flags and refreshes only the favorite icon, price, discount banner or
 * image pager. Every holder keeps a reference to this adapter to read items and listListener.
 * Their clicks cast the listener to HotelSearchFragment and call that fragment's presenter
 * directly, and items must be assigned before the list asks for its size.
 */
package com.ub.onlinetours.ui.hotelsearch.adapters

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ub.onlinetours.utils.common.showAuthDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.signin.zaa
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvHotelItemBinding
import com.ub.onlinetours.databinding.RvHotelListCollectionPlaceholderBinding
import com.ub.onlinetours.databinding.RvHotelListMapButtonBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.booking.adapters.viewholders.NoneBlockViewHolder
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.ui.hotelsearch.models.HotelModel
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.tours.adapters.CollectionType
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.getCurrentFilterParams
import com.ub.onlinetours.utils.setTextWithStars
import com.ub.onlinetours.utils.showSearchBottomDialog
import com.ub.onlinetours.utils.vibrate
import com.ub.onlinetours.views.chip.OLTChip
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class HotelSearchRvAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; billHolderId
     * has no case of its own there and falls to the else branch, which inflates the empty
     * rich-content block layout.
     */
    private val billHolderId = 0 // NoneBlockViewHolder
    private val itemHolderId = 1 // TourViewHolder
    /**
     * Chosen for the footer position whenever that position differs from count + 1; it is inflated
     * from the loader layout.
     */
    private val resultsBillId = 2 // NoneBlockViewHolder
    private val collectionPlaceHolderId = 3
    private val mapButtonHolderId = 4

    /**
     * Hotels shown as cards; the card at adapter position p shows items[p - 1] because the map
     * button takes position 0. Being lateinit, it must be set before getItemCount or any bind
     * runs.
     */
    lateinit var items: ArrayList<HotelModel>

    /**
     * Compared with the footer position in getItemViewType: with items.size = 3 the footer sits at
     * position 4, which becomes the bill or collection placeholder only when count is 3, and the
     * loader row otherwise.
     */
    var count: Int = 0

    /**
     * Must be a HotelSearchFragment, because the holders cast it to one; while it is null, taps on
     * rows do nothing apart from the favorite vibration.
     */
    var listListener: HotelListClickListener? = null

    /**
     * When true, the footer at count + 1 shows the collection placeholder with its search button
     * instead of the bill row.
     */
    var collectionModeOn: Boolean = false

    var attachedRecyclerView: RecyclerView? = null

    /**
     * Two extra rows surround the hotels, the map button first and one footer last, so an empty
     * list still has two rows.
     */
    override fun getItemCount(): Int {
        return items.size + 2
    }

    /**
     * Checks run in order, so a position inside 1..items.size is always a card even if it also
     * equals count + 1; only the single footer position left over reaches the count test.
     */
    override fun getItemViewType(position: Int): Int {
        val itemsSize = items.size
        return when {
            position == 0 -> mapButtonHolderId
            position in 1..itemsSize -> itemHolderId
            position == count + 1 -> {
                if (collectionModeOn) collectionPlaceHolderId
                else billHolderId
            }

            else -> resultsBillId
        }
    }

    /**
     * Full bind for card rows only; map button, footer and placeholder rows carry no per-position
     * data, and positions outside the items range are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is TourViewHolder) return
        val size = items.size
        val itemIndex = position - 1
        if (itemIndex < 0 || itemIndex >= size) return

        val hotelHolder = holder as TourViewHolder
        // The holder's adapter is this adapter, so this is the same model as items[itemIndex].
        val model = hotelHolder.adapter.items[position - 1]
        // Images are reset on every bind, which also sends a recycled pager back to its first
        // page.
        hotelHolder.updateImages(model.images ?: emptyList())
        hotelHolder.quickConfirmationBadge.visibility =
            if (model.isQuickConfirmation) View.VISIBLE else View.GONE
        hotelHolder.weRecommendedBadge.visibility =
            if (model.isRecommended) View.VISIBLE else View.GONE
        setTextWithStars(
            hotelHolder.title,
            model.title,
            model.stars,
            RatingPlacement.START
        )
        // The favorite icon follows model.isFavorite; the payload bind repeats this same choice,
        // so both places must change together.
        val isFavorite = model.isFavorite
        with(hotelHolder.ivAddToFavorite) {
            if (isFavorite)
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_favorite_on
                    )
                )
            else
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_favorite_off_new
                    )
                )
        }

        if (model.rating != null) {
            // A rating of exactly 0.0f shows a fixed text instead of the number. A null rating
            // clears the rating view.
            val ratingText =
                if (model.rating == 0.0f) "Нет оценок" else model.rating.toString()
            with(hotelHolder.rating) {
                setText(ratingText)
                val colorResId = Utils.getColorOfRating(hotelHolder.itemView.context, model.rating)
                val tint = ColorStateList.valueOf(colorResId ?: R.color.RatingNone)
                backgroundTintList = tint
            }
        } else {
            hotelHolder.rating.text = ""
            hotelHolder.rating.backgroundTintList = null
        }
        // The region row is shown only for a non-empty shortRegion; its text is still assigned,
        // and a null value leaves it empty.
        hotelHolder.regionArea.visibility =
            if (model.shortRegion?.isNotEmpty() == true) View.VISIBLE
            else View.GONE
        hotelHolder.region.text = model.shortRegion
        hotelHolder.premiumBadge.visibility = if (model.isPremium) View.VISIBLE else View.GONE
        hotelHolder.binding.shieldAeroflot.visibility =
            if (model.isAeroflot) View.VISIBLE else View.GONE

        // The two counts are joined by the dot separator only when both are non-zero: 5 reviews
        // and 0 sales give just the reviews plural, 5 and 2 give both parts, and zero for both
        // leaves the text empty.
        val reviewCount = model.reviewCount
        val salesCount = model.salesCount
        val sb = StringBuilder()
        if (reviewCount != 0) {
            sb.append(
                zaa.appComponent.context.resources.getQuantityString(
                    R.plurals.hotel_card_reviews, reviewCount, reviewCount
                )
            )
        }

        if (reviewCount != 0 && salesCount != 0) sb.append(" · ")

        if (salesCount != 0)
            sb.append(
                zaa.appComponent.context.resources.getQuantityString(
                    R.plurals.hotel_card_sales, salesCount, salesCount
                )
            )

        hotelHolder.tvReviewInfo.text = sb.toString()

        // Chips are rebuilt on every bind because a recycled group still holds the previous
        // hotel's chips; a null tag list leaves the group empty.
        with(hotelHolder.binding.cgTags) {
            val tags = model.tags
            removeAllViews()
            if (childCount == 0 && tags != null) {
                for (tag: SearchByIdResponseModel.Tag in tags) {
                    val tagChip = OLTChip(context)
                    tagChip.text = tag.name
                    tagChip.setIcon(tag.iconUrl)
                    addView(tagChip)
                }
            }
        }


        // An empty list hides the line, while a null list keeps it visible with empty text. Names
        // are joined with the dot separator and no trailing one, e.g. three features give "A · B ·
        // C". Only entries keyed self_beach are colored with the success color.
        val tvFeatures = hotelHolder.binding.tvFeatures
        val features = model.features
        if (features != null && features.isEmpty()) {
            tvFeatures.visibility = View.GONE
        } else {
            tvFeatures.visibility = View.VISIBLE
            val spannableString = SpannableStringBuilder()
            features?.let {
                for ((index, tag) in features.withIndex()) {
                    val start: Int = spannableString.length
                    spannableString.append(tag.name)
                    val end: Int = spannableString.length
                    if (tag.key == "self_beach") {
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    tvFeatures.context, R.color.TextSuccess
                                )
                            ),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (index != features.lastIndex) {
                        spannableString.append(" · ")
                    }
                }
            }
            tvFeatures.text = SpannableString(spannableString)
        }

        // The nights plural uses the selected offer's duration, falling back to 0 when there is no
        // offer.
        hotelHolder.setCheapestOffer(model.selectedOffer)
        hotelHolder.tvPriceNights.text = zaa.appComponent.context.resources.getQuantityString(
            R.plurals.hotel_card_nights,
            model.selectedOffer?.duration ?: 0,
            model.selectedOffer?.duration ?: 0
        )

        hotelHolder.binding.bannerDiscount.setDiscount(model.discount)
    }

    /**
     * Refreshes only the changed parts of a card. It falls back to the full bind below when the
     * holder is not a card in range, when payloads are empty, or when no flag bits come out of
     * them.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemIndex = position - 1
        if (
            holder is TourViewHolder &&
            itemIndex >= 0 && itemIndex < items.size &&
            payloads.isNotEmpty()
        ) {
            // Non-Int payloads count as 0; payloads [2, 16] OR to 18, which refreshes the favorite
            // icon and the images only.
            val changeFlags = payloads.fold(0) { acc, payload ->
                acc or when (payload) {
                    is Int -> payload
                    else -> 0
                }
            }
            if (changeFlags != 0) {
                val model = items[itemIndex]

                if ((changeFlags and PAYLOAD_IS_FAVORITE_CHANGED) != 0) {
                    with((holder as TourViewHolder)) {
                        val isFavorite = model.isFavorite
                        with(ivAddToFavorite) {
                            if (isFavorite)
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_favorite_on
                                    )
                                )
                            else
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_favorite_off_new
                                    )
                                )
                        }
                    }
                }
                if ((changeFlags and PAYLOAD_CHEAPEST_OFFER_CHANGED) != 0) {
                    (holder as TourViewHolder).setCheapestOffer(model.selectedOffer)
                }
                if ((changeFlags and PAYLOAD_DISCOUNT_CHANGED) != 0) {
                    (holder as TourViewHolder).binding.bannerDiscount.setDiscount(model.discount)
                }
                if ((changeFlags and PAYLOAD_IMAGES_CHANGED) != 0) {
                    holder.updateImages(model.images)
                }

                // Returning here skips the full bind, so views without a flag keep their current
                // content.
                return
            }
        }
        onBindViewHolder(holder, position)
    }

    /**
     * The reference is stored here and cleared only when the same view detaches, so a detach from
     * a different RecyclerView leaves it in place.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (attachedRecyclerView == recyclerView) {
            attachedRecyclerView = null
        }
    }


    /**
     * Maps each view type to a layout and holder; card, map and placeholder holders get this
     * adapter so their clicks can read items and listListener.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            itemHolderId -> {
                val view = inflater
                    .inflate(R.layout.rv_hotel_item, parent, false)

                TourViewHolder(this, view)
            }

            resultsBillId -> {
                val view = inflater
                    .inflate(R.layout.rv_hotel_item_loader, parent, false)

                NoneBlockViewHolder(view)
            }

            mapButtonHolderId -> {
                val view = inflater
                    .inflate(R.layout.rv_hotel_list_map_button, parent, false)
                MapButtonViewHolder(this, view)
            }

            collectionPlaceHolderId -> {
                val view = inflater
                    .inflate(R.layout.rv_hotel_list_collection_placeholder, parent, false)
                CollectionPlaceholderViewHolder(this, view)
            }

            else -> {
                val view = inflater
                    .inflate(R.layout.rv_rich_content_block_none, parent, false)
                NoneBlockViewHolder(view)
            }
        }
    }

    /**
     * One card row. A single click listener serves the card, the empty image, the favorite icon
     * and the region row, and onClick tells them apart by view id.
     */
    class TourViewHolder(val adapter: HotelSearchRvAdapter, view: View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {

        /**
         * Every field below reads binding while the holder is constructed, so the binding is
         * obtained from the item view at that point.
         */
        val binding: RvHotelItemBinding by viewBinding()

        val root: CardView = binding.rlToursCard
        val emptyImage: ImageView = binding.imageView7
        val imagePager: ViewPager2 = binding.vpToursHotelImage
        val imagePageIndicatorContainer = binding.indicatorToursHotelImageContainer
        val imagePageIndicator = binding.indicatorToursHotelImage
        val title: TextView = binding.tvToursHotelName
        val rating: TextView = binding.tvRating
        val quickConfirmationBadge = binding.shieldQuickConfirmation
        val weRecommendedBadge = binding.shieldWeRecommended
        val tvReviewInfo: TextView = binding.tvReviewInfo
        val tvPrice: TextView = binding.tvPrice
        val tvMilesDiscount: TextView = binding.tvHotelMilesDiscount
        val tvPriceNights: TextView = binding.tvPriceNights
        val ivAddToFavorite: ImageView = binding.ivAddToFavorite
        val region: TextView = binding.tvRegion
        val regionArea = binding.llRegion
        val premiumBadge = binding.shieldPremium
        /**
         * Taps on any image page are forwarded to the card and handled exactly like a tap on the
         * card itself.
         */
        val imagesAdapter = HotelItemImagesAdapter(
            onClickListener = { position, view ->
                root.callOnClick()
            }
        )

        init {
            root.setOnClickListener(this)
            emptyImage.setOnClickListener(this)
            ivAddToFavorite.setOnClickListener(this)
            regionArea.setOnClickListener(this)
            // Keeps up to two pages on each side of the current photo created.
            imagePager.offscreenPageLimit = 2
            imagePager.adapter = imagesAdapter
        }

        /**
         * bindingAdapterPosition is NO_POSITION while the row is being removed or rebound, so such
         * clicks are dropped. The model index is position - 1 because of the map button at
         * position 0.
         */
        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            if (v.id == R.id.iv_add_to_favorite) {
                // Haptic feedback comes before the listener check, so it happens even with no
                // listener.
                vibrate(v.context)
            }
            val listener = adapter.listListener
            if (listener != null) {
                val model = adapter.items[position - 1]
                with(listener) {
                    when (v.id) {
                        R.id.rl_tours_card -> {
                            // Before opening the overview, the presenter's filter params are
                            // refreshed from its current filters and then backed up. The hotel is
                            // looked up by id in the presenter's available tours, and a null
                            // result is passed to the view and the event as it is.
                            val fragment = listener as HotelSearchFragment
                            val presenter = fragment.presenter
                            val hotel = presenter.state.availableTours.find { it.id == model.id }
                            presenter.filterService.updateFilterParams(
                                getCurrentFilterParams(presenter.filterService.currentFilters)
                            )
                            presenter.setBackupFilterParams()
                            presenter.viewState.onOpenHotelOverview(hotel)
                            presenter.metricaEventSearchScreen.sendEventSearchScreen(hotel?.hotelId,
                                "SELECT_HOTEL_SEARCH_SCREEN", hotel?.hotelName)
                        }

                        R.id.iv_add_to_favorite -> {
                            val fragment = listener as HotelSearchFragment
                            val presenter = fragment.presenter
                            // The clicked id and title are stored on the presenter first; the
                            // remove and add calls below pass no hotel id themselves. Users who
                            // are not logged in get the auth dialog instead.
                            presenter.clickedHotelId = model.id
                            presenter.clickedHotelName = model.title
                            if (fragment.presenter.checkAuthUser()) {
                                if (model.isFavorite) {
                                    // Only removal sends an analytics event here.
                                    presenter.metricaEventSearchScreen.sendEventSearchScreen(
                                        presenter.clickedHotelId,
                                        "DEL_HOTEL_FROM_FAV_FROM_HOTEL_LIST",
                                        presenter.clickedHotelName
                                    )
                                    presenter.removeFromFavorite()
                                } else presenter.addToFavorite(false)
                            } else
                                fragment.requireActivity().showAuthDialog(false)
                        }

                        R.id.ll_region -> {
                            val fragment = listener as HotelSearchFragment
                            val presenter = fragment.presenter
                            // Opens the map with this hotel's id, whereas the map button passes
                            // null.
                            presenter.viewState.onOpenHotelMap(model.id, presenter.flowId)
                        }
                    }
                }
            }
        }

        /**
         * Chooses between two price displays. With a positive milesDiscount, the discounted price
         * and the miles line are shown. Otherwise the plain price is grouped by spaces and shown
         * as an absolute value: 12345 gives "12 345" and -500 gives "500", each followed by a
         * space and the currency sign. A null offer or price leaves the text empty and hides the
         * miles line.
         */
        fun setCheapestOffer(offer: CalreRio?) {
            val milesDiscount = offer?.milesDiscount
            with(tvPrice) {
                if (offer != null &&
                    milesDiscount != null &&
                    milesDiscount > 0
                ) {
                    text = Utils.formatCostToPriceString(offer.priceWithMilesDiscount) + " " + '\u20BD'
                    tvMilesDiscount.text = Utils.getPlurals(
                        R.plurals.tours_miles_cardview_discount,
                        milesDiscount,
                        milesDiscount
                    )
                    tvMilesDiscount.visibility = View.VISIBLE
                } else {
                    val price = offer?.price
                    var priceText: String? = null
                    if (price != null) {
                        // Digits grouped by spaces, e.g. "12 345"
                        val symbols = DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        }
                        priceText = DecimalFormat("###,###", symbols).format(Math.abs(price))
                    }
                    text = if (priceText != null) priceText + " " + '\u20BD' else ""
                    tvMilesDiscount.visibility = View.GONE
                }
            }
        }

        /**
         * Resets the pager before new images arrive. The indicator is hidden and detached, and the
         * pager jumps to page 0 without animation, so a recycled card never starts on the previous
         * hotel's page. Failures in these steps are ignored.
         */
        fun updateImages(imageList: List<String>?) {
            val targetList = imageList ?: emptyList()

            imagePageIndicatorContainer.visibility = View.GONE
            try {
                imagePageIndicator.detachFromPager()
            } catch (e: Throwable) {
                // Might be already detached, ignore
            }
            try {
                if (imagePager.currentItem != 0) {
                    imagePager.setCurrentItem(0, false)
                }
            } catch (e: Throwable) {
            }
            // Visibility and indicator wiring run after the new list is committed, posted to the
            // pager's queue. No images shows the empty placeholder, one image shows the pager
            // without an indicator, and two or more attach the indicator.
            imagesAdapter.submitList(targetList) {
                imagePager.post {
                    if (targetList.isEmpty()) {
                        imagePager.visibility = View.GONE
                        emptyImage.visibility = View.VISIBLE

                        imagePageIndicatorContainer.visibility = View.GONE
                    } else {
                        imagePager.visibility = View.VISIBLE
                        emptyImage.visibility = View.GONE

                        if (targetList.size > 1) {
                            imagePageIndicatorContainer.visibility = View.VISIBLE
                            try {
                                imagePageIndicator.attachToPager(imagePager)
                            } catch (e: Throwable) {
                            }
                        } else {
                            imagePageIndicatorContainer.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Map button row at position 0; a tap opens the hotel map with a null hotel id and the
     * presenter's flowId, and nothing happens while listListener is null.
     */
    class MapButtonViewHolder(val adapter: HotelSearchRvAdapter, view: View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {

        val binding: RvHotelListMapButtonBinding by viewBinding()

        init {
            with(binding) {
                bottomFloatPanel.setOnClickListener(this@MapButtonViewHolder)
            }
        }

        override fun onClick(v: View) {
            val listener = adapter.listListener
            if (listener != null) {
                val fragment = listener as HotelSearchFragment
                val presenter = fragment.presenter
                presenter.viewState.onOpenHotelMap(null, presenter.flowId)
            }
        }
    }

    class CollectionPlaceholderViewHolder(val adapter: HotelSearchRvAdapter, view: View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {

        val binding: RvHotelListCollectionPlaceholderBinding by viewBinding()

        init {
            with(binding) {
                button.setOnClickListener(this@CollectionPlaceholderViewHolder)
            }
        }

        /**
         * Sends the event with a copy of the base event values plus eventContent set to the
         * collection_title argument, or empty when that is absent, so the shared map itself is not
         * modified.
         */
        override fun onClick(v: View) {
            val listener = adapter.listListener
            if (listener != null) {
                val fragment = listener as HotelSearchFragment
                val collectionTitle = fragment.arguments?.getString("collection_title") ?: ""
                val metricaEventBase = fragment.presenter.metricaEventSearchScreen.metricaEventBase
                val eventValues = metricaEventBase.eventValues.toMutableMap()
                eventValues["eventContent"] = collectionTitle
                metricaEventBase.sendEvent("SELECT_ANOTHER_TOUR_SEARCH_SCREEN", eventValues)

                // The collection type is switched to NONE before asking the activity for applied
                // criteria. It is restored when the criteria are empty or the dialog returns null;
                // a non-null result is applied to the search and the type stays NONE.
                val prevCollectionType = fragment.presenter.currentCollectionType
                fragment.presenter.currentCollectionType = CollectionType.NONE
                val appliedCriteria = (fragment.requireActivity() as MainActivity)
                    .getNewAppliedCriteria(false, false)
                if (appliedCriteria.isEmpty()) {
                    fragment.presenter.currentCollectionType = prevCollectionType
                } else {
                    val searchDialog = fragment.parentFragmentManager
                        .findFragmentByTag("ToursSearchBottomDialog")
                    // Don't open the search dialog twice
                    if (searchDialog == null || !searchDialog.isAdded) {
                        fragment.showSearchBottomDialog(
                            appliedCriteria,
                            TypeSearch.TOUR,
                            SearchDialogType.SEARCH_SCREEN,
                            "from_search"
                        ) { criteria ->
                            if (criteria == null) {
                                fragment.presenter.currentCollectionType = prevCollectionType
                            } else {
                                fragment.presenter.applyCriteraToSearch(criteria)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marker interface with no members; the holders require the actual listener to be a
     * HotelSearchFragment.
     */
    interface HotelListClickListener

    /**
     * Payload flags for the partial bind; each is a distinct power of two, so several can be ORed
     * into one Int payload.
     */
    companion object {
        private const val PAYLOAD_IS_FAVORITE_CHANGED = 2
        private const val PAYLOAD_CHEAPEST_OFFER_CHANGED = 4
        private const val PAYLOAD_DISCOUNT_CHANGED = 8
        private const val PAYLOAD_IMAGES_CHANGED = 16
    }
}
