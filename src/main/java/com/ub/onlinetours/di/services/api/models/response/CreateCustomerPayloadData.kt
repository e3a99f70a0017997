/*
 * Moshi maps this customer payload from snake_case JSON keys. The name, phone and email fields are
 * string arrays. equals and hashCode are overridden because the generated data-class versions
 * compare arrays by reference, so two payloads with identical contents would otherwise never be
 * equal.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class CreateCustomerPayloadData (
    @Json(name = "order_id")
    val orderId: String? = "",
    @Json(name = "first_name")
    val firstName: Array<String>? = arrayOf(""),
    @Json(name = "last_name")
    val lastName: Array<String>? = arrayOf(""),
    @Json(name = "phone")
    val phone: Array<String>? = arrayOf(""),
    @Json(name = "email")
    val email: Array<String>? = arrayOf("")
) {
    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as CreateCustomerPayloadData

        if (orderId != other.orderId) return false
        // Two null arrays count as equal, but null against non-null does not. For example,
        // arrayOf("a") and a separate arrayOf("a") compare equal here.
        if (firstName != null) {
            if (other.firstName == null) return false
            if (!firstName.contentEquals(other.firstName)) return false
        } else if (other.firstName != null) return false
        if (lastName != null) {
            if (other.lastName == null) return false
            if (!lastName.contentEquals(other.lastName)) return false
        } else if (other.lastName != null) return false
        if (phone != null) {
            if (other.phone == null) return false
            if (!phone.contentEquals(other.phone)) return false
        } else if (other.phone != null) return false
        if (email != null) {
            if (other.email == null) return false
            if (!email.contentEquals(other.email)) return false
        } else if (other.email != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0. An empty array hashes as 1 through contentHashCode, so null
        // and empty stay distinct.
        var result = orderId?.hashCode() ?: 0
        // Each step multiplies by 31 before adding the next field, so field order matters. This
        // must cover the same fields as equals.
        result = 31 * result + (firstName?.contentHashCode() ?: 0)
        result = 31 * result + (lastName?.contentHashCode() ?: 0)
        result = 31 * result + (phone?.contentHashCode() ?: 0)
        result = 31 * result + (email?.contentHashCode() ?: 0)
        return result
    }
}
