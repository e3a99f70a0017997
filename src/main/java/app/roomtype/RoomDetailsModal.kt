package app.roomtype

import androidx.fragment.app.Fragment
import com.ub.onlinetours.di.services.api.models.response.RoomDetails

/**
 * Opens the room type sheet for [roomDetails] over this screen. The tag lookup keeps a second sheet
 * from opening while one is already added; the same tag is used when showing.
 */
fun Fragment.showRoomDetailsModal(roomDetails: RoomDetails) {
    val tag = "BottomSheetRoomTypeDialog"
    if (parentFragmentManager.findFragmentByTag(tag)?.isAdded != true) {
        RoomTypeBottomSheet.newInstance(roomDetails).show(parentFragmentManager, tag)
    }
}
