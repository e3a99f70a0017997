/*
 * Shows the destination search page, which has a search field and a one-column list of arrival
 * items that the presenter fills through onLoadArrivals. The presenter is built once per fragment
 * from the isEdit argument, and onStart asks it for the default list each time. Typed text reaches
 * the search through a SearchTextWatcher. The hosting ViewPagerDialog is looked up in onResume and
 * kept in parentDialog. onClick then uses it to open the country page, to report a choice with an
 * empty "OnChangeListener" fragment result, or to close the dialog.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import app.search.arrival.ArrivalAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchArrivalBinding
import com.ub.onlinetours.di.services.api.models.response.PopularDestinationItem
import com.ub.onlinetours.ui.searchparams.models.ArrivalItem
import com.ub.onlinetours.ui.searchparams.models.HistoryItem
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem
import com.ub.onlinetours.ui.searchparams.presenters.ArrivalPresenter
import app.ui.decor.StickyHeaderDecoration
import ui.common.adapter.ItemClickListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.ui.util.InputTextTask
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.ui.searchparams.interfaces.IArrivalView
import app.listeners.SearchTextWatcher

class ArrivalFragment : MvpAppCompatFragment(), IArrivalView, ItemClickListener<IArrivalItem> {

    private val binding by viewBinding(DialogSearchArrivalBinding::bind)
    /**
     * Built inside moxyPresenter, so the isEdit flag is read only when the presenter is first
     * created, and a missing argument bundle counts as false.
     */
    val presenter by moxyPresenter {
        ArrivalPresenter(arguments?.getBoolean(IS_EDIT) ?: false)
    }
    /**
     * Created on first use, with visaFilter set to "include" until the first onLoadArrivals call
     * replaces it with the ticket type.
     */
    private val adapter by lazy {
        ArrivalAdapter().apply {
            visaFilter = "include"
            itemListener = this@ArrivalFragment
        }
    }
    lateinit var provider: Provider<ArrivalPresenter>
    /**
     * Set in onResume, so it is null before then and also whenever the parent fragment is not a
     * ViewPagerDialog; every use goes through ?. and then does nothing.
     */
    private var parentDialog: ViewPagerDialog? = null

    companion object {
        const val TAG = "ArrivalFragment"

        /**
         * Argument key; ViewPagerDialog reads the same "isEdit" string from its own arguments.
         */
        private const val IS_EDIT = "isEdit"
    }

    override fun onResume() {
        super.onResume()
        parentDialog = parentFragment as? ViewPagerDialog
        parentDialog?.view?.findViewById<TextView>(R.id.title)?.text = getString(R.string.searchTitle)
        // While this page is shown, the dialog's back button is hidden and its close button is
        // rewired to dismiss the whole dialog.
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.backBtn)?.visibility = View.INVISIBLE

        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.closeBtn)
            ?.setOnClickListener {
                parentDialog?.dismiss()
            }
    }

    override fun onStart() {
        super.onStart()
        val density = resources.displayMetrics.widthPixels / 2
        // A null query loads the default list, with pictures half the screen wide and 240 dp high.
        // This runs on every start, so returning to the page reloads it.
        presenter.searchArrivalByQuery(null, density, 240.getDp())
        val searchField = binding.etSearchField
        val inputMethodManager =
            searchField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hides the soft keyboard on every start with flags 0; if the service cannot be cast to
        // InputMethodManager, nothing happens.
        inputMethodManager?.hideSoftInputFromWindow(searchField.windowToken, 0)
    }

    override fun onLoadArrivals(list: List<IArrivalItem>, isVisaCheckBoxVisible: Boolean, ticketType: String) {
        binding.emptyScreen.visibility = if (isVisaCheckBoxVisible) View.VISIBLE else View.GONE

        adapter.visaFilter = ticketType
        adapter.submitList(list)
        // Jumps back to the top so that a new result list is shown from its first row.
        binding.rvSearchList.scrollToPosition(0)
    }

    /**
     * The counter and progress callbacks of IArrivalView are ignored on this page.
     */
    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onShowProgressDialog() = Unit

    override fun onHideProgressDialog() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.sendEventShowDirectionToDetailsScreen()
        binding.rvSearchList.addItemDecoration(StickyHeaderDecoration(adapter))
        binding.rvSearchList.adapter = adapter
        binding.rvSearchList.itemAnimator = null
        // A grid with one span, so items are laid out as a single column.
        binding.rvSearchList.layoutManager = GridLayoutManager(requireContext(),1)
        binding.etSearchField.input?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Waits 300 ms before focusing the field, and InputTextTask is posted only when
        // requestFocus succeeds.
        view.postDelayed({
            val searchField = binding.etSearchField
            if (searchField.input?.requestFocus() == true) {
                searchField.post(InputTextTask(searchField, 0))
            }
        }, 300)
        binding.etSearchField.input?.addTextChangedListener(SearchTextWatcher(2, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.dialog_search_arrival, container, false)


    override fun onClick(view: View, item: IArrivalItem, position: Int) {
        // Read on every click, defaulting to false, and passed to the presenter for region, hotel
        // and history choices.
        val isEdit = arguments?.getBoolean(IS_EDIT) ?: false
        when (item) {
            is ArrivalItem -> {
                // Region and Hotel commit the choice and close the dialog, and Country opens page
                // 1 of the dialog instead; any other type does nothing.
                when (item.type) {
                    "Region" -> {
                        presenter.selectArrival(
                            intArrayOf(item.id),
                            item.type,
                            arrayOf(item.title),
                            item.id,
                            isEdit
                        )
                        // Signals the dialog's parent under "OnChangeListener" with an empty
                        // bundle before dismissing, so the listener receives no data with it.
                        parentDialog?.parentFragmentManager?.setFragmentResult("OnChangeListener", bundleOf())
                        parentDialog?.dismiss()
                    }
                    "Country" -> {
                        parentDialog?.showCountryDetails(
                            item.id,
                            item.title,
                            item.type,
                            item.visaRequired ?: false,
                            item.visaTitle ?: ""
                        )
                    }
                    "Hotel" -> {
                        val trimmedHotelTitle = (item.subtitle ?: "").substringBefore(",", item.subtitle ?: "").trim()
                        presenter.selectArrival(
                            intArrayOf(item.id),
                            item.type,
                            arrayOf(item.title),
                            item.id,
                            isEdit
                        )
                        parentDialog?.parentFragmentManager?.setFragmentResult("OnChangeListener", bundleOf())
                        parentDialog?.dismiss()
                    }
                }
            }

            is PopularDestinationItem -> {
                // Missing fields become 0, empty strings and false before the country page is
                // opened.
                parentDialog?.showCountryDetails(
                    item.id ?: 0,
                    item.name ?: "",
                    item.type ?: "",
                    item.visaRequired ?: false,
                    item.visaTitle ?: ""
                )
            }

            is HistoryItem -> {
                if (view.id == R.id.remove_button) {
                    // The presenter gets position - 1, so its history index is one less than the
                    // adapter position (adapter row 3 removes entry 2), matching the one leading
                    // row that is dropped below once no history is left.
                    presenter.removeSearchParamFromHistory(position - 1, presenter.getAppFeature().ticketType)
                    // The adapter's current list is copied into a mutable list, edited and
                    // submitted back, so the row disappears without a reload from the presenter.
                    val deepCopyList = adapter.currentList.toMutableList()
                    deepCopyList.removeAt(position)
                    // Remove the first item as well once no history entries are left
                    if (deepCopyList.none { it is HistoryItem }) {
                        deepCopyList.removeAt(0)
                    }
                    adapter.submitList(deepCopyList)
                } else {
                    // Any tap other than the remove button reapplies the saved search parameters,
                    // notifies the parent and closes the dialog.
                    presenter.updateSearchParams(item.searchParams, isEdit)
                    parentDialog?.parentFragmentManager?.setFragmentResult("OnChangeListener", bundleOf())
                    parentDialog?.dismiss()
                }
            }
        }
    }
}
