/*
 * Groups nullable text fields with a non-null ticketType and a readyToSearch flag. None have
 * defaults, so all must be passed.
 */
package com.ub.onlinetours.ui.main.tours.models

data class MainViewModel(
    val departureName: String?,
    val arrivalName: String?,
    val travelTime: String?,
    val travelDuration: String?,
    val tourist: String?,
    val readyToSearch: Boolean,
    val ticketType: String
)
