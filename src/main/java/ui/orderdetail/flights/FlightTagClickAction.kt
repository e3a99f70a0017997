/*
 * Acts as a flight tag chip's click callback: when the tag has a key that matches a hint, it shows
 * that hint's text in a balloon above the clicked view.
 */
package ui.orderdetail.flights

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import balloon.createBalloonBuilder
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.ui.orderdetail.model.FlightTagsModel
import com.ub.onlinetours.views.flowlayout.FlowLayout

/**
 * Implementing Function1<View, Unit> lets an instance be passed wherever a (View) -> Unit handler
 * is expected, as createTag receives it in FlightDetailsViewHolder.
 */
class FlightTagClickAction(val tagModel: FlightTagsModel,
                           val hintItems: List<HintItem>?,
                           val layout: FlowLayout,
                           val holder: RecyclerView.ViewHolder,
                           val kind: Int) : Function1<View, Unit> {
    override fun invoke(widget: View) {
        if (tagModel.key.isNotEmpty()) {
            // The first hint with a matching key wins; a null list or no match means the click
            // shows nothing.
            val hint = hintItems?.firstOrNull { it.key == tagModel.key }
            if (hint != null) {
                val builder = createBalloonBuilder(layout.context, hint.text, Int.MIN_VALUE)
                val balloon = builder.build()
                // kind 0 is a flight details holder, any other kind a tour group holder; both lift
                // the balloon by 8dp of the holder's view.
                val holderView = holder.itemView
                balloon.showAlignTop(
                    widget, 0, DpUtils.dpToPx(holderView, -8).toInt())
            }
        }
    }
}
