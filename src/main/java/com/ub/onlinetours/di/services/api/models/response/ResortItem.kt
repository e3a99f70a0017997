/*
 * Holds one resort entry from an API response: numeric id, type and name.
 */
package com.ub.onlinetours.di.services.api.models.response

data class ResortItem(
    val id: Int,
    val type: String,
    val name: String,
)
