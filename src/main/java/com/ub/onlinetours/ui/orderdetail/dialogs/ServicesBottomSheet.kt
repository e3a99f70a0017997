/*
 * Bottom sheet listing the services of one order item, picked by the ITEM_POSITION argument from
 * the servicesData held in the shared OrderDetailsSaveData. That data object is injected in
 * onAttach from the same lazily created order-details component as the passport sheet, so the
 * sheet reads what the order screen stored there. The sheet opens expanded and closes only through
 * its close button.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs

import com.ub.onlinetours.ui.orderdetail.adapter.services.ServicesDetailsAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogServicesBinding
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsServicesModel
import dagger.internal.Provider
import app.di.component.OrderDetailsComponent
import javax.inject.Inject
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData

class ServicesBottomSheet : BaseBottomSheetFragment() {

    private val binding: DialogServicesBinding by viewBinding(DialogServicesBinding::bind)
    @Inject
    lateinit var orderDetailsSaveData: OrderDetailsSaveData

    private val serviceAdapter: ServicesDetailsAdapter by lazy {
        ServicesDetailsAdapter()
    }

    /**
     * Injection has to happen here, before onViewCreated reads the lateinit orderDetailsSaveData;
     * reading it earlier would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen component is created on first use from the app component
        if (AppComponentRegistry.orderDetailsComponent == null) {
            AppComponentRegistry.orderDetailsComponent = OrderDetailsComponent(AppComponentRegistry.appComponent)
        }
        val screenComponent = AppComponentRegistry.orderDetailsComponent!!
        ServicesBottomSheet_MembersInjector.injectOrderDetailsSaveData(
            this,
            (screenComponent.saveDataProvider as Provider<*>).get() as OrderDetailsSaveData
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        // Only expands the sheet; its height stays as the layout sets it.
        dialog.setOnShowListener {
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_services, container, false)
    }


    /**
     * The adapter is a lazy fragment property and outlives the view, so it is detached here to
     * drop its link to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = serviceAdapter
        // No item animator, so update() redraws the list without change animations.
        binding.recycler.itemAnimator = null

        // Bundle.getInt returns 0 for a missing key, so this is null only when there are no
        // arguments.
        val currentPosition = arguments?.getInt("ITEM_POSITION")

        val services =
            orderDetailsSaveData.orderDetailsSaveModel.servicesData

        // The list is filled only when the list is non-empty and a position was read; the position
        // itself is used as the index with no range check here.
        if (currentPosition != null && services.isNotEmpty()) {
            val currentService = services[currentPosition] as OrderDetailsServicesModel
            serviceAdapter.update(currentService.services)
            binding.title.text = currentService.title
        }

        binding.close.setOnClickListener {
            dismiss()
        }
        setupHandler(binding.modalHeader)

    }

    companion object

}
