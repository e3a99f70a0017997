/*
 * Shows a full-height bottom sheet that the user cannot cancel, listing transactions from a
 * TalnoTroTransactionData passed under "HISTORY_DATA" in the arguments. In onViewCreated, getData
 * reads the parcel and its transactions are copied into GroupHistoryAdapter. The adapter outlives
 * the view, so it is detached in onDestroyView.
 */
package com.ub.onlinetours.ui.main.talnotro.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogTalnoTroHistoryBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroTransactionData
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.main.talnotro.adapters.GroupHistoryAdapter

class TalnoTroHistoryBottomSheet : BaseBottomSheetDialogFragment() {
    companion object

    val binding by viewBinding(DialogTalnoTroHistoryBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState)

        isCancelable = false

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
        return inflater.inflate(R.layout.dialog_bonus_miles_history, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private val groupHistoryAdapter by lazy { GroupHistoryAdapter() }

    override fun onDestroyView() {
        // The adapter is detached before super so the destroyed RecyclerView is no longer
        // referenced by it, while the binding still points at the view.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Returns null when there are no arguments or no "HISTORY_DATA" entry.
     */
    fun getData(): TalnoTroTransactionData? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("HISTORY_DATA", TalnoTroTransactionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<TalnoTroTransactionData>("HISTORY_DATA")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = groupHistoryAdapter
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.addItemDecoration(PaddingItemDecoration(
            24,
            8,
        ))
        binding.recycler.itemAnimator = null

        // Only a non-null, non-empty transactions list replaces the adapter contents. Otherwise
        // the items are left as they are.
        getData()?.let { data ->
            data.transactions?.let { transactions ->
                if (transactions.isNotEmpty()) {
                    getData()?.let {
                        it.transactions?.let {
                            // Clearing before addAll keeps the list equal to the transactions,
                            // with no duplicates, when the view is recreated with the same lazy
                            // adapter. notifyDataSetChanged then redraws every row.
                            groupHistoryAdapter.items.clear()
                            groupHistoryAdapter.items.addAll(it)
                            groupHistoryAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // The close button is the only way out, because isCancelable is false.
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.title.text = "История операций"

        setupHandler(binding.modalHeader)
    }
}
