/*
 * A compound view that inflates a layout holding an icon, a main text and a suffix text into
 * itself, then exposes setters for each part. The icon comes either from a drawable or from a URL
 * that Coil's shared image loader fetches. A null drawable, or a null or empty URL, hides the icon
 * instead. The suffix text becomes visible once it is set, and nothing in this class hides it
 * again.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import app.compat.ColorResolver
import coil.Coil
import coil.request.ImageRequest
import com.ub.onlinetours.R

class IconTextView(context: Context) : LinearLayout(context, null, 0) {
    private val icon: ImageView
    private val text: TextView
    private val suffixText: TextView

    init {
        // Layout holding the icon, text and suffix views
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this, true)
        // The !! makes construction throw if the inflated layout lacks any of these ids.
        icon = findViewById<ImageView>(R.id.icon)!!
        text = findViewById<TextView>(R.id.text)!!
        suffixText = findViewById<TextView>(R.id.suffix_text)!!
    }

    fun setIcon(drawable: Drawable?) {
        if (drawable == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageDrawable(drawable)
        }
    }

    /**
     * Enqueueing returns at once, and the image appears in the icon only when Coil finishes
     * loading.
     */
    fun setIcon(url: String?) {
        if (url.isNullOrEmpty()) {
            icon.isVisible = false
        } else {
            icon.isVisible = true
            val imageLoader = Coil.imageLoader(icon.context)
            val request = ImageRequest.Builder(icon.context).apply {
                data(url)
                target(icon)
            }.build()
            imageLoader.enqueue(request)
        }
    }

    fun setSuffixText(text: String) {
        suffixText.visibility = View.VISIBLE
        suffixText.text = text
    }

    fun setSuffixTextColor(@ColorRes color: Int) {
        val textColor =
            ColorResolver.resolve(context, color)
        suffixText.setTextColor(textColor)
    }

    fun setText(text: String?) {
        this.text.text = text
    }
}
