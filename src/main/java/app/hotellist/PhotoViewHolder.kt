/*
 * Holds the page's ImageView; requireViewById throws if the layout has no view with that id.
 */
package app.hotellist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R

class PhotoViewHolder(iteView: View) : RecyclerView.ViewHolder(iteView) {
    val imageView: ImageView = iteView.requireViewById(R.id.imageView)
}
