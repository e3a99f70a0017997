/*
 * Row holder for the cancellation conditions list: its public constructor inflates a
 * MultiViewBinding into the parent, and the binding's root is cast to ConstraintLayout.
 */
package app.cancellation.list

import app.ui.binding2.MultiViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class CancellationConditionViewHolder private constructor(
    val binding: MultiViewBinding
) : RecyclerView.ViewHolder(
    binding.rootView as ConstraintLayout
) {
    constructor(parent: ViewGroup) : this(MultiViewBinding.inflate(LayoutInflater.from(parent.context), parent))
}
