/*
 * Feeds a hotel list made of one leading map-button row, one row per hotel and one trailing row,
 * so each adapter position is the hotel index plus one. A full bind fills every field of a hotel
 * card. A payload bind reads Int bit flags and refreshes only the favorite icon, the offer price,
 * the discount banner or the gallery. Holders keep a reference to this adapter and read hotels and
 * clickListener from it when tapped. hotels must be assigned before the list asks for its size,
 * and a null clickListener makes every tap do nothing.
 */
package app.hotellist

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.IconTextView
import app.tracking.AppUtils
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.setTextWithStars
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.Tag
import com.ub.onlinetours.ui.hotelsearch.models.HotelModel

class HotelListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type of the first row. The other view types are plain numbers: 1 is a hotel card, 2
         * the footer, 3 the choose-tour placeholder, and 0 or any other value an empty row.
         */
        const val VIEW_TYPE_MAP_BUTTON = 4
    }

    /**
     * Set while attached. On detach it is cleared only if the detaching view is the stored one, so
     * a different view attached in between keeps its reference.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Declared lateinit, so getItemCount throws UninitializedPropertyAccessException if it runs
     * before this list is assigned.
     */
    lateinit var hotels: ArrayList<HotelModel>
    var showFooter: Boolean = false
    /**
     * Compared with the trailing row's position minus one to choose between the placeholder, an
     * empty row and the footer.
     */
    var footerIndex = 0
    var clickListener: HotelListClickListener<HotelModel>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    override fun getItemCount(): Int {
        // Adds two rows: the map button at position 0 and one trailing row at hotels.size + 1. For
        // example, 10 hotels give 12 rows at positions 0 to 11.
        return hotels.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_MAP_BUTTON
            position in 1..hotels.size -> 1
            // Only the trailing row reaches this branch. With 10 hotels it sits at position 11. A
            // footerIndex of 10 makes it the placeholder when showFooter is true, or an empty row
            // (type 0) when it is false. Any other footerIndex gives the footer layout.
            position == footerIndex + 1 -> {
                if (showFooter) 3 else 0
            }
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                HotelViewHolder(this, inflater.inflate(R.layout.rv_hotel_item, parent, false))
            }

            2 -> {
                SimpleViewHolder(inflater.inflate(R.layout.rv_hotel_list_footer, parent, false))
            }

            3 -> {
                ChooseTourViewHolder(
                    this,
                    inflater.inflate(R.layout.rv_hotel_list_collection_placeholder, parent, false)
                )
            }

            VIEW_TYPE_MAP_BUTTON -> {
                MapButtonViewHolder(this, inflater.inflate(R.layout.rv_hotel_list_map_button, parent, false))
            }

            else -> {
                // Type 0 from getItemViewType lands here and inflates an empty row.
                SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_empty_row, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only hotel cards take data; the map button, footer, placeholder and empty rows have
        // fixed content.
        if (holder is HotelViewHolder) {
            val hotelsCount = hotels.size
            val hotelVhIndex = position - 1

            // Skips positions that do not map to a hotel, such as the map button or the trailing
            // row.
            if (hotelVhIndex < 0 || hotelVhIndex >= hotelsCount) {
                return
            }

            // For holders created by this adapter, holder.adapter is this adapter, so this reads
            // the same hotels list.
            val item = holder.adapter.hotels[hotelVhIndex]

            // ── Галерея ──────────────────────────────────────────────────────────
            val images = item.images
            holder.bindImages(images)

            // ── Чипы ─────────────────────────────────────────────────────────────
            holder.quickConfirmationChip.visibility = if (item.isQuickConfirmation) View.VISIBLE else View.GONE
            holder.recommendedChip.visibility = if (item.isRecommended) View.VISIBLE else View.GONE

            // ── Название, избранное ───────────────────────────────────────────────
            holder.nameText.setTextWithStars(item.title, item.stars, RatingPlacement.START)

            with(holder.favoriteButton) {
                if (item.isFavorite) {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_yes))
                } else {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_no))
                }
            }

            // ── Рейтинг ─────────────────────────────────────────────────────────────
            if (item.rating != null) {
                // A rating of exactly 0 shows the no-ratings label. Any other value is printed
                // with Kotlin float formatting, so 4.5f shows as 4.5.
                val ratingStr = "${
                    if (item.rating == 0f) "Нет оценок"
                    else "${item.rating}"
                }"

                val rating = item.rating
                val ratingTextView = holder.ratingText
                ratingTextView.text = ratingStr
                val context = holder.itemView.context
                // If ratingColor returns null, the tint falls back to grey_6.
                val ratingColor = AppUtils.ratingColor(context, rating)
                ratingTextView.backgroundTintList =
                    ColorStateList.valueOf(ratingColor ?: ContextCompat.getColor(context, R.color.grey_6))
            } else {
                // A recycled holder may still show the previous hotel's rating, so both the text
                // and the tint are cleared.
                holder.ratingText.text = ""
                holder.ratingText.backgroundTintList = null
            }

            // ── Регион ──────────────────────────────────────────────────────────────
            holder.regionContainer.visibility =
                if (!item.shortRegion.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.regionText.text = item.shortRegion

            // ── Premium — показываем только если true ──────────────────────────────
            holder.premiumChip.visibility = if (item.isPremium) View.VISIBLE else View.GONE

            // ── Аэрофлот ───────────────────────────────────────────────────────────
            holder.binding.shieldAeroflot.visibility = if (item.isAeroflot) View.VISIBLE else View.GONE

            // ── Количество отзывов/бронирований ───────────────────────────────────
            val reviewCount = item.reviewCount
            val salesCount = item.salesCount
            val reviewStringBuilder = StringBuilder()

            if (reviewCount != 0) {
                reviewStringBuilder.append(
                    AppComponentRegistry.appComponent.context.resources.getQuantityString(R.plurals.reviews_info, reviewCount, reviewCount)
                )
            }

            // The separator is added only when both counts are non-zero. For example, 3 reviews
            // and 0 sales show only the reviews plural, and 0 and 0 leave the text empty.
            if (reviewCount != 0 && salesCount != 0) {
                reviewStringBuilder.append(" · ")
            }

            if (salesCount != 0) {
                reviewStringBuilder.append(
                    AppComponentRegistry.appComponent.context.resources.getQuantityString(
                        R.plurals.sales_info,
                        salesCount,
                        salesCount
                    )
                )
            }

            val reviewString = reviewStringBuilder.toString()
            holder.reviewInfoText.text = reviewString

            // ── Тэги ────────────────────────────────────────────────────────────────
            val tags = item.tags
            with(holder.binding.cgTags) {
                // Tag views are rebuilt on every full bind, so a recycled card never keeps the
                // previous hotel's chips. One IconTextView is added per tag, and none when tags is
                // null.
                removeAllViews()
                val context = holder.binding.cgTags.context
                if (childCount == 0 && tags != null) {
                    tags.forEach {
                        IconTextView(context).apply {
                            setText(it.name)
                            setIcon(it.iconUrl)
                            holder.binding.cgTags.addView(this)
                        }
                    }
                }
            }

            val features: List<Tag>? = item.features
            // Hidden only for a non-null empty list. A null list leaves the line visible with an
            // empty text.
            if (features != null && features.isEmpty()) {
                holder.binding.tvFeatures.visibility = View.GONE
            } else {
                holder.binding.tvFeatures.visibility = View.VISIBLE

                val sb = SpannableStringBuilder()

                features?.forEachIndexed { index, it ->
                    val begin = sb.length
                    sb.append(it.name)
                    val end = sb.length
                    // Only features keyed self_beach get the badge color. The span covers exactly
                    // the name just appended, without the separators.
                    if (it.key == "self_beach") {
                        val context = holder.binding.tvFeatures.context
                        val color = ContextCompat.getColor(context, R.color.appTextColorBadge)

                        sb.setSpan(
                            ForegroundColorSpan(color),
                            begin,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The separator goes between items and not after the last one, so names A and
                    // B give A · B.
                    if (index != features.lastIndex) sb.append(" · ")
                }

                holder.binding.tvFeatures.text = SpannableString(sb)
            }

            // ── Цена и скидка (полный bind) ──────────────────────────────────────
            holder.bindOffer(item.selectedOffer)

            // When the offer or its duration is null, 0 is used both as the plural quantity and as
            // the number shown.
            val selectedOfferDuration = item.selectedOffer?.duration ?: 0
            holder.priceNightsText.text =
                AppComponentRegistry.appComponent.context.resources.getQuantityString(
                    R.plurals.price_nights,
                    selectedOfferDuration,
                    item.selectedOffer?.duration ?: 0
                )

            // ── Значок скидки ───────────────────────────────────────────────────────
            holder.binding.bannerDiscount.setDiscount(item.discount)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val hotelVhIndex = position - 1
        // Falls back to a full bind for non-hotel rows, for positions outside the hotel range and
        // for calls without payloads.
        if (holder !is HotelViewHolder || hotelVhIndex < 0 || hotelVhIndex >= hotels.size || payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Собираем флаги payload'ов в один Int (битовая маска)
        val flags = payloads.fold(0) { acc, p -> acc or (p as? Int ?: 0) }
        // Payloads are OR-ed together, with non-Int payloads counting as 0, so several queued
        // changes merge into one mask. For example, payloads 2 and 8 give flags 10, which
        // refreshes only the favorite icon and the discount banner. A mask of zero holds no known
        // flag, so the whole card is rebound.
        if (flags == 0) {
            onBindViewHolder(holder, position)
            return
        }

        // Read only after the range check above.
        val item = hotels[hotelVhIndex]

        // ── Микро-обновление: только изменившиеся поля ────────────────────────

        if (flags and 2 != 0) {
            // Bit 2 refreshes the favorite icon, using the same drawables as the full bind.
            with(holder.favoriteButton) {
                if (item.isFavorite) {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_yes))
                } else {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_no))
                }
            }
        }

        if (flags and 4 != 0) {
            // Bit 4 refreshes the price and the miles discount line.
            holder.bindOffer(item.selectedOffer)
        }

        if (flags and 8 != 0) {
            // Bit 8 refreshes the discount banner.
            holder.binding.bannerDiscount.setDiscount(item.discount)
        }

        if (flags and 0x10 != 0) {
            // Bit 0x10 rebinds the gallery, which also resets the pager to its first photo.
            holder.bindImages(item.images)
        }
    }

}
