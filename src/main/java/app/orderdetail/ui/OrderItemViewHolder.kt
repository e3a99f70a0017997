/*
 * Wraps a FlightDetailsBinding2 layout as a RecyclerView row; the private primary constructor
 * leaves inflation into a parent as the only way to build one.
 */
package app.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FlightDetailsBinding2

class OrderItemViewHolder private constructor(
    private val binding: FlightDetailsBinding2,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        FlightDetailsBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
}
