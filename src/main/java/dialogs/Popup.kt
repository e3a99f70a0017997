package dialogs

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView

/**
 * A popup over the hotel page: [titleRes] and [messageRes] with one button, [positiveButtonRes], whose
 * tap runs [onPositiveClick].
 */
fun showPopup(
    view: HotelOverviewView,
    titleRes: Int,
    messageRes: Int,
    positiveButtonRes: Int,
    onPositiveClick: () -> Any,
) {
    view.showSnackBarNotification(titleRes, messageRes, positiveButtonRes, null, null) { onPositiveClick() }
}
