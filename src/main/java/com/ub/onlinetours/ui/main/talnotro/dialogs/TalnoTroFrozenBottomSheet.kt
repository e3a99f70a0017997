/*
 * Shows a full-height bottom sheet that the user cannot cancel, with a list of detail blocks, two
 * formatted numbers and an OK button that opens the system share chooser with referral text. All
 * input comes from the fragment arguments: the parcelled TalnoTroDetailsResponse goes through
 * TalnoTroDetailsMapper into the lazily created block adapter, and the plain ints and the link
 * feed the labels and the share text. The binding wraps the view inflated in onCreateView, so the
 * views are only used from onViewCreated on.
 */
package com.ub.onlinetours.ui.main.talnotro.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogTalnoTroFrozenBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock.TalnoTroDetailsBlockAdapter
import com.ub.onlinetours.utils.Utils

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TalnoTroDetailsMapper

class TalnoTroFrozenBottomSheet:BaseBottomSheetDialogFragment() {

    companion object

    val binding by viewBinding(DialogTalnoTroFrozenBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState)

        // Back press and taps outside the sheet do not dismiss it, so only the close button ends
        // the dialog.
        isCancelable = false

        // The full-height setup waits until the dialog is shown, and the BottomSheetDialog cast
        // relies on the base class returning that type.
        bottomSheetDialog.setOnShowListener {
            setupFullHeight(
                dialog = bottomSheetDialog as BottomSheetDialog,
                bottomSheetDisable = true
            )
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bonus_miles_frozen, container, false)
    }

    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime.
     */
    private val talnoTroAdapter by lazy { TalnoTroDetailsBlockAdapter() }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = talnoTroAdapter
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        // No item animations run when update replaces the blocks.
        binding.recycler.itemAnimator = null

        // A missing invite reward becomes 0 and a missing link becomes an empty string, so the
        // referral text is always formatted.
        binding.okButton.setOnClickListener {
            val shareIntent = Intent()
            val five_friends_competition = arguments?.getInt("FROZEN_COUNT_INVITE_REWARD") ?: 0
            val frozen_url = arguments?.getString("FROZEN_REFERRAL_LINK") ?: ""

            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.referralText,five_friends_competition, frozen_url))
            val chooser = Intent.createChooser(shareIntent, "Share with")
            // The chooser starts only if some app handles ACTION_SEND with text/plain. Otherwise
            // the click does nothing and ActivityNotFoundException is never thrown.
            if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(chooser)
            }
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener { dismiss() }

        setupHandler(binding.modalHeader)

        val response = arguments?.let { args ->
            // Make sure the bundle can unparcel the response class
            val classLoader = TalnoTroDetailsResponse::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            // API 33 and later use the typed overload. Older APIs use the deprecated untyped call
            // and cast the result. Either way the result is null when the key is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("FROZEN_CONTENT", TalnoTroDetailsResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("FROZEN_CONTENT") as TalnoTroDetailsResponse?
            }
        }

        // No arguments or no response gives null details, which takes the GONE branch below.
        val details = response?.let { TalnoTroDetailsMapper.toMapTalnoTroDetails(it) }

        // The list is shown only when the mapped details carry blocks. Otherwise it is hidden, so
        // no empty list area appears.
        if(details?.blocks != null){
            val blocks = TalnoTroDetailsMapper.toMapItemTalnoTroDetailsBlock(details.blocks)
            talnoTroAdapter.update(blocks)
            binding.recycler.visibility = View.VISIBLE
        }else{
            binding.recycler.visibility = View.GONE
        }

        // getInt already returns 0 for a missing key, so both labels show the formatted zero when
        // no count is passed.
        binding.talnoTroGetsTitle.text = Utils.formatCostToPriceString(arguments?.getInt("FROZEN_MILES") ?: 0)
        binding.talnoTroGetsTitle2.text = Utils.formatCostToPriceString(arguments?.getInt("FROZEN_COUNT") ?: 0)
    }
}
