package app.feed

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isEmpty
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import app.core.IconTextView
import app.orderdetail.ui.OrderItemViewHolder
import app.subscribe.CardViewHolder
import coil.load
import com.google.android.flexbox.FlexboxLayout
import com.google.android.play.core.appupdate.c_2
import extensions.dpToPx
import ui.common.adapter.BaseItemAdapter
import utils.ratingColor
import utils.toPx
import utils.updateMargin

class ItemAdapter(
    val onEmptyClick: () -> Unit,
    val onNotAuthClick: () -> Unit = {},
    val onItemClick: (GroupItem) -> Unit = {},
    val onItemClickDetails: (Int, String) -> Unit = { _, _ -> },
    val onItemRemoveDetails: (Int, String?) -> Unit = { _, _ -> },
    val onClickClose: () -> Unit = {},
    val onSubscribeClick: (Int, String) -> Unit = { _, _ -> },
) : BaseItemAdapter() {

    // The view type comes from the item; each value must have a case in onCreateViewHolder, or
    // that throws.
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as ListItem).type.viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        // Types 1 and 2 share one holder and differ only in the model and click handler bound.
        1 -> EmptyStateViewHolder(parent)

        2 -> EmptyStateViewHolder(parent)

        3 -> PlaceholderViewHolder(parent)

        4 -> ResortPresenterCompanion(parent)

        5 -> HotelOverviewPresenterCompanion(parent)

        6 -> OrderItemViewHolder(parent)

        7 -> CardViewHolder(parent)

        else -> error("view holder not create")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Each cast relies on the holder having been created for this item's view type; a mismatch
        // throws ClassCastException.
        when (val item = getItem(position) as ListItem) {
            is ErrorItem -> (holder as EmptyStateViewHolder).bindEmptyState(item as ActionBarBinding, onEmptyClick)

            is DetailsItem -> {
                val detailsHolder = holder as OrderItemViewHolder
                // This is the count, so count minus one is the last row; e.g. with 5 items only
                // position 4 gets the 8dp bottom margin.
                val lastItemIndex = itemCount
                val binding = detailsHolder.binding
                val top = binding.dpToPx(8)
                val bottom = if (position == lastItemIndex - 1) binding.dpToPx(8) else 0
                binding.root.updateMargin(top = top, bottom = bottom)

                val name = item.name
                val stars = item.stars
                if (stars != 0) {
                    // The star icon replaces the first space after the stars count
                    val spannable = SpannableString("$stars  $name")
                    val drawable = DrawableResources.getDrawable(binding.root.context, 2131231134)
                    // A drawable has empty bounds by default, so ImageSpan would draw nothing
                    // without them.
                    drawable?.setBounds(0, 0, 16.toPx(), 16.toPx())
                    // 1 aligns the image to the text baseline; 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                    spannable.setSpan(drawable?.let { ImageSpan(it, 1) }, 1, 2, 17)
                    binding.hotelName.text = spannable
                } else {
                    binding.hotelName.text = name
                }

                val rating = item.rating
                // A zero rating shows fixed text instead of "0.0".
                val ratingText = if (rating == 0.0f) {
                    "\u041d\u0435\u0442 \u043e\u0446\u0435\u043d\u043e\u043a"
                } else {
                    rating.toString()
                }
                binding.rating.text = ratingText
                val context = detailsHolder.itemView.context
                // ratingColor can return null, and then a fixed color resource is used.
                val color = ratingColor(context, rating)
                binding.rating.backgroundTintList =
                    ColorStateList.valueOf(color ?: ContextCompat.getColor(context, 2131099726))

                val tags = binding.tags
                tags.removeAllViews()
                if (tags.isEmpty()) {
                    for (tag in item.tags) {
                        val tagView = IconTextView(tags.context)
                        tagView.setText(tag.text)
                        tagView.setIcon(tag.icon)
                        // -2 is WRAP_CONTENT for both width and height.
                        val params = FlexboxLayout.LayoutParams(-2, -2)
                        params.setMargins(0, 0, 4.toPx(), 4.toPx())
                        tagView.layoutParams = params
                        tags.addView(tagView)
                    }
                }

                // The separator goes in only when both counts are non-zero. E.g. reviews 3, sales
                // 0 shows only the reviews text; both 0 leaves the line empty.
                val builder = StringBuilder()
                val reviewsCount = item.reviewsCount
                if (reviewsCount != 0) {
                    // The plural form is chosen by the count, which is also the format argument.
                    builder.append(
                        c_2.appComponent.context.resources
                            .getQuantityString(2131820552, reviewsCount, reviewsCount)
                    )
                }
                val salesCount = item.salesCount
                if (salesCount != 0 && reviewsCount != 0) {
                    builder.append(" \u00b7 ")
                }
                if (salesCount != 0) {
                    builder.append(
                        c_2.appComponent.context.resources
                            .getQuantityString(2131820553, salesCount, salesCount)
                    )
                }
                binding.statistics.text = builder.toString()

                // The placeholder shows while loading, and the error image replaces it if the load
                // fails.
                binding.image.load(item.imageUrl) {
                    placeholder(2131231412)
                    error(2131231360)
                }
                binding.location.text = item.location
                // Listeners are set on every bind because recycled holders would otherwise keep
                // the previous item's id and name.
                binding.root.setOnClickListener { onItemClickDetails(item.id, item.name) }
                binding.removeButton.setOnClickListener { onItemRemoveDetails(item.id, item.name) }
                binding.premiumChip.isVisible = item.isPremium
                binding.recommendedChip.isVisible = item.isRecommended

                val subscribeBlock = binding.subscribeBlock
                subscribeBlock.subscribeButton.setOnClickListener { onSubscribeClick(item.id, item.name) }
                subscribeBlock.subscribeTitle.setText(2131952409)
                subscribeBlock.subscribeDescription.setText(2131952408)
            }

            is GroupItem -> {
                val groupHolder = holder as HotelOverviewPresenterCompanion
                val lastItemIndex = itemCount
                val binding = groupHolder.binding
                // The first group row gets 12dp above, the others 8dp, and the last gets 12dp
                // below.
                val top = if (position == 0) binding.dpToPx(12) else binding.dpToPx(8)
                val bottom = if (position == lastItemIndex - 1) binding.dpToPx(12) else 0
                binding.root.updateMargin(top = top, bottom = bottom)
                binding.favoritesGroupImage.load(item.imgUrl) {
                    placeholder(2131231412)
                    error(2131231361)
                }
                binding.favoritesGroupTitle.text = item.name
                binding.favoritesGroupCount.text = c_2.appComponent.context.resources
                    .getQuantityString(2131820554, item.hotelsCount, item.hotelsCount)
                binding.root.setOnClickListener { onItemClick(item) }
            }

            is LoadDeparturesCoroutine -> {
                val cardHolder = holder as CardViewHolder
                val binding = cardHolder.binding
                // Only the top margin is set here; the bottom margin is left as it was.
                binding.root.updateMargin(top = binding.dpToPx(8))
                binding.closeButton.setOnClickListener { onClickClose() }
            }

            is ShimmerItem -> (holder as EmptyStateViewHolder).bindEmptyState(item as ActionBarBinding, onNotAuthClick)

            is EmptyItem -> (holder as PlaceholderViewHolder)

            is PlaceholderItem -> (holder as ResortPresenterCompanion)
        }
    }
}
