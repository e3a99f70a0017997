package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The booking list's tour row (layout item_booking_preview): alerts, title and the short description. */
class ItemPreviewInfoBinding(
    val rootView: ConstraintLayout,
    val alertRecycler: RecyclerView,
    val previewInfoText: TextView,
    val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
