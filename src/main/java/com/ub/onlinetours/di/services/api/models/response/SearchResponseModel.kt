/*
 * Search reply carrying a non-null id and optional meta model.
 */
package com.ub.onlinetours.di.services.api.models.response

class SearchResponseModel(
    val id: String,
    val meta: MetaSearchModel?
)
