/*
 * Keeps an alert row's container, icon, title and subtitle views from its binding, together with
 * the AlertAdapter it was given, so binding code can reach both.
 */
package app.ui.overview

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.RvHotelPageAlertsBinding

class AlertViewHolder(
    val adapter: AlertAdapter,
    binding: RvHotelPageAlertsBinding
) : RecyclerView.ViewHolder(binding.root) {
    val container: ConstraintLayout = binding.itemAlertContainer
    val iconView = binding.ivAlertsIcon
    val titleView = binding.tvOrderDetailAlertsTitle
    val subtitleView = binding.tvOrderDetailsAlertsSubtitle

}
