/*
 * Shows one room's details in a bottom sheet that cannot be cancelled, hidden or dragged away, so
 * it closes only through its close button. The room is read lazily from the fragment arguments
 * under ROOM_TYPE_DETAILS, so those arguments must be set before the view is created.
 * onViewCreated fills the title, description, photo pager, property chips and feature list.
 * Tapping a photo opens a full-screen ImageViewer at that photo, and onStop dismisses any viewer
 * still open.
 */
package com.ub.onlinetours.ui.tourslist.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BottomSheetRoomTypeLayoutBinding
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.booking.adapters.ExcludeServicesAdapter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.views.chip.OLTChip
import com.ub.onlinetours.views.imageviewer.ImageOverviewItemModel
import com.ub.onlinetours.views.imageviewer.ImageOverviewModel
import com.ub.onlinetours.views.imageviewer.ImageViewer
import kotlin.math.roundToInt

class BottomSheetRoomTypeDialog : BaseBottomSheetDialogFragment() {
    val binding by viewBinding(BottomSheetRoomTypeLayoutBinding::bind)
    /**
     * The non-null assertion means that opening the sheet without a parcelable under this key
     * throws on first access.
     */
    val roomDetails by lazy { requireArguments().getParcelable<RoomDetails>(ROOM_TYPE_DETAILS)!! }
    private var isPictureOverviewShowed = false
    private var pictureViewer: ImageViewer? = null
    private var roomTypeFeaturesAdapter: ExcludeServicesAdapter? = null
    private var photoGalleryAdapter: ExcludeServicesAdapter? = null



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This stops back presses and outside taps from cancelling the dialog, while the listener
        // below blocks swiping the sheet away.
        isCancelable = false
        // The cast assumes the base class builds a BottomSheetDialog, and the behaviour flags are
        // set only once the dialog is shown.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.behavior.isHideable = false

            bottomSheetDialog.behavior.isDraggable = false

        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.bottom_sheet_room_type_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretch the sheet to the full screen height
        binding.root.layoutParams.height = resources.displayMetrics.let {
            (it.heightPixels / it.density).roundToInt().getDp()
        }

        binding.title.text = roomDetails.title
        binding.description.text = roomDetails.description
        // The gallery adapter calls showImageOverview with the tapped photo's string, and that
        // string later picks the viewer's start index.
        photoGalleryAdapter = ExcludeServicesAdapter(this::showImageOverview)
        binding.photoGallery.adapter = photoGalleryAdapter
        binding.imagePageIndicator.attachToPager(binding.photoGallery)
        if (!roomDetails.photos.isNullOrEmpty()) {
            // A single photo hides the page indicator, while two or more photos show it.
            if (roomDetails.photos != null && roomDetails.photos?.size == 1) {
                binding.imagePageIndicatorContainer.isVisible = false
            } else {
                binding.imagePageIndicatorContainer.isVisible = true
            }

            binding.emptyImage.isVisible = false
            binding.photoGallery.isVisible = true

            photoGalleryAdapter?.update(roomDetails.photos.orEmpty())
            binding.imagePageIndicator.attachToPager(binding.photoGallery)
        } else {
            binding.emptyImage.isVisible = true
            binding.photoGallery.isVisible = false
            binding.imagePageIndicatorContainer.isVisible = false
        }
        if (!roomDetails.properties.isNullOrEmpty()) {
            binding.cgTags.isVisible = true
            // Chips are added only while the group has no children, so a second pass over the same
            // view does not add duplicates.
            if (binding.cgTags.childCount == 0){
               roomDetails.properties?.forEach {
                   binding.cgTags.addView(OLTChip(binding.cgTags.context).apply {
                       setText(it.value)
                       setIcon(it.iconUrl)
                   })
               }
            }
        } else {
            binding.cgTags.isVisible = false
        }

        binding.rvFeatures.layoutManager = LinearLayoutManager(
            binding.photoGallery.context,
            RecyclerView.VERTICAL,
            false
        )
        // 5dp between the feature groups, none above the first.
        binding.rvFeatures.addItemDecoration(PaddingItemDecoration(5, 2))
        // This is a second adapter instance in ROOM_FEATURES mode; its items list is filled
        // directly, and null features leave it empty.
        roomTypeFeaturesAdapter = ExcludeServicesAdapter(ExcludeServicesAdapter.ROOM_FEATURES)
        binding.rvFeatures.adapter = roomTypeFeaturesAdapter
        roomTypeFeaturesAdapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(roomDetails.features ?: listOf())
            adapter.notifyDataSetChanged()
        }


        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        setupHandler(binding.constraintLayout3)
    }

    override fun onStop() {
        // The viewer is closed through its inner alert dialog so it does not outlive the sheet,
        // and then the reference is dropped.
        pictureViewer?.let { it.dialog.alertDialog.dismiss() }
        pictureViewer = null
        super.onStop()
    }

    private fun showImageOverview(item: String){
        isPictureOverviewShowed = true
        // Each room photo becomes one viewer page with no title and no download button; a null
        // photo list gives an empty page list.
        val urls = mutableListOf<ImageOverviewModel>().also {
            try {
                roomDetails.photos?.forEach {photo->
                    it.add(
                        ImageOverviewModel(
                            imageDetail = ImageOverviewItemModel(
                                image = photo,
                                title = null
                            ),
                            showDownloadButton = false
                        )
                    )
                }
            }catch (e: Exception) { null }
        }
        pictureViewer = ImageViewer(
            tabLayout = null,
            startIndex = roomDetails.photos?.indexOf(item) ?: 0,
            images = urls,
            onDismiss = {}
        )
        // The viewer is shown through the activity's fragment manager rather than this sheet's
        // child manager.
        pictureViewer?.show(requireActivity().supportFragmentManager, "dialog")

    }

    companion object {
        const val ROOM_TYPE_DETAILS = "room_type_details"
    }

}
