/*
 * Caches one card's views for ToursAdapter's mode 1: the adapter writes the starred name into
 * title, the price into subtitle, and attaches clicks to clickableArea.
 */
package app.tours.adapters

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.CardFrameBinding

class BlockViewHolder(val adapter: ToursAdapter, binding: CardFrameBinding) : RecyclerView.ViewHolder(binding.root) {
    val image: ImageView = binding.imageView
    val title: TextView = binding.subtitleText
    val clickableArea: FrameLayout = binding.frameContainer
    val subtitle: TextView = binding.titleText
}
