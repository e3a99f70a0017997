/*
 * Turns a list of tourists into tappable rows for PassengerFragment. onCreateViewHolder inflates
 * rv_passenger_item, finds its required child views by ID and wraps them in a
 * BlockFlightCityBinding. PassengersListVH then fills in the name, birth date and passport number
 * and forwards taps to onClickItem. Items come from BaseListAdapter.getItem and are cast to
 * OrderDetailTouristResponseModel, so the list must hold only that type.
 */
package com.ub.onlinetours.ui.touristsdata.passenger

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockFlightCityBinding
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.utils.base.BaseListAdapter

class PassengersRvAdapter(
    val onClickItem: (passenger: OrderDetailTouristResponseModel) -> Unit
) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.rv_passenger_item, parent, false
        )
        // Tracks the first required child view that could not be found
        var missingId = R.id.divider
        // Each successful lookup moves missingId on to the next ID. If tv_passenger_info is
        // absent, for example, the thrown message names tv_passenger_info. The divider is only
        // checked for presence and is not passed into the binding. The root view must be a
        // ConstraintLayout, or the cast throws.
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.tv_passenger_date
            val tvPassengerDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_passenger_date)
            if (tvPassengerDate != null) {
                missingId = R.id.tv_passenger_info
                val tvPassengerInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_passenger_info)
                if (tvPassengerInfo != null) {
                    missingId = R.id.tv_passenger_subtitle
                    val tvPassengerSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_passenger_subtitle)
                    if (tvPassengerSubtitle != null) {
                        missingId = R.id.tv_passenger_title
                        val tvPassengerTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_passenger_title)
                        if (tvPassengerTitle != null) {
                            // The argument order decides which binding field each view lands in;
                            // PassengersListVH reads them as departureCityName, arrivalAirportName
                            // and arrivalCityName.
                            return PassengersListVH(
                                BlockFlightCityBinding(
                                    layout, tvPassengerDate, tvPassengerInfo, tvPassengerSubtitle,
                                    tvPassengerTitle, 3
                                )
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. getResourceName turns the numeric ID into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Both casts throw ClassCastException if the holder or the item is of another type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PassengersListVH).bind(item = getItem(position) as OrderDetailTouristResponseModel, onClickItem)
    }

    class PassengersListVH(val binding: BlockFlightCityBinding): RecyclerView.ViewHolder(binding.rootView) {
        /**
         * These aliases show the full name, the birth date and the passport number.
         */
        val tvTitleBinding = binding.departureCityName
        val tvDateBinding = binding.arrivalAirportName
        val tvInfo = binding.arrivalCityName

        @SuppressLint("SetTextI18n")
        fun bind(item: OrderDetailTouristResponseModel, onClickItem: (passenger: OrderDetailTouristResponseModel) -> Unit) = with(binding) {
            // The first and last names are joined with a single space.
            tvTitleBinding.text = "${item.firstName} ${item.lastName}"
            tvDateBinding.text = item.birthDate
            tvInfo.text = item.passportNumber

            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            rootView.setOnClickListener {
                onClickItem.invoke(item)
            }
        }
    }
}
