package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns the server's HTML snippets into styled text; [flags] are HtmlCompat's FROM_HTML_* flags. */
object HtmlConverter {
    fun fromHtml(html: String, flags: Int): Spanned = HtmlCompat.fromHtml(html, flags)
}
