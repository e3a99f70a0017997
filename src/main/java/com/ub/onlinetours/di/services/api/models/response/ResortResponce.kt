/*
 * Groups resort entries from one response into two lists, popular and other.
 */
package com.ub.onlinetours.di.services.api.models.response

data class ResortResponce(
    val popular: List<ResortItem>,
    val other: List<ResortItem>,
)
