/*
 * Groups a shared integer range reference, a label view, an item list and a cancellable holder
 * into a FilterBinding, adding no behaviour of its own.
 */
package app.hotels.ui

import android.widget.TextView
import app.pictureviewer.listeners.FilterBinding
import kotlin.jvm.internal.Ref

class FilterChipBinder(
    val range: Ref.IntRef,
    val label: TextView,
    val items: List<*>,
    val holder: Cancellable
) : FilterBinding
