/*
 * Holds one row of the card value layout, two text views bound as a DualTextBinding that
 * MultiTypeAdapter fills in its mode 0. The public constructor inflates through inflateBinding, so
 * the private one only receives a checked binding.
 */
package app.details.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.ui.binding2.DualTextBinding

class TwoLineViewHolder private constructor(val binding: DualTextBinding) : RecyclerView.ViewHolder(binding.root) {

  constructor(parent: ViewGroup) : this(inflateBinding(parent))

  companion object {
    // Inflates the card value layout and fails with the id of the first missing child view
    private fun inflateBinding(parent: ViewGroup): DualTextBinding {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_value, parent, false)
      // missingId is moved on before each lookup, so a missing R.id.date_text is reported under
      // its own name rather than as R.id.cost_text.
      var missingId = R.id.cost_text
      val firstText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cost_text) as TextView?
      if (firstText != null) {
        missingId = R.id.date_text
        val secondText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date_text) as TextView?
        if (secondText != null) {
          return DualTextBinding(view as LinearLayout, firstText, secondText, 2)
        }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
  }
}
