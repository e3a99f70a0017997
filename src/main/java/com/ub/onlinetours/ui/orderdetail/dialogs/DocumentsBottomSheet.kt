package com.ub.onlinetours.ui.orderdetail.dialogs

import by.kirich1409.viewbindingdelegate.viewBinding
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData
import app.di.component.OrderDetailsComponent
import app.dialogs.DialogShowListener
import com.ub.onlinetours.di.manager.download.DownloaderManager
import download.DownloaderManagerImpl
import app.orderdetail.documents.DocumentsAdapter
import app.prefs.PreferenceService
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogDocumentsBinding
import javax.inject.Inject

class DocumentsBottomSheet : BaseBottomSheetFragment() {

    private val binding by viewBinding(DialogDocumentsBinding::bind)

    private val adapter by lazy { DocumentsAdapter(this) }
    @Inject
    lateinit var preferenceService: PreferenceService
    @Inject
    lateinit var downloaderManager: DownloaderManager
    @Inject
    lateinit var orderDetailsSaveData: OrderDetailsSaveData

    /**
     * The injected fields are filled by hand here, before any view callback reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The order details component is created once and then reused
        if (com.google.android.play.core.appupdate.c_2.g == null) {
            com.google.android.play.core.appupdate.c_2.g =
                OrderDetailsComponent(com.google.android.play.core.appupdate.c_2.appComponent)
        }
        com.google.android.play.core.appupdate.c_2.g!!.apply {
            orderDetailsSaveData = saveDataProvider.get()
            preferenceService = parent.preferenceService.get()
            downloaderManager = parent.createSettingsManager()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            adapter = this@DocumentsBottomSheet.adapter
            itemAnimator = null// Disable animation
        }
        // The documents come from the shared save data each time the view is created.
        adapter.submitList(orderDetailsSaveData.orderDetails.documents)
        com.bumptech.glide.c_2.c0(this, "Action_InfoDialog") { onAction(it.isNullResult()) }
        setupHandler(binding.innerBinding.root)
        binding.innerBinding.apply {
            titleView.setText(getString(R.string.downloader_documents_title))
            actionButton.setOnClickListener { dismiss() }
        }
    }

    private fun onAction(result: Boolean) {
        // A false result rebinds every row without submitting a new list.
        if (!result) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // The adapter holds this fragment, so it is detached from the RecyclerView before the view
        // goes.
        binding.recyclerView.adapter = null
        (downloaderManager as DownloaderManagerImpl).release()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Back press and outside taps do not close the sheet; the action button dismisses it.
            it.setCancelable(false)
            it.setOnShowListener(DialogShowListener(it, this))
        }
    }

    private companion object
}
