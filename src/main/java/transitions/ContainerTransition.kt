package transitions

import android.animation.LayoutTransition

/** A container's layout transition that also animates the changes of its own size (the booking pay button block). */
class ContainerTransition : LayoutTransition() {
    init {
        enableTransitionType(CHANGING)
    }
}
