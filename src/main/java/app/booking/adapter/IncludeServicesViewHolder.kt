package app.booking.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.booking.models.BookingViewModel

/** The included services block: its list's adapter and the block it shows now (read by the info icon). */
class IncludeServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var includedServicesAdapter: IncludedServicesAdapter? = null
    var includeServicesData: BookingViewModel.IncludeServicesData? = null
}
