/*
 * Row holder for the included-services block; the constructor only hands the view to
 * RecyclerView.ViewHolder, while model and adapter stay null until a caller sets them.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ub.onlinetours.ui.booking.adapters.IncludeServicesAdapter;
import com.ub.onlinetours.ui.booking.models.BookingViewModel.IncludeServicesData;

public final class IncludeServicesBlockViewHolder extends RecyclerView.ViewHolder {
    public IncludeServicesData model;
    public IncludeServicesAdapter adapter;

    public IncludeServicesBlockViewHolder(View itemView) {
        super(itemView);
    }
}
