/*
 * Reports a newly picked date for a passport field to the form callback. It sends the date under
 * the field's tag, along with whether the form should be rebuilt.
 */
package app.ui.listeners

import app.callbacks.ContactActionCallback
import com.ub.onlinetours.ui.booking.dialogs.passport.PassportFunction3
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field

class DateChangeListener(
    callback: PassportFunction3,
    @JvmField val field: Field,
    @JvmField val kind: Int
) : Function2<String, String, Unit?> {
   @JvmField
   val callback: ContactActionCallback = callback

   override fun invoke(pickedDate: String, formattedDate: String) {
      if (this.kind == 0) {
         val tag = this.field.tag
         // A field with no rebuildForm setting is treated as not needing a rebuild.
         val rebuildForm = this.field.rebuildForm ?: false
            
         this.callback.invoke(tag, pickedDate, rebuildForm)
      } else {
         val tag = this.field.tag
         val rebuildForm = this.field.rebuildForm ?: false
            
         this.callback.invoke(tag, pickedDate, rebuildForm)
      }
   }
}
