/*
 * Inflates a banner row and binds its image view and nested list into a VariantBinding. It fails
 * fast if either child view is absent.
 */
package talnotro.details

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.VariantBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.R
import views.ViewInflater

class BannerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(2131558587)) {
    val binding: VariantBinding

    init {
        // missingId tracks the lookup in progress, so the error names the banner's ID, or the
        // recycler's ID once the banner has been found.
        var missingId = 2131361948
        val banner = ViewBindings.findChildViewById(itemView, 2131361948) as ShapeableImageView?
        var recycler: RecyclerView? = null
        if (banner != null) {
            missingId = R.id.recycler
            recycler = ViewBindings.findChildViewById(itemView, R.id.recycler) as RecyclerView?
        }
        if (banner == null || recycler == null) {
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException.
        binding = VariantBinding(itemView as LinearLayout, banner, recycler, 0)
    }
}

private fun ViewGroup.inflate(@LayoutRes layout: Int) = ViewInflater.inflate(this, "parent", layout, this, false)
