/*
 * Supplies the two pages of a ViewPager2 for choosing an arrival: page 0 is an ArrivalFragment and
 * page 1 is a ResortFragment. Each fragment gets its input through an arguments Bundle built in
 * createFragment, and isEdit goes to both. The currentArrival fields are shared state that must be
 * set before page 1 is created, because their values are copied into the bundle only at that
 * moment.
 */
package com.ub.onlinetours.ui.searchparams.fragments.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ub.onlinetours.ui.searchparams.fragments.ArrivalFragment
import com.ub.onlinetours.ui.searchparams.fragments.ResortFragment
import com.ub.onlinetours.utils.SimpleLifecycle

class ArrivalVPAdapter(
    val isEdit: Boolean,
    fragmentManager: FragmentManager,
    lifecycle: SimpleLifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var currentArrivalId: Int = 0
    var currentArrivalName: String = ""
    var currentArrivalVisaRequired: Boolean = false
    var currentArrivalVisaTitle: String = ""
    var currentArrivalType: String = ""

    /**
     * The page count is fixed at two, and positions 0 and 1 are the only ones createFragment
     * accepts.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment = ArrivalFragment()
                val bundle = Bundle()
                bundle.putBoolean("isEdit", isEdit)
                fragment.arguments = bundle
                fragment
            }
            1 -> {
                val fragment = ResortFragment()
                val bundle = Bundle()
                bundle.putBoolean("isEdit", isEdit)
                // The resort page receives the arrival chosen so far. If the fields were never
                // set, it gets id 0, empty strings and visa required false.
                bundle.putInt("arrivalId", currentArrivalId)
                bundle.putString("arrivalName", currentArrivalName)
                bundle.putBoolean("arrivalVisa", currentArrivalVisaRequired)
                bundle.putString("arrivalType", currentArrivalType)
                bundle.putString("arrivalVisaTitle", currentArrivalVisaTitle)
                fragment.arguments = bundle
                fragment
            }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
