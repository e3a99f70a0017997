/*
 * Resolves colour resources against a context's theme. resolve, resolveAttr and resolveColor all
 * forward to getColor, so they behave identically.
 */
package app.compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** Colour resources resolved against a context's theme. */
object ColorResolver {

    /**
     * Passing the theme lets theme-dependent colours resolve. An unknown id throws
     * Resources.NotFoundException.
     */
    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = context.resources.getColor(id, context.theme)

    @JvmStatic
    @ColorInt
    fun resolve(context: Context, @ColorRes id: Int): Int = getColor(context, id)

    @JvmStatic
    @ColorInt
    fun resolveAttr(context: Context, @ColorRes id: Int): Int = getColor(context, id)

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @ColorRes id: Int): Int = getColor(context, id)

    /**
     * Looks up a system service by its class, giving null when the platform offers none for that
     * class.
     */
    @JvmStatic
    fun <T> systemServiceOf(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
}
