/*
 * When a citizenship item is picked from the list, its text is copied into the holder's
 * selectedValue and into the tourist's citizenship.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.view.View
import android.widget.AdapterView
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel.TouristData

class SpinnerItemClickListener(
    private val holder: TouristViewHolder,
    private val data: TouristData
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The value is the adapter item's toString() at the clicked position.
        val selectedValue = parent.adapter.getItem(position).toString()
        holder.selectedValue = selectedValue
        data.citizenship = selectedValue
    }
}
