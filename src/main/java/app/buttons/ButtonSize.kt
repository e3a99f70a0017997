/*
 * Each size carries a single style resource and nothing else, so the three sizes differ only in
 * their title's typography.
 */
package app.buttons

import androidx.annotation.StyleRes
import com.ub.onlinetours.R

/** OLTButton sizes: the title's text appearance. */
enum class ButtonSize(@StyleRes val textAppearance: Int) {
    LARGE(R.style.TextAppearance_OLTButton_Large),
    MEDIUM(R.style.TextAppearance_OLTButton_Medium),
    SMALL(R.style.TextAppearance_OLTButton_Small),
}
