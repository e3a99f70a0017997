/*
 * One click listener class serves three actions on a tour card, chosen by kind. Kind 0 hands the
 * card model to the holder's tour callback, kind 1 hands the model's room details to the room
 * callback, and any other value shows a hint balloon. The two-argument constructor fixes kind to
 * 2, which is the hint action.
 */
package app.tours.adapter

import android.view.View
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.utils.DpUtils
import utils.BundleUtils
import com.skydoves.balloon.Balloon as l_2

class TourItemClickListener : View.OnClickListener {

    val kind: Int
    val model: TourListCard
    val holder: TourItemViewHolder

    constructor(model: TourListCard, holder: TourItemViewHolder) : super() {
        this.kind = 2
        this.model = model
        this.holder = holder
    }

    constructor(holder: TourItemViewHolder, model: TourListCard, kind: Int) : super() {
        this.kind = kind
        this.holder = holder
        this.model = model
    }

    override fun onClick(v: View?) {

        when (kind) {

            0 -> {

                holder.onTourItemClick.invoke(model)

            }
            1 -> {

                holder.onRoomDetailClick.invoke(model.roomDetails)

            }
            else -> {
                // Nothing happens if hints is null or empty, or if no hint has the key
                // "free_cancellation_hint". Only the first match is used.
                model.hints?.takeIf { it.isNotEmpty() }?.let { hints ->
                    val hintItem = hints.firstOrNull { it.key == "free_cancellation_hint" }
                    hintItem?.let {
                        val ctx = holder.binding.freeCancellationView.context
                        val balloon = BundleUtils.createHintBuilder(ctx, it.text, Int.MIN_VALUE).a()
                        // The clicked view becomes the balloon's anchor. The non-null assertion
                        // throws if onClick is called without a view.
                        val view = v!!
                        val itemView = holder.itemView
                        // -8 dp is converted to pixels and truncated to an int before it is passed
                        // as the balloon's offset from the top of the anchor.
                        val verticalShift = DpUtils.dpToPx(itemView, -8)
                        balloon.showAlignTop(view, verticalShift.toInt())
                    }
                }
            }
        }
    }
}
