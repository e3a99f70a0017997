/*
 * Holds a variant row whose root must be a ConstraintLayout, together with an optional item list
 * and the checked and unchecked drawables that show selection.
 */
package app.hotelsearch.filter

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.ui.binding2.VariantBinding
import app.compat.DrawableResources

class DrawableViewHolder(
  val binding: VariantBinding,
  var items: List<*>?,
) : RecyclerView.ViewHolder(
  binding.root as ConstraintLayout
) {

  /**
   * Both drawables are loaded once per holder, at creation, from the root view's context.
   */
  val checkedDrawable: Drawable? = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_checkmark_20dp)
  val uncheckedDrawable: Drawable? = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_square_20dp)
}
