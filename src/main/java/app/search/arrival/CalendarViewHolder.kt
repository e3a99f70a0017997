package app.search.arrival

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.databinding.RvCalendarBinding
import com.ub.onlinetours.views.calendar.models.CalendarDay
import datepicker.DateSelectedListener

/**
 * One month per row. It registers itself as the month view's date-selection listener once, at
 * creation, and rebinding does not repeat it.
 */
class CalendarViewHolder(
    val adapter: CalendarMonthAdapter,
    val view: View
) : RecyclerView.ViewHolder(view), DateSelectedListener
{
    val binding: RvCalendarBinding by viewBinding(RvCalendarBinding::bind)
    val monthView = binding.mv


    init
    {
        binding.mv.onDateSelectedListener = this
    }

    // A tap on a day goes to the sheet as the month's and the day's positions.
    override fun onSelected(day: CalendarDay)
    {
        adapter.listener?.onSelectDay(bindingAdapterPosition, day.index)
    }
}
