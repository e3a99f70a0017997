/*
 * Binds a user contact, such as a phone or an email, into a TextView according to its confirmation
 * status, turning part of the text into a tappable action when needed. setContactText first resets
 * the view, then picks the text per status, and for actionable statuses uses buildTextWithAction
 * to attach a ClickableSpan that reports status, contact and merger back to the caller. The link
 * only receives taps because setContactText sets a LinkMovementMethod on the view in those
 * branches.
 */
package com.ub.onlinetours.ui.main.profile.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemProfileUserBinding
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.setImageInText

class ProfileUserViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_profile_user, parent, false)
) {

    val binding = ItemProfileUserBinding.bind(itemView)

    fun setContactText(
        tv: TextView,
        contact: String,
        status: UserContactStatus,
        merger: MergeAccountData?,
        tag: String,
        clickContact: (status: UserContactStatus, contact: String, merger: MergeAccountData?) -> Unit
    ) {
        // Clears state a previous bind of this recycled view may have left, such as a link
        // movement method or an icon, before the status branch applies its own.
        tv.apply {
            movementMethod = null
            highlightColor = Color.TRANSPARENT
            setTextColor(ContextCompat.getColor(context, R.color.TextPrimary))
            setImageInText(0)
        }

        // Used as an expression over the enum, so the when must cover every UserContactStatus;
        // adding a status will not compile until it gets a branch here.
        val textSb: CharSequence = when (status) {
            // With no contact, only the tag is shown, and the whole text is the clickable action.
            UserContactStatus.ABSENT -> {
                val unDoneSp = buildTextWithAction(
                    preText = null,
                    actionText = tag,
                    merger = merger,
                    clickEvent = clickContact,
                    status = status
                )

                tv.movementMethod = LinkMovementMethod.getInstance()
                unDoneSp
            }
            UserContactStatus.CONFIRMED -> {
                // An empty confirmed contact shows no check icon and leaves the text empty.
                if (contact.isNotEmpty()) {
                    tv.setImageInText(R.drawable.check_green_rounded)
                    tv.compoundDrawablePadding = 4.getDp()
                }
                contact
            }
            UserContactStatus.UNCONFIRMED, UserContactStatus.TO_MERGE -> {
                val confirmStr = binding.root.context.getString(R.string.confirm_or_change)
                val waitSp = buildTextWithAction(
                    preText = contact,
                    actionText = confirmStr,
                    merger = merger,
                    clickEvent = clickContact,
                    status = status
                )

                tv.movementMethod = LinkMovementMethod.getInstance()
                waitSp
            }
        }

        tv.text = textSb
    }

    /**
     * For preText "12345" and a ten-character actionText, the builder holds "12345 " of length 6,
     * so spotIndex is 6 and the span covers 6 to 16; a null or blank preText adds nothing, and the
     * span starts at 0.
     */
    fun buildTextWithAction(
        preText: String?,
        actionText: String,
        merger: MergeAccountData?,
        clickEvent: (status: UserContactStatus, contact: String, merger: MergeAccountData?) -> Unit,
        status: UserContactStatus
        ) : SpannableStringBuilder {

        return SpannableStringBuilder().apply {
            if (!preText.isNullOrBlank()) append(preText).append(" ")

            val spotIndex = this.length
            append(actionText)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A null preText is passed as an empty string, but a blank non-null
                        // preText is passed unchanged even though it was not displayed.
                        clickEvent(status, preText ?: "", merger)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color =  ContextCompat.getColor(binding.root.context, R.color.TextBlue)
                        ds.isUnderlineText = false
                    }
                },
                spotIndex, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
