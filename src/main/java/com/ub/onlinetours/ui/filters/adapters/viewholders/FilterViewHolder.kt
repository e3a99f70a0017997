/*
 * Base for the filter row holders: bind receives the common SearchFiltersItem, and the subclasses
 * here cast it to their own item type.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel

abstract class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: SearchFiltersItem)
}
