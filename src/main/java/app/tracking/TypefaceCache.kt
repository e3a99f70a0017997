/*
 * Keeps one Typeface per font resource id for the life of the process, loading each on first
 * request.
 */
package app.tracking

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

import java.util.HashMap

object TypefaceCache {
    private val cache = HashMap<Int?, Typeface?>()

    fun getTypeface(context: Context, fontRes: Int?): Typeface {
        // A null id, a failed load or a null result all give Typeface.DEFAULT, and that fallback
        // is cached too, so a failing id is never retried.
        return cache[fontRes] ?: (runCatching {
            ResourcesCompat.getFont(context.applicationContext, fontRes!!)
        }.getOrNull() ?: Typeface.DEFAULT).also {
            cache[fontRes] = it
        }
    }
}
