/*
 * Drives a RecyclerView of ListItem rows. The view type comes from each item's ItemType,
 * onCreateViewHolder maps that type to a holder class, and onBindViewHolder picks the binding by
 * the item's concrete class. Detail cards, group rows and the subscription header get margins by
 * list position, text, images loaded with Coil, and click listeners that pass ids and names to the
 * constructor callbacks. The item at a position must be a ListItem, and the holder made for its
 * type must match the cast made when binding, or a ClassCastException is thrown.
 */
package app.feed

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isEmpty
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import app.core.IconTextView
import app.subscribe.CardViewHolder
import coil.load
import com.google.android.flexbox.FlexboxLayout
import app.di.component.AppComponentRegistry
import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.details.adapter.FavoriteDetailsViewHolder
import com.ub.onlinetours.ui.favorites.group.adapter.FavoritesGroupViewHolder
import com.ub.onlinetours.ui.favorites.group.adapter.ShimmerViewHolder
import com.ub.onlinetours.utils.dpToPx
import favorites.ItemType
import ui.common.adapter.BaseItemAdapter
import app.tracking.AppUtils.ratingColor
import com.ub.onlinetours.utils.getDp as toPx
import com.ub.onlinetours.utils.updateMargins as updateMargin

class ItemAdapter(
    val onEmptyClick: () -> Unit,
    val onNotAuthClick: () -> Unit = {},
    val onItemClick: (GroupItem) -> Unit = {},
    val onItemClickDetails: (Int, String) -> Unit = { _, _ -> },
    val onItemRemoveDetails: (Int, String?) -> Unit = { _, _ -> },
    val onClickClose: () -> Unit = {},
    val onSubscribeClick: (Int, String) -> Unit = { _, _ -> },
) : BaseItemAdapter<RecyclerView.ViewHolder>() {

    // Casts the stored item to ListItem, so any other item type throws here.
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as ListItem).type.viewType

    // Any view type not listed reaches the else branch and throws IllegalStateException.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        // EMPTY and NOT_AUTH share one holder class; only the model and callback bound later
        // differ.
        ItemType.EMPTY.viewType -> EmptyStateViewHolder(parent)

        ItemType.NOT_AUTH.viewType -> EmptyStateViewHolder(parent)

        ItemType.ERROR.viewType -> PlaceholderViewHolder(parent)

        ItemType.LOADING.viewType -> ShimmerViewHolder(parent)

        ItemType.GROUP.viewType -> FavoritesGroupViewHolder(parent)

        ItemType.DETAILS.viewType -> FavoriteDetailsViewHolder(parent)

        ItemType.SUBSCRIBE_NOTIFICATION.viewType -> CardViewHolder(parent)

        else -> error("view holder not create")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (val item = getItem(position) as ListItem) {
            is ErrorItem -> (holder as EmptyStateViewHolder).bindEmptyState(item as ActionBarBinding, onEmptyClick)

            is DetailsItem -> {
                val detailsHolder = holder as FavoriteDetailsViewHolder
                // Only the last card gets an 8dp bottom margin. With itemCount 5, position 4
                // matches lastItemIndex - 1, while positions 0 to 3 get 0. Every card gets 8dp on
                // top.
                val lastItemIndex = itemCount
                val binding = detailsHolder.binding
                val top = binding.dpToPx(8)
                val bottom = if (position == lastItemIndex - 1) binding.dpToPx(8) else 0
                binding.rootView.updateMargin(top = top, bottom = bottom)

                val name = item.name
                val stars = item.stars
                if (stars != 0) {
                    // The star icon replaces the first space after the stars count
                    val spannable = SpannableString("$stars  $name")
                    val drawable = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_black_star)
                    // The bounds must be set before the ImageSpan draws the drawable; here they
                    // make a 16dp square.
                    drawable?.setBounds(0, 0, 16.toPx(), 16.toPx())
                    // The span covers index 1 only: for stars 4 and name "Sea", the text "4  Sea"
                    // has the icon drawn over the first space, leaving one space before the name.
                    spannable.setSpan(drawable?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.hotelName.text = spannable
                } else {
                    binding.hotelName.text = name
                }

                val rating = item.rating
                val ratingView = binding.rating as TextView
                // A zero rating is treated as no rating and shows a fixed text instead of "0.0".
                val ratingText = if (rating == 0.0f) {
                    "\u041d\u0435\u0442 \u043e\u0446\u0435\u043d\u043e\u043a"
                } else {
                    rating.toString()
                }
                ratingView.text = ratingText
                val context = detailsHolder.itemView.context
                // ratingColor may return null, in which case the RatingNone color is used as the
                // tint.
                val color = ratingColor(context, rating)
                ratingView.backgroundTintList =
                    ColorStateList.valueOf(color ?: ContextCompat.getColor(context, R.color.RatingNone))

                val tags = binding.tags
                // Clearing first keeps a recycled holder's old tags from piling up with the new
                // item's tags.
                tags.removeAllViews()
                if (tags.isEmpty()) {
                    for (tag in item.tags) {
                        val tagView = IconTextView(tags.context)
                        tagView.setText(tag.name)
                        tagView.setIcon(tag.iconUrl)
                        val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Each tag gets 4dp right and bottom margins to space it within the flex
                        // layout.
                        params.setMargins(0, 0, 4.toPx(), 4.toPx())
                        tagView.layoutParams = params
                        tags.addView(tagView)
                    }
                }

                // Builds the counts line. With reviewsCount 3 and salesCount 0, only the reviews
                // text appears. With both nonzero, they are joined by " · ". With both 0, the line
                // is empty.
                val builder = StringBuilder()
                val reviewsCount = item.reviewsCount
                if (reviewsCount != 0) {
                    builder.append(
                        AppComponentRegistry.appComponent.context.resources
                            .getQuantityString(R.plurals.hotel_card_reviews, reviewsCount, reviewsCount)
                    )
                }
                val salesCount = item.salesCount
                if (salesCount != 0 && reviewsCount != 0) {
                    builder.append(" \u00b7 ")
                }
                if (salesCount != 0) {
                    builder.append(
                        AppComponentRegistry.appComponent.context.resources
                            .getQuantityString(R.plurals.hotel_card_sales, salesCount, salesCount)
                    )
                }
                (binding.reviewInfo as TextView).text = builder.toString()

                // Coil shows the shimmer drawable while loading and the no-photo drawable if the
                // load fails.
                binding.image.load(item.imageUrl) {
                    placeholder(R.drawable.shimmer_background)
                    error(R.drawable.no_photo_placeholder)
                }
                binding.location.text = item.location
                // Both listeners capture the item bound at this call, so a recycled holder calls
                // back with its latest item.
                binding.rootView.setOnClickListener { onItemClickDetails(item.id, item.name) }
                binding.iconFavorite.setOnClickListener { onItemRemoveDetails(item.id, item.name) }
                binding.shieldPremium.isVisible = item.isPremium
                binding.shieldWeRecommended.isVisible = item.isRecommended

                // The card's price subscription block.
                val subscribeBlock = detailsHolder.itemView
                // requireViewById throws if the item layout has no view with that id.
                subscribeBlock.requireViewById<View>(R.id.subscribe_button).setOnClickListener { onSubscribeClick(item.id, item.name) }
                subscribeBlock.requireViewById<TextView>(R.id.subscribe_title).setText(R.string.subscribe_block_title)
                subscribeBlock.requireViewById<TextView>(R.id.subscribe_description).setText(R.string.subscribe_block_description)
            }

            is GroupItem -> {
                val groupHolder = holder as FavoritesGroupViewHolder
                val lastItemIndex = itemCount
                val binding = groupHolder.binding
                // Group rows use 12dp at the ends of the list and 8dp between. Position 0 gets
                // 12dp on top, the last position gets 12dp at the bottom, and all others get 8dp
                // on top and none below.
                val top = if (position == 0) binding.dpToPx(12) else binding.dpToPx(8)
                val bottom = if (position == lastItemIndex - 1) binding.dpToPx(12) else 0
                binding.rootView.updateMargin(top = top, bottom = bottom)
                (binding.cancelButton as ShapeableImageView).load(item.imgUrl) {
                    placeholder(R.drawable.shimmer_background)
                    error(R.drawable.no_photo_placeholder_mini)
                }
                (binding.title as TextView).text = item.name
                // hotelsCount both picks the plural form and fills in the number.
                binding.subtitle.text = AppComponentRegistry.appComponent.context.resources
                    .getQuantityString(R.plurals.hotel_counter, item.hotelsCount, item.hotelsCount)
                binding.rootView.setOnClickListener { onItemClick(item) }
            }

            is GroupsHeaderItem -> {
                val cardHolder = holder as CardViewHolder
                val binding = cardHolder.binding
                binding.rootView.updateMargin(top = binding.dpToPx(8))
                // The card's close icon.
                binding.bibalTool.setOnClickListener { onClickClose() }
            }

            is ShimmerItem -> (holder as EmptyStateViewHolder).bindEmptyState(item as ActionBarBinding, onNotAuthClick)

            is EmptyItem -> (holder as PlaceholderViewHolder)

            is PlaceholderItem -> (holder as ShimmerViewHolder)
        }
    }
}
