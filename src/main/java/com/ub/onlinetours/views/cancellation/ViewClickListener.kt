/*
 * Routes clicks from many screens through one listener, chosen by the integer $source. Each branch
 * casts $context to the type it expects, so a code paired with the wrong object throws
 * ClassCastException. Most codes just dismiss a dialog or sheet. Codes 2 to 4 clear an input and
 * adjust its label, and code 5 toggles a ticket type and tells the tour presenter.
 */
package com.ub.onlinetours.views.cancellation

import android.view.View
import app.briletra.TalnoTroHistoryDialog
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.views.inputs.InputTextArea
import com.ub.onlinetours.views.tickettype.TicketTypeView
import com.ub.onlinetours.views.viewpager.ViewPagerIndicator
import callbacks.TaggedDispatcher
import app.ui.util.InputFieldView
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import app.roomtype.RoomTypeBottomSheet
import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment
import app.ui.services.ServicesDialog
import app.dialogs.DialogShowListener

class ViewClickListener(
    @JvmField val `$source`: Int,
    @JvmField val `$context`: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (`$source`) {
            0 -> (`$context` as FocusChangeHandler).dismiss()

            1 -> (`$context` as HotelSearchClickListener).action()

            // The text is cleared while focus stays on the field. The label is refreshed only when
            // the clicked view is an InputText that hides its label on focus.
            2 -> {
                val inputText = `$context` as InputText
                inputText.requestFocus()
                inputText.inputView?.setText("")
                if (v is InputText && v.hideLabelOnFocus) {
                    inputText.updateLabel(true)
                }
            }

            3 -> {
                val area = `$context` as InputTextArea
                area.editText?.text?.clear()
                if (v is InputText && v.hideLabelOnFocus) {
                    area.updateLabel(true)
                }
                area.requestFocus()
            }

            4 -> {
                val field = `$context` as InputFieldView
                // Unlike codes 2 and 3, this code drops focus before clearing the text.
                field.clearFocus()
                field.editText?.text?.clear()
                if (v is InputText && v.hideLabelOnFocus) {
                    val label = v.label
                    val required = v.required
                    // When editText exists its text was just cleared, so this passes whether the
                    // label is non-empty. The empty text then restores the label and its required
                    // mark and ends the click.
                    field.updateLabel(label.isNotEmpty() && field.editText?.text?.isEmpty() == true)
                    if (field.editText?.text?.isEmpty() == true) {
                        field.setLabel(label, required)
                        return
                    }
                    field.updateLabel(field.editText?.text?.isEmpty() != true)
                }
            }

            5 -> {
                val ticketView = `$context` as TicketTypeView
                // The new checked value is read back after the toggle and sent to the presenter of
                // the TourDataFragment behind the listener's TaggedDispatcher. Without a listener,
                // only the view updates.
                ticketView.checked = !ticketView.checked
                val checked = ticketView.checked
                ticketView.listener?.let {
                    ((it as TaggedDispatcher).target as TourDataFragment).presenter.setTicketType(checked)
                }
                ticketView.updateState(true)
            }

            // The clicked dot must carry its Int index as its tag.
            6 -> (`$context` as ViewPagerIndicator).setDotSelection(v.tag as Int)

            7 -> (`$context` as TalnoTroHistoryDialog).dismiss()
            8 -> ThreeDsDialogFragment.j(`$context` as ThreeDsDialogFragment, v)
            9 -> (`$context` as RoomTypeBottomSheet).dismiss()
            10 -> (`$context` as DialogShowListener).dismiss()

            else -> (`$context` as ServicesDialog).dismiss()
        }
    }
}
