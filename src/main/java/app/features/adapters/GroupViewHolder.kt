/*
 * ViewHolder for item_summary_feature that exposes its binding through ViewBindingDelegate, built
 * from itemView.
 */
package app.features.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingDelegate
import com.ub.onlinetours.databinding.ItemSummaryFeatureBinding

class GroupViewHolder(
    view: View
): RecyclerView.ViewHolder(
    view
) {
    val binding by ViewBindingDelegate { holder: GroupViewHolder ->
        ItemSummaryFeatureBinding.bind(holder.itemView)
    }
}
