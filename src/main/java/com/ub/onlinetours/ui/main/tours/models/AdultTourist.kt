/*
 * Serializable record of one adult traveller's name, birth, citizenship and passport fields, all
 * mutable strings defaulting to empty.
 */
package com.ub.onlinetours.ui.main.tours.models

import kotlinx.serialization.Serializable

@Serializable
data class AdultTourist(
    var firstName: String = "",
    var lastName: String = "",
    var middleName: String = "",
    var birthDate: String = "",
    var citizenship: String = "",
    var numberPassport: String = "",
    var dateOfIssue: String = "",
)
