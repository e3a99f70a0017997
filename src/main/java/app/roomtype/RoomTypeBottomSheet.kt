/*
 * Shows one room's details in a bottom sheet. newInstance stores a RoomDetails parcel in the
 * arguments, and onViewCreated reads it back to fill in the title, description, photo gallery with
 * its page indicator, property tags and features list. The dialog has no dim, and the close button
 * dismisses it. A full-screen viewer held in loadingDialog is dismissed and dropped when the sheet
 * stops.
 */
package app.roomtype

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.app.AlertDialog as j_2
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseBottomSheetFragment
import app.core.IconTextView
import hotels.ItemSpacingDecoration
import app.gallery.PhotoClickListener
import app.math.MathUtils
import app.tours.adapters.PictureAdapter
import app.tracking.ViewUtils
import com.ub.onlinetours.databinding.BottomSheetRoomTypeLayoutBinding
import app.viewer.PictureFullScreenViewer
import com.ub.onlinetours.di.services.api.models.response.RoomDetails

class RoomTypeBottomSheet : BaseBottomSheetFragment() {

    companion object {
        private const val ARG_ROOM_DETAILS = "ARG_ROOM_DETAILS"

        fun newInstance(details: RoomDetails): RoomTypeBottomSheet {
            return RoomTypeBottomSheet().apply {
                arguments = Bundle().also {
                    it.putParcelable(ARG_ROOM_DETAILS, details)
                }
            }
        }
    }

    private val binding: BottomSheetRoomTypeLayoutBinding by viewBinding(BottomSheetRoomTypeLayoutBinding::bind)
    /**
     * Read on first use. This throws a NullPointerException if the sheet was created without the
     * argument that newInstance stores.
     */
    private val roomDetails by lazy<RoomDetails> { requireArguments().getParcelable<RoomDetails>(ARG_ROOM_DETAILS)!! }

    private var isInitialized = false

    private var photoAdapter: PictureAdapter? = null
    private var featureAdapter: PictureAdapter? = null

    var loadingDialog: PictureFullScreenViewer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches no longer close the sheet.
        isCancelable = false
        dialog.setOnShowListener {
            // Set in the show listener, once the dialog's window is in place; a value of zero
            // leaves the content behind the sheet undimmed.
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131558453, container, false)
    }

    override fun onStop() {
        // The viewer's dialog is cast to the AppCompat AlertDialog and dismissed. Clearing the
        // reference afterward makes a later stop do nothing.
        loadingDialog?.let { (it.dialogHolder.dialog as j_2).dismiss() }
        loadingDialog = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header takes the full screen height: the height in dp is rounded and then converted
        // to pixels.
        binding.headerContainer.layoutParams.height =
            ViewUtils.dpToPx(MathUtils.roundToInt(ViewUtils.screenHeightDp(resources)))

        binding.titleText.text = roomDetails.title
        binding.descriptionText.text = roomDetails.description

        photoAdapter = PictureAdapter(PhotoClickListener(this, view))

        binding.photoGallery.adapter = photoAdapter
        binding.pageIndicator.attachToRecyclerView(binding.photoGallery)

        if (!roomDetails.photos.isNullOrEmpty()) {
            // A single photo hides the page indicator, and two or more photos show it.
            if (roomDetails.photos?.size == 1) binding.imagePageIndicatorContainer.isVisible = false else binding.imagePageIndicatorContainer.isVisible = true
            binding.emptyImage.isVisible = false
            binding.photoGallery.isVisible = true
            photoAdapter?.setPictures(roomDetails.photos ?: emptyList())
            binding.pageIndicator.attachToRecyclerView(binding.photoGallery)
        } else {
            binding.emptyImage.isVisible = true
            binding.photoGallery.isVisible = false
            binding.imagePageIndicatorContainer.isVisible = false
        }

        if (!roomDetails.properties.isNullOrEmpty()) {
            binding.cgTags.isVisible = true
            // Tags are added only while the group is empty, so a second pass over the same group
            // cannot add duplicates.
            if (binding.cgTags.childCount == 0) {
                roomDetails.properties?.forEach {
                    binding.cgTags.addView(IconTextView(binding.cgTags.context).apply {
                        setText(it.value)
                        setIcon(it.iconUrl)
                    })
                }
            }
        } else {
            binding.cgTags.isVisible = false
        }

        binding.featuresRecycler.apply {
            layoutManager = LinearLayoutManager(binding.photoGallery.context, RecyclerView.VERTICAL, false)
            addItemDecoration(ItemSpacingDecoration(7))
        }

        featureAdapter = PictureAdapter().apply {
            // Starts with an empty list, which the block below clears and refills.
            items = ArrayList()
        }

        binding.featuresRecycler.adapter = featureAdapter
        featureAdapter?.let {
            // Null features become an empty list, which leaves the recycler empty instead of
            // failing.
            val features = roomDetails.features ?: emptyList()
            it.items.clear()
            it.items.addAll(features)
            // A full refresh is needed because the list was changed directly.
            it.notifyDataSetChanged()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        setupHandler(binding.constraintLayout3)
    }
}
