/*
 * Maps a contact status string to one of four statuses, each keyed by its id.
 */
package com.ub.onlinetours.ui.main.profile.models

enum class UserContactStatus(val id: String) {
    ABSENT(id = "absent"),
    CONFIRMED(id = "confirmed"),
    UNCONFIRMED(id = "unconfirmed"),
    TO_MERGE(id = "to_merge");

    companion object {
        fun from(id: String?): UserContactStatus {
            // Null or unknown ids yield CONFIRMED, so from("other") returns CONFIRMED rather than
            // failing.
            return entries.find { status -> status.id == id } ?: CONFIRMED
        }
    }
}
