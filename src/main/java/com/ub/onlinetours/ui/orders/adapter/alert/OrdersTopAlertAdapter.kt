/*
 * Shows a list of AlertsResponse items as alert rows with a single holder type. Each item's type
 * is mapped through toMapAlertsType to a background and an icon. Every click reports the alert
 * together with the orderId fixed at construction.
 */
package com.ub.onlinetours.ui.orders.adapter.alert

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.ui.orders.network.toMapAlertsType
import ui.common.adapter.ItemDiffCallback

/**
 * orderId is set once, so all rows in one adapter report the same id, and a different order needs
 * a new adapter.
 */
class OrdersTopAlertAdapter(
    val onItemClickAlert: (AlertsResponse, String) -> Unit,
    val orderId: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(4)) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = OrdersTopAlertViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as OrdersTopAlertViewHolder).binding
        val item = getItem(position) as AlertsResponse
        binding.title.text = item.title
        binding.action.visibility = View.VISIBLE
        val rootView = binding.rootView
        rootView.setOnClickListener { onItemClickAlert(item, orderId) }
        // toMapAlertsType is called here for the background and again below for the icon, each
        // time on item.type.
        rootView.background = ContextCompat.getDrawable(
            rootView.context,
            toMapAlertsType(item.type).backgroundRes
        )
        binding.icon.background = ContextCompat.getDrawable(
            rootView.context,
            toMapAlertsType(item.type).iconRes
        )
    }
}
