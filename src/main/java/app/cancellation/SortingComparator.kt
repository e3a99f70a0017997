/*
 * Compares items in one of four ways chosen by kind, with target supplying what each way needs: a
 * comparator for parsed policy start dates, a toggle group for buttons, a key function, or a
 * two-argument function returning a number. Kind and target must match the items, or the casts
 * throw ClassCastException.
 */
package app.cancellation

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.ub.onlinetours.di.services.api.models.response.PartialCancellation
import com.ub.onlinetours.utils.extension.toOffsetDateTimeOrNull

/**
 * Comparator whose ordering is chosen by [kind]; [target] holds the comparator,
 * toggle group or selector that ordering works with.
 */
class SortingComparator(
    private val kind: Int,
    private val target: Any?,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> {
                // Dates are parsed on each comparison, and their order, including nulls, is left
                // to target.
                val a = (o1 as PartialCancellation).startDate.toOffsetDateTimeOrNull()
                val b = (o2 as PartialCancellation).startDate.toOffsetDateTimeOrNull()
                (target as Comparator<Any?>).compare(a, b)
            }

            1 -> {
                val a = o1 as MaterialButton
                val b = o2 as MaterialButton
                // false sorts before true, so unchecked and then unpressed buttons come first,
                // with ties broken by position in the group.
                var result = a.isChecked.compareTo(b.isChecked)
                if (result == 0) {
                    result = a.isPressed.compareTo(b.isPressed)
                    if (result == 0) {
                        val group = target as MaterialButtonToggleGroup
                        result = group.indexOfChild(a).compareTo(group.indexOfChild(b))
                    }
                }
                result
            }

            // Keys are compared as strings, so 10 sorts before 9.
            2 -> compareValues(
                (target as (Any?) -> Any?)(o1).toString(),
                (target as (Any?) -> Any?)(o2).toString(),
            )

            else -> (target as (Any?, Any?) -> Number)(o1, o2).toInt()
        }
    }

}
