/*
 * Supplies three fragment pages to a ViewPager2 through FragmentStateAdapter. It creates a new
 * fragment whenever the pager asks for a position.
 */
package ui.auth.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.digest.LoginType
import com.ub.onlinetours.ui.auth.fragments.AddChangePhoneOrEmailFragment
import com.ub.onlinetours.ui.auth.fragments.AddChangeEnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.AddChangeMergeRequiredFragment as MergeRequiredFragment

class AddChangePagerAdapter(private val type: LoginType,
                            private val prefill: String?, fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * This count must match the positions handled in createFragment, which throws for any other
     * position.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            // Only the first page gets arguments: the login type's value and the prefill text. A
            // null prefill is sent as an empty string.
            0 -> AddChangePhoneOrEmailFragment().apply {
                arguments = bundleOf(
                    "ADD_CHANGE_TYPE" to type.value,
                    "ADD_CHANGE_PREFILL" to (prefill ?: "")
                )
            }
            1 -> AddChangeEnterCodeFragment()
            2 -> MergeRequiredFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
