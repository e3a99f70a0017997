/*
 * Focus listener that restyles a custom input layout when its inner view gains or loses focus, and
 * requests or hides the soft keyboard. The type number picks the branch: 0 casts the layout to
 * InputText, and any other value casts it to InputTextArea. A mismatched layout and type therefore
 * throws a ClassCastException on the first focus change.
 */
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.views.inputs.InputTextArea

class FocusChangeHandler(
    private val layout: LinearLayout,
    private val context: Context,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, focus: Boolean) {
        when (type) {
            0 -> {
                val input = layout as InputText
                input.resetHelperAndState()
                input.updateHintState(focus)
                input.updateBackground()
                val imm =
                    ContextCompat.getSystemService(context, InputMethodManager::class.java) as InputMethodManager
                // Gaining focus shows the keyboard implicitly, and losing it hides the keyboard
                // through the view's window token.
                if (focus) {
                    input.onFocusEvent()
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    input.onUnfocusEvent()
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }

                // post queues the task on the view's message queue, so it runs after this callback
                // returns rather than inline.
                input.post(InputTextTask(input, 1))
            }
            else -> {
                val area = layout as InputTextArea
                // The area state comes from whether its inner input has focus right now, not from
                // the focus argument, and any earlier error is then cleared.
                area.state =
                    if (area.input?.hasFocus() == true) InputState2.FOCUS else InputState2.DEFAULT
                area.textField?.error = ""
                area.textField?.isErrorEnabled = false
                area.setDescription(area.descriptionText)
                area.textField?.setHelperTextColor(
                    ColorStateList.valueOf(ContextCompat.getColor(area.context, R.color.colorTextFieldBorder))
                )
                area.updateBackground()
                area.updateFocusState(focus)
                area.updateBackground()

                val imm =
                    ContextCompat.getSystemService(context, InputMethodManager::class.java) as InputMethodManager
                // In this branch the keyboard is requested on both gain and loss of focus, and the
                // expanded hint is enabled only while focused.
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                area.textField?.isExpandedHintEnabled = focus
            }
        }
    }
}
