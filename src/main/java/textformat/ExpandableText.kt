package textformat

import com.ub.onlinetours.utils.truncateString

/** A long text cut short while [collapsed] (the same rule as [truncateString]), else whole. */
fun expandableText(text: String, collapsed: Boolean): String = text.truncateString(collapsed)
