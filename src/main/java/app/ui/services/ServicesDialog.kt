/*
 * A bottom sheet listing services read from the ITEM_SERVICES parcelable argument. The layout is
 * inflated in onCreateView, and the binding delegate binds to that view. onViewCreated attaches
 * the lazily built adapter, fills it, and wires the image click and header handler. onDestroyView
 * detaches the adapter before the base teardown runs.
 */
package app.ui.services

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogServicesBinding
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.views.cancellation.ViewClickListener

class ServicesDialog : BaseBottomSheetFragment() {

    private val binding by viewBinding(DialogServicesBinding::bind)
    private val adapter = lazy {
        ServicesAdapter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet cannot be dismissed by a back press or an outside tap. The flag is set on
            // the fragment, which applies it to its dialog.
            this@ServicesDialog.isCancelable = false
            setOnShowListener(
                DialogShowListener(
                    this,
                    this@ServicesDialog,
                    16,
                ),
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_services, container, false)

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it keeps the old RecyclerView from staying
        // reachable through the adapter.
        binding.listView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.adapter = adapter.value
        binding.listView.itemAnimator = null

        var includeServicesData: BookingViewModel.IncludeServicesData? = null
        val arguments = arguments
        if (arguments != null) {
            val classLoader = BookingViewModel.IncludeServicesData::class.java.classLoader
            // The Parcelable must be loadable by the bundle's class loader, so that loader is
            // switched before the bundle is read.
            if (arguments.classLoader != classLoader) {
                arguments.classLoader = classLoader
            }
            // API 33 adds the typed getParcelable overload; older versions fall back to the
            // deprecated untyped one.
            includeServicesData = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("ITEM_SERVICES", BookingViewModel.IncludeServicesData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("ITEM_SERVICES")
            }
        }

        // A missing or empty list leaves the list empty and the title unchanged.
        if (includeServicesData != null && includeServicesData.list.isNotEmpty()) {
            adapter.value.submitList(includeServicesData.list)
            binding.titleView.text = "Уже включено в тур"
        }

        binding.imageView.setOnClickListener(ViewClickListener(11, this))
        setupHandler(binding.modalHeader)
    }

    companion object
}
