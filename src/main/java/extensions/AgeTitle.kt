package extensions

import android.content.Context
import com.ub.onlinetours.R

/**
 * A child's age as the age choices show it: "under 1 year" for 0, else the years with their plural.
 */
fun Context.ageTitle(age: Int): String =
    if (age == 0) getString(R.string.search_child_age_under_one)
    else resources.getQuantityString(R.plurals.search_child_age_years, age, age)
