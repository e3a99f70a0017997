/*
 * Renders saved tourists as cards showing full name, birth date and a formatted document line. A
 * click on a card is reported to onClickTouristCardListener with that card's model. Items come
 * from BaseListAdapter through getItem, and each bind writes the model into the holder and
 * rebuilds all three texts.
 */
package com.ub.onlinetours.ui.booking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valderen.snowfall.Randomizer
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel
import com.ub.onlinetours.ui.booking.adapters.viewholders.SavedTouristCardViewHolder
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.utils.base.BaseListAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SavedTouristsAdapter : BaseListAdapter() {

    var onClickTouristCardListener: Randomizer? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_saved_tourist_card, parent, false)
        return SavedTouristCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SavedTouristCardViewHolder).apply {
            // The model is cast as nullable, so every field below is read through safe calls.
            model = getItem(position) as SavedTouristResponseModel?
            val listener = onClickTouristCardListener

            titleView.text = if (!model?.middleName.isNullOrEmpty()) {
                "${model?.lastName} ${model?.firstName} ${model?.middleName}"
            } else {
                "${model?.lastName} ${model?.firstName}"
            }

            val birthDate =  model?.birthDate
            // LocalDate.parse expects an ISO date such as "1990-05-17", which is shown as
            // "17.05.1990"; other formats throw DateTimeParseException.
            val formattedBirthDate = if (birthDate != null) {  // ISO-8601 date

                val date = LocalDate.parse(birthDate)
                val pattern = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                val dateStr = date.format(pattern)
                dateStr
            } else ""

            subtitle.text = formattedBirthDate

            val docType = BookingDocumentType.fromApi(model?.documentType)

            val docDefaultValue = BookingDocumentType.NONE

            subtitle2.text =
                if (docType == docDefaultValue) {
                    docType.label
                } else {

                    // Fill the document mask: each '0' takes the next digit of the number
                    val formattedDoc = model?.passportNumber?.run {
                        // With a mask such as "00 00 000000" and passportNumber "1234 567890", the
                        // digits fill the zeros to give "12 34 567890". Without a mask the number
                        // is shown as stored, and a null number leaves an empty string after the
                        // label.
                        val mask = docType.mask
                        if (mask != null) {
                            val cleaned = this.filter { it.isDigit() }
                            var i = 0
                            buildString {
                                for (char in mask) {
                                    if (char == '0') {
                                        if (i < cleaned.length) {
                                            append(cleaned[i++])
                                        } else {
                                            // When digits run out, the rest of the mask, including
                                            // its literal characters, is dropped; digits beyond
                                            // the mask's zeros are ignored.
                                            break
                                        }
                                    } else {
                                        append(char)
                                    }
                                }
                            }
                        } else {
                            this
                        }
                    } ?: ""
                    "${docType.label} $formattedDoc"
                }


            // The listener was read at bind time, so assigning a new one takes effect on a card
            // only after that card is rebound.
            root.setOnClickListener {
                listener?.onEvent(model)
            }
        }

    }
}
