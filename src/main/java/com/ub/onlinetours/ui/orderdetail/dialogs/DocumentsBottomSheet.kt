/*
 * Bottom sheet listing an order's documents. On attach it takes its dependencies from a shared
 * order-details component. On view creation it fills a DocumentsAdapter from the cached order
 * details and wires up the toolbar. Taps on rows either start a download or open the link outside
 * the app, and the downloader is released when the view is destroyed.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs

import app.di.component.AppComponentRegistry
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
import com.ub.onlinetours.ui.orderdetail.adapter.documents.DocumentsAdapter
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.setFragmentResultListener
import app.prefs.PreferenceService
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogDocumentsBinding
import javax.inject.Inject

class DocumentsBottomSheet : BaseBottomSheetFragment() {

    private val binding by viewBinding(DialogDocumentsBinding::bind)

    /**
     * It is lazy and held by the fragment, so one adapter is reused if the view is recreated; its
     * click callback goes to onDocumentClick.
     */
    private val adapter by lazy { DocumentsAdapter(::onDocumentClick) }
    @Inject
    lateinit var preferenceService: PreferenceService
    @Inject
    lateinit var downloaderManager: DownloaderManager
    @Inject
    lateinit var orderDetailsSaveData: OrderDetailsSaveData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The order details component is created once and then reused
        if (AppComponentRegistry.orderDetailsComponent == null) {
            AppComponentRegistry.orderDetailsComponent =
                OrderDetailsComponent(AppComponentRegistry.appComponent)
        }
        // The fields are set by hand from the component's providers; the casts require those
        // providers to return these concrete types, or attaching throws ClassCastException.
        AppComponentRegistry.orderDetailsComponent!!.apply {
            orderDetailsSaveData = saveDataProvider.get()
            preferenceService = parent.preferenceServiceProvider.get() as PreferenceService
            downloaderManager = parent.downloaderManagerImplFactory.get()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.apply {
            adapter = this@DocumentsBottomSheet.adapter
            itemAnimator = null// Disable animation
        }
        // filterNotNull drops null entries; a null list is passed when the saved model or its
        // documents are missing.
        adapter.submitList(orderDetailsSaveData.orderDetailsSaveModel?.documentsData?.filterNotNull())
        // result.isEmpty is passed, so onAction redraws the list only when the returned bundle
        // carries at least one entry.
        setFragmentResultListener("Action_InfoDialog") { _, result -> onAction(result.isEmpty) }
        setupHandler(binding.toolbarDialog.root)
        binding.toolbarDialog.apply {
            title.setText(getString(R.string.downloader_documents_title))
            close.setOnClickListener { dismiss() }
        }
    }

    /** A row's tap: a download link is fetched by the system downloader, a redirect link opens outside. */
    private fun onDocumentClick(document: OrderDetailsDocumentsModel) {
        // Any other document type is ignored.
        when (document.type) {
            "download_link" ->
                (downloaderManager as DownloaderManagerImpl).startDownload(document.updatedAt, document.url, document.title)
            "redirect_link" -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(document.url)))
        }
    }

    fun openUrlInBrowser(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun onAction(result: Boolean) {
        if (!result) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView here; the
        // downloader cast must hold for release to run.
        binding.recycler.adapter = null
        (downloaderManager as DownloaderManagerImpl).release()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Back presses and outside taps cannot cancel the sheet; the toolbar close button
            // dismisses it.
            isCancelable = false
            it.setOnShowListener(DialogShowListener(it, this, 0))
        }
    }

    private companion object
}
