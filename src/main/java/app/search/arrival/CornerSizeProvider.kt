package app.search.arrival

import android.graphics.RectF
import com.google.android.material.shape.CornerSize

/**
 * Corner size that ignores the bounds and always returns [value].
 */
class CornerSizeProvider(val side: Int, val value: Float) : CornerSize
{
    // Bounds are ignored, so the corner keeps this fixed radius whatever size the view is.
    override fun getCornerSize(bounds: RectF): Float
    {
        return value
    }
}
