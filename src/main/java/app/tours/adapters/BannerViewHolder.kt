/*
 * Holds a banner row's ImageView, taken from the binding's content view, and gives haptic feedback
 * when the row root is clicked.
 */
package app.tours.adapters

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ContainerBinding

class BannerViewHolder(
    val owner: BannerAdapter,
    binding: ContainerBinding
) : RecyclerView.ViewHolder(binding.root as FrameLayout), View.OnClickListener {

    val bannerImage = binding.content as ImageView
    
    init {
        // Taps handled by the image's own listener from onBindViewHolder go to ItemClickListener,
        // not here.
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
