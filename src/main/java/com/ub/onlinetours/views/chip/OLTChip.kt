/*
 * A chip view that inflates its own layout holding an icon, a main label and a suffix label, then
 * lets callers fill each part. The icon comes either from a drawable or from a string source
 * loaded asynchronously through Coil, and a null or empty source hides it.
 */
package com.ub.onlinetours.views.chip

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.ub.onlinetours.R

class OLTChip(context: Context) : LinearLayout(context) {

    val imageView: ImageView
    val textView: TextView
    val suffixText: TextView

    init {
        // Inflating with attachToRoot true adds the layout's children directly to this
        // LinearLayout, so the lookups below find them; the !! makes a missing id fail at
        // construction.
        LayoutInflater.from(context).inflate(R.layout.view_custom_chip, this, true)
        imageView = findViewById<ImageView>(R.id.icon)!!
        textView = findViewById<TextView>(R.id.text)!!
        suffixText = findViewById<TextView>(R.id.suffix)!!
    }

    fun setIcon(drawable: Drawable?) {
        if (drawable == null) {
            imageView.visibility = GONE
        } else {
            imageView.visibility = VISIBLE
            imageView.setImageDrawable(drawable)
        }
    }

    /**
     * Loads the string source into imageView through the shared Coil image loader; the request is
     * enqueued, so the image appears once loading finishes, not when this returns.
     */
    fun setIcon(data: String?) {
        if (!data.isNullOrEmpty()) {
            imageView.visibility = VISIBLE
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(data)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        } else {
            imageView.visibility = GONE
        }
    }

    /**
     * Shows the suffix on first use, and nothing in this class hides it again, so once set it
     * stays visible.
     */
    fun setSuffixText(text: String) {
        suffixText.visibility = VISIBLE
        suffixText.text = text
    }

    /**
     * Takes a color resource id, not a color value; it is resolved against this view's context
     * before being applied.
     */
    fun setSuffixTextColor(@ColorRes resId: Int) {
        val textColor = ContextCompat.getColor(context, resId)
        suffixText.setTextColor(textColor)
    }

    fun setText(text: String?) {
        textView.text = text
    }

}
