package com.ub.onlinetours.utils.replacements

/**
 * What the replaced part of a text does when tapped: opens its link or dials its number.
 */
enum class ReplacementsType {
    LINK,
    PHONE,
}
