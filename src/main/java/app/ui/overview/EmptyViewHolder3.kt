/*
 * Holder for view type 0; bind leaves its layout untouched.
 */
package app.ui.overview

import android.view.View

class EmptyViewHolder3(view: View) : ContentViewHolder2(view) {
    override fun bind(model: Any) {
    }
}
