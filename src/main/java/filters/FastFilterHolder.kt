/*
 * Holds the chip binding and the filter type strings that the adapter compares against.
 */
package filters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemBinding

class FastFilterHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val starsType = "stars"
    val beachLinesType = "beach_lines"
}
