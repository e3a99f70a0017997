/*
 * Helpers that turn ISO-8601 offset date-time strings and HH:mm strings into Russian display text
 * or java.time values. Every helper catches parse errors: the formatters return an empty string
 * and the parsers return null.
 */
package com.ub.onlinetours.utils.extension

import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

fun formatIsoToDayMonth(input: String?): String {
    return runCatching {
        if (input.isNullOrBlank()) return@runCatching ""
        OffsetDateTime.parse(input)
            .atZoneSameInstant(ZoneId.systemDefault())
            .format(
                DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))
            )
    }.getOrDefault("")
}

fun formatIsoToDayMonthTime(input: String?): String {
    return runCatching {
        if (input.isNullOrBlank()) return@runCatching ""

        // The instant is shown in the device's zone, so 12:00+03:00 on a UTC+05:00 device prints
        // as 14:00, and the day can shift.
        val dt = OffsetDateTime.parse(input)
            .atZoneSameInstant(ZoneId.systemDefault())
            .format(
                DateTimeFormatter.ofPattern(
                    "d MMM HH:mm",      // 22 дек. 12:00
                    Locale("ru")
                )
            )

        // убираем точку после "дек."
        dt.replace(".", "")
    }.getOrDefault("")
}

/**
 * HH needs two digits, so "9:30" gives null, and so does a null input.
 */
fun parseTimeOrNull(input: String?): LocalTime? =
    runCatching { LocalTime.parse(input, timeFormatter) }.getOrNull()

fun String?.toOffsetDateTimeOrNull(): OffsetDateTime? =
    runCatching { this?.let { OffsetDateTime.parse(it) } }.getOrNull()
