/*
 * Lists the profile menu entries, each keyed by a string id.
 */
package com.ub.onlinetours.ui.main.profile.models

enum class ProfileTypeInfo(val id: String) {

    PROFILE_ORDERS(id = "profile_orders"),
    PROFILE_SUBSCRIBE(id = "profile_subscribe"),
    PROFILE_FEEDBACK(id = "profile_feedback"),
    PROFILE_REPORT_AN_ERROR(id = "profile_report_an_error"),
    PROFILE_SETTINGS(id = "profile_settings");

    companion object {
        fun from(id: String?): ProfileTypeInfo {
            // Null or unknown ids fall back to PROFILE_ORDERS, so from(null) and from("x") both
            // return it.
            return entries.find { type -> type.id == id } ?: PROFILE_ORDERS
        }
    }

}
