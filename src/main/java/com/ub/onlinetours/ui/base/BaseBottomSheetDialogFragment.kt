/*
 * Base for bottom sheet dialog fragments. It replaces the Material sheet container's behavior with
 * HandleOnlyBottomSheetBehavior, gives the sheet the rounded background, and pads the content by
 * the keyboard inset so it stays above the keyboard. onViewCreated installs a hideable behavior. A
 * subclass may later call setupHandler to install a different one, or setupFullHeight to expand
 * the sheet to the full screen. The behavior field holds whichever behavior was installed last.
 */
package com.ub.onlinetours.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import moxy.MvpBottomSheetDialogFragment
import unnamed.HandleOnlyBottomSheetBehavior

abstract class BaseBottomSheetDialogFragment : MvpBottomSheetDialogFragment() {

    /**
     * Null until onViewCreated finds the sheet container. setupHandler overwrites it.
     */
    var behavior: HandleOnlyBottomSheetBehavior<*>? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // design_bottom_sheet is the Material container that wraps the fragment's view. If there
        // is no dialog or no container, nothing is installed.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val sheetBehaviour = HandleOnlyBottomSheetBehavior<View>(requireContext(), null).apply {
                isHideable = true
                addBottomSheetCallback(
                    object : BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Once the sheet is dragged fully down, the fragment is dismissed so
                            // the dialog does not stay open with nothing visible.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                                dismiss()
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {

                        }
                    }
                )
            }
            // The cast assumes the container sits in a CoordinatorLayout. Assigning layoutParams
            // back requests a layout so the new behavior takes effect.
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = sheetBehaviour
            it.layoutParams = layoutParams
            behavior = sheetBehaviour

            // The container's first child is the fragment's root view, which gets the background
            // and the keyboard padding.
            val mainView = (it as? ViewGroup)?.getChildAt(0)
            mainView?.setBackgroundResource(R.drawable.bottom_sheet_bg)
            // Keep the sheet content above the keyboard
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                mainView?.setPadding(
                    mainView.paddingLeft,
                    mainView.paddingTop,
                    mainView.paddingRight,
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                )
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
            // This forces one inset pass now, so the padding is correct before the keyboard first
            // changes.
            ViewCompat.requestApplyInsets(it)
        }
    }

    /**
     * Opens the sheet expanded at full height; with bottomSheetDisable it can't be dragged down,
     * only closed by its own button.
     */
    fun setupFullHeight(dialog: BottomSheetDialog, bottomSheetDisable: Boolean) {
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // Dragging down from expanded goes straight to hidden, with no stop at the peek
            // height.
            skipCollapsed = true
            isDraggable = !bottomSheetDisable
        }
    }

    /**
     * This runs in view.post, so view.height is measured before the peek height is computed. The
     * behavior is built from the sheet's parent and the given view, is not hideable, and starts
     * expanded. It replaces the behavior and the inset listener set in onViewCreated. Example: a
     * view 800 px tall with a 48 px status bar gives a peek height of 400 + 48 = 448 px.
     */
    fun setupHandler(view: View) {

        view.post {
            val parentBottomSheet =
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? ViewGroup
                    ?: return@post
            (parentBottomSheet.parent as? View)?.let {
                behavior = HandleOnlyBottomSheetBehavior<View>(it, view)
                    .apply {
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        addBottomSheetCallback(object : BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_HIDDEN ->
                                        dismiss()
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
                    }
                (parentBottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                    behavior
                // Here the background goes on the container itself, whereas onViewCreated puts it
                // on the first child.
                parentBottomSheet.setBackgroundResource(
                    R.drawable.bottom_sheet_bg
                )
                // A view holds only one inset listener, so this one replaces the listener from
                // onViewCreated and now handles both the peek height and the keyboard padding.
                ViewCompat.setOnApplyWindowInsetsListener(parentBottomSheet) { v, insets ->
                    behavior?.peekHeight =
                        (view.height / 2) + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

                    (v as? ViewGroup)?.getChildAt(0)?.let { mainView ->
                        mainView.setPadding(
                            mainView.paddingLeft,
                            mainView.paddingTop,
                            mainView.paddingRight,
                            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        )
                    }
                    insets
                }

                ViewCompat.requestApplyInsets(parentBottomSheet)
            }
        }
    }
}
