/*
 * Fills a manager card from a ManagerDescriptionBlock. The photo is loaded through Coil or hidden,
 * a stats line combines experience years and tourist counts as plural strings, and name and text
 * are set directly. Views are looked up once at construction and reused on every bind.
 */
package app.ui.overview

import android.view.View
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.ManagerDescriptionBlock

import de.hdodenhof.circleimageview.CircleImageView

class ManagerDescriptionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.item_manager_description_title)!!
    private val positionView =
        itemView.findViewById<TextView>(R.id.item_manager_description_position)!!
    private val photoView = itemView.findViewById<CircleImageView>(R.id.item_manager_description_photo)!!
    private val textView = itemView.findViewById<TextView>(R.id.item_manager_description_text)!!
    override fun bind(model: Any) {
        model as ManagerDescriptionBlock
        // A null, empty or whitespace-only image URL hides the photo instead of loading it.
        if (model.image.isNullOrBlank()) {
            photoView.isVisible = false
        } else {
            photoView.isVisible = true
            val imageLoader = Coil.imageLoader(photoView.context)
            // The request runs asynchronously; the card background drawable shows while loading
            // and stays if loading fails.
            imageLoader.enqueue(ImageRequest.Builder(photoView.context).apply {
                data(model.image)
                target(photoView)
                placeholder(R.drawable.ic_bg_item_card_custom)
                error(R.drawable.ic_bg_item_card_custom)
            }.build())
        }
        var touristCount = model.touristsCount
        var startedYearCount = model.experienceYears
        val context = itemView.context
        val infoParts = mutableListOf<String>()
        if (startedYearCount != null) {
            // Counts of zero or below are dropped, as are nulls, so they add no text.
            startedYearCount = startedYearCount.toInt().takeIf { it > 0 }
            if (startedYearCount != null) {
                infoParts += context.resources.getQuantityString(R.plurals.year, startedYearCount, startedYearCount)
            }
        }
        if (touristCount != null) {
            touristCount = touristCount.toInt().takeIf { it > 0 }
            if (touristCount != null) {
                infoParts += context.resources.getQuantityString(R.plurals.tourists, touristCount, touristCount)
            }
        }
        // Parts are joined with a spaced middle dot, so 5 years and 120 tourists give the two
        // plural phrases as "A · B"; with only one part no separator appears.
        val positionInfo = infoParts.joinToString(" \u00b7 ")
        // With no parts the line is hidden rather than left empty.
        if (positionInfo.isBlank()) {
            positionView.isGone = true
        } else {
            positionView.isGone = false
            positionView.text = positionInfo
        }
        titleView.text = model.name
        textView.text = model.text
    }
}
