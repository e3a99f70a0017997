/*
 * Holds a single card image and exposes its ImageView as photoView for the adapter to fill.
 * Tapping the card only triggers long-press haptic feedback.
 */
package app.ui.overview

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.tours.adapters.ToursAdapter
import app.ui.binding2.CardImageBinding

class PhotoViewHolder(
    val owner: ToursAdapter?,
    binding: CardImageBinding
) : RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {

    val photoView: ImageView = binding.bibalTool

    init {
        binding.rootView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
