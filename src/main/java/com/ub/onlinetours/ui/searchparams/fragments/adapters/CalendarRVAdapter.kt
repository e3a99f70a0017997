/*
 * Displays a list of calendar months in a RecyclerView, one row per CalendarMonth from data, each
 * showing the month name and a MonthView. Every row is created as a CalendarMonthViewHolder, which
 * registers itself as its MonthView's date-selection listener. On each bind the adapter builds a
 * fresh shape drawable for the row's card: bottom corners are always rounded, top corners only for
 * rows after the first. data must be assigned before the RecyclerView asks for the item count.
 */
package com.ub.onlinetours.ui.searchparams.fragments.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvCalendarBinding
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.views.calendar.MonthView
import com.ub.onlinetours.views.calendar.models.CalendarMonth
import com.ub.utils.viewBinding
import java.util.Date

class CalendarRVAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectDayListener: SelectDayOfMonthListener? = null

    interface SelectDayOfMonthListener{

    }

    inner class CalendarMonthViewHolder(val view: View): RecyclerView.ViewHolder(view), MonthView.OnDateSelectedListener  {
        val binding by viewBinding(RvCalendarBinding::bind)
        val monthView = binding.mv

        init {
            // Registration happens once per holder at creation, so a recycled holder keeps
            // listening to the same MonthView across rebinds.
            monthView.onDateSelectedListener = this
        }

        override fun onDateSelected(date: Date, weekDayNumber: Int?, ranges: List<Int>?) {

        }

    }

    /**
     * Being lateinit, reading it before assignment (as getItemCount does) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<CalendarMonth>

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CalendarMonthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_calendar, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail because onCreateViewHolder only ever creates
        // CalendarMonthViewHolder.
        val holder = holder as CalendarMonthViewHolder
        val item = data[position]
        holder.binding.tvMonthName.text = item.name
        holder.binding.mv.month = item

        val rLF = RoundedCornerTreatment()
        val rRF = RoundedCornerTreatment()
        val rLB = RoundedCornerTreatment()
        val rRB = RoundedCornerTreatment()

        val cLF = AbsoluteCornerSize(0f)
        val cRF = AbsoluteCornerSize(0f)
        val cLB = AbsoluteCornerSize(0f)
        val cRB = AbsoluteCornerSize(0f)

        val tE = EdgeTreatment()
        val rE = EdgeTreatment()
        val bE = EdgeTreatment()
        val lE = EdgeTreatment()


        // Starts from zero-size corners and plain edges, and the corner calls below then replace
        // all four corners.
        val b = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(rLF)
            .setTopRightCorner(rRF)
            .setBottomRightCorner(rRB)
            .setBottomLeftCorner(rLB)
            .setTopLeftCornerSize(cLF)
            .setTopRightCornerSize(cRF)
            .setBottomRightCornerSize(cRB)
            .setBottomLeftCornerSize(cLB)
            .setTopEdge(tE)
            .setRightEdge(rE)
            .setBottomEdge(bE)
            .setLeftEdge(lE)

        // The first month keeps square top corners
        val dpC = getDp(24)
        val c = if(position == 0){
            0f
        }else{
            dpC
        }

        // Each size lambda ignores the bounds it receives and returns a fixed value, so corners do
        // not scale with the card; e.g. position 0 gives top 0f and bottom getDp(24), while
        // position 3 gives getDp(24) on all four.
        b.setTopLeftCorner(RoundedCornerTreatment()).setTopLeftCornerSize { c }
        b.setTopRightCorner(RoundedCornerTreatment()).setTopRightCornerSize {c}
        b.setBottomLeftCorner(RoundedCornerTreatment()).setBottomLeftCornerSize{dpC}
        b.setBottomRightCorner(RoundedCornerTreatment()).setBottomRightCornerSize{dpC}

        val sAM = b.build()
        // A new drawable is built on every bind, so a recycled card never keeps the previous row's
        // corner shape.
        val drawable = MaterialShapeDrawable(sAM)
        drawable.fillColor = ColorStateList.valueOf(ContextCompat.getColor(holder.view.context, android.R.color.white))
        drawable.elevation = 0f
        holder.binding.monthCard.background = drawable
        holder.binding.monthCard.invalidate()

        holder.monthView.setMonth(data[position])

    }
}
