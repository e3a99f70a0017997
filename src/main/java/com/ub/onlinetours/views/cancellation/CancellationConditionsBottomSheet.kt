/*
 * Shows the cancellation conditions in a bottom sheet that opens fully expanded and cannot be
 * dismissed by back or outside taps. The sheet lists items taken from the injected
 * CancellationService. onAttach sets the service from a shared screen component before any view
 * exists, so onViewCreated can read it. onViewCreated then fills the list adapter and shows the
 * device's UTC offset under the terms. The adapter lives on the fragment across views and is
 * detached from the RecyclerView in onDestroyView.
 */
package com.ub.onlinetours.views.cancellation

import app.di.PresentersModule
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import app.account.BaseBottomSheetFragment
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogCancellationConditionsBinding
import app.cancellation.list.CancellationConditionsAdapter
import com.ub.onlinetours.views.cancellation.service.CancellationService
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class CancellationConditionsBottomSheet : BaseBottomSheetFragment() {
    companion object

    private val binding: DialogCancellationConditionsBinding by viewBinding(DialogCancellationConditionsBinding::bind)

    @Inject
    lateinit var cancellationService: CancellationService

    private val adapter by lazy { CancellationConditionsAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The screen component is created once from the app component and then reused.
        if (AppComponentRegistry.screenComponent == null) {
            val appComponent = AppComponentRegistry.appComponent
                ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized")
            AppComponentRegistry.screenComponent = appComponent.createScreenComponent(PresentersModule())
        }
        // The non-null assertion holds because the branch above either found or created the screen
        // component.
        val component = AppComponentRegistry.screenComponent!!
        // Sets the lateinit cancellationService here; onViewCreated reads it, so this must run
        // before any view is created.
        CancellationConditionsBottomSheet_MembersInjector.injectCancellationService(
            this,
            component.appComponent.cancellationServiceProvider.get() as CancellationService
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Back presses and outside taps no longer dismiss the sheet, so the toolbar close
            // button is the way out.
            this@CancellationConditionsBottomSheet.isCancelable = false
            // The sheet opens fully expanded.
            setOnShowListener {
                (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cancellation_conditions, container, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it keeps it from staying registered with the
        // destroyed RecyclerView.
        binding.recyclerCancellation.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupHandler(topBarContainer)

            toolbar.close.setOnClickListener { dismiss() }

            toolbar.title.setText(R.string.cancellation_conditions)

            recyclerCancellation.adapter = adapter
            recyclerCancellation.itemAnimator = null

            // A null list becomes empty, and entries of any other type are dropped.
            val items = cancellationService.cancellationConditionsItem.orEmpty().filterIsInstance<CancellationConditionsItem>()

            // Replaces the whole list and redraws it; with no item animator there is no change
            // animation.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()

            // The xxx pattern prints the device's current UTC offset with a colon, e.g. +03:00,
            // which is passed as the argument of the terms string.
            localTime.text = getString(
                R.string.as_providing_terms,
                DateTimeFormatter.ofPattern("xxx")
                    .format(OffsetDateTime.now())
            )
        }
    }
}
