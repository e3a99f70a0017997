/*
 * Static helpers for date checks, price and rating-colour formatting, resource lookups and
 * launching intents. Both date validators parse dates through parseDateMillis and turn any
 * exception into false. The formatting helpers return null when given null. @JvmStatic lets Java
 * call each method as a static method.
 */
package com.ub.onlinetours.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object Utils {

    @JvmStatic
    fun isDateValid(dateValidString: String?): Boolean {
        // True only when the strict dd.MM.yyyy date falls between the 1900 floor and the current
        // moment, excluding now itself.
        return try {
            val dateValid = parseDateMillis(dateValidString)
            val curDate = Date().time
            // Day 0 rolls back to the last day of the previous month, so the floor lands on the
            // final day of 1899.
            val minDate = Calendar.getInstance().apply {
                set(1900, 0, 0, 0, 0, 0)
            }.timeInMillis
            (dateValid in minDate until curDate)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isDateOfIssueValid(validity: Int, value: String, arriveDate: String): Boolean {
        // Value (dd.MM.yyyy) must lie in the future and strictly after the last day counted from
        // arriveDate (yyyy-MM-dd).
        return try {
            val dateValid = parseDateMillis(value)
            val curDate = Date().time
            val minDate = Calendar.getInstance().apply {
                set(1900, 0, 0, 0, 0, 0)
            }.timeInMillis
            if (dateValid > curDate && dateValid > minDate) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                sdf.parse(arriveDate)?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    // With validity 10 and arrival on day D, the last counted day is D+9, so value
                    // must come after D+9.
                    calendar.add(Calendar.DAY_OF_MONTH, validity - 1)
                    if (calendar.timeInMillis < dateValid) {
                        // This returns from the whole function, not just from the let block.
                        return true
                    }
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun parseDateMillis(date: String?): Long {
        val df = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        df.isLenient = false
        return date?.let { df.parse(it)?.time } ?: 0L
    }

    @JvmStatic
    fun formatCostToPriceString(cost: Int?): String? {
        return cost?.let {
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
                decimalSeparator = '.'
                groupingSeparator = ' '
            }
            // Negative costs lose their sign, so -1500 becomes "1 500" and 1234567 becomes "1 234
            // 567".
            DecimalFormat("###,###", decimalFormatSymbols).format(abs(it))
        }
    }

    @JvmStatic
    fun getColorOfRating(context: Context, rating: Float?): Int? {
        return rating?.let {
            // Thresholds are checked in order: 7.5 gives RatingHigh, 9 and above gives RatingTop,
            // and any nonzero value below 5, negatives included, gives RatingLow.
            when {
                it == 0f -> context.getColor(R.color.RatingNone)
                it < 5f -> context.getColor(R.color.RatingLow)
                it < 7.5f -> context.getColor(R.color.RatingMedium)
                it < 9f -> context.getColor(R.color.RatingHigh)
                else -> context.getColor(R.color.RatingTop)
            }
        }
    }

    @JvmStatic
    fun getHexColor(context: Context, color: Int): String {
        // The mask drops the alpha byte, so 0xFF3366CC becomes "#3366CC".
        return String.format("#%06X", 0xFFFFFF and context.getColor(color))
    }

    @JvmStatic
    fun getString(id: Int, vararg args: Any): String {
        // Resolves strings through the app-wide context, so callers need no Context of their own.
        return AppComponentRegistry.appComponent.context.getString(id, *args)
    }

    @JvmStatic
    fun getPlurals(plurals: Int, count: Int, vararg args: Any): String {
        return AppComponentRegistry.appComponent.context.resources.getQuantityString(plurals, count, *args)
    }

    /** Opens a link (a document of the order, as a rule) in the browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun makeCall(
        context: Context,
        mob: String
    ) {
        try {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                // Uri.encode escapes characters such as '+' and '#' so the dialer receives the
                // whole number.
                data = Uri.parse("tel:" + Uri.encode(mob))
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Unable to call at this time", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun openMarket(context: Context) {
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.packageName)
        )
        // It tries the store app's scheme first, then the web page, and does nothing if neither
        // intent resolves.
        if(marketIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(
                marketIntent
            )
        }
        else {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            )
            if(browserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(
                    browserIntent
                )
            }
        }
    }

}
