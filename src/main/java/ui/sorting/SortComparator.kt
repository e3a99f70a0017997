/*
 * Orders objects by a mode number that selects one of many unrelated rules. Each rule casts both
 * arguments to the type it expects, so a mode must be paired with matching elements or the cast
 * throws ClassCastException. Rules that pass b before a sort in descending order. Any mode not
 * listed falls through to ascending ParameterRef names.
 */
package ui.sorting

import android.view.View
import com.google.android.material.chip.Chip
import com.ub.onlinetours.di.services.api.models.response.ResortItem
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.main.tours.models.ChildTourist
import com.ub.onlinetours.ui.main.tours.models.MainSearchHistoryModel
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import compat.ViewElevation
import java.lang.reflect.Method
import textmask.MaskAffinity
import ordering.OrderedItem
import reflection.ParameterRef

// The mode selects which ordering this comparator applies.
class SortComparator(
    val mode: Int
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return when (mode) {

            // Ascending order values; a smaller order yields a negative result and places a first.
            0 -> (a as AccrualType).order - (b as AccrualType).order

            22 -> compareValues(
                (a as Method).name,
                (b as Method).name
            )

            // Higher z comes first.
            21 -> {
                val firstZ = ViewElevation.getZ(a as View)
                val secondZ = ViewElevation.getZ(b as View)

                // For z values 4 and 2 this returns -1, placing the view with z 4 ahead.
                if (firstZ > secondZ) {
                    -1
                } else if (firstZ < secondZ) {
                    1
                } else {
                    0
                }
            }

            // The arguments are swapped, so the higher affinity sorts first.
            20 -> compareValues(
                (b as MaskAffinity).affinity,
                (a as MaskAffinity).affinity
            )

            19 -> (a as OrderedItem).order - (b as OrderedItem).order

            // Longer keys come first: key lengths 3 for a and 5 for b give 5 - 3 = 2, so a goes
            // after b.
            18 -> ((b as Map.Entry<String, *>).key.length -
                    (a as Map.Entry<String, *>).key.length)

            17 -> {
                val first = a as String
                val second = b as String
                val lengthDiff = second.length - first.length

                // Longer strings come first, and equal lengths sort alphabetically: "ab" against
                // "abc" gives 3 - 2 = 1, so "abc" leads.
                if (lengthDiff == 0) first.compareTo(second) else lengthDiff
            }

            // Shorter strings come first, and equal lengths sort alphabetically; this reverses the
            // length rule of mode 17.
            16 -> (a as String).let { a ->
                if (a.length == (b as String).length) {
                    a.compareTo(b)
                } else {
                    a.length - b.length
                }
            }

            // Recommended items come first, because false sorts before true and the arguments are
            // swapped.
            15 -> compareValues(
                (b as TourGroupItem).isRecommended,
                (a as TourGroupItem).isRecommended
            )

            14 -> compareValues(
                (a as ResortItem).name,
                (b as ResortItem).name
            )

            13 -> compareValues(
                (a as Chip).text.toString(),
                (b as Chip).text.toString()
            )

            // Views nearer the top of their parent come first.
            12 -> (a as View).top - (b as View).top

            11 -> (a as ByteArray).size - (b as ByteArray).size

            // Ascending by first element; an empty array throws ArrayIndexOutOfBoundsException.
            10 -> (a as IntArray)[0] - (b as IntArray)[0]

            9 -> (a as Comparable<Any>).compareTo(b)

            // Largest createdAt comes first; mode 6 applies the same rule.
            8 -> compareValues(
                (b as MainSearchHistoryModel).createdAt,
                (a as MainSearchHistoryModel).createdAt
            )

            // Largest viewedAt comes first; mode 5 applies the same rule.
            7 -> compareValues(
                (b as ViewedHotelHistoryModel).viewedAt,
                (a as ViewedHotelHistoryModel).viewedAt
            )

            6 -> compareValues(
                (b as MainSearchHistoryModel).createdAt,
                (a as MainSearchHistoryModel).createdAt
            )

            5 -> compareValues(
                (b as ViewedHotelHistoryModel).viewedAt,
                (a as ViewedHotelHistoryModel).viewedAt
            )

            4 -> compareValues(
                (a as ChildTourist).age,
                (b as ChildTourist).age
            )

            3 -> compareValues(
                (a as BookingViewModel.TouristDataItem).age,
                (b as BookingViewModel.TouristDataItem).age
            )

            2 -> (a as Long).compareTo(b as Long)

            1 -> (a as Comparable<Any>).compareTo(b as Comparable<*>)

            else -> compareValues(
                (a as ParameterRef).name,
                (b as ParameterRef).name
            )
        }
    }
}
