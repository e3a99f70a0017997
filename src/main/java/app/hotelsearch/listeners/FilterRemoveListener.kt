package app.hotelsearch.listeners

import com.ub.onlinetours.ui.hotelsearch.interfaces.IChipListener
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel

/** Told when a selected-filter chip is tapped (scroll to its filter) or its remove mark is tapped. */
interface FilterRemoveListener : IChipListener {
    fun onChipClick(data: SelectedFilterModel)
}
