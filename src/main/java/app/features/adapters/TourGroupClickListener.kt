/*
 * A click listener that acts according to its type: 0 passes the tour item to the holder's
 * flight-details callback, 1 shows the free cancellation hint balloon, and any other value shows
 * the recommended flight hint, but only for recommended items. Hint text is looked up by key in
 * the item's generalHints, and the balloon is shown above the clicked view, moved by -8 dp
 * converted to pixels.
 */
package app.features.adapters

import android.view.View
import app.utils.BundleUtils
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import com.ub.onlinetours.utils.DpUtils

class TourGroupClickListener(
    val tourItem: TourGroupItem,
    val holder: TourGroupViewHolder,
    val type: Int
) : View.OnClickListener {

    /**
     * Sets type to 0, so a listener built this way only forwards clicks to onClickFlightDetails.
     */
    constructor(
        holder: TourGroupViewHolder,
        tourItem: TourGroupItem
    ): this(tourItem, holder, 0)

    override fun onClick(view: View?) {
        val balloon: com.skydoves.balloon.Balloon
        when(type){
            0 -> holder.onClickFlightDetails.invoke(tourItem)
            1 -> {
                val texts = tourItem.generalHints
                // A null or empty hint list makes the click do nothing.
                if (!texts.isNullOrEmpty()){
                    // Returns from onClick without a balloon when no hint carries this key.
                    val text = texts.firstOrNull { it.key == "free_cancellation_hint" } ?: return
                    balloon = BundleUtils.createBalloon(holder.binding.freeCancellationHint.context, text.text, Int.MIN_VALUE).a()
                    balloon.showAlignTop(view!!, DpUtils.dpToPx(holder.itemView, -8).toInt())
                }
            }
            else -> {
                if (tourItem.isRecommended){
                    val texts = tourItem.generalHints
                    if (!texts.isNullOrEmpty()){
                        val text = texts.firstOrNull { it.key == "recommended_flight_hint" } ?: return
                        balloon = BundleUtils.createBalloon(holder.binding.recommendedFlightHint.context, text.text, Int.MIN_VALUE).a()
                        balloon.showAlignTop(view!!, DpUtils.dpToPx(holder.itemView, -8).toInt())
                    }
                }
            }
        }
    }

}
