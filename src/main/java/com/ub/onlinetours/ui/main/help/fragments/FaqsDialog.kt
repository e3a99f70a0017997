/*
 * Shows one FAQ entry in a bottom sheet: section title, question and an answer in which
 * placeholder masks are swapped for display text that opens a link or the phone dialer when
 * tapped. newInstance puts the model into the arguments bundle, and onViewCreated reads it back
 * and builds the answer. Every substitution is applied first and its character range recorded;
 * only then are the clickable spans attached to the finished text.
 */
package com.ub.onlinetours.ui.main.help.fragments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFaqsBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.main.help.adapter.HelpItem
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.ReplacementsType
import com.ub.onlinetours.utils.replacements.replaceTextInEnd

class FaqsDialog : BaseBottomSheetDialogFragment() {
    private val binding by viewBinding(DialogFaqsBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Not cancelable means back presses and taps outside do not close the sheet; turning
            // off isHideable on show stops it being dragged away, so the close icon and FAQ button
            // are the ways out.
            this@FaqsDialog.isCancelable = false
            setOnShowListener {
                (it as? BottomSheetDialog)?.behavior?.isHideable = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_faqs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarDialog.close.setOnClickListener {
            dismiss()
        }
        binding.faqsButton.setOnClickListener {
            dismiss()
        }

        setupHandler(binding.toolbarDialog.root)
        val faqsModel = arguments?.let { args ->
            val classLoader = HelpItem.Faqs.FaqsModel::class.java.classLoader
            // The model's own class loader is set so the Parcelable can be rebuilt; the bundle's
            // loader may not know the model class.
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            // The typed getParcelable exists from API 33; older devices use the deprecated untyped
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("FAQS_MODEL", HelpItem.Faqs.FaqsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<HelpItem.Faqs.FaqsModel>("FAQS_MODEL")
            }
        }
        // With no model in the arguments nothing is filled in and the layout's defaults stay.
        if (faqsModel != null) {
            binding.toolbarDialog.title.text = faqsModel.section
            binding.question.text = faqsModel.question

            // Each entry holds a start index, an exclusive end index in resultText and the
            // replacement that produced it.
            val shownReplacements = mutableListOf<Triple<Int, Int, ReplacementsModel>>()

            var resultText = faqsModel.text

            // Each mask is replaced once; its new range is kept to attach the click span
            val replacementsList = faqsModel.replacements ?: emptyList()
            for (replacement in replacementsList) {
                // A mask that is not in the text is skipped and gets no span.
                val maskStartIndex = resultText.indexOf(replacement.mask)
                if (maskStartIndex != -1) {
                    // Ranges stored after this mask move by the change in length.
                    val shift = replacement.text.length - replacement.mask.length
                    for (i in shownReplacements.indices) {
                        val (start, end, model) = shownReplacements[i]
                        // Example: in "A {P} B {L}", with {L} listed first and replaced by "site",
                        // its range is 8..12; replacing {P} (at 2) by "phone" gives a shift of 2,
                        // and since 8 >= 5 the range moves to 10..14.
                        if (start >= maskStartIndex + replacement.mask.length) {
                            shownReplacements[i] = Triple(start + shift, end + shift, model)
                        }
                    }
                    // replaceFirst treats the mask literally and hits the same first occurrence
                    // indexOf found, so the recorded start stays correct.
                    resultText = resultText.replaceFirst(replacement.mask, replacement.text)
                    shownReplacements.add(
                        Triple(
                            maskStartIndex,
                            maskStartIndex + replacement.text.length,
                            replacement
                        )
                    )
                }
            }

            val spannableString = SpannableString(resultText)

            for ((startIndex, endIndex, replacement) in shownReplacements) {
                spannableString.replaceTextInEnd(
                    binding.root.context,
                    startIndex,
                    endIndex
                ) {
                    val intent = when (replacement.type) {
                        // Both branches build an Intent from replacement.url; a replacement without a type opens its link.
                        ReplacementsType.LINK, null -> Intent(Intent.ACTION_VIEW, Uri.parse(replacement.url))
                        // Prefixing "tel:" makes the dialer open with the number filled in,
                        // without placing a call.
                        ReplacementsType.PHONE -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:${replacement.url}"))
                    }
                    startActivity(intent)
                }
            }

            binding.answer.text = spannableString
            if (shownReplacements.isNotEmpty()) {
                // Clickable spans only get taps when a LinkMovementMethod is set, so it is set
                // only when spans exist.
                binding.answer.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    companion object {
        fun newInstance(faqsModel: HelpItem.Faqs.FaqsModel): FaqsDialog {
            val fragment = FaqsDialog()
            val bundle = Bundle().apply {
                // The key must match the "FAQS_MODEL" key read in onViewCreated.
                putParcelable("FAQS_MODEL", faqsModel)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
