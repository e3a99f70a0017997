package tabs

import app.booking.adapters.BookingHeaderHolder
import com.google.android.material.tabs.TabLayout

/**
 * The booking payment block's miles/promo code tabs (kind 3): the chosen tab is kept on the holder and handed to
 * the screen (tab 0 pays part with miles, tab 1 offers the promo code).
 */
class TabSelectionListener(private val kind: Int, private val owner: Any) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (kind == 3) {
            val holder = owner as BookingHeaderHolder
            holder.selectedTab = tab.position
            holder.touristsListener.onSwitchMilesChecked(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
