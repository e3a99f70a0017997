/*
 * Opens the detail screen for a tapped item of the hotel model's content list, chosen by the
 * item's type. Map items open a map fragment on the back stack of the current tab. The other three
 * kinds pass their title, their blocks, and the hotel name, id and entry point to
 * RichContentNavigator. A position whose item is null or of another type opens nothing.
 */
package com.ub.onlinetours.ui.hoteloverview

import android.os.Bundle
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.CommonContentItem
import com.ub.onlinetours.di.services.api.models.response.ExpertOpinionContentItem
import com.ub.onlinetours.di.services.api.models.response.MapContentItem
import com.ub.onlinetours.di.services.api.models.response.PrimaryFeatureContentItem
import com.ub.onlinetours.ui.hotelmap.HotelOverviewMapFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.utils.LogUtils
import app.ui.overview.HotelOverviewListener
import navigation.RichContentNavigator

class RichContentClickListener(private val fragment: HotelOverviewFragment) : HotelOverviewListener {

    override fun onRichNumberClick(position: Int) {
        val f = fragment
        when (val item = f.model?.content?.get(position)) {
            is MapContentItem -> {
                // Only the first point is used. With no points nothing opens, and a missing
                // coordinate becomes 0.0.
                item.points?.firstOrNull()?.let { point ->
                    (f.requireActivity() as MainActivity).openFragmentWithBackStack(
                        (f.requireActivity() as MainActivity).selectedItemId,
                        HotelOverviewMapFragment().apply {
                            arguments = Bundle().apply {
                                this.putInt("hotel_id", f.hotelId)
                                this.putString("hotel_name", f.hotelName)
                                this.putString("region", f.model?.region)
                                this.putDouble("lat", point.lat ?: 0.0)
                                this.putDouble("lng", point.lng ?: 0.0)
                                // The entry point sent to the map is always from_search, whatever
                                // the fragment's own value is.
                                this.putString("EXTRA_HOTEL_ENTRY_POINT_TYPE", "from_search")
                            }
                        },
                        "HotelOverviewMapFragment"
                    )
                }
            }
            is CommonContentItem -> {
                val contentItem = f.model?.content?.get(position) as? CommonContentItem ?: return
                // Entries that are not maps are dropped, and blocks that are not a list become an
                // empty list.
                val blocks = (contentItem.blocks as? List<*>)?.filterIsInstance<Map<String, Any>>() ?: emptyList()
                val title = contentItem.title
                val hotelName = f.model?.hotelName
                // The !! throws if the model, or its hotel id, is null at this point.
                val hotelId = f.model?.hotelId!!
                val hotelEntryPointType = f.hotelEntryPointType
                RichContentNavigator.openRichContent(fragment, title, blocks, hotelName, hotelId, hotelEntryPointType)
            }
            is PrimaryFeatureContentItem -> {
                val contentItem = f.model?.content?.get(position) as? PrimaryFeatureContentItem ?: return
                val blocks = (contentItem.blocks as? List<*>)?.filterIsInstance<Map<String, Any>>() ?: emptyList()
                // Example: a first block with type services_and_amenities and title Pool gives the
                // title Pool; otherwise the item's own title is used. In both cases all blocks are
                // passed.
                val isServiceBlock = blocks.isNotEmpty() && blocks[0]["type"] == "services_and_amenities"
                if (isServiceBlock) {
                    // A missing or non-string title becomes an empty string.
                    val title = blocks[0]["title"] as? String ?: ""
                    val hotelName = f.model?.hotelName
                    val hotelId = f.model?.hotelId!!
                    val hotelEntryPointType = f.hotelEntryPointType
                    RichContentNavigator.openRichContent(fragment, title, blocks, hotelName, hotelId, hotelEntryPointType)
                } else {
                    val title = contentItem.title
                    val hotelName = f.model?.hotelName
                    val hotelId = f.model?.hotelId!!
                    val hotelEntryPointType = f.hotelEntryPointType
                    RichContentNavigator.openRichContent(fragment, title, blocks, hotelName, hotelId, hotelEntryPointType)
                }
            }
            is ExpertOpinionContentItem -> {
                // This branch reads with getOrNull and returns early when the model is gone, so it
                // opens nothing instead of throwing.
                val contentItem = f.model?.content?.getOrNull(position) as? ExpertOpinionContentItem ?: return
                val blocks = (contentItem.blocks as? List<*>)?.filterIsInstance<Map<String, Any>>() ?: emptyList()
                val title = contentItem.title
                val hotelName = f.model?.hotelName
                val model = f.model ?: return
                val hotelId = model.hotelId
                val hotelEntryPointType = f.hotelEntryPointType
                RichContentNavigator.openRichContent(fragment, title, blocks, hotelName, hotelId, hotelEntryPointType)
            }
        }
        // Logged after any handled position, but skipped when a branch returns early.
        LogUtils.d("Rich Click", "Click on rich number $position")
    }
}
