/*
 * Holds one inflated document row and lets the adapter recolor it for a status. A row is built
 * only through the ViewGroup constructor, which inflates the layout without attaching it to the
 * parent. The adapter reaches the views through viewBinding and calls setStatusColors for a visa
 * status.
 */
package app.orderdetail.documents

import androidx.core.content.ContextCompat
import app.compat.ColorResolver
import com.ub.onlinetours.databinding.ItemDocumentsBinding
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class DocumentItemViewHolder private constructor(
    private val binding: ItemDocumentsBinding
) : RecyclerView.ViewHolder(binding.root) {

    val viewBinding: ItemDocumentsBinding
        get() = binding

    fun setStatusColors(
        @ColorRes textStatusColor: Int,
        @DrawableRes iconStatus: Int,
        @ColorRes colorIconStatus: Int
    ) {
        val context = binding.root.context
        // The subtitle color goes through ColorResolver, while the icon tint below is read from
        // resources with ContextCompat.
        val beforeTint = ColorResolver.resolveAttr(context, textStatusColor)
        binding.subtitle.setTextColor(beforeTint)
        binding.iconDownloadOrRedirect.run {
            setImageResource(iconStatus)
            setImageTintList(ContextCompat.getColorStateList(context, colorIconStatus))
            imageTintMode = PorterDuff.Mode.SRC_ATOP
            // Shows the icon again after the adapter hid it for stub rows.
            isVisible = true
        }
    }

    constructor(parent: ViewGroup) : this(
        ItemDocumentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
