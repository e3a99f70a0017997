/*
 * Shows one card per tourist in a booking and switches each card between two states. When the
 * first or last name is empty, the card shows a placeholder title and a prompt to enter data,
 * coloured by hasEmptyError. Otherwise it shows the full name, the birth date and a document line.
 * Children whose documentType is NONE are described through an entry of adults, a separate list
 * the caller has to keep in step with items. Neither list refreshes the view when it is assigned.
 */
package app.booking.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapters.TouristDataClickListener
import app.booking.adapters.TouristItemHolder
import app.compat.ColorResolver
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import views.ViewInflater

public class TouristDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    public var listener: TouristCallback? = null

    public var items: List<BookingViewModel.TouristDataItem> = emptyList()
    public var adults: List<BookingViewModel.TouristDataItem> = emptyList()

    override public fun getItemCount(): Int = items.size

    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TouristItemHolder
        val item = items[position]

        with(holder) {
            val totalCount = items.size
            // The number comes from the holder's absolute position plus one, so the third card is
            // labelled 3. A list with a single card gets no number at all.
            val touristIndex = holder.absoluteAdapterPosition + 1
            val isEmpty = item.lastName.isEmpty() || item.firstName.isEmpty()

            if (isEmpty) {
                if (!item.isKid) {
                    if (totalCount == 1) {
                        nameView.text = "Взрослый"
                    } else {
                        nameView.text = "Взрослый $touristIndex"
                    }
                } else {
                    // An age under one year uses child_under_one. Otherwise item.age is both the
                    // plural quantity and the format argument, so 5 picks the plural form for 5
                    // and fills in 5.
                    val age = when {
                        item.age < 1 -> nameView.context.getString(R.string.child_under_one)
                        else -> AppComponentRegistry.appComponent.context.resources.getQuantityString(
                            R.plurals.child_age, item.age, item.age
                        )
                    }

                    if (totalCount == 1) {
                        nameView.text = "Ребёнок, $age"
                    } else {
                        nameView.text = "Ребёнок $touristIndex, $age"
                    }
                }

                val color = when (item.hasEmptyError) {
                    true -> ColorResolver.getColor(itemView.context, R.color.TextNegative)
                    false -> ColorResolver.getColor(itemView.context, R.color.TextBlue)
                }

                enterDataText.setTextColor(color)
                // Each state sets the visibility of all three views because a recycled holder
                // keeps the visibility of the card it showed before.
                enterDataText.visibility = View.VISIBLE
                subtitle.visibility = View.GONE
                subtitle2.visibility = View.GONE
            } else {
                if (item.middleName.isNotEmpty()) {
                    nameView.text = "${item.lastName} ${item.firstName} ${item.middleName}"
                } else {
                    nameView.text = "${item.lastName} ${item.firstName}"
                }
                when (item.documentType) {
                    BookingDocumentType.NONE -> {
                        // A null parentNumber points at the first adult. adults must have an entry
                        // at that index, or the lookup throws IndexOutOfBoundsException. The
                        // parent's number is shown 1-based, so a parentNumber of 0 reads as 1.
                        val parentIndex = item.parentNumber ?: 0

                        if (adults[parentIndex].lastName.isEmpty() || adults[parentIndex].firstName.isEmpty()) {
                            if (adults.size == 1) {
                                subtitle2.text = "Вписан в загранпаспорт Взрослого"
                            } else {
                                subtitle2.text = "Вписан в загранпаспорт Взрослого ${item.parentNumber?.plus(1)}"
                            }
                        } else {
                            val parentName = adults[parentIndex].lastName
                            subtitle2.text =
                                "Вписан в загранпаспорт $parentName ${adults[parentIndex].firstName}"
                        }
                    }
                    else -> {
                        when {
                            item.passportNumber == null -> subtitle2.text = "${item.documentType.label} ${item.passportNumber}"
                            // An empty passport number shows the document label with a note that
                            // the number can be given later, in place of a number.
                            item.passportNumber?.isEmpty() == true -> subtitle2.text = "${item.documentType.label} можно позже"
                            else -> subtitle2.text = "${item.documentType.label} ${item.passportNumber}"
                        }
                    }
                }

                // birthDate must be in ISO form: "2015-03-09" is shown as "09.03.2015", and any
                // other form throws DateTimeParseException.
                subtitle.text = LocalDate.parse(item.birthDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                enterDataText.visibility = View.GONE
                subtitle.visibility = View.VISIBLE
                subtitle2.visibility = View.VISIBLE
            }
        }

        with(holder) {
            holder.removeButton.setOnClickListener(TouristDataClickListener(this, item, 1))
        }
    }

    /**
     * Holders receive the listener value current at their creation, so listener has to be set
     * before the list is first laid out.
     */
    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TouristItemHolder(
        ViewInflater.inflate(
            parent, "parent", R.layout.rv_tourist_card, parent, false
        )!!, listener
    )
}
