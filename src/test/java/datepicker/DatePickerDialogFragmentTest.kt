package datepicker

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ub.onlinetours.R
import com.ub.onlinetours.views.wheelpicker.WheelPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The date wheel of the tourist passport form: clamping to the allowed range and the picked date. */
@RunWith(RobolectricTestRunner::class)
class DatePickerDialogFragmentTest {

    private fun pick(initial: String, onDialog: (android.app.Dialog) -> Unit = {}): Pair<String?, String?> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var result: Pair<String?, String?> = null to null
        activity.supportFragmentManager.setFragmentResultListener("on_picket_date", activity) { _, bundle ->
            result = bundle.getString("arg_current_tag") to bundle.getString("result_date")
        }
        val picker = DatePickerDialogFragment().apply {
            arguments = bundleOf(
                "arg_current_tag" to "birthday",
                "arg_initial_date" to initial,
                "arg_title" to "Дата рождения",
                "arg_min_date" to "2000-01-01",
                "arg_max_date" to "2024-06-15",
            )
        }
        picker.show(activity.supportFragmentManager, "date_picker")
        ShadowLooper.idleMainLooper()
        val dialog = picker.requireDialog()
        onDialog(dialog)
        dialog.findViewById<android.view.View>(R.id.done_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        return result
    }

    @Test
    fun doneHandsThePickedDateToTheFormUnderItsTag() {
        assertEquals("birthday" to "2010-03-21", pick("2010-03-21"))
    }

    @Test
    fun aDateOutsideTheRangeIsClampedAndTheWheelsFollow() {
        // Initial date after the maximum starts at the maximum.
        assertEquals("birthday" to "2024-06-15", pick("2030-01-01"))

        // Moving the month past the maximum month of the last year snaps back to the maximum.
        val picked = pick("2024-01-31") { dialog ->
            val month = dialog.findViewById<WheelPicker>(R.id.month_picker)!!
            month.setSelectedItemPositionWithoutAnimation(11)
            // NumberPicker tells its listener only of user changes; report the move as the wheel would.
            val listenerField = android.widget.NumberPicker::class.java.getDeclaredField("mOnValueChangeListener")
            listenerField.isAccessible = true
            (listenerField.get(month) as android.widget.NumberPicker.OnValueChangeListener).onValueChange(month, 0, 11)
        }
        assertEquals("birthday" to "2024-06-15", picked)
    }

    @Test
    fun aMonthChangeInRangeRefreshesTheDays() {
        // From February to March the day wheel offers 31 days; the 31st is then picked.
        val picked = pick("2010-02-10") { dialog ->
            val listenerField = android.widget.NumberPicker::class.java.getDeclaredField("mOnValueChangeListener")
            listenerField.isAccessible = true
            for ((id, position) in listOf(R.id.month_picker to 2, R.id.day_picker to 30)) {
                val wheel = dialog.findViewById<WheelPicker>(id)!!
                wheel.setSelectedItemPositionWithoutAnimation(position)
                (listenerField.get(wheel) as android.widget.NumberPicker.OnValueChangeListener).onValueChange(wheel, 0, wheel.value)
            }
        }
        assertEquals("birthday" to "2010-03-31", picked)
    }
}
