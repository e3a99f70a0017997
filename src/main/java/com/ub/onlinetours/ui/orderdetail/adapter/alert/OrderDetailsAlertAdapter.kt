/*
 * Shows order alerts in a RecyclerView, one row per AlertsModel. setList copies the caller's list
 * and redraws every row. onBindViewHolder passes each item to the private bind extension, which
 * fills that holder's binding. bind chooses between a text link and a button for the alert's
 * action, turns the first replacement in the description into a clickable span, and gives only the
 * first row a configurable top margin. Taps are reported through the two constructor callbacks.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.alert

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.views.buttons.OLTButton
import app.alerts2.AlertActionType
import app.alerts2.AlertButton
import app.alerts2.AlertsModel
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.replaceTextInEnd
import com.ub.onlinetours.utils.updateMargins

/**
 * onClickAlertButton receives any tapped action. onClickAlertText receives either a link button or
 * the ReplacementsModel whose span was tapped, which is why it takes Any. marginTopAlert is in dp
 * and applies to the first row only, and maxLines caps the description.
 */
class OrderDetailsAlertAdapter(
    private val onClickAlertButton: (AlertButton) -> Unit,
    private val onClickAlertText: (Any) -> Unit,
    private val marginTopAlert: Int,
    private val maxLines: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through setList, so rows never reflect later edits to
     * the caller's list.
     */
    private val alertsList = arrayListOf<AlertsModel<ReplacementsModel>>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = OrderDetailsAlertViewHolder(parent)

    override fun getItemCount(): Int = alertsList.size

    /**
     * The cast holds because onCreateViewHolder builds only OrderDetailsAlertViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as OrderDetailsAlertViewHolder).bind(alertsList[position], position)
    }

    fun setList(list: List<AlertsModel<ReplacementsModel>>) {
        alertsList.clear()
        alertsList.addAll(list)
        notifyDataSetChanged()
    }

    private fun OrderDetailsAlertViewHolder.bind(item: AlertsModel<ReplacementsModel>, position: Int) {
        with(binding) {
            // In an alert row: insideDepartureIcon is the link, insideArrivalIcon the button, title
            // the description and blockFlight the alert's title.
            val insideDepartureIcon = insideDepartureIcon as TextView
            val insideArrivalIcon = insideArrivalIcon as OLTButton
            val title = title as TextView
            val blockFlight = blockFlight as TextView
            val buttons = item.buttons
            if (!buttons.isNullOrEmpty()) {
                // Each button overwrites the same two views, so with several buttons only the last
                // one decides what shows. A LINK button shows the text link, and any other type
                // shows the button.
                buttons.forEach { button ->
                    if (button.type == AlertActionType.LINK) {
                        insideDepartureIcon.visibility = View.VISIBLE
                        insideArrivalIcon.visibility = View.GONE
                        insideDepartureIcon.text = button.text
                        // A link tap reports the same button to both callbacks.
                        insideDepartureIcon.setOnClickListener {
                            onClickAlertText(button)
                            onClickAlertButton(button)
                        }
                    } else {
                        insideDepartureIcon.visibility = View.GONE
                        insideArrivalIcon.visibility = View.VISIBLE
                        insideArrivalIcon.setText(button.text)
                        insideArrivalIcon.setOnClickListener {
                            onClickAlertButton(button)
                        }
                    }
                }
            } else {
                // With no actions both views are hidden, so a recycled row does not keep a
                // previous alert's link or button.
                insideDepartureIcon.visibility = View.GONE
                insideArrivalIcon.visibility = View.GONE
            }

            title.maxLines = maxLines
            val fullText = item.text

            val listReplacements = item.replacements
            if (!listReplacements.isNullOrEmpty()) {
                // Only the first replacement is used, and replace swaps every occurrence of its
                // mask.
                val model = listReplacements[0]
                val modifiedText = fullText.replace(
                    model.mask,
                    model.text,
                )
                val text = SpannableString(modifiedText)

                // The span covers the first occurrence of the replacement text. For example, 'See
                // %1 now' with mask '%1' and text 'rules' gives 'See rules now', start 4, end 9.
                val startIndex = modifiedText.indexOf(model.text)
                val endIndex = startIndex + model.text.length

                text.replaceTextInEnd(
                    context = rootView.context,
                    start = startIndex,
                    end = endIndex,
                    onClick = {
                        onClickAlertText(model)
                    },
                )

                title.text = text
                // LinkMovementMethod lets the span receive the tap.
                title.movementMethod = LinkMovementMethod.getInstance()
            } else {
                title.text = fullText
            }

            if (position == 0) {
                // The first row takes marginTopAlert dp and every other row takes 8 dp, each
                // converted to pixels.
                departureIcon.updateMargins(top = binding.dpToPx(marginTopAlert))
            } else {
                departureIcon.updateMargins(top = binding.dpToPx(8))
            }
            blockFlight.text = item.title
            arrivalIcon.setImageResource(item.type.iconRes)
            departureIcon.setBackgroundResource(item.type.backgroundRes)
        }
    }
}
