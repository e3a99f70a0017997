/*
 * A bottom-sheet picker that reads a list of Variant items, a tag, a title and an initially
 * selected id from its arguments, shows them in a list that the search input filters as the user
 * types, and sends the tapped item back through the parent fragment manager's fragment-result API
 * before dismissing itself. VariantAdapter draws the rows and marks the one whose id equals the
 * initial id. VariantViewHolder forwards each tap to the adapter's itemListener, which is this
 * dialog. onViewCreated must fill variantList before any text change, because the filter reads it
 * with a non-null assertion.
 */
package com.ub.onlinetours.ui.booking.dialogs.searchselector

import ui.common.adapter.ItemClickListener
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.account.BaseBottomSheetFragment
import app.account.BaseProgressView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchSelectorBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchSelectorDialog : BaseBottomSheetFragment(), BaseProgressView, ItemClickListener<Variant> {
    /**
     * Bound to the view created in onCreateView, so it can only be used while the fragment's view
     * exists.
     */
    val binding by viewBinding(DialogSearchSelectorBinding::bind)

    /**
     * Created lazily on first use in onViewCreated, and registers this dialog as the click
     * listener so row taps reach onClick.
     */
    val adapter by lazy {
        VariantAdapter().apply {
            itemListener = this@SearchSelectorDialog
        }
    }

    /**
     * These fields are filled from the arguments in onViewCreated, where missing strings become
     * empty strings and a missing list becomes an empty list.
     */
    private var currentTag: String? = null
    private var title: String? = null
    @JvmField
    var initial: String? = null
    @JvmField
    var variantList: ArrayList<Variant>? = null

    /**
     * RESULT and FORMATTED_RESULT are public so the receiver can read the result bundle, and
     * ON_VALUE_SELECTED_ON_SEARCH is the request key it must listen on.
     */
    companion object {
        const val TAG = "SearchSelectorDialog"
        const val RESULT = "ARG_RESULT"
        const val FORMATTED_RESULT = "ARG_FORMATTED_RESULT"
        const val ON_VALUE_SELECTED_ON_SEARCH = "on_value_selected_on_search"
        private const val ARG_TAG = "ARG_TAG"
        private const val ARG_INITIAL = "ARG_INITIAL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_VARIANT_LIST = "ARG_VARIANT_LIST"
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    override fun onShowProgressDialog() {
    }

    override fun onHideProgressDialog() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_search_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and later use the typed getter; older versions use the untyped one. A missing
        // list falls back to an empty list so the later non-null assertions cannot throw.
        variantList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_VARIANT_LIST, Variant::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList(ARG_VARIANT_LIST)
        } ?: arrayListOf()

        // After this line currentTag is never null, since a missing argument becomes an empty
        // string.
        currentTag = arguments?.getString(ARG_TAG) ?: ""
        title = arguments?.getString(ARG_TITLE) ?: ""
        initial = arguments?.getString(ARG_INITIAL) ?: ""
        binding.titleView.text = title
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Switches between the empty view and the list whenever the adapter's list changes, so a
        // query that matches nothing shows emptyView.
        adapter.setOnItemsChangedListener {
            binding.emptyView.isVisible = it.isEmpty()
            binding.recyclerView.isVisible = it.isNotEmpty()
        }
        // Each change trims the text and filters the full variantList, not the previous result, so
        // deleting characters widens the results again. For example, "  mos " is searched as
        // "mos".
        binding.searchInput.input?.doAfterTextChanged {
            val s = it?.toString()?.trim() ?: ""
            val f = filterByName(variantList!!, s)
            adapter.replaceItems(f)
        }
        binding.searchInput.input?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Set explicitly because the items-changed listener only runs once the list actually
        // changes.
        binding.emptyView.isVisible = false
        binding.recyclerView.isVisible = true
        // Must be set before replaceItems so that the first bind already shows the check mark.
        adapter.selectedId = initial
        adapter.replaceItems(variantList!!)
        setupHandler(binding.constraintLayout3)
    }

    /**
     * The item's id becomes the result and its name becomes the formatted result.
     */
    override fun onClick(view: View, item: Variant, position: Int) {
        onChange(currentTag, item.id, item.name)
    }

    /**
     * The tag goes into the bundle so a receiver shared by several pickers can tell which one
     * answered.
     */
    private fun onChange(currentTag: String?, result: String?, formattedResult: String?) {


        // The result is skipped only when all three values are null, and the dialog closes either
        // way.
        if (currentTag != null || result != null || formattedResult != null) {
            parentFragmentManager.setFragmentResult(
                ON_VALUE_SELECTED_ON_SEARCH,
                bundleOf(
                    "arg_current_tag" to currentTag,
                    RESULT to result,
                    FORMATTED_RESULT to formattedResult,
                ),
            )
        }

        dismiss()
    }

    /**
     * A blank query returns the source list itself. Any other query keeps, in their original
     * order, the items whose name contains it ignoring case, so "mos" matches "Moscow".
     */
    fun filterByName(source: List<Variant>, query: String): List<Variant> {
        if (query.isBlank()) return source
        return source.filter { it.name.contains(query, ignoreCase = true) }
    }

    /**
     * With isCancelable false, back presses and outside taps do not close the dialog. The sheet
     * settings are applied in the show listener because the bottom-sheet container can only be
     * found once the dialog is shown. skipCollapsed makes a hide go straight from expanded to
     * hidden.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if(bottomSheet!=null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // или фиксированная высота
                bottomSheet.layoutParams = layoutParams
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }

        }
        return dialog
    }

}
