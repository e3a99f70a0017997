/*
 * Kind 0 reads the selected_order argument from the Fragment passed in, using an empty string when
 * it is absent. Any other kind converts the passed String with StringConverter.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import androidx.fragment.app.Fragment
import converters.StringConverter

class SelectedOrderDelegate(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val thisRef = value as Fragment
            val argument = thisRef.arguments?.get("selected_order") ?: ""
            argument as? String
                ?: throw ClassCastException("Property selected_order has different class type.")
        }
        else -> StringConverter.convert(value as String)
    }
}
