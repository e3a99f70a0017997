/*
 * Shows a bottom sheet that cannot be cancelled, with frozen-mile details read from the fragment
 * arguments. onCreateDialog sets up the dialog and onCreateView inflates the layout. onViewCreated
 * then attaches the adapter and button listeners, and fills the list and counters from the
 * arguments. The arguments can hold a parcelable under "FROZEN_CONTENT" and the ints
 * "FROZEN_MILES" and "FROZEN_COUNT". If any of these is missing, the list is hidden or the counter
 * shows zero.
 */
package app.briletra

import by.kirich1409.viewbindingdelegate.viewBinding
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import app.tracking.AppUtils
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogTalnoTroFrozenBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.ui.main.talnotro.history.DependencyFactory
import com.ub.onlinetours.ui.reviews.fragment.ViewBindingLambda
import mappers.toBlockList
import mappers.toDetailsItem

/**
 * Dialog that gives detailed information about frozen miles
 */
class TalnoTroFrozenDialog : BaseBottomSheetFragment() {

    val binding: DialogTalnoTroFrozenBinding by
        viewBinding(ViewBindingLambda(1, 29) as (TalnoTroFrozenDialog) -> DialogTalnoTroFrozenBinding)

    private val adapter by lazy(DependencyFactory(23))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // With the fragment not cancelable, the sheet is not closed by back presses or touches
        // outside it, so the button listeners set in onViewCreated are what remain to handle
        // closing.
        this@TalnoTroFrozenDialog.isCancelable = false
        setOnShowListener(DialogShowListener(this, this@TalnoTroFrozenDialog, 14))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bonus_miles_frozen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.run {
            adapter = this@TalnoTroFrozenDialog.adapter
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            // Setting the item animator to null turns off change animations for the item list set
            // below.
            itemAnimator = null
        }

        binding.closeButton.setOnClickListener(PresenterFactory(this, 1))
        binding.closeButton.setOnClickListener(PresenterFactory(this, 2))
        binding.actionButton.setOnClickListener(PresenterFactory(this, 0))
        setupHandler(binding.modalHeader)

        // The result is null when the fragment has no arguments or when the key holds no
        // parcelable of this type.
        val frozenContent: TalnoTroDetailsResponse? = arguments?.let { bundle ->
            val classLoader = TalnoTroDetailsResponse::class.java.classLoader
            // The bundle needs the class loader that knows TalnoTroDetailsResponse to unparcel
            // it. It is set only when it differs.
            if (bundle.classLoader != classLoader) {
                bundle.classLoader = classLoader
            }
            // On API 33 and above the typed getParcelable overload is used, and older versions
            // fall back to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("FROZEN_CONTENT", TalnoTroDetailsResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<TalnoTroDetailsResponse>("FROZEN_CONTENT")
            }
        }

        val states = frozenContent?.toDetailsItem()?.blocks
        // Without details blocks the recycler is hidden, so the sheet shows only the counters.
        if (states != null) {
            adapter.setItems(states.toBlockList())

            binding.recycler.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.GONE
        }

        // Bundle.getInt returns 0 for an absent key, so a missing count and missing arguments both
        // show a formatted zero.
        binding.frozenMiles.text =
            AppUtils.formatNumber(arguments?.getInt("FROZEN_MILES") ?: 0)
        binding.frozenCount.text =
            AppUtils.formatNumber(arguments?.getInt("FROZEN_COUNT") ?: 0)
    }
}
