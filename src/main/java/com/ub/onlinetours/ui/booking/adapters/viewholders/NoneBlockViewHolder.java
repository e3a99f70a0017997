/*
 * Placeholder RecyclerView row that binds no data and only wraps the given item view.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoneBlockViewHolder extends RecyclerView.ViewHolder {
    public NoneBlockViewHolder(View itemView) {
        super(itemView);
    }
}
