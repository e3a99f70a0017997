/*
 * Holds a labelled row whose inner RecyclerView lists viewed hotels through a ViewedHotelsAdapter
 * and passes item clicks to the callback given at construction.
 */
package hotels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import app.ui.binding2.RecyclerLabelBinding

class HotelsSectionViewHolder(
    val binding: RecyclerLabelBinding,
    onItemClick: (ViewedHotelHistoryModel) -> Unit,
): RecyclerView.ViewHolder(binding.root) {

    var callback: Function1<Int, Unit>? = null
    val adapter = ViewedHotelsAdapter(onItemClick)

    constructor(parent: ViewGroup, onItemClick: (ViewedHotelHistoryModel) -> Unit) : this(
        RecyclerLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClick
    )

    init {
        binding.apply {
            recyclerView.apply {
                adapter = this@HotelsSectionViewHolder.adapter
                // With a null item animator, item changes redraw without animation.
                itemAnimator = null
                /** Отступы карточек **/
                addItemDecoration(ItemSpacingDecoration(0))
            }
        }
    }
}
