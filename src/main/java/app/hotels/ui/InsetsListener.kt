/*
 * Pads two views from the window insets so their content clears the system bars and, in the
 * default mode, the keyboard. The type given at construction picks the mode. The listener's own
 * view is padded at the top and the stored view at the bottom, and the insets are returned
 * unconsumed so later listeners still see them.
 */
package app.hotels.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max
import com.ub.onlinetours.utils.dp

class InsetsListener(
    private val view: View?,
    private val type : Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(vv: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            // Type 0 adds 4dp beyond both bars and requires a non-null view.
            0 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                vv.setPadding(
                    vv.paddingLeft,
                    insets.top + 4.dp,
                    vv.paddingRight,
                    vv.paddingBottom
                )
                view!!.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    insets.bottom + 4.dp
                )
                return windowInsets
            }
            else -> {
                val topBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val bottomBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                if (view != null) {
                    // The larger of the system bar and the keyboard wins, so a 48px bar with a
                    // 300px open keyboard gives 300px of bottom padding.
                    val paddingBottom = max(bottomBar, imeInsets)
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        paddingBottom
                    )
                }
                vv.setPadding(
                    vv.paddingLeft,
                    topBar,
                    vv.paddingRight,
                    vv.paddingBottom
                )
                return windowInsets
            }
        }
    }
}
