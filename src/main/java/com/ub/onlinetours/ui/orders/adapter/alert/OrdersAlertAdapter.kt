/*
 * Shows one of five kinds of order-related rows in a RecyclerView, chosen once by classId when the
 * adapter is built. classId picks the diff kind through getClassTypeFromId, the view holder
 * created for every position, and how each item is bound. The submitted list must hold only the
 * model type that matches classId, because onBindViewHolder casts each item without checking. All
 * clicks go through onItemClickAlert as Any. Classes 0, 3 and the status rows pass the model,
 * while classes 1 and 2 pass the position as an Int. Every image is loaded with Coil, using the
 * same placeholder while loading and on error.
 */
package com.ub.onlinetours.ui.orders.adapter.alert

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.utils.DpUtils

import coil.load

import com.ub.onlinetours.ui.orderdetail.adapter.photo.OrderDetailsHotelImagesViewHolder
import com.ub.onlinetours.ui.orderdetail.adapter.photo.OrdersDetailsImagesViewHolder
import com.ub.onlinetours.ui.orderdetail.model.OrdersDetailsPhotoModel
import com.ub.onlinetours.ui.orders.adapter.images.OrdersImagesViewHolder
import com.ub.onlinetours.ui.orders.adapter.status.OrdersStatusViewHolder
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import ui.common.adapter.ItemDiffCallback
import com.ub.onlinetours.utils.updateMargins

class OrdersAlertAdapter(
    val classId: Int,
    val onItemClickAlert: (Any) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(getClassTypeFromId(classId))) {

    /**
     * viewType is ignored, so every holder in one adapter is the same class. Values 0 to 3 get
     * their own holders, and any other classId, such as 4 or -1, gets OrdersStatusViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when(classId){
        0 -> OrdersAlertViewHolder(parent)
        1 -> OrderDetailsHotelImagesViewHolder(parent)
        2 -> OrdersDetailsImagesViewHolder(parent)
        3 -> OrdersImagesViewHolder(parent)
        else -> OrdersStatusViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // The branches mirror onCreateViewHolder, so the holder cast matches the holder created.
        // The item cast depends only on what was submitted.
        when (classId) {
            0 -> {
                val binding = (holder as OrdersAlertViewHolder).binding
                val item = getItem(position) as OrdersAlertsModel
                binding.title.text = item.title
                // The action view is made visible on every bind, so a recycled row never keeps a
                // hidden state.
                binding.action.visibility = View.VISIBLE
                val rootView = binding.rootView
                rootView.setOnClickListener { onItemClickAlert(item) }
                val type = item.type
                // Both the row background and the icon come from resources held by item.type,
                // replacing whatever the recycled view showed before.
                rootView.background = ContextCompat.getDrawable(rootView.context, type.backgroundRes)
                binding.icon.background = ContextCompat.getDrawable(rootView.context, type.iconRes)
            }
            1 -> {
                val binding = (holder as OrderDetailsHotelImagesViewHolder).binding
                val item = getItem(position) as OrdersDetailsPhotoModel
                // The last photo gets a wider end margin than the rest
                if (position == itemCount - 1) {
                    // With three photos, position 2 gets 16 dp and positions 0 and 1 get 4 dp.
                    // Both branches set the margin, or a recycled view would keep the last photo's
                    // margin.
                    binding.rootView.updateMargins(right = DpUtils.dpToPx(binding, 16))
                } else {
                    binding.rootView.updateMargins(right = DpUtils.dpToPx(binding, 4))
                }
                binding.ivPhoto.load(item.images) {
                    placeholder(R.drawable.photo_placeholder)
                    error(R.drawable.photo_placeholder)
                }
                // The click passes the position captured at bind time rather than the model, so
                // the handler must resolve the item itself.
                binding.ivPhoto.setOnClickListener { onItemClickAlert(position) }
            }
            2 -> {
                val binding = (holder as OrdersDetailsImagesViewHolder).binding
                val item = getItem(position) as OrdersDetailsPhotoModel
                // Alpha is set on every bind so a recycled view does not keep another photo's
                // transparency.
                binding.ivPhoto.alpha = item.archiveTransparent
                val ivPhoto = binding.ivPhoto
                ivPhoto.load(item.images) {
                    placeholder(R.drawable.photo_placeholder)
                    error(R.drawable.photo_placeholder)
                }
                ivPhoto.setOnClickListener { onItemClickAlert(position) }
            }
            3 -> {
                val binding = (holder as OrdersImagesViewHolder).binding
                val item = getItem(position) as OrdersHotelPhotoModel
                (binding.ivBanner as ImageView).alpha = item.transparent
                val ivBanner = binding.ivBanner as ImageView
                ivBanner.load(item.hotelPhotos) {
                    placeholder(R.drawable.photo_placeholder)
                    error(R.drawable.photo_placeholder)
                }
                // Unlike the photo classes, this click passes the OrdersHotelPhotoModel itself.
                ivBanner.setOnClickListener { onItemClickAlert(item) }
            }
            else -> {
                val binding = (holder as OrdersStatusViewHolder).binding
                val item = getItem(position) as OrdersStatusesModel
                (binding.rightWidget as TextView).text = item.title
                val rootView = binding.rootView as CardView
                // style supplies both the text color of rightWidget and the card color of
                // leftWidget, each resolved through the root view's context.
                val style = item.style
                (binding.rightWidget as TextView).setTextColor(ContextCompat.getColor(rootView.context, style.textColorRes))
                (binding.leftWidget as CardView).setCardBackgroundColor(
                    ContextCompat.getColor(rootView.context, style.backgroundColorRes)
                )
                rootView.setOnClickListener { onItemClickAlert(item) }
            }
        }
    }
}

/**
 * ItemDiffCallback's kind for each classId: 1 and 2 give 2 (photos), 3 gives 5 (hotel photos), 4
 * gives 6 (statuses), and 0 or any other value gives 3 (alerts).
 */
private fun getClassTypeFromId(classId: Int): Int{
    return when(classId){
        1, 2 -> 2
        3 -> 5
        4 -> 6
        else -> 3
    }
}
