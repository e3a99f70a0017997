/*
 * Reports a date chosen in a picker to the form callback under the field's tag.
 */
package app.ui.listeners

import app.callbacks.ContactActionCallback
import com.ub.onlinetours.ui.booking.dialogs.passport.PassportFunction3
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field

class DatePickedListener(
    @JvmField val presenter: PickerFieldViewHolder,
    callback: PassportFunction3,
    @JvmField val field: Field,
) : Function2<String, String, Unit?> {
   @JvmField
   val callback: ContactActionCallback = callback

   override fun invoke(pickedDate: String, formattedDate: String) {
      // Rebuild flag is always false here, whatever the field's rebuildForm setting says.
      this.callback.invoke(this.field.tag, pickedDate, false)
   }
}
