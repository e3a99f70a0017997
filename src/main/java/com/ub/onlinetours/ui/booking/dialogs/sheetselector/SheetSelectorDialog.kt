/*
 * Bottom sheet that lists Variant options with one selectable at a time, reading its list, tag,
 * title and initial id from arguments built by getInstance. The adapter reports every selection
 * through onCheckedChange, including the starting one chosen in setVariantList, and that method
 * stores the id and name and redraws the list. Tapping applyFastFilter hides the keyboard, posts
 * the tag, id and name as a fragment result to the parent fragment manager, then dismisses. The
 * close button dismisses without posting anything.
 */
package com.ub.onlinetours.ui.booking.dialogs.sheetselector

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSheetSelectorBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant

class SheetSelectorDialog : BaseBottomSheetDialogFragment(), SheetSelectorDialogListener {
    val binding: DialogSheetSelectorBinding by viewBinding(DialogSheetSelectorBinding::bind)
    var variantList: ArrayList<Variant>? = null
    var title: String? = null
    var initial: String? = null
    var currentValue: String? = null
    var currentFormattedValue: String? = null
    var currentTag: String? = null

    /**
     * Lazy, so the adapter already exists with this dialog as its listener when setVariantList
     * runs in onViewCreated.
     */
    val sheetSelectorAdapter by lazy {
        SheetSelectorDialogAdapter().apply { sheetSelectorDialogListener = this@SheetSelectorDialog }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_sheet_selector, container, false)

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The typed overload is used from API 33, and the deprecated untyped one below that.
        variantList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_VARIANT_LIST, Variant::class.java)
        } else {
            arguments?.getParcelableArrayList(ARG_VARIANT_LIST)
        }

        // Missing arguments become empty strings, so currentTag is non-null from here on.
        currentTag = arguments?.getString(ARG_TAG) ?: ""
        title = arguments?.getString(ARG_TITLE) ?: ""
        initial = arguments?.getString(ARG_INITIAL) ?: ""

        binding.textView2.text = title

        with(binding) {
            closeButton.setOnClickListener { dismiss() }
            variantsRecycler.adapter = sheetSelectorAdapter
            variantsRecycler.itemAnimator = null
            applyFastFilter.setOnClickListener {
                // Prefers the dialog window's focused view and falls back to a focused view inside
                // this fragment's layout.
                val viewToClear =
                    dialog?.currentFocus ?: requireView().findFocus()

                if (viewToClear != null) {
                    viewToClear.clearFocus()
                    val imm = requireContext().getSystemService(InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(viewToClear.windowToken, 0)
                }
                // Gives focus to the root so no input field keeps it once the keyboard is hidden.
                binding.rootView.isFocusableInTouchMode = true
                binding.rootView.requestFocus()
                val tag = currentTag
                val result = currentValue
                val formattedValue = currentFormattedValue
                if (tag != null || result != null || formattedValue != null) {
                    // Listeners registered for this key on the parent fragment manager receive the
                    // bundle. arg_current_tag carries the tag that was passed to getInstance.
                    parentFragmentManager.setFragmentResult(
                        "on_value_selected_on_sheet",
                        bundleOf(
                            "arg_current_tag" to tag,
                            "ARG_RESULT" to result,
                            "ARG_FORMATTED_RESULT" to formattedValue
                        ),
                    )
                }
                dismiss()
            }
        }
        // Runs after the listener is attached, so currentValue and currentFormattedValue are
        // filled before any tap. A missing or empty list makes first() in setVariantList throw.
        sheetSelectorAdapter.setVariantList(variantList ?: arrayListOf(), initial)
        setupHandler(binding.topBar)
    }

    override fun onCheckedChange(value: String, formattedValue: String) {
        currentValue = value
        currentFormattedValue = formattedValue
        // The adapter has already updated its own currentValue on tap, so rebinding every row
        // moves the check mark.
        sheetSelectorAdapter.notifyDataSetChanged()
    }

    companion object {
        const val ARG_TAG = "ARG_TAG"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_INITIAL = "ARG_INITIAL"
        private const val ARG_VARIANT_LIST = "ARG_VARIANT_LIST"

        fun getInstance(
            variantList: ArrayList<Variant>?,
            tag: String?,
            title: String?,
            initial: String?,
        ): SheetSelectorDialog {
            val dialog = SheetSelectorDialog()
            dialog.arguments = bundleOf(
                ARG_VARIANT_LIST to variantList,
                ARG_TAG to tag,
                ARG_TITLE to title,
                ARG_INITIAL to initial,
            )
            return dialog
        }
    }
}
