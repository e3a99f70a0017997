package app.search.arrival

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewBindingDelegate
import com.ub.onlinetours.databinding.RvCalendarBinding
import com.ub.onlinetours.views.calendar.DateSelectedListener

/**
 * One month per row. It registers itself as the month view's date-selection listener once, at
 * creation, and rebinding does not repeat it.
 */
class CalendarViewHolder(
    val adapter: CalendarMonthAdapter,
    val view: View
) : RecyclerView.ViewHolder(view), DateSelectedListener
{
    val binding: RvCalendarBinding by ViewBindingDelegate(RvCalendarBinding::bind)
    val monthView = binding.monthView


    init
    {
        binding.monthView.setOnDateSelectedListener(this)
    }
}
