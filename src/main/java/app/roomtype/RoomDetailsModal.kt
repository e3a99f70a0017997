package app.roomtype

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.tourslist.sheets.BottomSheetRoomTypeDialog

/**
 * Opens the room type sheet for [roomDetails] over this screen. The tag lookup keeps a second sheet
 * from opening while one is already added; the same tag is used when showing.
 */
fun Fragment.showRoomDetailsModal(roomDetails: RoomDetails) {
    val tag = "BottomSheetRoomTypeDialog"
    if (parentFragmentManager.findFragmentByTag(tag)?.isAdded != true) {
        BottomSheetRoomTypeDialog().apply {
            arguments = bundleOf(BottomSheetRoomTypeDialog.ROOM_TYPE_DETAILS to roomDetails)
        }.show(parentFragmentManager, tag)
    }
}
