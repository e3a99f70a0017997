/*
 * Immutable value holder for one traveller's personal and document data.
 */
package com.ub.onlinetours.ui.orderdetail.model

/**
 * Dates stay plain strings, so no parsing or checking happens here. Data-class equality compares
 * every field, including listSize and itemPosition.
 */
data class OrderDetailsTravellerModel (
    val travellerId: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val birthDate: String,
    val citizenship: String,
    val passportNumber: String,
    val passportExpiryDate: String,
    val passportIssueDate: String,
    val travellerType: String,
    val russianPassport: Boolean,
    val documentType: OrderDetailsTravellerDocumentsType,
    val canBeRefiled: Boolean,
    val listSize: Int,
    val itemPosition: Int,
)
