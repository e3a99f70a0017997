package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.content.parseContentBlocks
import com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog
import com.ub.onlinetours.ui.reviews.dialogs.AddReviewBottomDialog

/** Where the hotel page's taps lead: a content item's sheet, an outside link. */
object RichContentNavigator {
    /** The sheet of one content item: its title and its blocks (raw, as the page gave them). */
    fun openRichContent(
        fragment: Fragment,
        title: String?,
        blocks: List<Map<String, Any>>,
        hotelName: String?,
        hotelId: Int,
        hotelEntryPointType: String?,
    ) {
        val dialog = RichContentBottomDialog()
        dialog.arguments = bundleOf(
            "arg_title" to title,
            "arg_blocks" to ArrayList(parseContentBlocks(blocks)),
            "arg_hotel_id" to hotelId,
            "arg_hotel_name" to hotelName,
            "arg_hotel_entry_point_type" to hotelEntryPointType,
        )
        dialog.show(fragment.parentFragmentManager, RichContentBottomDialog.TAG)
    }

    /** A web, phone, mail or messenger link, in the app that handles it; a link nothing handles is ignored. */
    fun openUrl(fragment: Fragment, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device opens this link.
        }
    }
}

/** The review form for a hotel, over the given screen. */
fun openAddReview(fragment: Fragment, hotelId: Int, hotelName: String?, hotelEntryPoint: String?, stars: Int?) {
    val dialog = AddReviewBottomDialog()
    dialog.arguments = bundleOf(
        "hotel_id" to hotelId,
        "hotel_name" to hotelName,
        "HOTEL_ENTRY_POINT" to hotelEntryPoint,
        "STARS_COUNT" to (stars ?: 0),
    )
    dialog.show(fragment.parentFragmentManager, AddReviewBottomDialog.TAG)
}
