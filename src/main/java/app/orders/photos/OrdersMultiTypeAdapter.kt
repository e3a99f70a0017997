/*
 * Single-type list adapter for order screens: the constructor's viewType, not RecyclerView's
 * per-item type, decides which holder is created and how every item is bound, so one instance
 * shows only photos, archive photos, alerts, hotel photos or statuses. Items are stored as Any and
 * cast in onBindViewHolder to the model that matches that viewType, so submitting another model
 * type fails with ClassCastException. Every click is routed through listener objects that are
 * handed onItemClick.
 */
package app.orders.photos

import alerts.AlertHolder
import app.compat.ColorResolver
import app.compat.DrawableResources
import app.orders.hotel.HotelPhotoViewHolder
import app.orders.status.StatusViewHolder
import app.ui.binding2.CardImageBinding
import app.ui.extensions.setMargins
import app.utils.DimensionUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.OrdersDetailsPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import ui.common.adapter.ItemDiffCallback

class OrdersMultiTypeAdapter(
    val viewType: Int,
    val onItemClick: (Any) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    // Diff callback variant matching the item type of this list
    ItemDiffCallback(
        when (viewType) {
            /**
             * viewType 0 is not listed, so it shares the else value 2 with viewType 1; viewTypes
             * 2, 3 and 4 map to 3, 5 and 6.
             */
            1 -> 2
            2 -> 3
            3 -> 5
            4 -> 6
            else -> 2
        }
    )
) {
    // viewTypeNew is ignored and getItemViewType is not overridden here, so every holder matches
    // the adapter's fixed viewType; any value above 3 yields StatusViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewTypeNew: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> OrdersDetailsPhotoViewHolder(parent)
            1 -> ArchivePhotoViewHolder(parent)
            2 -> AlertHolder(parent)
            3 -> HotelPhotoViewHolder(parent)
            else -> StatusViewHolder(
                parent
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These branches must mirror onCreateViewHolder, because each one casts the holder and the
        // item to the types its viewType implies.
        when (viewType) {
            0 -> {
                with(
                    holder as OrdersDetailsPhotoViewHolder
                ) {
                    with(getItem(position) as OrdersDetailsPhotoModel) {
                        val itemCount: Int = getItemCount()
                        val itemBinding: CardImageBinding = binding
                        // Margins are set on every bind, not only for the last row, so a recycled
                        // view never keeps the wider margin; with 3 items, positions 0 and 1 get
                        // 4dp on the right and position 2 gets 16dp.
                        if (position == itemCount - 1) {
                            itemBinding.root.setMargins(
                                right = DimensionUtils.dp(itemBinding, 16)
                            )
                        } else {
                            itemBinding.root.setMargins(
                                right = DimensionUtils.dp(itemBinding, 4)
                            )
                        }
                        // Coil loads the images into the view, showing the stub drawable while
                        // loading and again if the request fails.
                        itemBinding.image.load(images) {
                            placeholder(R.drawable.stub)
                            error(R.drawable.stub)
                        }
                        // A new listener is created on each bind, replacing the one left from the
                        // view's previous item.
                        itemBinding.image.setOnClickListener(
                            AccrualClickListener(
                                position,
                                0,
                                onItemClick
                            )
                        )
                    }
                }
            }
            1 -> {
                with(
                    holder as ArchivePhotoViewHolder
                ) {
                    with(getItem(position) as OrdersDetailsPhotoModel) {
                        // Alpha comes from the model's archiveTransparent and is set on each bind,
                        // so a recycled view does not keep another item's alpha.
                        binding.image.setAlpha(
                            archiveTransparent
                        )
                        binding.image.load(images) {
                            placeholder(R.drawable.stub)
                            error(R.drawable.stub)
                        }
                        binding.image.setOnClickListener(
                            AccrualClickListener(
                                position,
                                1,
                                onItemClick
                            )
                        )
                    }
                }
            }
            2 -> with(holder as AlertHolder) {
                with(getItem(position) as OrdersAlertsModel) {
                    binding.textView.setText(title)
                    // The action view is made visible on every bind; nothing in this adapter hides
                    // it.
                    binding.action.setVisibility(View.VISIBLE)
                    // The listener is passed the alert model itself as this, not a position.
                    binding.rootView.setOnClickListener(
                        app.profile.ProfileActionClickListener(
                            21,
                            onItemClick,
                            this
                        )
                    )
                    // The row background and the icon background both come from drawable resources
                    // held by the alert's type.
                    binding.rootView.setBackground(
                        DrawableResources.resolveDrawable(
                            binding.rootView.getContext(),
                            type.backgroundRes
                        )
                    )
                    binding.secondImageView.setBackground(
                        DrawableResources.resolveDrawable(
                            binding.rootView.getContext(),
                            type.iconBackgroundRes
                        )
                    )
                }
            }
            3 -> {
                with(
                    holder as HotelPhotoViewHolder
                ) {
                    // Hotel photo rows apply the model's transparent alpha and load hotelPhotos
                    // with the same stub fallback as the photo branches.
                    with(getItem(position) as OrdersHotelPhotoModel) {
                        (binding.image as ImageView).setAlpha(
                            transparent
                        )
                        (binding.image as ImageView).load(hotelPhotos) {
                            placeholder(R.drawable.stub)
                            error(R.drawable.stub)
                        }
                        (binding.image as ImageView).setOnClickListener(
                            app.profile.ProfileActionClickListener(
                                22,
                                onItemClick,
                                this
                            )
                        )
                    }
                }
            }
            else -> with(holder as StatusViewHolder) {
                // The status text color and the card color both come from the status style; the
                // text goes on secondRef and the background color on firstRef.
                with(getItem(position) as OrdersStatusesModel) {
                    (binding.secondRef as TextView).setText(title)
                    ColorResolver.resolveColor((binding.rootView as CardView).context, style.textColorRes)
                        .let { color -> (binding.secondRef as TextView).setTextColor(color) }
                    ColorResolver.resolveColor((binding.rootView as CardView).context, style.backgroundColorRes)
                        .let { color -> (binding.firstRef as CardView).setCardBackgroundColor(color) }
                    (binding.rootView as CardView).setOnClickListener(
                        app.profile.ProfileActionClickListener(
                            23,
                            onItemClick,
                            this
                        )
                    )
                }
            }
        }
    }
}
