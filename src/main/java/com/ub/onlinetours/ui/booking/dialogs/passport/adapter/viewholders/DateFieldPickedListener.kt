package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders

import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field

class DateFieldPickedListener(
    private val holder: TouristPassportFieldDateFieldViewHolder,
    private val onChange: Function3<String?, String, Boolean, Unit>,
    private val field: Field
) : ((String, String) -> Unit)
{
    /**
     * Only the raw pickedDate is forwarded and formattedDate is ignored. A null rebuildForm
     * counts as false.
     */
    override fun invoke(pickedDate: String, formattedDate: String)
    {
        val fieldTag = field.tag
        val rebuildForm = field.rebuildForm ?: false

        onChange.invoke(fieldTag, pickedDate, rebuildForm)
    }
}
