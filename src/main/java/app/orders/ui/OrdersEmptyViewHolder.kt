/*
 * RecyclerView holder built from the multi-state layout; the binding's root must be a FrameLayout
 * or the cast throws.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MultiStateBinding
import com.ub.onlinetours.R

internal class OrdersEmptyViewHolder private constructor(
    val binding: MultiStateBinding
) : RecyclerView.ViewHolder(binding.rootView as FrameLayout) {

    /**
     * Inflates with attachToRoot false because RecyclerView adds item views to the parent itself.
     */
    constructor(parent: ViewGroup) : this(
        MultiStateBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.multi_state_layout, parent, false)
        )
    )
}
