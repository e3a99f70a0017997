/*
 * Renders one hotel as a card on the map screen: a swipeable photo pager with a page indicator,
 * badges, title, rating, review and sales counts, price and nights. The constructor inflates the
 * layout, checks that each required child exists, builds the binding by hand and wires the click
 * listeners. bindHotel then copies a Hotel into the views and keeps it as the current hotel, which
 * every click handler reports through onHotelClick or onFavoriteClick. After new photos are
 * submitted, the page indicator stays hidden until onPhotosShown is called.
 */
package com.ub.onlinetours.ui.hotelmap.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelmap.models.Hotel
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.ub.onlinetours.views.discount.DiscountView

import com.ub.onlinetours.databinding.PagerViewBinding
import app.compat.DrawableResources
import app.hotellist.PhotoAdapter
import hotelmap.ImageLoadCallback
import com.ub.onlinetours.utils.RatingPlacement
import utils.formatNumber
import utils.getPluralString
import utils.performClickFeedback
import utils.ratingColor
import utils.setHotelTitle

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class HotelOnMapCardView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Built directly from the views found in init, so it wraps the view already added to this
     * layout rather than a second inflated copy.
     */
    private val binding: PagerViewBinding

    /**
     * Last hotel passed to bindHotel; null until the first bind, and while it is null every click
     * is ignored.
     */
    private var hotel: Hotel? = null

    private val adapter: PhotoAdapter

    /**
     * Receives the current hotel on photo taps and on clicks handled by onClick for the card.
     */
    var onHotelClick: ((hotel: Hotel) -> Unit)? = null
    var onFavoriteClick: ((hotel: Hotel) -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated card is the
        // view handed to the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.pager_view, this, false)
        addView(view)

        // Looks up a required child view, failing with the missing view's resource name
        fun requireView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )
        }

        val badgeDiscount = requireView(R.id.badge_discount) as DiscountView
        // Views fetched here without being kept only confirm that they exist; a missing one throws
        // before any listener or adapter is set up.
        requireView(R.id.card_view)
        requireView(R.id.content_layout)
        requireView(R.id.image_container)
        requireView(R.id.image_background)
        val indicatorLayout = requireView(R.id.indicator_layout) as LinearLayout
        val pagerIndicator = requireView(R.id.pager_indicator) as ScrollingPagerIndicator
        val imageFavorite = requireView(R.id.image_favorite) as ImageView
        val rootCard = view as CardView
        val tagAeroflot = requireView(R.id.tag_aeroflot) as CardView
        val tagPremium = requireView(R.id.tag_premium) as Chip
        val tagQuick = requireView(R.id.tag_quick) as Chip
        val tagRecommended = requireView(R.id.tag_recommended) as Chip
        val tvCountReviews = requireView(R.id.tv_count_reviews) as TextView
        val tvHotelDuration = requireView(R.id.tv_hotel_duration) as TextView
        requireView(R.id.tv_hotel_miles_discount)
        val tvHotelMilesDiscount2 = requireView(R.id.tv_hotel_miles_discount2) as TextView
        val tvHotelPrice = requireView(R.id.tv_hotel_price) as TextView
        val tvHotelRating = requireView(R.id.tv_hotel_rating) as TextView
        val tvToursHotelName = requireView(R.id.tv_tours_hotel_name) as TextView
        val viewPager = requireView(R.id.view_pager) as ViewPager2
        requireView(R.id.view_pager_host)

        binding = PagerViewBinding(
            rootCard, badgeDiscount, indicatorLayout, pagerIndicator, imageFavorite, rootCard, tagAeroflot,
            tagPremium, tagQuick, tagRecommended, tvCountReviews, tvHotelDuration, tvHotelMilesDiscount2,
            tvHotelPrice, tvHotelRating, tvToursHotelName, viewPager
        )
        // The lambda reads the hotel at tap time, so a photo tap reports whichever hotel is bound
        // when it happens, and does nothing before the first bind.
        adapter = PhotoAdapter { hotel?.let { currentHotel -> onHotelClick?.invoke(currentHotel) } }

        imageFavorite.setOnClickListener(this)
        rootCard.setOnClickListener(this)

        // Keeps two pages on each side of the current one laid out, so nearby photos are ready
        // before the user swipes to them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        // The pager, its inner RecyclerView and the indicator neither save nor restore their own
        // state, so the visible page and indicator depend only on bindHotel and updatePhotos.
        viewPager.isSaveEnabled = false

        // ViewPager2 hosts its pages in a RecyclerView as its first child, which saves state
        // separately from the pager.
        val child = viewPager.getChildAt(0)
        (child as? RecyclerView)?.isSaveEnabled = false

        indicatorLayout.isSaveEnabled = false
        pagerIndicator.isSaveEnabled = false
    }

    /**
     * Updates only what differs from the previous hotel for photos and the favorite icon; every
     * other view is rewritten on each call.
     */
    fun bindHotel(newHotel: Hotel) {
        val oldHotel = this.hotel
        this.hotel = newHotel
        // On the first bind oldHotel is null, so this is true unless the new images are also null;
        // in that case null equals null and the photos are not updated.
        val isNewPhotos = oldHotel?.images != newHotel.images
        if (isNewPhotos) {
            updatePhotos(newHotel.images.orEmpty())
        }
        binding.badgeDiscount.setDiscount(newHotel.discount)
        // Redraws the icon only on the first bind or when the favorite flag changes.
        if (oldHotel == null || oldHotel.isFavorite != newHotel.isFavorite) {
            setFavorite(newHotel.isFavorite)
        }
        binding.tagAeroflot.isVisible = newHotel.isAeroflot
        binding.tagQuick.isVisible = newHotel.isQuickConfirmation
        binding.tagRecommended.isVisible = newHotel.isRecommended
        binding.tvToursHotelName.setHotelTitle(newHotel.title, newHotel.stars, RatingPlacement.START)
        // A null rating leaves the rating view showing whatever the previous hotel set.
        newHotel.rating?.let {
            // A rating of exactly 0 shows fixed placeholder text instead of the number.
            val ratingStr = if (it == 0F) "Нет оценок" else it.toString()
            binding.tvHotelRating.run {
                text = ratingStr
                val color = ratingColor(context, it)
                backgroundTintList = ColorStateList.valueOf(color ?: R.color.hotel_list_excellent)

            }
        }
        updateReviewsText(newHotel.reviewCount, newHotel.salesCount)
        setCheapestOffer(newHotel.offer)
        // A null duration is passed as 0 for both the plural choice and the displayed count.
        val days = AppComponentRegistry.appComponent.context.resources.getQuantityString(
            R.plurals.nights,
            newHotel.offer.duration ?: 0,
            newHotel.offer.duration ?: 0
        )
        binding.tvHotelDuration.text = days
        binding.tagPremium.isVisible = newHotel.isPremium
    }

    /**
     * With a positive miles discount, shows the discounted price and the miles line; otherwise
     * shows the plain price and hides the miles line.
     */
    private fun setCheapestOffer(offer: CalreRio?) {
        val milesDiscount = offer?.milesDiscount

        if (offer != null && milesDiscount != null && milesDiscount > 0) {
            val priceStr = offer.priceWithMilesDiscount.formatNumber()
            binding.tvHotelPrice.text = "$priceStr ₽"

            val milesStr = getPluralString(R.plurals.miles_required, offer.milesDiscount, offer.milesDiscount)
            binding.tvHotelMilesDiscount2.text = milesStr
            binding.tvHotelMilesDiscount2.isVisible = true
        } else {
            // Example: a price of -125000 becomes 125000 and is formatted as "125 000 ₽"; a null
            // offer or price leaves the price text empty.
            val price = offer?.price?.let { Math.abs(it) }
            val priceString = price?.let {
                DecimalFormat(
                    "###,###", DecimalFormatSymbols().apply {
                        groupingSeparator = ' '
                        decimalSeparator = '.'
                    }).format(
                    it
                )
            }
            binding.tvHotelPrice.text = priceString?.let { "$it ₽" } ?: ""
            binding.tvHotelMilesDiscount2.isVisible = false
        }
    }

    /**
     * Example: 3 reviews and 0 sales give only the reviews plural; when both counts are nonzero
     * they are joined by " · ", and when both are zero the text is empty.
     */
    private fun updateReviewsText(reviewCount: Int, salesCount: Int) {
        val text = buildString {
            if (reviewCount != 0) {
                append(AppComponentRegistry.appComponent.context.resources.getQuantityString(R.plurals.reviews, reviewCount, reviewCount))
            }
            if (reviewCount != 0 && salesCount != 0) {
                append(" · ")
            }
            if (salesCount != 0) {
                append(AppComponentRegistry.appComponent.context.resources.getQuantityString(R.plurals.sales, salesCount, salesCount))
            }
        }
        binding.tvCountReviews.text = text
    }

    /**
     * Hides and detaches the indicator and rewinds to the first page before submitting, so the new
     * list starts at page 0 and the indicator stays hidden until onPhotosShown.
     */
    private fun updatePhotos(photos: List<String>) {
        binding.indicatorLayout.isVisible = false
        // Any exception from detaching or rewinding is swallowed so that the new list is still
        // submitted.
        runCatching {
            binding.pagerIndicator.detachFromPager()
        }
        runCatching {
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.setCurrentItem(0, false)
            }
        }

        val callback = ImageLoadCallback(this, photos)
        adapter.submitList(photos, callback)
    }

    /**
     * Returns without doing anything until a hotel is bound; ids other than the two handled ones
     * are ignored.
     */
    override fun onClick(view: View) {
        val hotel = hotel ?: return
        when (view.id) {
            R.id.root_layout -> {
                onHotelClick?.invoke(hotel)
            }

            R.id.image_favorite -> {
                view.context.performClickFeedback()
                onFavoriteClick?.invoke(hotel)
            }
        }
    }

    /** Shows the page indicator, tied to the pager, when there is more than one photo. */
    fun onPhotosShown(count: Int) {
        binding.indicatorLayout.isVisible = count > 1
        // With zero or one photo the indicator stays hidden and is not attached to the pager.
        if (count > 1) binding.pagerIndicator.attachToPager(binding.viewPager)
    }

    fun setFavorite(isFevorite: Boolean) {
        binding.imageFavorite.setImageDrawable(
            DrawableResources.getDrawable(
                context,
                if (isFevorite) R.drawable.ic_on_map_red_favorite_24dp
                else R.drawable.ic_on_map_red_not_favorite_24dp
            )
        )
    }

}
