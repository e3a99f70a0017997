package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The booking list's two services blocks: included services (layout item_included_services, with its info icon)
 * and excludable services (layout item_excluded_services).
 */
class ItemServicesBinding(
    val rootView: ConstraintLayout,
    val infoIcon: ImageView?,
    val servicesRecycler: RecyclerView,
) : ViewBinding {
    constructor(root: ConstraintLayout, servicesRecycler: RecyclerView) : this(root, null, servicesRecycler)

    override fun getRoot(): View = rootView
}
