/*
 * Base bottom sheet dialog fragment. It swaps the sheet container's behavior for a
 * HandleOnlyBottomSheetBehavior that dismisses the dialog once hidden, gives the content a rounded
 * background and applies window insets. Subclasses pass their drag handle view through
 * setupHandler.
 */
package app.account

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ub.onlinetours.R
import app.hotels.ui.InsetsListener
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.MvpBottomSheetDialogFragment
import unnamed.HandleOnlyBottomSheetBehavior

abstract class BaseBottomSheetFragment : MvpBottomSheetDialogFragment() {

    private var behavior: HandleOnlyBottomSheetBehavior<View>? = null

    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let {
            it.findViewById<View?>(R.id.design_bottom_sheet)?.let { container ->
                behavior = HandleOnlyBottomSheetBehavior<View>(requireContext(), null).apply {
                    isHideable = true
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(sheetView: View, slideOffset: Float) = Unit

                        override fun onStateChanged(sheetView: View, newState: Int) {
                            // Swiping the sheet fully down dismisses the dialog instead of leaving
                            // it open but invisible.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                        }
                    })
                }

                (container.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
                // Reassigning the same params requests a new layout, so the new behavior takes
                // effect.
                container.layoutParams = container.layoutParams

                val content = (container as? ViewGroup)?.getChildAt(0)
                content?.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
                ViewCompat.setOnApplyWindowInsetsListener(
                    container,
                    InsetsListener(content, 2)
                )
                ViewCompat.requestApplyInsets(container)
            }
        }
    }

    fun setBehaviorView(view: View?) {
        behavior?.dragHandleView = view
    }

    /**
     * Posting defers the assignment to a later main-thread message, so it reaches the behavior
     * even when called before onViewCreated has created it. Until then, setBehaviorView does
     * nothing.
     */
    fun setupHandler(view: View) {
        view.post {
            setBehaviorView(view)
        }
    }
}
