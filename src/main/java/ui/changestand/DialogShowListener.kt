/*
 * Runs show-time setup for many dialogs, chosen by the integer kind passed in, with target typed
 * as Any and cast in each branch. Kinds 0 and 11 stretch the design_bottom_sheet view to
 * MATCH_PARENT height and then configure its BottomSheetBehavior, while kinds 1, 2, 16, 18 and 19
 * configure the behavior alone. Kinds 3 to 10, 12 to 15 and 17 hand off to a function on the
 * matching dialog class. Any other kind sets up a picture viewer from a TransitionHolder: it shows
 * the transition layer, loads the start image, installs swipe-to-dismiss and then either starts an
 * open transition or finishes at once.
 */
package ui.changestand

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import animation.TransitionImageAnimator
import callback.IndexedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.AlreadyAuthBottomSheetFragment
import com.ub.onlinetours.ui.booking.dialogs.passport.TouristPassportFieldsDialog
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.booking.dialogs.savedtourists.SavedTouristDialog
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.ui.filters.dialogs.HotelSearchFilterDialog
import com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog
import com.ub.onlinetours.ui.reviews.dialogs.AddReviewDialog
import com.ub.onlinetours.ui.searchparams.fragments.DepartureSearchFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourDateBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourPeriodBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TouristsBottomSheetFragment
import com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupFastFilterDialog
import gesture.SwipeToDismissHandler
import imaging.ImageLoader
import picture.PictureViewerController
import picture.ViewerCallback
import picture.ViewerStartCallback
import viewer.OpenTransitionRunnable
import viewer.TransitionHolder

/**
 * target must be a Dialog for kinds 0 to 19 and a TransitionHolder for any other kind; a mismatch
 * throws ClassCastException when the dialog shows.
 */
class DialogShowListener(val kind: Int, val target: Any) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                val dialog = target as Dialog
                // If the dialog's layout has no design_bottom_sheet view, findViewById returns
                // null and the branch does nothing.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    
                    // Set height to match_parent
                    val layoutParams = it.layoutParams
                    // Reassigning layoutParams, rather than only changing height, makes the view
                    // request a new layout with MATCH_PARENT.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                    
                    // Expand to full screen
                    behavior.H(true)
                    behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.J = true
                    behavior.I(true)
                }
            }
            1 -> {
                val dialog = target as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Kinds 1, 2, 16, 18 and 19 run the same last three behavior calls as kind 0
                    // but keep the sheet's own height.
                    behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.J = true
                    behavior.I(true)
                }
            }
            2 -> {
                val dialog = target as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.J = true
                    behavior.I(true)
                }
            }
            // These kinds pass both the cast target and the framework's DialogInterface to the
            // owning class's handler.
            3 -> { AlreadyAuthBottomSheetFragment.onDialogShow(target as Dialog, di) }
            4 -> { TouristPassportFieldsDialog.onDialogShown(target as Dialog, di) }
            5 -> { PromoCodeBottomSheet.onDialogShow(target as Dialog, di) }
            6 -> { SavedTouristDialog.onDialogShow(target as Dialog, di) }
            7 -> { SearchSelectorDialog.onDialogShow(target as Dialog, di) }
            8 -> { HotelSearchFilterDialog.handleDialogShow(target as Dialog, di) }
            9 -> { RichContentBottomDialog.onDialogShow(target as Dialog, di) }
            10 -> { AddReviewDialog.onDialogShown(target as Dialog, di) }
            11 -> {
                val dialog = target as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    
                    // Kind 11 repeats kind 0 step for step.
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                    
                    behavior.H(true)
                    behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.J = true
                    behavior.I(true)
                }
            }
            12 -> { DepartureSearchFragment.onDialogShow(target as Dialog, di) }
            13 -> { TourDateBottomSheetFragment.onCreateDialogShow(target as Dialog, di) }
            14 -> { TourPeriodBottomSheetFragment.onCreateDialogShow(target as Dialog, di) }
            15 -> { TouristsBottomSheetFragment.expandBottomSheet(target as Dialog, di) }
            16 -> {
                val dialog = target as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.J = true
                    behavior.I(true)
                }
            }
            17 -> { ToursGroupFastFilterDialog.onShowDialog(target as Dialog, di) }
            18 -> {
                val dialog = target as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.J = true
                    behavior.I(true)
                }
            }
            19 -> {
                val dialog = target as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.K(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.J = true
                    behavior.I(true)
                }
            }
            else -> {
                val holder = target as TransitionHolder
                // viewerView must be a PictureViewerController; any other type throws here.
                val viewer = holder.viewerView as PictureViewerController
                val withTransition = holder.withTransition

                // The transition container is shown and the content hidden first; the
                // no-transition branch below swaps them back at once.
                viewer.transitionContainer.visibility = View.VISIBLE
                viewer.contentView.visibility = View.GONE
                viewer.sourceView = null

                // The image at startPosition loads only when an imageLoader is set, and
                // startPosition must index into images or get throws.
                if (viewer.imageLoader != null) {
                    ImageLoader.loadImage(viewer.transitionImage, viewer.images.get(viewer.startPosition))
                }

                // A fresh animator is built on every show, and it must exist before the transition
                // branch reads it below.
                viewer.transitionImageAnimator = TransitionImageAnimator(viewer.transitionImage, viewer.transitionContainer)

                val swipeCallback = IndexedCallback(16, viewer)
                val releaseCallback = ViewerCallback(viewer, 1)
                val dismissCallback = ViewerCallback(viewer, 2)
                viewer.swipeDismissHandler = SwipeToDismissHandler(viewer.swipeContainer, releaseCallback, swipeCallback, dismissCallback)
                // The handler is built around swipeContainer but installed on rootContainer, so
                // touches anywhere in the root reach it.
                viewer.rootContainer.setOnTouchListener(viewer.swipeDismissHandler)

                if (withTransition) {
                    val animator = viewer.transitionImageAnimator
                    val containerPadding = viewer.containerPadding
                    val onTransitionStart = ViewerStartCallback(viewer, 4)
                    val onTransitionEnd = ViewerCallback(viewer, 3)

                    // When this check on the source image fails, onTransitionEnd runs at once and
                    // no open animation is posted.
                    if (com.bumptech.glide.c_2.B(animator.sourceImage)) {
                        onTransitionStart.invoke(200L)
                        // isAnimating is set and the layout prepared before posting, so the
                        // runnable starts from the prepared transition layout.
                        animator.isAnimating = true
                        animator.prepareTransitionLayout()
                        val group = animator.transitionRoot()
                        // post queues the open animation on the transition root's message queue
                        // instead of running it inside onShow.
                        group.post(OpenTransitionRunnable(group, animator, containerPadding, onTransitionEnd))
                    } else {
                        onTransitionEnd.invoke()
                    }
                } else {
                    // Without a transition, the background goes fully opaque and the content
                    // appears immediately.
                    viewer.backgroundView.alpha = 1f
                    viewer.transitionContainer.visibility = View.GONE
                    viewer.contentView.visibility = View.VISIBLE
                }
            }
        }
    }
}
