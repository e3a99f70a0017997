/*
 * Shows a read-only list of transactions in a bottom sheet that opens fully expanded and closes
 * only through its close button. The data comes from a Parcelable in the fragment arguments.
 * onCreateDialog sets up the sheet's behaviour and onCreateView inflates the layout. onViewCreated
 * then wires the RecyclerView, copies the transactions into the adapter and hooks up the header.
 * The adapter is created once per fragment and can outlive a view, so onDestroyView detaches it.
 */
package app.briletra

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.BaseBottomSheetFragment
import app.tours.adapters.CollectionSpacingDecoration
import talnotro.history.HistoryAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogTalnoTroHistoryBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroTransactionData

class TalnoTroHistoryDialog : BaseBottomSheetFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Turning cancelable off stops back presses and outside taps from dismissing the
            // sheet, so the close button's handler is the way out.
            this@TalnoTroHistoryDialog.isCancelable = false
            setOnShowListener {
                (this as BottomSheetDialog).apply {
                    // The cast assumes the base class builds a BottomSheetDialog. Setting
                    // STATE_EXPANDED on show opens the sheet at full height instead of its
                    // collapsed peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_bonus_miles_history, container, false)

    /**
     * The binding is taken from the fragment's view, so it may only be read between onViewCreated
     * and onDestroyView.
     */
    private val binding by viewBinding(DialogTalnoTroHistoryBinding::bind)

    /**
     * The arguments are read again on every access. API 33 and above use the typed getParcelable
     * overload, and older versions use the deprecated untyped one. The result is null when there
     * are no arguments or nothing is stored under the key.
     */
    private val historyData: TalnoTroTransactionData?
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this@TalnoTroHistoryDialog.arguments?.getParcelable(KEY_HISTORY_DATA, TalnoTroTransactionData::class.java)
            } else {
                @Suppress("DEPRECATION")
                this@TalnoTroHistoryDialog.arguments?.getParcelable(KEY_HISTORY_DATA)
            }

    /**
     * Created lazily once per fragment instance, so the same adapter and its items survive a view
     * being recreated.
     */
    private val adapter by lazy {
        HistoryAdapter()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(CollectionSpacingDecoration(24, 6))
        // A null animator turns off item change animations, which suits the full refresh below.
        binding.recyclerView.itemAnimator = null

        // A missing or empty list leaves the adapter's items as they are. Clearing before addAll
        // keeps items from doubling when the view is recreated on the same adapter.
        historyData?.transactions?.let {
            if (it.isNotEmpty()) {
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        binding.closeButton.setOnClickListener {
            close()
        }

        binding.titleText.setText("История операций")

        setupHandler(binding.modalHeader)
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still valid, before super, so the
        // RecyclerView being destroyed and the longer-lived adapter let go of each other.
        binding.recyclerView.adapter = null

        super.onDestroyView()
    }

    companion object {
        /**
         * Bundle key under which historyData expects the TalnoTroTransactionData Parcelable.
         */
        private const val KEY_HISTORY_DATA = "HISTORY_DATA"
    }
}
