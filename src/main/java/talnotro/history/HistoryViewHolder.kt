/*
 * Holds one history row and sets up its nested list once. The list gets its own TalnoTroAdapter, a
 * vertical layout, no item animations and nested scrolling disabled.
 */
package talnotro.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecyclerTextBinding
import com.ub.onlinetours.ui.main.talnotro.history.TalnoTroAdapter

class HistoryViewHolder(val binding: RecyclerTextBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    val adapter = TalnoTroAdapter()

    init {
        binding.recyclerView.apply {
            adapter = this@HistoryViewHolder.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = null
            isNestedScrollingEnabled = false
        }
    }
}
