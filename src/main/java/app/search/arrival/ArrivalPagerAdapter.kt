/*
 * Supplies a two-page pager: page 0 is the arrival picker and page 1 the resort picker for the
 * arrival held in this adapter's fields. Those fields are copied into the resort fragment's
 * arguments only when createFragment builds it, so they must be set before page 1 is created.
 * Later changes don't reach a fragment that already exists.
 */
package app.search.arrival

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ub.onlinetours.ui.searchparams.fragments.ArrivalFragment
import com.ub.onlinetours.ui.searchparams.fragments.ResortFragment

class ArrivalPagerAdapter(
    val isEdit: Boolean,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle)
{

    /**
     * If nothing is set, these defaults (empty strings, 0, false) go to the resort page unchanged.
     */
    var arrivalName = ""
    var arrivalId = 0
    var arrivalVisa = false
    var arrivalType  = ""
    var visaTitle  = ""
    override fun getItemCount(): Int
    {
        return 2
    }

    override fun createFragment(position: Int): Fragment
    {
        when (position)
        {
            0 -> {
                val fragment = ArrivalFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("isEdit", isEdit)
                }
                return fragment
            }
            1 -> {
                val fragment = ResortFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("isEdit", isEdit)
                    putInt("arrivalId", arrivalId)
                    putString("arrivalName", arrivalName)
                    putBoolean("arrivalVisa", arrivalVisa)
                    putString("arrivalType", arrivalType)
                    putString("arrivalVisaTitle", visaTitle)
                }
                return fragment
            }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
