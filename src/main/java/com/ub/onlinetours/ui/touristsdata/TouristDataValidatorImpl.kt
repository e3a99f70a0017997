/*
 * Checks tourist date fields by sending birthdays to isBirthdayCorrect and other dates to
 * Utils.isDateOfIssueValid together with citizenship and arrival date.
 */
package com.ub.onlinetours.ui.touristsdata

import android.text.TextUtils
import com.ub.onlinetours.utils.Utils

object TouristDataValidatorImpl {
    /**
     * A null citizenship is passed to the issue-date check as 0.
     */
    @JvmStatic
    fun isDateOfIssueCorrect(value: String, citizenship: Int?, arriveDate: String,
                             isNeedBlankCheck: Boolean, isBirthday: Boolean): Boolean =
        if (isNeedBlankCheck) {
            // When isNeedBlankCheck is set, a blank value passes at once, so the field counts as
            // optional; otherwise blank input goes through the date checks below.
            if (value.isBlank()) true
            else if (isBirthday) isBirthdayCorrect(value)
            else Utils.isDateOfIssueValid(citizenship ?: 0, value, arriveDate) && !TextUtils.isEmpty(value)
        } else when {
            isBirthday -> isBirthdayCorrect(value)
            else -> Utils.isDateOfIssueValid(citizenship ?: 0, value, arriveDate) && !TextUtils.isEmpty(value)
        }

    @JvmStatic
    fun isBirthdayCorrect(value: String) = Utils.isDateValid(value) && !TextUtils.isEmpty(value)
}
