package com.ub.onlinetours.ui.booking

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ub.onlinetours.di.services.api.models.response.DocumentsContent
import com.ub.onlinetours.utils.Utils

/** A document's anchor in the booking agreement text: shown in [color], a tap opens the document's url. */
class DocumentSpan(private val document: DocumentsContent, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        Utils.openUrl(widget.context, document.url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
