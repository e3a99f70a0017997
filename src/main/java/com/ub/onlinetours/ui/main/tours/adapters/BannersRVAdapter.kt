/*
 * Shows banner images in a RecyclerView, with each row loaded by Coil from the banner's image and
 * a shimmer placeholder shown while it loads. Row clicks trigger haptic feedback, and taps on the
 * image pass the row's position to the listener given to the constructor.
 */
package com.ub.onlinetours.ui.main.tours.adapters

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.gms.tasks.zzad
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.utils.base.BaseListAdapter

class BannersRVAdapter(val bannerClickListener: zzad) :
    BaseListAdapter() {
    inner class BannersListVH(
        binding: RvBannersItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {
        val ivBanner = binding.ivBanner

        init {
            // The holder is its own click listener, and its onClick only performs haptic feedback.
            itemView.setOnClickListener(this)
        }


        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_banners_item, parent, false)
        val binding = RvBannersItemBinding.bind(itemView)
        return BannersListVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume each holder comes from onCreateViewHolder and each item is BannerData;
        // any other type throws ClassCastException.
        val bindingHolder = holder as BannersListVH
        val bannerData = getItem(position) as BannerData
        bindingHolder.ivBanner.load(bannerData.image) {
            placeholder(R.drawable.shimmer_background)
        }
        // The listener is set again on every bind and keeps the position from that bind, so
        // recycled views report their new row.
        bindingHolder.ivBanner.setOnClickListener {
            bannerClickListener.invoke(position)
        }
    }
}
