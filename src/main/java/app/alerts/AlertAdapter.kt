package app.alerts

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.AlertActionType
import app.alerts2.AlertButton
import app.alerts2.AlertsModel
import app.hotels.ui.MultiClickListener
import app.navigation.addClickableSpan
import app.profile.ProfileActionClickListener
import app.ui.dimensions.dpToPx
import app.ui.extensions.updateMargins
import com.ub.onlinetours.utils.replacements.ReplacementsModel

class AlertAdapter @JvmOverloads constructor(
    private val onClickAlertButton: (AlertButton) -> Unit,
    private val onClickAlertText: (ReplacementsModel) -> Unit,
    private val topMarginFirst: Int,
    private val maxLines: Int = Int.MAX_VALUE
) : RecyclerView.Adapter<AlertViewHolder>() {

    private val items = mutableListOf<AlertsModel>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val model = items[position]
        holder.binding.apply {
            val buttons = model.buttons

            if (!buttons.isNullOrEmpty()) {
                // The same two views are rewritten on each pass, so the last button decides which
                // view is visible and what it shows.
                for (button in buttons) {
                    val text = button.text
                    if (button.actionType == AlertActionType.LINK) {
                        radiusView.apply {
                            visibility = View.VISIBLE
                            vectorTextView.visibility = View.GONE

                            setText(text)

                            setOnClickListener(
                                MultiClickListener(
                                    button,
                                    onClickAlertText,
                                    onClickAlertButton,
                                    2
                                )
                            )
                        }
                    } else {
                        vectorTextView.apply {
                            visibility = View.VISIBLE
                            radiusView.visibility = View.GONE

                            setText(text)

                            setOnClickListener(
                                ProfileActionClickListener(button, onClickAlertButton)
                            )
                        }
                    }
                }
            } else {
                // Both views are hidden explicitly because a recycled holder may still show
                // buttons from an earlier item.
                vectorTextView.visibility = View.GONE
                radiusView.visibility = View.GONE
            }

            thirdFrame.apply {
                // With the default Int.MAX_VALUE the text is not limited.
                maxLines = this@AlertAdapter.maxLines
                val raw = model.text
                val replacements = model.replacements

                if (!replacements.isNullOrEmpty()) {
                    val builder = SpannableStringBuilder(raw)
                    for (r in replacements) {
                        val sub = r.placeholder

                        // Later searches start at end, past the inserted text. A replacement that
                        // contains its own placeholder is not matched again. For "Call {p} now"
                        // with {p} → "us", start is 5, the span covers 5..7, and the search
                        // resumes at 7.
                        var start = builder.indexOf(sub)

                        while (start != -1) {
                            builder.replace(start, start + sub.length, r.replacement)

                            val end = start + r.replacement.length

                            builder.addClickableSpan(holder.binding.rootView.context, start, end) {
                                onClickAlertText(r)
                            }

                            start = builder.indexOf(sub, end)
                        }
                    }
                    text = builder
                    // Clickable spans only receive taps with LinkMovementMethod set.
                    setMovementMethod(LinkMovementMethod.getInstance())
                } else {
                    text = raw
                }
            }

            // Both branches set the margin, so a recycled holder never keeps the first item's top
            // margin.
            if (position == 0) {
                firstFrame.updateMargins(top = dpToPx(topMarginFirst))
            } else {
                firstFrame.updateMargins(top = dpToPx(8))
            }

            secondFrame.text = model.title

            val type = model.type
            imageView.setImageResource(type.iconRes)
            firstFrame.setBackgroundResource(type.backgroundRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        return AlertViewHolder(parent)
    }

    fun setItems(new: List<AlertsModel>) {
        items.clear()
        items.addAll(new)
        // The list is copied, so later changes to the passed list do not reach the adapter until
        // setItems is called again.
        notifyDataSetChanged()
    }
}
