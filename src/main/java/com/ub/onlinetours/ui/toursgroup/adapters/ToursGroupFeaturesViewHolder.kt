/*
 * Holds one feature row view and creates its view binding lazily, on first access to binding.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemSummaryFeatureBinding

class ToursGroupFeaturesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val binding by lazy { ItemSummaryFeatureBinding.bind(itemView) }
}
