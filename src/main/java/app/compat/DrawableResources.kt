/*
 * Loads drawables against a context's theme. loadDrawable, resolveDrawable and load all forward to
 * getDrawable, so they behave identically.
 */
package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** Drawable resources loaded against a context's theme. */
object DrawableResources {

    /**
     * Theme attributes inside the drawable resolve against context.theme. An unknown id throws
     * Resources.NotFoundException instead of returning null.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = context.resources.getDrawable(id, context.theme)

    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes id: Int): Drawable? = getDrawable(context, id)

    @JvmStatic
    fun resolveDrawable(context: Context, @DrawableRes id: Int): Drawable? = getDrawable(context, id)

    @JvmStatic
    fun load(context: Context, @DrawableRes id: Int): Drawable? = getDrawable(context, id)
}
