/*
 * Passes a picked value to onChange along with the field's tag and rebuildForm, where a null
 * rebuildForm counts as false. The formattedDate argument is dropped.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field

class SheetSelectorFieldPickedListener(
    private val onChange: Function3<String?, String, Boolean, Unit>,
    private val field: Field
) : ((String, String) -> Unit)
{
    override fun invoke(pickedDate: String, formattedDate: String)
    {
        val fieldTag = field.tag
        val rebuildForm = field.rebuildForm ?: false

        onChange.invoke(fieldTag, pickedDate, rebuildForm)
    }
}
