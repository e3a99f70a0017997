/*
 * Holds a departure-time range filter row: a CrystalRangeSeekbar with value and title texts, plus
 * the listener and the times already selected. The day is split into 48 half-hour slots.
 * startIndex and endIndex mark the chosen range in slot units and start out covering the whole
 * day, and formatTime turns a slot index into an HH:mm label.
 */
package app.hotelsearch.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import app.ui.binding2.RangeFilterBinding
import java.util.Locale

class DepartureTimeViewHolder private constructor(
  val binding: RangeFilterBinding,
  val listener: FilterListener?,
  val selectedDepartureTimes: List<String>
) : RecyclerView.ViewHolder(
  binding.root
) {

  constructor(
    parent: ViewGroup,
    listener: FilterListener?,
    selectedDepartureTimes: ArrayList<String>
  ) : this(inflateBinding(parent), listener, selectedDepartureTimes)

  val slotCount = 48 // 24 hours * 2 (30-minute intervals)
  var startIndex = 0
  /**
   * endIndex starts at slotCount, one past the last slot, which formatTime renders as 00:00.
   */
  var endIndex = slotCount

  companion object {
    @JvmStatic
    fun formatTime(index: Int): String {
      // Converts a slot index to clock time: index 3 gives 90 minutes, "01:30", and index 48 wraps
      // through % 24 to "00:00". Digits follow the default locale.
      val totalMinutes = index * 30
      val hours = (totalMinutes / 60) % 24
      val minutes = totalMinutes % 60
      return String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
    }

    // Inflates the range filter layout and fails with the id of the first missing child view
    private fun inflateBinding(parent: ViewGroup): RangeFilterBinding {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_range_filter, parent, false)
      // Checks five children in order and updates missingId before each lookup, so the exception
      // names the first absent one; the second TextView only has to exist and is not kept in the
      // binding.
      var missingId = 2131363272
      val seekbar = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363272) as CrystalRangeSeekbar?
      if (seekbar != null) {
        missingId = 2131363378
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363378) as TextView? != null) {
          missingId = 2131363492
          val valueText = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363492) as TextView?
          if (valueText != null) {
            missingId = R.id.title
            val titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) as TextView?
            if (titleText != null) {
              missingId = 2131363772
              val lineView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363772)
              if (lineView != null) {
                return RangeFilterBinding(view as LinearLayout, seekbar, valueText, titleText, lineView, 6)
              }
            }
          }
        }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
  }
}
