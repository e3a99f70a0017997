package app.briletra

import H3.X_2
import Ra.e_2
import android.content.Context
import android.graphics.Path
import app.tracking.ArcOperation
import s0.b_2
import s0.c_2
import app.sqlite.i

class GraphicsFactory : b_2 {
    override fun c(configuration: X_2): c_2 {
        // Fields are passed in the order c, b, d, a. The nullable casts let null fields through,
        // but a field of the wrong type throws.
        return i(
            configuration.c as Context?,
            configuration.b as String?,
            configuration.d as e_2?,
            configuration.a,
        )
    }

    companion object {
        /**
         * Finds the value of the entry with the given type.
         *
         * @param type the type to check
         * @return the value if present, null otherwise
         */
        @JvmStatic
        fun findIdByType(type: String): Int? {
            // The match is exact and case-sensitive. If types repeat, the first entry wins.
            val match =
                ArcOperation.entries
                    .firstOrNull() { hostname -> hostname.type == type }
            return match?.value
        }

        /**
         * Returns a line path from the coordinates supplied.
         *
         * @param startX the starting x component
         * @param startY the starting y component
         * @param stopX the stopping x component
         * @param stopY the stopping y component
         * @return the line path
         */
        @JvmStatic
        fun createLine(
            startX: Float,
            startY: Float,
            stopX: Float,
            stopY: Float,
        ): Path =
            Path().apply {
                // The values are already Float, so toFloat leaves them unchanged.
                moveTo(startX.toFloat(), startY.toFloat())
                lineTo(stopX.toFloat(), stopY.toFloat())
            }
    }
}
