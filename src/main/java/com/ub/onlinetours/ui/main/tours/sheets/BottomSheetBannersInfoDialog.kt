/*
 * Shows one banner's details in a bottom sheet that cannot be cancelled and opens fully expanded:
 * a header, an optional top image and a list of content blocks whose buttons can open links. The
 * constructor's data feeds onViewCreated, which fills the header and image and attaches a lazily
 * built outer adapter. That adapter reports button presses through a callback that starts a view
 * intent. The layout is inflated by hand in onCreateView and read through the binding afterwards.
 */
package com.ub.onlinetours.ui.main.tours.sheets

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import coil.load

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BottomSheetBannersLayoutBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData
import com.ub.onlinetours.ui.main.tours.sheets.adapters.BannerInfoOuterAdapter
import com.ub.onlinetours.utils.getDp

import kotlin.math.roundToInt

class BottomSheetBannersInfoDialog(private val bannerData: BannerInfoElementData) :
    BaseBottomSheetDialogFragment() {

    // For the system's re-creation only; onCreate then closes the sheet.
    constructor() : this(BannerInfoElementData(0, null, null))

    /**
     * Binds to the view returned by onCreateView, so it must not be read before onViewCreated.
     */
    val binding by viewBinding(BottomSheetBannersLayoutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the sheet has lost
        // the bannerData it was handed, so it closes instead of showing without it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancelling off, back presses and outside taps leave the sheet open, and the close
        // button's dismiss is the way out.
        isCancelable = false

        // Expanding on show skips the collapsed peek state, so the sheet opens at full height.
        dialog.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_banners_layout, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretch the sheet to the full screen height
        binding.rootView.layoutParams.height = getScreenHeightDp().getDp()

        binding.apply {
            header.text = bannerData.title
            // A null or empty image URL hides the image view; a failed load keeps it visible with
            // the placeholder.
            bannerData.image?.let {
                if (it.isNotEmpty()) {
                    titleImage.load(bannerData.image) {
                        placeholder(R.drawable.photo_placeholder)
                        error(R.drawable.photo_placeholder)
                    }
                    titleImage.visibility = View.VISIBLE
                } else {
                    titleImage.visibility = View.GONE
                }
            } ?: kotlin.run {
                titleImage.visibility = View.GONE
            }
        }

        binding.rvOuterBannerInfo.layoutManager = LinearLayoutManager(context)
        binding.rvOuterBannerInfo.adapter = adapter

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        setupHandler(binding.topBarContainer)
    }

    /**
     * Built on first use in onViewCreated, when requireContext() is valid; the callback opens a
     * block's button link and ignores null or empty links.
     */
    private val adapter: BannerInfoOuterAdapter by lazy {
        BannerInfoOuterAdapter(requireContext(), bannerData.blocks) {
            val url = it.button?.link
            if (url?.isNotEmpty() == true) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }


    /**
     * Converts the screen's pixel height to dp, e.g. 2400 px at density 3.0 gives 800.
     */
    fun getScreenHeightDp(): Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
    }
}
