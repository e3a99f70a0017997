/*
 * Shows a hotel's overview as a list of typed blocks. getItemViewType maps each block class to a
 * number, and onCreateViewHolder maps that number to a layout and a holder. onBindViewHolder hands
 * the item to the holder's bind, which casts it back to its block type. Gallery taps and document
 * taps go out through the two constructor lambdas. The items list is filled from outside, and the
 * adapter sends no notifications for changes to it.
 */
package app.ui.overview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.AttachmentListBlock
import com.ub.onlinetours.di.services.api.models.response.BulletListBlock
import com.ub.onlinetours.di.services.api.models.response.LabelListBlock
import com.ub.onlinetours.di.services.api.models.response.ManagerDescriptionBlock
import com.ub.onlinetours.di.services.api.models.response.PhotoGalleryBlock
import com.ub.onlinetours.di.services.api.models.response.ServicesAndAmenitiesBlock
import com.ub.onlinetours.di.services.api.models.response.TextBlock
import com.ub.onlinetours.di.services.api.models.response.TextExpanderBlock
import com.ub.onlinetours.di.services.api.models.response.TitleBlock
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel

/**
 * action opens a gallery block's pictures (list, position, where to move the pager on close);
 * openDocument opens a tapped document of an attachment list.
 */
class HotelOverviewAdapter(
    action: (List<String>, Int, (Int) -> Unit) -> Unit,
    openDocument: (OrderDetailsDocumentsModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val clickListener = action
    private val documentClickListener = openDocument
    /**
     * Display order is list order. After changing the list the caller has to call a notify method,
     * since nothing here does.
     */
    val items: MutableList<Any> = mutableListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Any class not listed gets 0, which onCreateViewHolder turns into an empty row. For example,
     * a TitleBlock gives 1 and is drawn by ServicesViewHolder in title mode.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item = items[position]) {
            is TitleBlock -> 1
            is TextBlock -> 2
            is ServicesAndAmenitiesBlock -> 3
            is LabelListBlock -> 4
            is BulletListBlock -> 5
            is PhotoGalleryBlock -> 6
            is TextExpanderBlock -> 7
            is ManagerDescriptionBlock -> 8
            is AttachmentListBlock -> 9
            else -> 0
        }
    }

    /**
     * The cast holds because every branch below yields a BaseViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as BaseViewHolder).bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The second argument picks a holder's mode: TextListViewHolder draws text (2), label
        // lists (1) and bullet lists (0), while ServicesViewHolder draws titles (1) and services
        // blocks (0). A new block type needs a number in both methods.
        val viewHolder: BaseViewHolder = when (viewType) {
            2 -> TextListViewHolder(
                inflater.inflate(R.layout.item_hotel_overview_text, parent, false),
                2
            )
            1 -> ServicesViewHolder(inflater.inflate(R.layout.text_title_block, parent, false), 1)
            7 -> TextExpanderViewHolder(
                inflater.inflate(R.layout.item_hotel_overview_text_expander_block, parent, false)
            )
            8 -> ManagerDescriptionViewHolder(
                inflater.inflate(R.layout.item_manager_description_block, parent, false)
            )
            6 -> PhotoGalleryViewHolder(
                inflater.inflate(R.layout.item_photo_gallery_block, parent, false),
                clickListener
            )
            4 -> TextListViewHolder(
                inflater.inflate(R.layout.item_hotel_overview_text_list, parent, false),
                1
            )
            3 -> ServicesViewHolder(
                inflater.inflate(R.layout.item_hotel_overview_services_and_amenities, parent, false),
                0
            )
            5 -> TextListViewHolder(inflater.inflate(R.layout.item_hotel_overview_bullet_list, parent, false), 0)
            9 -> AttachmentListViewHolder(
                inflater.inflate(R.layout.attachment_list_block, parent, false),
                documentClickListener
            )
            else -> EmptyViewHolder(inflater.inflate(R.layout.layout_empty, parent, false))
        }
        return viewHolder
    }

}
