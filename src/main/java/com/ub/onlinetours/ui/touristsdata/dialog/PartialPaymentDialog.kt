/*
 * Shows a rounded dialog built from the partial_payment_dialog layout and fills its title,
 * description lines, optional image and button label from the fragment's arguments. onCreateDialog
 * builds and shows the dialog. onCreateView then looks the views up inside that dialog, so it
 * relies on the dialog already existing. The OK button only dismisses it.
 */
package com.ub.onlinetours.ui.touristsdata.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.ub.onlinetours.R

class PartialPaymentDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)
        builder.setView(R.layout.partial_payment_dialog)
        builder.create()
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.drawable.shape_corner_32dp)
        dialog?.findViewById<TextView>(R.id.btn_partial_payment_ok)?.setOnClickListener {
            dismiss()
        }
        val title = arguments?.getString("TITLE")
        // DESCRIPTION lines are joined with newlines, so ["a", "b"] shows as two lines; a missing
        // list gives null and clears the text.
        val message = arguments?.getStringArrayList("DESCRIPTION")?.joinToString(separator = "\n")
        val imageDrawable = arguments?.getInt("DRAWABLE", 0)
        // Only a positive resource id sets the image; a missing DRAWABLE key reads as 0 and leaves
        // the layout's own background.
        if (imageDrawable != null && imageDrawable > 0) {
            dialog?.findViewById<ImageView>(R.id.ic_partial_money)?.background = ContextCompat.getDrawable(requireContext(), imageDrawable)
        }

        dialog?.findViewById<TextView>(R.id.partial_payment_dialog_title)?.text = title
        dialog?.findViewById<TextView>(R.id.partial_title_text)?.text = message
        dialog?.findViewById<TextView>(R.id.btn_partial_payment_ok)?.text = arguments?.getString("TEXT_BUTTON")
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
