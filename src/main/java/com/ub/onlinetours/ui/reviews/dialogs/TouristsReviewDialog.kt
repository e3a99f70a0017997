/*
 * A dialog that lists group types in a RecyclerView and reports the one the user checks through
 * the Fragment Result API. The adapter is built lazily from the CURRENT_SELECTED_TYPE and
 * LIST_GROUP_TYPE arguments, and its onCheckedChange callback keeps the latest checked item in
 * groupType. OK publishes that item under GROUP_TYPE_RESULT. Cancel publishes an empty bundle
 * under TOURIST_REVIEW_EMPTY_FRAGMENT_KEY, so listeners tell the two outcomes apart by key. Both
 * buttons then dismiss.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.TouristsReviewDialogBinding
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import reviews.GroupTypeAdapter

class TouristsReviewDialog : DialogFragment() {

    private val binding by viewBinding(TouristsReviewDialogBinding::bind)

    /**
     * Without arguments, the adapter starts with 0 as the current type and an empty list. Because
     * it is lazy, it belongs to the fragment rather than the view and is reused if the view is
     * recreated.
     */
    private val adapter: GroupTypeAdapter by lazy {
        GroupTypeAdapter(
            arguments?.getInt("CURRENT_SELECTED_TYPE") ?: 0,
            arguments?.getParcelableArrayList("LIST_GROUP_TYPE") ?: arrayListOf(),
            onCheckedChange = {
                groupType = it
            },
        )
    }

    /**
     * This is assigned only from the adapter's onCheckedChange callback, so it stays null until
     * that callback runs.
     */
    private var groupType: GroupTypesResponse.GroupTypesPayload.GroupTypes? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.create()
            builder.create().apply {
                show()
            }
        } ?: throw  IllegalStateException("Activity cannot be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window fills the screen width and is as tall as its content, on a rounded white
        // background that replaces the default one.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_white_dialog_rounded)
        return inflater.inflate(R.layout.tourists_review_dialog, container, false)
    }

    override fun onDestroyView() {
        // The fragment-held adapter is detached from the RecyclerView so it stops referencing the
        // old view hierarchy. This runs before super while the binding is still reachable.
        binding.rvAvailableGroups.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // With no item animator, rows rebound when the checked item changes are redrawn
            // without change animations.
            rvAvailableGroups.itemAnimator = null
            rvAvailableGroups.adapter = adapter

            btnOk.setOnClickListener {
                // The review form reads the choice under GROUP_TYPE_RESULT; with none, id 0 and an
                // empty name.
                setFragmentResult(
                    "GROUP_TYPE_RESULT",
                    bundleOf("GROUP_ID" to (groupType?.id ?: 0), "GROUP_NAME" to groupType?.name.orEmpty())
                )
                dismiss()
            }

            btnCancel.setOnClickListener {
                setFragmentResult(
                    TOURIST_REVIEW_EMPTY_FRAGMENT_KEY,
                    bundleOf()
                )
                dismiss()
            }
        }
    }

    companion object {
        const val TOURIST_REVIEW_FRAGMENT_KEY = "TOURIST_REVIEW_FRAGMENT_KEY"
        const val TOURIST_REVIEW_EMPTY_FRAGMENT_KEY = "TOURIST_REVIEW_EMPTY_FRAGMENT_KEY"
        const val ARGUMENT_KEY = "ARGUMENT_KEY"
    }
}
