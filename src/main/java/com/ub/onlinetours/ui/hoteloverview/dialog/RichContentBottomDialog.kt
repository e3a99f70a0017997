/*
 * Full-height bottom sheet that lists rich content blocks for a hotel, all passed in through
 * fragment arguments, and reacts to taps on images and documents. The arguments also carry a title
 * and the hotel identity used in analytics events. Dependencies are injected by hand in onAttach,
 * so they are ready before onViewCreated sends its first event. The adapter sends image taps to an
 * image viewer, which is held in a field and closed in onStop. Document taps are routed by their
 * type string to a visa info dialog, a file download or an external URL. The progress and
 * favorites-counter callbacks are left empty.
 */
package com.ub.onlinetours.ui.hoteloverview.dialog

import images.showImages
import com.ub.onlinetours.databinding.DialogRichContentRootBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.views.dialog.InfoDialog as InfoDialogFragment
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.hotelsearch.filter.KeyboardHidingScrollListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument
import app.ui.overview.HotelOverviewAdapter
import app.account.BaseBottomSheetFragment
import app.account.BaseProgressView
import navigation.RichContentNavigator
import com.ub.onlinetours.views.imageviewer.ImageViewer
import download.DownloaderManagerImpl
import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl as MetricaEventHotelScreen
import app.di.component.AppComponentRegistry
import extensions.getParcelableBlocks
import javax.inject.Inject

internal class RichContentBottomDialog :
    BaseBottomSheetFragment(),
    BaseProgressView {
    val binding: DialogRichContentRootBinding by viewBinding(DialogRichContentRootBinding::bind)

    @Inject
    lateinit var metricaEventHotelScreen: MetricaEventHotelScreen

    @Inject
    lateinit var downloaderManager: DownloaderManagerImpl

    private var pictureViewer: ImageViewer? = null

    /**
     * Injection has to happen before any view callback, because onViewCreated and the click
     * handlers read both lateinit fields, and reading them earlier would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = AppComponentRegistry.appComponent
        RichContentBottomDialog_MembersInjector.injectMetricaEventHotelScreen(
            this,
            appComponent.metricaEventHotelScreenProvider.get() as MetricaEventHotelScreen
        )
        RichContentBottomDialog_MembersInjector.injectDownloaderManager(this, appComponent.createFileDownloader())
    }

    private fun onClickImageItem(
        images: List<String>,
        selectedPosition: Int,
        action: (Int) -> Unit
    ) {
        // The returned viewer is stored so onStop can dismiss it; a later tap overwrites the
        // stored reference.
        pictureViewer = binding.root.context.showImages(
            images = images,
            selectedPosition = selectedPosition,
            action = { action(it) }
        )
    }

    private fun onItemDocumentClickListener(document: OrderDetailsDocumentsModel) {
        // Types other than these three fall through and do nothing.
        when (document.type) {
            "document_stub" -> openVisa(document)
            "download_link" -> {
                metricaEventHotelScreen.sendScreenClickedEvent(
                    className = hotelName,
                    hotelId = hotelId,
                    hotelEntryPointType = hotelEntryPointType,
                    serviceCategory = arguments?.getString(ARG_TITLE),
                    serviceName = document.title,
                    screenName = "DOWNLOAD_HOTEL_SERVICES_SCREEN"
                )
                downloaderManager.download(document.updatedAt.toString(), document.url, document.title)
            }

            "redirect_link" -> {
                RichContentNavigator.openUrl(
                    fragment = this,
                    url = document.url
                )
            }
        }
    }

    /**
     * Created lazily on first use in onViewCreated and tied to the fragment instance, so the same
     * adapter is reused if the view is recreated.
     */
    private val currentBlockAdapter by lazy {
        HotelOverviewAdapter(
            action = ::onClickImageItem,
            openDocument = { onItemDocumentClickListener(it) }
        )
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)

        // The sheet view is looked up when the dialog shows; if it is not found, the safe call
        // skips sizing.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                sheet.layoutParams.apply {
                    val behavior = BottomSheetBehavior.from(sheet)

                    // MATCH_PARENT height together with the expanded state and skipCollapsed opens
                    // the sheet at full height, and dragging it down hides it with no collapsed
                    // stop.
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the params back is what applies the height change to the view.
                    sheet.layoutParams = this

                    behavior.isFitToContents = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }
        }

        return dialog
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_rich_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { dismiss() }

        // also runs even when the title is null, so the text is cleared and the event is sent with
        // a null category.
        arguments?.getString(ARG_TITLE).also {
            binding.textView2.text = it
            metricaEventHotelScreen.sendScreenClickedEvent(
                className = hotelName,
                hotelId = hotelId,
                hotelEntryPointType = hotelEntryPointType,
                serviceCategory = it,
                screenName = "CLICK_SERVICES_HOTEL_SCREEN"
            )
        }

        binding.blockContainer.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = currentBlockAdapter
            // With no item animator, the whole-list notify below redraws without change
            // animations.
            itemAnimator = null
        }

        // API 33 and newer read the blocks through getParcelableBlocks; older versions read
        // ARG_BLOCKS directly.
        val documentsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableBlocks()
        } else {
            arguments?.getParcelableArrayList(ARG_BLOCKS)
        }

        // If no blocks were passed, the adapter is left unchanged; otherwise its items are
        // replaced and the whole list is redrawn.
        documentsList?.let { list ->
            currentBlockAdapter.run {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }

        binding.blockContainer.addOnScrollListener(KeyboardHidingScrollListener(2, this))

        setupHandler(binding.topBarContainer)
    }

    override fun onShowProgressDialog() = Unit

    override fun onHideProgressDialog() = Unit

    /**
     * Dismissing the viewer's dialog and dropping the reference keeps it from outliving the
     * stopped sheet.
     */
    override fun onStop() {
        pictureViewer?.let { it.dialog.alertDialog.dismiss() }
        pictureViewer = null
        super.onStop()
    }

    private fun openVisa(document: OrderDetailsDocumentsModel) {
        val info = document.infoModal
        // The info dialog opens only for the visa_documents key when an info modal is present; any
        // other stub is ignored.
        if (document.key == "visa_documents" && info != null) {
            InfoDialogFragment.newInstance(
                title = info.title,
                subtitle = info.text,
                visibleSecondaryButton = document.setupStateVisa()
            ).show(parentFragmentManager, "InfoDialog")
        }
    }

    /**
     * The secondary button is shown for the in-progress, possibly-applied and applied visa states;
     * any other stateKey hides it.
     */
    private fun OrderDetailsDocumentsModel.setupStateVisa() =
        when (stateKey) {
            OrderDetailsVisaDocument.IN_PROGRESS,
            OrderDetailsVisaDocument.POSSIBLY_APPLIED,
            OrderDetailsVisaDocument.APPLIED -> true

            else -> false
        }

    companion object {
        const val TAG = "RichContentBottomDialog"
        private const val ARG_BLOCKS = "arg_blocks"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_HOTEL_ID = "arg_hotel_id"
        private const val ARG_HOTEL_NAME = "arg_hotel_name"
        private const val ARG_HOTEL_ENTRY_POINT_TYPE = "arg_hotel_entry_point_type"
    }

    /**
     * Missing arguments fall back to hotel id 0, an empty name and the from_search entry point.
     */
    private val hotelId get() = arguments?.getInt(ARG_HOTEL_ID) ?: 0
    private val hotelName get() = arguments?.getString(ARG_HOTEL_NAME) ?: ""
    private val hotelEntryPointType get() =
        arguments?.getString(ARG_HOTEL_ENTRY_POINT_TYPE) ?: "from_search"
}
