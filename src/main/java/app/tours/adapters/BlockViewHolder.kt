package app.tours.adapters

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.CardFrameBinding

/**
 * Keeps the card's views and the owning adapter, which onBindViewHolder uses to read items by
 * position.
 */
class BlockViewHolder(val adapter: ToursAdapter, binding: CardFrameBinding) : RecyclerView.ViewHolder(binding.root) {
    val image: ImageView = binding.image
    val title: TextView = binding.title
    val clickableArea: FrameLayout = binding.clickableArea
    val subtitle: TextView = binding.subtitle
}
