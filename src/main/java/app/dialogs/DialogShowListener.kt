/*
 * Runs when a bottom sheet dialog is shown and sets up its layout according to an integer type
 * chosen by the caller. Types 0, 5, 7, 9, 14, 15 and any unmatched value stretch the sheet
 * container to full height and open it expanded right here. The other types cast the stored
 * fragment to one specific bottom sheet class and pass the dialog, that fragment and the
 * DialogInterface to a static show hook on that class.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.MergeBottomSheetFragment
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.TalnoTroDetailsBottomSheet as TalnoTroBottomSheet
import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsBottomSheetFragment
import com.ub.onlinetours.ui.orderdetail.dialogs.PassportDetailsBottomSheet
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialog
import com.ub.onlinetours.ui.toursgroup.dialogs.HotelOverviewBottomSheetDialog
import com.ub.onlinetours.views.cancellation.CancellationBookingBottomSheet

/**
 * type selects the branch in onShow. listener is read only by the forwarding branches, and it must
 * be an instance of the class its branch casts to, or the cast throws ClassCastException when the
 * dialog shows.
 */
class DialogShowListener(
    private val dialog: Dialog,
    private val listener: BaseBottomSheetFragment,
    private val type: Int
) : DialogInterface.OnShowListener {

    /**
     * di is the dialog that fired the event; the inline branches look up the sheet through the
     * stored dialog instead, and di is only forwarded to the hooks.
     */
    override fun onShow(di: DialogInterface) {
        when (type) {
            0 -> {
                // Stretch the bottom sheet container to full height
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                // design_bottom_sheet is the Material bottom sheet dialog's container id; if it is
                // absent nothing is changed and the sheet keeps its default layout.
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the params back is what requests a new layout; changing height on
                    // the existing object alone would not be applied until something else
                    // triggered one.
                    view.layoutParams = layoutParams
                    // from throws IllegalArgumentException unless the view's layout params are
                    // CoordinatorLayout params that hold a BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(view)
                    // Opening expanded with the collapsed state skipped means a downward drag goes
                    // straight from full height to hidden, and isHideable permits that hidden
                    // state, which closes the dialog.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
            // Types 1 and 2 take the same path into the auth sheet's hook.
            1 -> AuthBottomSheetFragment.onDialogShow(dialog, listener as AuthBottomSheetFragment, di)
            2 -> AuthBottomSheetFragment.onDialogShow(dialog, listener as AuthBottomSheetFragment, di)
            // Each forwarding branch casts listener to the class on its own line; for example,
            // type 3 with an AuthBottomSheetFragment listener fails the cast.
            3 -> MergeBottomSheetFragment.onDialogShown(dialog, listener as MergeBottomSheetFragment, di)
            4 -> TalnoTroBottomSheet.onDialogShow(dialog, listener as TalnoTroBottomSheet, di)
            5 -> {
                // Same full-height expansion as type 0; the lookup is typed as ViewGroup but
                // stored as View, which makes no difference to the steps below.
                val view: View? = dialog.findViewById<ViewGroup>(R.id.design_bottom_sheet)
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
            6 -> SettingsBottomSheetFragment.onDialogShow(dialog, listener as SettingsBottomSheetFragment, di)
            7 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
            // Hook names differ by class (expandOnShow, onShowSetupBehavior, forwardOnShow), but
            // every hook takes the same three arguments.
            8 -> PassportDetailsBottomSheet.expandOnShow(dialog, listener as PassportDetailsBottomSheet, di)
            9 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
            10 -> ReviewOverviewBottomDialog.onDialogShow(dialog, listener as ReviewOverviewBottomDialog, di)
            11 -> SubscribeToPriceDialog.onDialogShow(dialog, listener as SubscribeToPriceDialog, di)
            12 -> HotelOverviewBottomSheetDialog.onShowSetupBehavior(dialog, listener as HotelOverviewBottomSheetDialog, di)
            13 -> CancellationBookingBottomSheet.forwardOnShow(dialog, listener as CancellationBookingBottomSheet, di)
            14 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
            15 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
            else -> {
                // Any type outside 0 to 15, for example 16 or -1, lands here and gets the same
                // full-height expanded setup as type 0.
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
        }
    }

}
