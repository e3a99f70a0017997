package util

import com.ub.onlinetours.utils.isNotNullAndNotZero
import com.ub.onlinetours.utils.isNullOrZero as nullOrZero

/**
 * Whether the buyer has bonus miles to spend: a balance that is set and not zero.
 */
object BonusMilesChecker {
    fun isAvailable(miles: Int?): Boolean = isNotNullAndNotZero(miles)

    fun isNotNullOrZero(miles: Int?): Boolean = isNotNullAndNotZero(miles)

    fun isNullOrZero(miles: Int?): Boolean = nullOrZero(miles)
}
