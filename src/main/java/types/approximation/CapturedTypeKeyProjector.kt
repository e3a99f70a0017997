/*
 * Substitution that maps a captured constructor key to its stored projection, turning a star
 * projection into an out-projection of its type. Any other key returns null.
 */
package types.approximation

import captured.CapturedConstructor
import types.ConstructorSubstitution
import types.Projection
import types.SimpleProjection
import types.TourOverviewState
import types.Variance

class CapturedTypeKeyProjector : ConstructorSubstitution() {

    override fun get(key: TourOverviewState): Projection? {

        val ct = key as? CapturedConstructor
            ?: return null

        // A star projection is replaced by an out-projection of its type.
        return if (ct.projection.isStarProjection) {
            SimpleProjection(
                ct.projection.type,
                Variance.OUT_VARIANCE
            )
        } else {
            // Non-star projections come back unchanged, keeping their own variance.
            ct.projection
        }
    }
}
