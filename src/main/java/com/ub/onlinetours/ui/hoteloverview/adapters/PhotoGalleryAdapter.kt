/*
 * Declares a photo-click callback and a gallery photo holder. Each tap on the holder's root view
 * triggers long-press haptic feedback.
 */
package com.ub.onlinetours.ui.hoteloverview.adapters

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemGalleryPhotoBinding
import com.ub.onlinetours.ui.booking.adapters.ExcludeServicesAdapter

class PhotoGalleryAdapter {

    interface PhotoClickListener {
        /**
         * Receives the tapped position and its ImageView.
         */
        fun onClickToPhoto(position: Int, view: ImageView)
    }

    class PhotoGalleryListVH(val adapter: ExcludeServicesAdapter, binding: ItemGalleryPhotoBinding) :
        RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {

        init {
            // The holder registers itself as its root's click listener, so every tap reaches
            // onClick.
            binding.rootView.setOnClickListener(this)
        }

        val ivImage = binding.ivPhoto

        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }
}
