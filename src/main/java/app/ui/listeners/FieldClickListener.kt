/*
 * Click handler shared by passport form rows and child age chips, with kind choosing the
 * behaviour. Kinds 0 to 2 first report the row's tag and adapter position through the supplied
 * function. They then ask the passport fields adapter to open a date picker, a search selector or
 * a sheet selector for that field. Any other kind checks the clicked age chip, reports the chosen
 * age for the child and shows the age title on the row.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.arrival.ChildTouristAdapter
import app.search.arrival.ChildTouristViewHolder
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.TouristPassportFieldsAdapter as PassportFieldsAdapter
import com.google.android.material.chip.Chip
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class FieldClickListener(
    @JvmField val v: Any?,
    @JvmField val field: Any?,
    @JvmField val listener: RecyclerView.ViewHolder,
    @JvmField val handler: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
   /**
    * Every cast depends on kind, so a mismatched holder, field or handler type throws
    * ClassCastException at click time.
    */
   override fun onClick(view: View) {
      if (this.kind == 0) {
         val field = this.field as Field
         val tag = field.tag
         (this.v as (String?, Int) -> Unit).invoke(tag, (this.listener as PickerFieldViewHolder).bindingAdapterPosition)

         // Falls back to today's date when the field has no value yet
         val value = field.value
         // The default date is formatted as ISO yyyy-MM-dd. A stored value is passed on as is,
         // without reformatting.
         val date: String = if (!value.isNullOrEmpty()) value else LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)

         val eventTag = field.tag
         
         var eventTitle = field.title
         
         // A missing title becomes an empty string, so the picker always gets a non-null title. A
         // null tag instead throws NullPointerException at the !! call that follows.
         if (eventTitle == null) {
            eventTitle = ""
         }

         (this.handler as PassportFieldsAdapter).onOpenDatePicker(eventTag!!, date, eventTitle)
      } else {
         val variants: List<Variant>?
         val eventTag: String?
         var eventTitle: String?
         if (this.kind == 1) {
            val field = this.field as Field
            val tag = field.tag
            (this.v as (String?, Int) -> Unit).invoke(tag, (this.listener as VariantViewHolder).bindingAdapterPosition)
            variants = field.variants
            // Search selector opens only for a field with at least one variant. With a null or
            // empty list, the click does nothing beyond the position report above.
            if (variants != null) {
               if (!variants.isEmpty()) {
                  eventTag = field.tag
                  val selectedId: String? = (this.listener as VariantViewHolder).selectedVariant?.id
                  
                  eventTitle = field.title
                  
                  if (eventTitle == null) {
                     eventTitle = ""
                  }

                  (this.handler as PassportFieldsAdapter).onOpenSearchSelector(eventTag!!, eventTitle, field.variants!!, (this.listener as VariantViewHolder).selectedVariant)
               }
            }
         } else {
            // Kind 2 mirrors kind 1 but opens a sheet selector with the chip holder's selected
            // variant, which may be null.
            if (this.kind == 2) {
               val field = this.field as Field
               val tag = field.tag
               (this.v as (String?, Int) -> Unit).invoke(tag, (this.listener as VariantChipViewHolder).bindingAdapterPosition)
               variants = field.variants
               if (variants != null) {
                  if (!variants.isEmpty()) {
                     eventTag = field.tag
                     
                     val selectedId: String? = (this.listener as VariantChipViewHolder).selectedVariant?.id
                     
                     val title = field.title
                     eventTitle = title ?: ""

                     (this.handler as PassportFieldsAdapter).onOpenSheetSelector(eventTag!!, eventTitle, field.variants!!, (this.listener as VariantChipViewHolder).selectedVariant)
                  }
               }
            } else {
               (this.v as Chip).isChecked = true
               // Any kind other than 0 to 2 handles an age chip: the chip is marked checked before
               // the age is reported.
               val ageListener = (this.field as ChildTouristAdapter).ageListener
               val holder: ChildTouristViewHolder = this.listener as ChildTouristViewHolder

               if (ageListener != null) {
                  // A holder with no child reports id 0. When ageListener is null the age is not
                  // reported, but the title below is still shown.
                  ageListener.onAgeSelected(if (holder.child != null) holder.child!!.id else 0, (this.handler as AgeViewModel).age)
               }

               holder.ageView.text = (this.handler as AgeViewModel).title
            }
         }
      }
   }
}
