/*
 * Creates a TalnoTroFragment and stores the given TalnoTroModel in its arguments bundle.
 */
package com.ub.onlinetours.ui.main.talnotro

import androidx.core.os.bundleOf
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel

object TalnoTroFragmentFactory {
    fun newInstance(talnoTroData: TalnoTroModel): TalnoTroFragment {
        val fragment = TalnoTroFragment()

        // Anything reading these arguments must use this same key.
        fragment.arguments = bundleOf("KEY_BONUS_MILES_DATA" to talnoTroData)

        return fragment
    }
}
