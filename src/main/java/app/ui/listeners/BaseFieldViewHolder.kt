/*
 * Common RecyclerView holder base that only wraps the given view.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseFieldViewHolder(view: View) : RecyclerView.ViewHolder(view)
