/*
 * Looks up a group row's title and icon views and throws if the layout lacks those ids. Loads both
 * the active and inactive profile icons once per holder.
 */
package reviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.compat.DrawableResources

class GroupTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.requireViewById(R.id.title_tv)
    val icon: ImageView = view.requireViewById(R.id.icon_iv)
    val selectedIcon = DrawableResources.getDrawable(view.context, R.drawable.ic_profile_circle_active)
    val unselectedIcon = DrawableResources.getDrawable(view.context, R.drawable.ic_profile_circle_inactive)
}
