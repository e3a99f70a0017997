package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapter.ServicesAdapter

/** The excludable services block of the booking list: its list's adapter. */
class ExcludeServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var servicesAdapter: ServicesAdapter? = null
}
