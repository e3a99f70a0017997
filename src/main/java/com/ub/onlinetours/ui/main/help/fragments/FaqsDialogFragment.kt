/*
 * Bottom sheet that shows one FAQ entry, read from its arguments under FAQS_MODEL: a title, a name
 * and an info text. Masks in the info text are swapped for display text, and those ranges become
 * clickable spans that pass their replacement to handleReplacementClick. If the arguments or the
 * model are absent, the views keep their layout defaults.
 */
package com.ub.onlinetours.ui.main.help.fragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFaqsBinding
import com.ub.onlinetours.ui.main.help.adapter.HelpItem
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.handleReplacementClick
import common.ReplacementRange
import app.dialogs.DialogShowListener
import extensions.setClickableSpan

class FaqsDialogFragment : BaseBottomSheetFragment() {

    val binding by viewBinding(DialogFaqsBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches cannot cancel the sheet, so the apply and close buttons
        // are the only ways to dismiss it.
        isCancelable = false
        dialog.setOnShowListener(DialogShowListener(dialog, this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_faqs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogLayout.btnApply.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        setupHandler(binding.dialogLayout.root)

        val args = arguments
        val faqsModel = if (args != null) {
            // The Bundle is given the class loader that loaded FaqsModel so that unparcelling can
            // resolve that class.
            val classLoader = HelpItem.Faqs.FaqsModel::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.classLoader = classLoader
            }
            // On API 33 and above the typed getParcelable overload is used, and older versions
            // fall back to the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("FAQS_MODEL", HelpItem.Faqs.FaqsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<HelpItem.Faqs.FaqsModel>("FAQS_MODEL")
            }
        } else {
            null
        }

        if (faqsModel != null) {
            binding.dialogLayout.tvTitle.text = faqsModel.title
            binding.tvName.text = faqsModel.name

            // linkRanges holds start-inclusive, end-exclusive positions in the current
            // processedText and is kept in step with each replacement.
            var processedText = faqsModel.info
            val linkRanges = mutableListOf<ReplacementRange<Int, Int, ReplacementsModel>>()

            // Each mask found in the text is replaced by its text; the resulting range becomes a link
            faqsModel.replacementsList?.let { replacements ->
                for (replacement in replacements) {
                    // Replacements run in list order, and only the first occurrence of each mask
                    // is replaced. A mask that is not found adds no link.
                    val startIndex = processedText.indexOf(replacement.mask)
                    if (startIndex != -1) {
                        processedText = processedText.replaceFirst(
                            replacement.mask,
                            replacement.text
                        )
                        val endIndex = startIndex + replacement.text.length
                        // Ranges at or after the replaced spot shift by the length change. For
                        // example, with the text "X {b} {a}" and the list a→"AAA" then b→"B": a
                        // gives "X {b} AAA" with range (6,9). Then b at index 2 gives "X B AAA"
                        // with delta -2, so (6,9) becomes (4,7), and (2,3) is added.
                        val delta = replacement.text.length - replacement.mask.length
                        for (i in linkRanges.indices) {
                            val (s, e, r) = linkRanges[i]
                            if (s >= startIndex) {
                                linkRanges[i] = ReplacementRange(s + delta, e + delta, r)
                            }
                        }
                        linkRanges.add(ReplacementRange(startIndex, endIndex, replacement))
                    }
                }
            }

            // Spans are attached only after all replacements, so the indices refer to the final
            // text.
            val spannable = SpannableString(processedText)
            linkRanges.forEach { (startIndex, endIndex, replacement) ->
                spannable.setClickableSpan(binding.root.context, startIndex, endIndex) {
                    handleReplacementClick(replacement)
                }
            }

            binding.tvInfo.text = spannable
            // A LinkMovementMethod is needed for the ClickableSpans to receive taps, so it is set
            // only when there is at least one link.
            if (linkRanges.isNotEmpty()) {
                binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    companion object
}
