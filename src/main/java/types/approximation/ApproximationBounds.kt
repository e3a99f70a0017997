/*
 * Immutable pair of lower and upper values, covariant in its type.
 */
package types.approximation

data class ApproximationBounds<out T>(
    val lower: T,
    val upper: T
)
