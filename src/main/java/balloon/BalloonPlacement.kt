/*
 * Holds where a balloon is placed against an anchor view: alignment, x and y offsets, placement
 * type, size, and optional extra anchor views.
 */
@file:OptIn(com.skydoves.balloon.annotations.InternalBalloonApi::class)

package balloon

import android.view.View
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.PlacementType

data class BalloonPlacement(
    val anchor: View,
    val subAnchors: List<View> = emptyList(),
    val align: BalloonAlign,
    val xOff: Int,
    val yOff: Int,
    val type: PlacementType = PlacementType.ALIGNMENT,
    val width: Int = 0,
    val height: Int = 0
)
