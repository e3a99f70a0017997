/*
 * Shows a bottom sheet that lists services passed in the arguments as an IncludeServicesData
 * Parcelable under "ITEM_SERVICES". onCreateDialog calls setupHandler on the dialog's modalHeader
 * once the dialog is shown, and onViewCreated calls it again on the bound header. onViewCreated
 * attaches the lazily built adapter, reads the Parcelable, and fills the list and title.
 * onDestroyView detaches the adapter before the view is torn down.
 */
package com.ub.onlinetours.ui.booking.dialogs.includeservices

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogServicesBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.booking.models.BookingViewModel

class IncludeServicesBottomSheet : BaseBottomSheetDialogFragment() {

    val binding by viewBinding(DialogServicesBinding::bind)

    companion object

    private val servicesAdapter: IncludeServicesDetailsAdapter  by lazy {
        IncludeServicesDetailsAdapter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Back presses and outside taps do not dismiss the sheet, so within this class only the
        // close button's dismiss() closes it.
        this@IncludeServicesBottomSheet.isCancelable = false
        setOnShowListener {
            (it as? BottomSheetDialog)?.findViewById<ConstraintLayout>(R.id.modalHeader)?.let { header -> setupHandler(header) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_services,container,false)
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, not the view, so it is unhooked before
        // the RecyclerView is destroyed.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = servicesAdapter
        binding.recycler.itemAnimator = null

        val args = arguments?.let { arguments ->
            // Загрузчик классов нужен для чтения Parcelable из аргументов
            val classLoader = BookingViewModel.IncludeServicesData::class.java.classLoader
            // Unparcelling needs a class loader that can resolve IncludeServicesData, and it is
            // replaced only when it differs.
            if (arguments.classLoader != classLoader) {
                arguments.classLoader = classLoader
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("ITEM_SERVICES", BookingViewModel.IncludeServicesData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<BookingViewModel.IncludeServicesData>("ITEM_SERVICES")
            }
        }

        // A missing argument or an empty list leaves the adapter with no rows and the title as the
        // layout sets it.
        if (args != null && args.list.isNotEmpty()) {
            servicesAdapter.submitList(args.list)
            binding.title.text = "Уже включено в тур"
        }
        binding.close.setOnClickListener {
            this.dismiss()
        }
        setupHandler(binding.modalHeader)
    }

}
