/*
 * Inflates the favorite-details row layout for a RecyclerView and exposes a view binding over it.
 */
package com.ub.onlinetours.ui.favorites.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFavoriteDetailsBinding

/**
 * Inflates with attachToRoot false, since RecyclerView attaches each row itself.
 */
class FavoriteDetailsViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        parent.context
    ).inflate(
        R.layout.item_favorite_details,
        parent,
        false
    )
) {

    val binding = ItemFavoriteDetailsBinding.bind(itemView)
}
