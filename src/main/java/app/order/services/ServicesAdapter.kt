/*
 * Binds ServicesModel items into CancelButtonViewHolder rows. Each row gets a 20dp leading icon on
 * progressView and the name and subtext in two text views. When cancellation is available, it also
 * shows a footer whose click calls onClickCancellation.
 */
package app.order.services

import ui.common.adapter.BaseItemAdapter
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.ServicesModel
import app.compat.ColorResolver
import app.compat.DrawableResources
import dimension.DimensionUtils

class ServicesAdapter(
    val onClickCancellation: () -> Unit,
) : BaseItemAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cancelButtonViewHolder = (holder as CancelButtonViewHolder)
        val model = getItem(position) as ServicesModel
        with(cancelButtonViewHolder.binding) {
            // If a URL is present, the row shows the location icon, tinted later; without one it
            // shows a tick if included, else a cross.
            val drawableResId = if (model.iconUrl == null) {
                if (model.included) {
                    R.drawable.ic_tick
                } else {
                    R.drawable.ic_cross
                }
            } else {
                R.drawable.ic_location
            }
            // mutate() keeps the tint below on this drawable instead of on state it may share with
            // other rows.
            val icon = DrawableResources.getDrawable((rootView as LinearLayout).context, drawableResId)?.mutate()
            icon?.setTintList(
                if (model.iconUrl != null) {
                    ColorStateList.valueOf(ColorResolver.getColor(rootView.context, R.color.system_ui_secondary_tone))
                } else {
                    null
                }
            )
            // setCompoundDrawables uses the bounds as given, so without them the icon would have
            // zero size.
            icon?.setBounds(0, 0, DimensionUtils.dpToPx(this, 20), DimensionUtils.dpToPx(this, 20))
            progressView.setCompoundDrawables(icon, null, null, null)
            val cancellationModel = model.cancelModel
            if (cancellationModel != null) {
                titleText.visibility = View.VISIBLE
                progressView.text = model.name
                titleText.text = model.subtext
                // A service with a text resource replaces the name with that text and hides the
                // subtext. The format argument is the free date if set, else the amount, else
                // none. For example, with both date and amount set, only the date is used.
                cancellationModel.cancellationService?.let { service ->
                    service.cancelText?.let { text ->
                        val cancelText = service.cancelFreeDate?.let { date ->
                            rootView.context.getString(text, date)
                        }
                            ?: service.cancelAmount?.let { amount ->
                                rootView.context.getString(text, amount)
                            } ?: rootView.context.getString(text)
                        progressView.text = cancelText
                        titleText.visibility = View.GONE
                    }
                }
                // Visibility and the listener are set on every bind because rows are recycled.
                if (model.cancellationAvailable) {
                    footerText.visibility = View.VISIBLE
                    footerText.setOnClickListener { onClickCancellation() }
                } else {
                    footerText.visibility = View.GONE
                }
            } else {
                // Without a cancel model, the footer is always hidden and the subtext is shown.
                titleText.visibility = View.VISIBLE
                footerText.visibility = View.GONE
                progressView.text = model.name
                titleText.text = model.subtext
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CancelButtonViewHolder(parent)
    }
}
