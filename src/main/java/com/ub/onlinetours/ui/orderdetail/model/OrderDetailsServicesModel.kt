/*
 * Immutable value holder for a titled group of services.
 */
package com.ub.onlinetours.ui.orderdetail.model

/**
 * isCancellation defaults to false; listSize and itemPosition are carried along with each group.
 */
data class OrderDetailsServicesModel (
    val title: String,
    val services: List<ServicesModel>,
    val listSize: Int,
    val itemPosition: Int,
    val isCancellation: Boolean = false,
    val isIconInfoVisible: Boolean,
)
