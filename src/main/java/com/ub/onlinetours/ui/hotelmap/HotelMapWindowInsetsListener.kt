/*
 * Adjusts the map screen's views to the system bar insets. The top container, the bottom sheet,
 * the placeholder and the zoom bar are each moved clear of the bars, plus a fixed dp gap. The
 * insets are returned unconsumed, so other views still receive them.
 */
package com.ub.onlinetours.ui.hotelmap

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.updateMargins

internal class HotelMapWindowInsetsListener(
    private val fragment: HotelMapFragment
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars =
            insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
        // Only the top padding changes; the other sides keep their current values.
        fragment.binding.innerContainer.setPadding(
            fragment.binding.innerContainer.paddingLeft,
            systemBars.top + getDp(8),
            fragment.binding.innerContainer.paddingRight,
            fragment.binding.innerContainer.paddingBottom
        )
        fragment.binding.bottomSheetContainer.setPadding(
            fragment.binding.bottomSheetContainer.paddingLeft,
            fragment.binding.bottomSheetContainer.paddingTop,
            fragment.binding.bottomSheetContainer.paddingRight,
            getDp(32) + systemBars.bottom
        )
        // For example, a 48 px bottom bar puts the placeholder 48 px plus 80 dp above the bottom
        // edge.
        fragment.binding.placeholder.updateMargins(
            bottom = systemBars.bottom + getDp(80)
        )
        fragment.binding.zoomBarHotelMap.updateMargins(
            bottom = systemBars.bottom + getDp(32)
        )
        return insets
    }
}
