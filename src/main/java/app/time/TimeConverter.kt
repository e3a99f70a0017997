package app.time

import java.util.concurrent.TimeUnit

object TimeConverter {
    @JvmStatic
    fun convertLong(duration: Long, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Long {
        return targetUnit.unit.convert(duration, sourceUnit.unit)
    }

    @JvmStatic
    fun convertDouble(amount: Double, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Double {
        val targetUnit: TimeUnit = targetUnit.unit
        val sourceUnit: TimeUnit = sourceUnit.unit
        // convert truncates, so a larger target gives 0 here and the else branch divides instead:
        // 90 seconds to minutes is 90 / 60 = 1.5.
        val targetPerSource = targetUnit.convert(1L, sourceUnit)
        return if (targetPerSource > 0L) {
            // Target unit is not larger than the source unit.
            amount * targetPerSource
        } else {
            // Target unit is larger than the source unit.
            val sourcePerTarget = sourceUnit.convert(1L, targetUnit)
            amount / sourcePerTarget
        }
    }
}
