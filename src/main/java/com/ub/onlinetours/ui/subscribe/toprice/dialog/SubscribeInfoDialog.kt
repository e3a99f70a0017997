/*
 * Shows a bottom sheet offering two ways to track a hotel's prices. Tapping either item opens
 * SubscribeToPriceDialog and then closes this sheet. The hotel arguments are copied into the new
 * dialog, along with a ticket type: "include" for the message item and "exclude" for the snishka
 * item. The sheet can't be cancelled by back press or an outside tap. It closes only via its close
 * button, an item tap, or a "DISMISS_SUBSCRIBE_INFO" fragment result.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSubscribeInfoBinding
import app.di.component.AppComponentRegistry

class SubscribeInfoDialog : BaseBottomSheetFragment() {
    /**
     * Bound to the view inflated in onCreateView, so it is usable only between onViewCreated and
     * view destruction.
     */
    private val binding: DialogSubscribeInfoBinding by viewBinding(DialogSubscribeInfoBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreateView and onViewCreated use any injected
        // members.
        AppComponentRegistry.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHandler(binding.header.root)
        binding.header.closeButton.setOnClickListener {
            dismiss()
        }
        binding.header.titleText.setText(R.string.subscribe_to_price_title)
        binding.itemMessage.subtitleText.setText(R.string.track_prices_text_message)
        binding.itemMessage.titleText.setText(R.string.subscribe_to_price_by_message)
        binding.itemMessage.icon.setImageResource(R.drawable.ic_track_prices_message)
        binding.itemMessage.root.setOnClickListener {
            // The new sheet is shown on parentFragmentManager, not childFragmentManager, so it
            // stays on screen after the dismiss that follows.
            openTrackPricesSheet("include")
            dismiss()
        }
        binding.itemSnishka.subtitleText.setText(R.string.track_prices_text_snishka)
        binding.itemSnishka.titleText.setText(R.string.subscribe_to_price_by_snishka)
        binding.itemSnishka.icon.setImageResource(R.drawable.ic_track_prices_snishka)
        binding.itemSnishka.root.setOnClickListener {
            openTrackPricesSheet("exclude")
            dismiss()
        }

        // This listener registers on parentFragmentManager, so any fragment in that manager that
        // sets a result under this key closes the sheet.
        setFragmentResultListener("DISMISS_SUBSCRIBE_INFO") { _, _ ->
            dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Because the sheet is not cancelable, leaving it depends on the close button, the
            // items or the fragment result.
            this@SubscribeInfoDialog.isCancelable = false
            // Expanding on show opens the sheet at full height instead of its collapsed peek
            // height.
            setOnShowListener {
                (this as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_subscribe_info, container, false)

    private fun openTrackPricesSheet(ticketType: String) {
        // If arguments exist but lack HOTEL_ID, getInt returns 0, and 0 is forwarded. Null is
        // forwarded only when arguments itself is null.
        val hotelId = arguments?.getInt("HOTEL_ID")
        val hotelName = arguments?.getString("HOTEL_NAME")
        val hotelEntryPointType = arguments?.getString("HOTEL_ENTRY_POINT_TYPE")
        val dialog = SubscribeToPriceDialog()
        dialog.arguments = bundleOf(
            "HOTEL_ID" to hotelId,
            "HOTEL_NAME" to hotelName,
            "HOTEL_ENTRY_POINT_TYPE" to hotelEntryPointType,
            "TICKET_TYPE" to ticketType
        )
        dialog.show(parentFragmentManager, "TrackPricesBottomSheet")
    }
}
