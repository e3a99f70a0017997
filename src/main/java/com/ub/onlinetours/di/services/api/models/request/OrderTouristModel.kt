/*
 * Builds the JSON entry for one tourist in an order, with Moshi @Json names mapping the Kotlin
 * properties to snake_case keys. Two secondary constructors copy the same fields from either a
 * tourists-data form item or a booking form item. The caller's flag marks the main tourist.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel

class OrderTouristModel(
    val main: Boolean,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "middle_name")
    val middleName: String,
    val citizenship: String,
    val birthday: String,
    val passport: String?,
    @Json(name = "passport_issue")
    val passportIssue: String?,
    @Json(name = "passport_expiry")
    val passportExpire: String?,
    @Json(name = "document_type")
    val documentType: String,
) {
    /**
     * The date fields are passed through as they are, and documentType is reduced to its type
     * value.
     */
    constructor(main: Boolean, tourist: TouristsDataViewModel.TouristData) : this(
        main,
        tourist.firstName,
        tourist.lastName,
        tourist.middleName,
        tourist.citizenship,
        tourist.birthDate,
        tourist.passportNumber,
        tourist.dateOfIssue,
        tourist.dateOfExpire,
        tourist.documentType.type,
    )

    constructor(main: Boolean, tourist: BookingViewModel.TouristDataItem) : this(
        main,
        tourist.firstName,
        tourist.lastName,
        tourist.middleName,
        tourist.citizenship,
        tourist.birthDate,
        tourist.passportNumber,
        tourist.dateOfIssue,
        tourist.dateOfExpire,
        tourist.documentType.type,
    )
}
