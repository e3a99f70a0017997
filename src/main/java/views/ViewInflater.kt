package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.ImageLoader
import coil.imageLoader
import java.text.DecimalFormatSymbols

/**
 * Small helpers that many screens share: inflating an item layout for a parent, the image loader
 * of a view, number format symbols and a linear step between two values. The String arguments
 * name the value in the message of the error thrown when it is missing.
 */
object ViewInflater {

    /** Inflates [layout] with the inflater of [parent]'s context. */
    @JvmStatic
    fun inflate(parent: ViewGroup?, name: String, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(requireNotNull(parent) { "$name must not be null" }.context)
            .inflate(layout, root, attachToRoot)

    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean, name: String): View =
        inflate(parent, name, layout, root, attachToRoot)

    @JvmStatic
    fun inflateForParent(parent: ViewGroup?, name: String, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        inflate(parent, name, layout, root, attachToRoot)

    @JvmStatic
    fun inflateView(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean, name: String): View =
        inflate(parent, name, layout, root, attachToRoot)

    /** The app's image loader, as ImageView.load uses it. */
    @JvmStatic
    fun imageLoader(view: ImageView, name: String): ImageLoader = view.context.imageLoader

    @JvmStatic
    fun getImageLoader(view: ImageView, name: String): ImageLoader = imageLoader(view, name)

    /** Symbols for prices: [grouping] between thousands, [decimal] before the fraction. */
    @JvmStatic
    fun createDecimalFormatSymbols(grouping: Char, decimal: Char): DecimalFormatSymbols =
        DecimalFormatSymbols().apply {
            groupingSeparator = grouping
            decimalSeparator = decimal
        }

    @JvmStatic
    fun createDecimalSymbols(grouping: Char, decimal: Char): DecimalFormatSymbols = createDecimalFormatSymbols(grouping, decimal)

    @JvmStatic
    fun decimalSymbols(grouping: Char, decimal: Char): DecimalFormatSymbols = createDecimalFormatSymbols(grouping, decimal)

    fun decimalFormatSymbols(grouping: Char, decimal: Char): DecimalFormatSymbols = createDecimalFormatSymbols(grouping, decimal)

    @JvmStatic
    fun formatSymbols(grouping: Char, decimal: Char): DecimalFormatSymbols = createDecimalFormatSymbols(grouping, decimal)

    /** [from] moved towards [to]'s side by [fraction] of the distance between them, from [base]: (from - to) * fraction + base. */
    @JvmStatic
    fun interpolate(from: Float, to: Float, fraction: Float, base: Float): Float = (from - to) * fraction + base
}
