/*
 * Binds a list of alert models into cards. Each bind fills the action views from the model's
 * buttons, swaps the first replacement's mask in the text for a tappable span, then sets the
 * card's top margin, title, icon and background. Taps are never handled inside the adapter; they
 * go out through the two constructor callbacks. setItems replaces the whole list and rebinds every
 * row, and the views come from the AlertViewHolder binding, cast here to their concrete classes.
 */
package app.alerts

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.AlertActionType
import app.alerts2.AlertsModel
import app.alerts2.OfferLink
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.ReplacementsType
import com.ub.onlinetours.utils.replacements.replaceTextInEnd
import com.ub.onlinetours.utils.updateMargins
import com.ub.onlinetours.views.buttons.OLTButton

/**
 * The alert cards of a screen (an offer's, an order's): title, text with its tappable replacements,
 * and a link or a button. A link button with a url opens it through [onClickAlertText]; any other
 * button hands its action to [onClickAlertButton].
 */
class AlertAdapter @JvmOverloads constructor(
    private val onClickAlertButton: (OfferLink) -> Unit = {},
    private val onClickAlertText: (ReplacementsModel) -> Unit = {},
    private val topMarginFirst: Int = 0,
    private val maxLines: Int = Int.MAX_VALUE
) : RecyclerView.Adapter<AlertViewHolder>() {

    // The adapter's own copy of the models, and only setItems changes it, so later changes to a
    // caller's list do not affect what is shown.
    private val items = mutableListOf<AlertsModel<ReplacementsModel>>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val model = items[position]
        holder.binding.apply {
            // Variant 3 of the binding: the link text, the button, the alert text and title, the icon.
            val linkView = radiusView as TextView
            val buttonView = vectorTextView as OLTButton
            val textView = thirdFrame as TextView
            val buttons = model.buttons

            // Null and empty button lists both hide the link and the button. Each button in the
            // loop writes to the same two views, so with several buttons the last one decides
            // which view shows and what its text and click do.
            if (!buttons.isNullOrEmpty()) {
                for (button in buttons) {
                    val text = button.text
                    if (button.type == AlertActionType.LINK) {
                        linkView.visibility = View.VISIBLE
                        buttonView.visibility = View.GONE
                        linkView.text = text
                        linkView.setOnClickListener {
                            val url = button.url
                            if (!url.isNullOrEmpty()) {
                                // A url turns the tap into a LINK replacement that carries only
                                // that url, so it reaches the same callback as tappable alert
                                // text.
                                onClickAlertText(ReplacementsModel(ReplacementsType.LINK, "", "", url))
                            } else {
                                // Without a url the button's action is passed on instead, and a
                                // null action leaves the tap doing nothing.
                                button.action?.let(onClickAlertButton)
                            }
                        }
                    } else {
                        buttonView.visibility = View.VISIBLE
                        linkView.visibility = View.GONE
                        buttonView.setText(text)
                        buttonView.setOnClickListener { button.action?.let(onClickAlertButton) }
                    }
                }
            } else {
                buttonView.visibility = View.GONE
                linkView.visibility = View.GONE
            }

            textView.apply {
                // With the default Int.MAX_VALUE the text is not limited.
                maxLines = this@AlertAdapter.maxLines
                val raw = model.text
                val replacement = model.replacements?.firstOrNull()

                if (replacement != null && replacement.mask.isNotEmpty()) {
                    // The mask is swapped for the replacement's text, which becomes tappable:
                    // "Call {p} now" with {p} -> "us" gives "Call us now", span 5..7.
                    val replaced = raw.replace(replacement.mask, replacement.text)
                    // indexOf returns the first occurrence of the replacement text. If it returns
                    // -1 or the text is empty, no span is added and the replaced string is shown
                    // plain.
                    val start = replaced.indexOf(replacement.text)
                    val spannable = SpannableString(replaced)
                    if (start >= 0 && replacement.text.isNotEmpty()) {
                        spannable.replaceTextInEnd(context, start, start + replacement.text.length) {
                            onClickAlertText(replacement)
                        }
                    }
                    text = spannable
                    // Clickable spans only receive taps when the TextView has a movement method
                    // such as LinkMovementMethod.
                    movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // With no replacement, or one whose mask is empty, the raw text is shown with
                    // no span.
                    text = raw
                }
            }

            // The first card gets topMarginFirst and every other card gets 8. Both are dp values
            // that are converted to pixels and truncated, so the default of 0 gives the first card
            // no top margin.
            val margin = if (position == 0) topMarginFirst else 8
            firstFrame.updateMargins(top = DpUtils.dpToPx(firstFrame, margin).toInt())

            (secondFrame as TextView).text = model.title

            val type = model.type
            (imageView as ImageView).setImageResource(type.iconRes)
            // The icon and the background both come from the model's type, so cards of the same
            // type look alike.
            firstFrame.setBackgroundResource(type.backgroundRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        return AlertViewHolder(parent)
    }

    // Clears the list before adding, so the call replaces the items rather than appending to them.
    // notifyDataSetChanged then rebinds every visible row, which also recomputes the first-card
    // margin.
    fun setItems(new: List<AlertsModel<ReplacementsModel>>) {
        items.clear()
        items.addAll(new)
        notifyDataSetChanged()
    }
}
