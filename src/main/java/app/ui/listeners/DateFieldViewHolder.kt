/*
 * View holder for a date field row, exposing its DateFieldBinding.
 */
package app.ui.listeners

import app.ui.binding2.DateFieldBinding

class DateFieldViewHolder(@JvmField val binding: DateFieldBinding) : BaseFieldViewHolder(
    binding.root
) {
}
