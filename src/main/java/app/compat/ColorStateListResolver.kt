package app.compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes

/** A colour resource as a state list, in the context's theme (icon tints). */
object ColorStateListResolver {
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList =
        context.resources.getColorStateList(id, context.theme)
}
