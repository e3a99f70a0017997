/*
 * Holds one child tourist's editable personal and passport details as a serializable record. Every
 * field except id has a default, so a blank entry needs only an id.
 */
package com.ub.onlinetours.ui.main.tours.models

import kotlinx.serialization.Serializable

@Serializable
class ChildTourist (
    val id: Int,
    var age: Int? = null,
    var firstName: String = "",
    var lastName: String = "",
    var middleName: String = "",
    var birthDate: String = "",
    var citizenship: String = "",
    var numberPassport: String = "",
    var dateOfIssue: String = "",
    var isValid: Boolean = true
)
