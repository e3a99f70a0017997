/*
 * Binds each ServicesModel in the list into a ServicesViewHolder row, showing the service name
 * with an icon for whether it is included. When the model carries a cancelModel, the title can be
 * replaced by a formatted cancellation message, and a cancel button can appear that calls the
 * constructor's onClickCancellation callback. Every bind sets the visibility of the subtitle and
 * cancel button explicitly, because recycled holders keep the state of the row they showed before.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.services

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.ServicesModel
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.views.buttons.ButtonTertiary

class ServicesAdapter(
    private val onClickCancellation: () -> Unit,
) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServicesViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ServicesViewHolder
        // The cast assumes the base adapter's items at every position are ServicesModel instances.
        val servicesModel = getItem(position) as ServicesModel
        val cancelModel = servicesModel.cancelModel
        with(vh.binding) {
            if (cancelModel != null) {
                subtitle.isVisible = true
                (title as TextView).text = servicesModel.name
                subtitle.text = servicesModel.subtext
                cancelModel.cancellationService?.let {
                    it.cancelText?.let { res->
                        val date = it.cancelFreeDate
                        val amount = it.cancelAmount
                        val context = (rootView as LinearLayout).context
                        (title as TextView).text = date?.let {
                            context.getString(res, date)
                        } ?: amount?.let {
                            context.getString(res, amount)
                        } ?: context.getString(res)
                        subtitle.isVisible = false
                    }
                }
                // A null cancellationAvailable counts as unavailable, so the button is hidden.
                if (servicesModel.cancellationAvailable == true) {
                    (vh.binding.cancelButton as ButtonTertiary).isVisible = true
                    (vh.binding.cancelButton as ButtonTertiary).setOnClickListener { onClickCancellation.invoke() }
                } else {
                    (vh.binding.cancelButton as ButtonTertiary).isVisible = false
                }
            } else {
                // Setting isInvisible to false makes the subtitle shown again after a recycled
                // cancellation row hid it.
                subtitle.isInvisible = false
                (vh.binding.cancelButton as ButtonTertiary).isVisible = false
                (title as TextView).text = servicesModel.name
                subtitle.text = servicesModel.subtext
            }
            // A null included value falls to the ic_clear icon, the same as false.
            if (servicesModel.included == true) {
                (title as TextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_selected, 0, 0, 0)
            } else {
                (title as TextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clear, 0, 0, 0)
            }
        }
    }
}
