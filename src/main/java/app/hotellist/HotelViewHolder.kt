/*
 * Holds one hotel card and caches its views from the view binding. Taps on the card, the main
 * image, the favorite button, the region and any gallery photo go to the adapter's click listener
 * together with the hotel at this position. The adapter calls bindOffer and bindImages from both
 * full and payload binds. Gallery photos are shown through a PhotoAdapter inside a ViewPager2, and
 * the page indicator is attached only after a list with several photos has been committed.
 */
package app.hotellist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.tracking.AppUtils
import app.tracking.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvHotelItemBinding
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.absoluteValue
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class HotelViewHolder(val adapter: HotelListAdapter, view: View) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    /**
     * The view references below read this binding while the object is built, so they must stay
     * declared after it.
     */
    val binding by viewBinding(RvHotelItemBinding::bind)

    // ── Ссылки на View из binding ──
    val toursCard: CardView = binding.rlToursCard
    val hotelImage: ImageView = binding.imageView7
    val imagePager: ViewPager2 = binding.vpToursHotelImage
    val imageIndicatorContainer: LinearLayout = binding.indicatorToursHotelImageContainer
    val pagerIndicator: ScrollingPagerIndicator = binding.indicatorToursHotelImage
    val nameText: TextView = binding.tvToursHotelName
    val ratingText: TextView = binding.tvRating
    val quickConfirmationChip: Chip = binding.shieldQuickConfirmation
    val recommendedChip: Chip = binding.shieldWeRecommended
    val reviewInfoText: TextView = binding.tvReviewInfo
    val priceText: TextView = binding.tvPrice
    val milesDiscountText: TextView = binding.tvHotelMilesDiscount
    val priceNightsText: TextView = binding.tvPriceNights
    val favoriteButton: ImageView = binding.ivAddToFavorite
    val regionText: TextView = binding.tvRegion
    val regionContainer: LinearLayout = binding.llRegion
    val premiumChip: Chip = binding.shieldPremium

    // Нажатие на фото обрабатывается как нажатие на карточку
    val imageAdapter: PhotoAdapter = PhotoAdapter(object : CollectionClickListener {
        override fun onPhotoClick(position: Int) {
            // A photo tap on any page is reported as a tap on toursCard.
            this@HotelViewHolder.onClick(toursCard)
        }
    })

    init {
        // Слушатели вешаются один раз в конструкторе
        toursCard.setOnClickListener(this)
        hotelImage.setOnClickListener(this)
        favoriteButton.setOnClickListener(this)
        regionContainer.setOnClickListener(this)

        // Keeps two pages on each side of the current one laid out, so nearby photos are ready
        // before a swipe.
        imagePager.offscreenPageLimit = 2
        imagePager.adapter = imageAdapter
    }

    override fun onClick(v: View) {
        val position = bindingAdapterPosition
        // The position is NO_POSITION while the row is removed or not yet laid out, and the tap is
        // then dropped.
        if (position == RecyclerView.NO_POSITION) return
        when (v.id) {
            // The favorite button first triggers ViewUtils.onFavoriteClick and then also reaches
            // the listener call below.
            R.id.ivAddToFavorite -> ViewUtils.onFavoriteClick(v.context)
        }
        // Uses position minus one because adapter position 0 is the map button.
        adapter.clickListener?.onClick(v, adapter.hotels[position - 1], position)
    }

    /**
     * Привязка цены и скидки за мили из оффера.
     */
    fun bindOffer(offer: CalreRio?) {
        val milesDiscountValue = offer?.milesDiscount

        // The miles branch needs a non-null offer and a discount above 0. A discount of 0 or null
        // shows the plain price and hides the discount line.
        if (offer != null && milesDiscountValue != null && milesDiscountValue > 0) {
            // Цена со скидкой за мили
            priceText.text = "${AppUtils.formatNumber(offer.priceWithMilesDiscount)} ₽"
            // Скидка за мили
            milesDiscountText.text =
                AppUtils.getPluralString(R.plurals.discount_info, milesDiscountValue, milesDiscountValue)
            milesDiscountText.visibility = View.VISIBLE
        } else {
            // Цена без скидки
            val price = offer?.price?.absoluteValue
            val formattedPrice = price?.let {
                val symbols = DecimalFormatSymbols().apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                }
                // Groups digits in threes with a space, so a price of 125000 prints as 125 000 ₽.
                // A null offer or null price gives an empty text.
                DecimalFormat("###,###", symbols).format(it)
            }
            priceText.text = formattedPrice?.let { "$it ₽" } ?: ""
            milesDiscountText.visibility = View.GONE
        }
    }

    /**
     * Привязка галерейных изображений к ViewPager.
     * Индикатор скрывается до применения нового списка изображений.
     */
    fun bindImages(images: List<String>?) {
        val photos = images.orEmpty()

        // Скрываем индикатор перед обновлением данных
        imageIndicatorContainer.visibility = View.GONE
        // Errors from the indicator are swallowed so that the new list is still submitted.
        try { pagerIndicator.detachFromPager() } catch (e: Throwable) { }

        try {
            // Jumps to the first page without animation, so a reused card does not open the new
            // gallery partway through.
            if (imagePager.currentItem != 0) imagePager.setCurrentItem(0, false)
        } catch (e: Throwable) { }

        // Коллбэк — единый для initial bind и payload bind. It runs after the adapter commits the
        // diffed list, and shows the indicator only for more than one photo. A null images list is
        // submitted as empty.
        imageAdapter.submitList(photos) {
            if (photos.size > 1) {
                pagerIndicator.attachToPager(imagePager)
                imageIndicatorContainer.visibility = View.VISIBLE
            }
        }
    }
}
