/*
 * Lists calendar months, each drawn as a card with a month name and a month view on a white
 * rounded background that is built anew on every bind. The month data comes from months, which
 * must be set before the list asks for its size. CalendarViewHolder reaches listener to report a
 * picked day as the month's and the day's positions.
 */
package app.search.arrival

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.resolveColor
import app.tracking.ViewUtils
import calendar.CalendarMonth
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ub.onlinetours.R

class CalendarMonthAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    lateinit var months: List<CalendarMonth>
    var listener: CalendarListener? = null

    override fun getItemCount(): Int
    {
        return months.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        holder as CalendarViewHolder
        val month = months[position]
        holder.binding.tvMonthName.text = month.name
        holder.binding.mv.setMonth(month)

        val builder = ShapeAppearanceModel().toBuilder()

        val padding = ViewUtils.dpToPx(24)
        // The first month's card has square top corners and every later card has padding-sized
        // ones, while bottom corners are always padding-sized. For example, position 0 gives 0f at
        // the top, and position 3 gives padding at all four corners.
        var top = if(position == 0) 0f else padding.toFloat()

        // CornerSizeProvider returns its value whatever the bounds, so the first argument only
        // labels the corner.
        val cornerSizeProviderTopLeft = CornerSizeProvider(0, top)
        builder.setTopLeftCorner(CornerFamily.ROUNDED, cornerSizeProviderTopLeft)

        val cornerSizeProviderTopRight = CornerSizeProvider(1, top)
        builder.setTopRightCorner(CornerFamily.ROUNDED, cornerSizeProviderTopRight)

        val cornerSizeProviderBottomLeft = CornerSizeProvider(2, padding.toFloat())
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, cornerSizeProviderBottomLeft)

        val cornerSizeProviderBottomRight = CornerSizeProvider(3, padding.toFloat())
        builder.setBottomRightCorner(CornerFamily.ROUNDED, cornerSizeProviderBottomRight)

        val shapeDrawable = MaterialShapeDrawable(builder.build())
        shapeDrawable.fillColor = ColorStateList.valueOf(holder.view.context.resolveColor(android.R.color.white))
        shapeDrawable.elevation = 0f
        holder.binding.monthCard.background = shapeDrawable

        holder.binding.monthCard.invalidate()

        holder.monthView.setMonth(month)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return CalendarViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.rv_calendar, parent, false))
    }

}
