/*
 * Shows a BottomSheetDialog in a Robolectric activity, with DialogShowListener as its show
 * listener, and checks the sheet's layout and behaviour once the show has run. The listener gets
 * the dialog, an empty BaseBottomSheetFragment subclass and kind 0.
 */
package app.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.account.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogShowListenerTest {

    /** The full-height kinds find Material's sheet container by the number the code names, stretch it and open it expanded. */
    @Test
    fun fullHeightKindOpensTheSheetExpandedOverTheWholeScreen() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so the activity's views are built with it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = BottomSheetDialog(activity).apply { setContentView(View(activity)) }
        dialog.setOnShowListener(DialogShowListener(dialog, object : BaseBottomSheetFragment() {}, 0))

        dialog.show()
        // Runs what show() posted to the main looper, so the listener's changes are in place
        // before the checks.
        ShadowLooper.idleMainLooper()

        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, sheet.layoutParams.height)
        val behavior = BottomSheetBehavior.from(sheet)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // With skipCollapsed and hideable both set, a swipe down hides the sheet instead of
        // stopping at a collapsed height.
        assertTrue(behavior.skipCollapsed && behavior.isHideable)
    }
}
