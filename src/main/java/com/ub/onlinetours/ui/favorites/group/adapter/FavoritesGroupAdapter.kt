/*
 * Renders a mixed favorites list of message, error, loading, group and hotel-detail rows from
 * FavoritesGroupItem values kept by BaseListAdapter. getItemViewType turns each item's viewType.id
 * into a number, onCreateViewHolder builds a holder for that number, and onBindViewHolder casts
 * the holder back by item type and fills it, so both mappings must agree. Taps are not handled
 * here but passed out through the constructor callbacks, and all of them except onEmptyClick
 * default to doing nothing. Group and detail rows get extra outer spacing at the first and last
 * list positions.
 */
package com.ub.onlinetours.ui.favorites.group.adapter

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.DpUtils as CursorUtil

import coil.load

import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.signin.zaa
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.details.adapter.FavoriteDetailsViewHolder
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.utils.updateMargins
import com.ub.onlinetours.views.chip.OLTChip

class FavoritesGroupAdapter(
    val onEmptyClick: () -> Unit,
    val onNotAuthClick: () -> Unit = {},
    val onItemClick: (FavoritesGroupItem.Group) -> Unit = {},
    val onItemClickDetails: (FavoritesGroupItem.Details, View) -> Unit = { _, _ -> },
    val onItemRemoveDetails: (FavoritesGroupItem.Details, FavoriteDetailsViewHolder) -> Unit = { _, _ -> },
) : BaseListAdapter<FavoritesGroupItem>() {

    // The id returned here comes back to onCreateViewHolder as viewType, so an id outside 1 to 6
    // makes creation throw.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A mismatch between item type and created holder surfaces as a ClassCastException in
        // these casts; Error and Loading rows carry nothing to bind, so only the cast runs.
        when (val item = getItem(position)) {
            is FavoritesGroupItem.Empty -> (holder as FavoritesGroupEmptyViewHolder).bind(item, onEmptyClick)
            is FavoritesGroupItem.NotAuthUser -> (holder as FavoritesGroupEmptyViewHolder).bind(item, onNotAuthClick)
            is FavoritesGroupItem.Error -> holder as ErrorViewHolder
            is FavoritesGroupItem.Loading -> holder as ShimmerViewHolder
            is FavoritesGroupItem.Group -> {
                val groupHolder = holder as FavoritesGroupViewHolder
                val binding = groupHolder.binding
                // The first row gets 12 on top and later rows 8, e.g. with three items position 0
                // gets top 12 and positions 1 and 2 get top 8.
                val topMargin = if (position == 0) CursorUtil.dpToPx(binding, 12) else CursorUtil.dpToPx(binding, 8)
                // Only the last position gets a bottom margin of 12, so with three items position
                // 2 ends with bottom 12 and the others with 0.
                val bottomMargin = if (position == itemCount - 1) CursorUtil.dpToPx(binding, 12) else 0
                (binding.rootView as LinearLayout).updateMargins(top = topMargin, bottom = bottomMargin)
                (binding.cancelButton as ShapeableImageView).load(item.imgUrl) {
                    // Coil shows the shimmer background while the group image loads and the mini
                    // no-photo drawable if the request fails.
                    placeholder(R.drawable.shimmer_background)
                    error(R.drawable.no_photo_placeholder_mini)
                }
                (binding.title as TextView).text = item.name
                // The plural form is chosen by hotelsCount, and the same count fills the format
                // argument of R.plurals.hotel_counter.
                binding.subtitle.text = zaa.appComponent.context.resources
                    .getQuantityString(R.plurals.hotel_counter, item.hotelsCount, item.hotelsCount)
                (binding.rootView as LinearLayout).setOnClickListener { onItemClick(item) }
            }
            is FavoritesGroupItem.Details -> {
                val detailsHolder = holder as FavoriteDetailsViewHolder
                val binding = detailsHolder.binding
                // Detail rows always get top 8; bottom 8 is added only on the last position.
                val topMargin = CursorUtil.dpToPx(binding, 8)
                val bottomMargin = if (position == itemCount - 1) CursorUtil.dpToPx(binding, 8) else 0
                (binding.rootView as ConstraintLayout).updateMargins(top = topMargin, bottom = bottomMargin)

                val rootView = binding.rootView as ConstraintLayout
                // A star count of 0 means no star prefix, so the plain name is shown.
                if (item.stars != 0) {
                    // The first space after the star count is replaced by a star icon
                    val hotelName = SpannableString("${item.stars}  ${item.name}")
                    val drawable = ContextCompat.getDrawable(rootView.context, R.drawable.ic_black_star)
                    // ImageSpan sizes itself from the drawable's bounds, so they are set to a
                    // 16.dp square before the span is made.
                    drawable?.setBounds(0, 0, 16.dp, 16.dp)
                    // For stars 4 the text is "4  Name"; the span covers index 1 up to 2, the
                    // first of the two spaces, so it reads as "4", star icon, space, name.
                    hotelName.setSpan(
                        drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) },
                        1,
                        2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.hotelName.text = hotelName
                } else {
                    binding.hotelName.text = item.name
                }

                val rating = binding.rating as TextView
                // A rating of exactly 0f counts as unrated and shows a fixed label; any other
                // value, e.g. 4.5f, is shown as "4.5".
                rating.text = if (item.rating == 0f) "Нет оценок" else item.rating.toString()
                val context = detailsHolder.itemView.context
                // Utils.getColorOfRating may return null, and then the tint falls back to
                // R.color.RatingNone.
                rating.backgroundTintList = ColorStateList.valueOf(
                    Utils.getColorOfRating(context, item.rating)
                        ?: ContextCompat.getColor(context, R.color.RatingNone)
                )

                val tags = binding.tags as FlexboxLayout
                // The holder is reused across items, so chips from the previous item are removed
                // before new ones are added; otherwise they would pile up.
                tags.removeAllViews()
                if (tags.childCount == 0) {
                    // One OLTChip is created per tag, in list order, with its name and icon URL.
                    for (tag in item.tags) {
                        val chip = OLTChip(tags.context)
                        chip.setText(tag.name)
                        chip.setIcon(tag.iconUrl)
                        chip.layoutParams = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        ).apply {
                            // Each chip gets a 4.dp gap on its right and bottom only, spacing it
                            // from the next chip and the next wrapped line.
                            setMargins(0, 0, 4.dp, 4.dp)
                        }
                        tags.addView(chip)
                    }
                }

                // With reviewsCount 3 and salesCount 5 the result is the reviews plural, " · ",
                // then the sales plural; with both at 0 the text is empty.
                val reviewInfo = StringBuilder()
                if (item.reviewsCount != 0) {
                    reviewInfo.append(
                        zaa.appComponent.context.resources
                            .getQuantityString(R.plurals.hotel_card_reviews, item.reviewsCount, item.reviewsCount)
                    )
                }
                // The separator is added only when both parts are present, so a single part never
                // has a stray dot.
                if (item.salesCount != 0 && item.reviewsCount != 0) {
                    reviewInfo.append(" · ")
                }
                if (item.salesCount != 0) {
                    reviewInfo.append(
                        zaa.appComponent.context.resources
                            .getQuantityString(R.plurals.hotel_card_sales, item.salesCount, item.salesCount)
                    )
                }
                (binding.reviewInfo as TextView).text = reviewInfo.toString()

                (binding.image as ShapeableImageView).load(item.imageUrl) {
                    // The full-size no-photo drawable replaces the image if loading fails, while
                    // the shimmer covers the wait.
                    placeholder(R.drawable.shimmer_background)
                    error(R.drawable.no_photo_placeholder)
                }
                binding.location.text = item.location
                // Listeners are set again on every bind, so a reused view always reports the item
                // it currently shows.
                rootView.setOnClickListener { view -> onItemClickDetails(item, view) }
                // The remove callback also receives the holder itself along with the item.
                binding.iconFavorite.setOnClickListener { onItemRemoveDetails(item, detailsHolder) }
                (binding.shieldPremium as Chip).visibility = if (item.isPremium) View.VISIBLE else View.GONE
                (binding.shieldWeRecommended as Chip).visibility = if (item.isRecommended) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 2 share one holder class, which onBindViewHolder fills for both Empty
            // and NotAuthUser rows with different callbacks.
            1, 2 -> FavoritesGroupEmptyViewHolder(parent)
            3 -> ErrorViewHolder(parent)
            4 -> ShimmerViewHolder(parent)
            5 -> FavoritesGroupViewHolder(parent)
            6 -> FavoriteDetailsViewHolder(parent)

            else -> error("view holder not create")
        }
    }
}
