/*
 * Immutable holder for one quick-filter entry, where every field except key is nullable and
 * defaults to null.
 */
package com.ub.onlinetours.ui.hotelsearch.models

data class FastFilterModel(
    val title: String? = null,
    val isModalDialog: Boolean? = null,
    val value: Any? = null,
    val key: String = "",
    val param: Any? = null,
    val toPrice: Int? = null,
    val fromPrice: Int? = null,
    val leftIcon: Int? = null
)
