/*
 * Lists tour group features as one text line with an optional icon per row. Each row shows the
 * text, then a comma and the subtext in the error colour when a subtext is present. For example,
 * text Beach and subtext 200 m give Beach, 200 m, with the coloured span running from 7 to 12. The
 * list is public and never notified here, so callers change featuresListModel and notify
 * themselves.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.toursgroup.TourGroupFeatures

class ToursGroupFeaturesRvAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val featuresListModel = arrayListOf<TourGroupFeatures>()

    override fun getItemCount() = featuresListModel.size


    override fun onCreateViewHolder(parent: ViewGroup, position: Int) =
        ToursGroupFeaturesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_summary_feature, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ToursGroupFeaturesViewHolder) {
            featuresListModel[position].also {
                val context = binding.root.context
                binding.text.text = SpannableStringBuilder()
                    .run {
                       // An empty or null text leaves the builder empty, so a subtext on its own
                       // renders starting with the comma.
                       if (!it.text.isNullOrEmpty()) this.apply { append("${it.text}") } else this
                    }
                    .run {
                        if (!it.subtext.isNullOrEmpty()) {
                            this.apply {
                                append(", ")
                                val start = length
                                append(it.subtext!!)
                                setSpan(
                                    ForegroundColorSpan(context.getColor(R.color.TextError)),
                                    start,
                                    length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        } else this
                    }


                // The icon is set only when present, and a null icon does not clear the image
                // view.
                it.icon?.also { icon ->
                    binding.ivFeatureIcon.setImageDrawable(ContextCompat.getDrawable(binding.ivFeatureIcon.context, icon))
                }
            }
        }
    }
}
