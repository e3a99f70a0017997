/*
 * Holds the non-null name and description of one filter item inside Data.
 */
package com.ub.onlinetours.di.services.api.models.response.filters

data class Attributes(
    val description: String,
    val name: String
)
