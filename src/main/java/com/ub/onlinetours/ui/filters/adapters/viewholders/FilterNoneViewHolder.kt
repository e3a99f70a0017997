/*
 * A holder whose bind does nothing, so the item's view stays as inflated and no model data is
 * read.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.view.View

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel

class FilterNoneViewHolder(view: View) : FilterViewHolder(view) {
    override fun bind(model: SearchFiltersItem) {
    }
}
