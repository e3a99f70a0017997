package com.ub.onlinetours.ui.booking.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemGalleryPhotoBinding
import com.ub.onlinetours.databinding.RvFilterTypeStartBinding
import com.ub.onlinetours.di.services.api.models.response.RoomTypeFeatures
import com.ub.onlinetours.ui.flightdetails.adapter.TransferAdapter
import com.ub.onlinetours.ui.hoteloverview.adapters.PhotoGalleryAdapter
import com.ub.onlinetours.ui.tourslist.sheets.adapters.RoomTypeFeaturesVH

/**
 * One list adapter for several kinds of rows; [classId] fixes the kind for the whole list, and every
 * element of [items] must be of that kind:
 * - [PHOTOS]: picture addresses (String) on a gallery page; a tap hands the address to [onClick];
 * - [ROOM_FEATURES]: a room type's feature groups ([RoomTypeFeatures]): the group's name and its
 *   values, each with a tick or a cross.
 */
@SuppressLint("NotifyDataSetChanged")
class ExcludeServicesAdapter(
    val classId: Int,
    private val onClick: (String) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A picture gallery whose taps open the tapped picture. */
    constructor(onClick: (String) -> Unit) : this(PHOTOS, onClick)

    val items: MutableList<Any> = mutableListOf()

    override fun getItemCount(): Int = items.size

    /** Replaces the rows and redraws the list. */
    fun update(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (classId) {
            PHOTOS -> {
                val view = inflater.inflate(R.layout.item_room_type_photo, parent, false) as CardView
                PhotoGalleryAdapter.PhotoGalleryListVH(
                    this,
                    ItemGalleryPhotoBinding(view, view.findViewById<ImageView>(R.id.iv_photo)!!, 0),
                )
            }

            else -> {
                val view = inflater.inflate(R.layout.rv_room_type_features_item, parent, false) as LinearLayout
                val values = view.findViewById<RecyclerView>(R.id.rv_feature_values)!!
                values.layoutManager = LinearLayoutManager(parent.context)
                values.adapter = TransferAdapter(ROOM_FEATURES)
                RoomTypeFeaturesVH(this, RvFilterTypeStartBinding(view, values, view.findViewById<TextView>(R.id.title)!!, 0))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            PHOTOS -> {
                val url = items[position] as String
                val photoHolder = holder as PhotoGalleryAdapter.PhotoGalleryListVH
                photoHolder.ivImage.load(url) {
                    placeholder(R.drawable.no_photo_placeholder_mini)
                    error(R.drawable.no_photo_placeholder_mini)
                }
                photoHolder.ivImage.setOnClickListener { onClick(url) }
            }

            else -> {
                val group = items[position] as RoomTypeFeatures
                val binding = (holder as RoomTypeFeaturesVH).binding
                binding.title.text = group.name
                (binding.otherCheckboxes.adapter as TransferAdapter).update(group.value.orEmpty())
            }
        }
    }

    companion object {
        const val PHOTOS = 1
        const val ROOM_FEATURES = 5
    }
}
