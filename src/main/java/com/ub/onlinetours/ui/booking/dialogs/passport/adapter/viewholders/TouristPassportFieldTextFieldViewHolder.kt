/*
 * Wraps an InputText row and reports edits and focus to callbacks set by its binder, tagged with
 * currentModel's tag and rebuildForm. The init block installs both listeners once per holder, so
 * rebinding only swaps currentModel and the callbacks. While selfChange is true, afterTextChanged
 * reports nothing, so text a caller writes after setting it is not sent to onValueChangedCb.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field
import com.ub.onlinetours.views.inputs.InputText

class TouristPassportFieldTextFieldViewHolder(
    val binding: RvBannersItemBinding
) : TouristPassportFieldViewHolder(binding.rootView)
{
    var currentInputType:Int? = null
    var currentMask:String? = null
    var currentModel:Field? = null
    var onValueChangedCb: ((String?, String, Boolean) -> Unit)? = null
    var onClick: ((String?, Boolean) -> Unit)? = null
    var selfChange = false

    init
    {
        (binding.ivBanner as InputText).onFocusEvent = { onClick?.invoke(currentModel?.tag, currentModel?.rebuildForm == true) }

        (binding.ivBanner as InputText).input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (selfChange) return
                // With no model bound the edit is dropped, and a null Editable is reported as an
                // empty string.
                currentModel?.let { model ->
                    onValueChangedCb?.invoke(model.tag, s?.toString().orEmpty(), model.rebuildForm == true)
                }
            }
        })
    }

    /**
     * Replaces the whole text inside the existing Editable. With setMaskEnd the cursor goes to the
     * end, and otherwise it moves to saveLastDigitPosition when given. When neither applies, the
     * cursor stays wherever replace left it.
     */
    fun replaceTextKeepingCursor(
        text: EditText,
        s: String,
        saveLastDigitPosition: Int? = null,
        setMaskEnd:Boolean = false
    )
    {
        val txt = s
        val editable = text.editableText ?: return
        editable.replace(0, editable.length, txt)
        if (setMaskEnd) {
            safeSetSelection(text, txt.length)
        }
        else {
            saveLastDigitPosition?.let { safeSetSelection(text, it) }
        }
    }

    companion object
    {

        private fun safeSetSelection(text: EditText, pos: Int)
        {
            val editable = text.editableText ?: return
            // Clamps the cursor into the text: with a length of 8, pos 12 becomes 8 and pos -1
            // becomes 0.
            val desired = pos.coerceIn(0, editable.length)
            try
            {
                Selection.setSelection(editable, desired)
            }
            catch (_: IndexOutOfBoundsException)
            {
                val e = text.editableText
                if (e != null) { Selection.setSelection(e, e.length) }
            }
        }
    }

    // Цифровые плейсхолдеры маски
    val digitPlaceholders = setOf('0', '9')

    // Любые плейсхолдеры (0,9,A,a,X,*,_)
    val allPlaceholders = setOf('0', '9', 'A', 'a', 'X', '*', '_')
}
