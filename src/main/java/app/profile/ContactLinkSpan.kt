/*
 * Makes text clickable for a contact action: a tap hands status, text (empty when null) and merge
 * data to the callback, and drawing recolors the link without an underline.
 */
package app.profile

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import callbacks.ContactActionCallback
import app.compat.ColorResolver
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus

class ContactLinkSpan(
    @JvmField val callback: ContactActionCallback,
    @JvmField val status: UserContactStatus,
    @JvmField val text: String?,
    @JvmField val data: MergeAccountData?,
    @JvmField val host: ContactStatusViewHolder
) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback.invoke(status, text.orEmpty(), data)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The host holder's container must be a LinearLayout or this cast throws.
        ds.color = ColorResolver.getColor((host.binding.container as LinearLayout).context, R.color.selected)
        ds.isUnderlineText = false
    }

}
