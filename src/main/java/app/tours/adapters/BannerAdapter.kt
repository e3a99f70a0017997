/*
 * Shows banners as image rows. onCreateViewHolder inflates item_banner_image, checks its iv_banner
 * child and wraps both in a ContainerBinding for BannerViewHolder. onBindViewHolder loads the
 * image with Coil and attaches a banner-type ItemClickListener. On click, that listener fetches
 * the item again and passes it to bannerClickListener.
 */
package app.tours.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ContainerBinding
import coil.load
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.BannerData
import ui.common.adapter.BaseItemAdapter

class BannerAdapter(
    val bannerClickListener: (BannerData) -> Unit,
) : BaseItemAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val owner = (holder as BannerViewHolder).owner
        val image = (owner.getItem(position) as BannerData).image
        holder.bannerImage.load(image) {
            placeholder(R.drawable.background_main)
        }
        // The listener keeps the bind-time position, and each bind replaces the previous listener
        // on the image.
        holder.bannerImage.setOnClickListener(
            ItemClickListener(position, TYPE_BANNER, owner)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false)
        // If the layout lacks iv_banner, this fails at once with the resource name instead of
        // failing later on a null image.
        val bannerImage = ViewBindings.findChildViewById(itemView, R.id.iv_banner) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.iv_banner))
            )
        val b = ContainerBinding(itemView as FrameLayout, bannerImage, 8)
        return BannerViewHolder(this, b)
    }

    companion object {
        /**
         * Must stay equal to the banner code that ItemClickListener switches on, or clicks reach
         * the wrong branch.
         */
        private const val TYPE_BANNER = 0
    }
}
