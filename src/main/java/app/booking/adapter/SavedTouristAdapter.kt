/*
 * Shows saved tourists taken from BaseItemAdapter's items, each with a name line, a birth date and
 * a document line, plus a remove button. The document number is cut down to its digits and laid
 * into the mask of its BookingDocumentType before it is shown after the type's label. Clicks on
 * the remove button go through HotelSearchClickListener with the holder and this adapter's
 * listener.
 */
package app.booking.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapters.SavedTouristViewHolder
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import views.ViewInflater
import ui.common.adapter.BaseItemAdapter

public class SavedTouristAdapter : BaseItemAdapter<RecyclerView.ViewHolder>() {
    public var listener: ((SavedTouristResponseModel, Boolean) -> Unit)? = null

    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SavedTouristViewHolder
        holder.tourist = getItem(position) as SavedTouristResponseModel?
        val tourist = holder.tourist
        val nameView = holder.nameView
        val middleName = tourist?.middleName
        // The middle name is added only when it is present and not empty, so a blank middle name
        // leaves no trailing space.
        if (tourist != null && middleName != null && middleName.length > 0) {
            nameView.text = tourist.lastName + " " + tourist.firstName + " " + tourist.middleName
        } else {
            nameView.text = tourist?.lastName + " " + tourist?.firstName
        }
        with(holder.documentView) dv@{
            // LocalDate.parse expects ISO form, so "1990-05-07" is shown as "07.05.1990" and any
            // other form throws DateTimeParseException. A missing birth date gives empty text.
            this@dv.text = if (tourist?.birthDate != null) {
                LocalDate.parse(tourist.birthDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            } else {
                ""
            }
        }

        with(holder.birthdateView) bv@{
            val type = BookingDocumentType.Companion.fromApi(tourist?.documentType)

            this@bv.text = if (type == BookingDocumentType.NONE) {
                type.label
            } else {
                // A null number becomes an empty string, so the text ends with the label and a
                // space. With no mask, the number is shown unchanged.
                val number: String = tourist?.passportNumber.let {
                    if (it != null && type.mask != null) {
                        val sb = StringBuilder()
                        for (element in it.toCharArray()) {
                            if (Character.isDigit(element)) {
                                sb.append(element)
                            }
                        }
                        val oldSb = sb.toString()
                        // Digits of the number fill the mask's '0' slots; other mask characters are copied as is
                        val newSb = StringBuilder()
                        // position walks the digits and symbolPosition walks the mask. With mask
                        // "00 00" and number "12-345", the digits "12345" give "12 34" and the
                        // fifth digit is dropped. With only the digits "12", the loop stops at the
                        // third '0' slot and gives "12 " with its trailing space.
                        var position: Int = 0
                        var symbolPosition: Int = 0
                        while (symbolPosition < type.mask.length) {
                            val symbol = type.mask[symbolPosition]
                            when (symbol) {
                                '0' -> {
                                    if (position >= oldSb.length) break
                                    newSb.append(oldSb[position])
                                    position++
                                }
                                else -> {
                                    newSb.append(symbol)
                                }
                            }
                            symbolPosition++
                        }
                        return@let newSb.toString()
                    }

                    it
                } ?: ""
                "${type.label} $number"
            }
        }

        holder.removeButton.setOnClickListener(HotelSearchClickListener(29, holder, listener))
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SavedTouristViewHolder(
        ViewInflater.inflate(
            parent, "parent", R.layout.rv_saved_tourist_item, parent, false
        )!!
    )
}
