/*
 * Pairs a pattern formatter with the affinity score it produced.
 */
package textmask

import app.format.text.PatternFormatter

internal data class MaskAffinity(
    val mask: PatternFormatter,
    val affinity: Int
)
