package ui.common.adapter

import android.view.View

/**
 * Receives a click on a list item. The adapters hold it as ItemClickListener<Any> and hand it the
 * item they show, so T is declared covariant as the Java callers treat it.
 */
interface ItemClickListener<out T> {
    fun onClick(view: View, item: @UnsafeVariance T, position: Int)
}
