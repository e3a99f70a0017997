/*
 * A full-screen slide-in dialog lets the user choose how many adults and kids a service covers,
 * shows per-group and total prices, and reports the choice through the fragment result API. The
 * model is read once from the arguments in onViewCreated, and the counter buttons then change its
 * counts in place. After each change the handlers re-render through configurePriceSubtitles and
 * configureButtons, and most of them also sync the "all" switch through isAllSelected. Apply
 * returns the model under RESULT_ACTION_APPLY, or under RESULT_ACTION_REMOVE when the switch is
 * off and both counts are zero.
 */
package com.ub.onlinetours.ui.touristsdata.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogServiceRootBinding
import com.ub.onlinetours.ui.touristsdata.model.ServicesExcludeDialogModel
import com.ub.onlinetours.utils.common.setOnSingleClickListener

class ServicesBottomDialog : DialogFragment() {
    /**
     * Bound to the view returned by onCreateView, so it is only usable while that view exists,
     * from onViewCreated onward.
     */
    private val binding: DialogServiceRootBinding by viewBinding(DialogServiceRootBinding::bind)
    /**
     * The service being edited; callers can read it but only this dialog assigns it, and the
     * counter handlers change its counts in place, so the result bundle carries the edited counts.
     */
    var service: ServicesExcludeDialogModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the resulting theme when it builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext(), theme) {}
        dialog.window?.setWindowAnimations(R.style.DialogSlideAnimation)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_service_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 34 and above, the root is padded by the system-bar insets, and the insets are
        // returned unconsumed so child views still receive them.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Edge-to-edge: keep the content clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.rootView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
        val arguments = arguments
        if (arguments != null) {
            // The model must be unparcelled with the app's class loader
            val classLoader = ServicesExcludeDialogModel::class.java.classLoader
            // Set before getParcelable so the model class can be resolved while the bundle is
            // unparcelled.
            if (arguments.classLoader != classLoader) {
                arguments.classLoader = classLoader
            }
        }
        // Null when there are no arguments or the key is absent; every later service?. expression
        // then falls back to null or its 0 default.
        service = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_SERVICE, ServicesExcludeDialogModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(KEY_SERVICE)
        }
        binding.aivServiceBackarrow.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
        // For any type other than "common", the adult row is shown only when a per-adult price
        // exists and the adult maximum is above zero, and the kids row likewise; these branches
        // only ever make rows visible.
        if (service?.type != "common") {
            if (service?.pricePerAdult != null) {
                if ((service?.maxAdultsCount ?: 0) > 0) {
                    binding.clServiceAdultContainer.isVisible = true
                }
            }
            if (service?.pricePerKid != null) {
                if ((service?.maxKidsCount ?: 0) > 0) {
                    binding.clServiceKidsContainer.isVisible = true
                }
            }
        }
        // Renders the starting state once before any listener can change the counts.
        configurePriceSubtitles()
        configureButtons()
        service?.title?.let { title -> binding.tvServiceOfTitle.text = title }
        service?.currentAdultCount?.let { adultCount ->
            binding.tvServiceAdultsCount.text = adultCount.toString()
        }
        service?.currentKidsCount?.let { kidCount ->
            binding.tvServiceChildCount.text = kidCount.toString()
        }
        binding.ivServiceAdultMinus.setOnClickListener {
            // The guard keeps the count from going below zero, so the refresh only runs when a
            // decrement actually happened.
            if ((service?.currentAdultCount ?: 0) > 0) {
                service?.currentAdultCount = service?.currentAdultCount?.minus(1)
                binding.tvServiceAdultsCount.text = service?.currentAdultCount.toString()
                configurePriceSubtitles()
                configureButtons()
                binding.scServiceSwitch.isChecked = isAllSelected()
            }
        }

        binding.ivServiceAdultPlus.setOnClickListener {
            // Increments stop at the maximum; a null maximum counts as 0, which blocks every
            // increment. The refresh below runs even when nothing changed.
            if((service?.currentAdultCount ?: 0) < (service?.maxAdultsCount ?: 0)) {
                service?.currentAdultCount = service?.currentAdultCount?.plus(1)
                binding.tvServiceAdultsCount.text = service?.currentAdultCount.toString()
            }
            configurePriceSubtitles()
            configureButtons()
            binding.scServiceSwitch.isChecked = isAllSelected()
        }

        binding.ivServiceChildMinus.setOnClickListener {
            if((service?.currentKidsCount ?: 0) > 0) {
                service?.currentKidsCount = service?.currentKidsCount?.minus(1)
                binding.tvServiceChildCount.text = service?.currentKidsCount.toString()
                binding.scServiceSwitch.isChecked = isAllSelected()
            }
            configurePriceSubtitles()
            configureButtons()
        }
        binding.ivServiceChildPlus.setOnClickListener {
            if((service?.currentKidsCount ?: 0) < (service?.maxKidsCount ?: 0)) {
                service?.currentKidsCount = service?.currentKidsCount?.plus(1)
                binding.tvServiceChildCount.text = service?.currentKidsCount.toString()
            }
            configurePriceSubtitles()
            configureButtons()
            binding.scServiceSwitch.isChecked = isAllSelected()
        }

        binding.btnServiceApply.setOnClickListener {
            // Remove is sent only when the switch is off and both counts equal 0; a null count
            // fails the == 0 test and falls through to apply.
            if (!binding.scServiceSwitch.isChecked && service?.currentKidsCount == 0 && service?.currentAdultCount == 0) {
                service?.let {
                    setFragmentResult(
                        RESULT_ACTION_REMOVE,
                        bundleOf(BUNDLE_KEY_SERVICE to it)
                    )
                }
                dismissAllowingStateLoss()
            } else {
                applyService()
            }
            dismiss()
        }
        // Also fires when isChecked is changed from code, as at the end of this method and in the
        // counter handlers. Example: price per adult 100 with 0 adults chosen gives 100 (the unit
        // price), and with 2 chosen gives 200; when checked, the maximum is used instead, so a
        // maximum of 3 gives 300. The kids amount is added the same way.
        binding.scServiceSwitch.setOnCheckedChangeListener { _, isChecked ->
            val pricePerAdult =
                if (service?.currentAdultCount == 0) service?.pricePerAdult ?: 0 else (service?.pricePerAdult
                    ?: 0).times(service?.currentAdultCount ?: 0)
            val pricePerKid =
                if (service?.currentKidsCount == 0) service?.pricePerKid ?: 0 else (service?.pricePerKid
                    ?: 0).times(service?.currentKidsCount ?: 0)
            val plusAdultsPrice =
                if (binding.scServiceSwitch.isChecked) ((service?.pricePerAdult ?: 0)
                    .times(service?.maxAdultsCount ?: 0)) else pricePerAdult
            val plusKidsPrice =
                if (binding.scServiceSwitch.isChecked) ((service?.pricePerKid ?: 0)
                    .times(service?.maxKidsCount ?: 0)) else pricePerKid
            val amount = plusAdultsPrice.plus(plusKidsPrice)
            // A "common" service shows its flat cost instead of the computed sum.
            val commonPrice = if (service?.type == "common") {
                service?.cost
            } else {
                amount
            }
            binding.tvServiceAllSubtitle.text = "+ ${getString(R.string.common_price, commonPrice.toString())}"
            binding.tvServiceAllSubtitle.setTextColor(
                resources.getColor(
                    if (isChecked) R.color.TextPrimary else R.color.TextTertiary,
                    requireContext().theme
                )
            )
            configureButtons()
        }
        binding.tvServiceDesc.text = service?.description
        // Starts checked only when both counts are at their maximum and the service is marked
        // included; this runs after the listener is set, so a change fires it.
        binding.scServiceSwitch.isChecked =
            (service?.currentAdultCount ?: 0) == (service?.maxAdultsCount ?: 0) && (service?.currentKidsCount ?: 0) == (service?.maxKidsCount ?: 0) && service?.included == true
    }

    private fun applyService() {
        service?.let { service->
            setFragmentResult(
                RESULT_ACTION_APPLY,
                bundleOf(BUNDLE_KEY_SERVICE to service)
            )
        }
        dismissAllowingStateLoss()
    }

    private fun configureButtons() {
        // Minus icons turn gray at zero, and plus icons turn gray when the count equals the
        // maximum, compared by equality, so null equals null also counts as at the maximum.
        binding.ivServiceAdultMinus.setBackgroundResource(if ((service?.currentAdultCount ?: 0) > 0) R.drawable.vector_minus else R.drawable.vector_minus_gray)
        binding.ivServiceChildMinus.setBackgroundResource(if ((service?.currentKidsCount ?: 0) > 0) R.drawable.vector_minus else R.drawable.vector_minus_gray)
        binding.ivServiceAdultPlus.setBackgroundResource(if (service?.currentAdultCount == service?.maxAdultsCount) R.drawable.vector_plus_gray else R.drawable.vector_plus)
        binding.ivServiceChildPlus.setBackgroundResource(if (service?.currentKidsCount == service?.maxKidsCount) R.drawable.vector_plus_gray else R.drawable.vector_plus)
    }

    private fun configurePriceSubtitles() {
        // A zero count shows the unit price in the tertiary color, and a positive count shows unit
        // price times count in the primary color. For example, a kid price of 50 with 3 kids gives
        // 150.
        val pricePerAdult =
            if ((service?.currentAdultCount ?: 0) == 0) service?.pricePerAdult ?: 0 else (service?.pricePerAdult
                ?: 0).times(service?.currentAdultCount ?: 0)
        binding.tvServiceAdultSubtitle.text = "+ ${getString(R.string.common_price, pricePerAdult.toString())}"
        binding.tvServiceAdultSubtitle.setTextColor(
            resources.getColor(
                if ((service?.currentAdultCount ?: 0) == 0) R.color.TextTertiary else R.color.TextPrimary,
                requireContext().theme
            )
        )
        val pricePerKid =
            if ((service?.currentKidsCount ?: 0) == 0) service?.pricePerKid ?: 0 else (service?.pricePerKid
                ?: 0).times(service?.currentKidsCount ?: 0)
        binding.tvServiceKidSubtitle.text = "+ ${getString(R.string.common_price, pricePerKid.toString())}"
        binding.tvServiceKidSubtitle.setTextColor(
            resources.getColor(
                if ((service?.currentKidsCount ?: 0) == 0) R.color.TextTertiary else R.color.TextPrimary,
                requireContext().theme
            )
        )
        // Unlike the switch listener, this total always uses the maximum counts whatever the
        // switch state; only the color follows the switch.
        val plusAdultsPrice = (service?.pricePerAdult ?: 0).times(service?.maxAdultsCount ?: 0)
        val plusKidsPrice = (service?.pricePerKid ?: 0).times(service?.maxKidsCount ?: 0)
        val amount = plusKidsPrice.plus(plusAdultsPrice)
        val commonPrice = if (service?.type == "common") {
            // A missing cost for a "common" service is shown as 0.
            service?.cost ?: 0
        } else {
            amount
        }
        binding.tvServiceAllSubtitle.text = "+ ${getString(R.string.common_price, commonPrice.toString())}"
        binding.tvServiceAllSubtitle.setTextColor(
            resources.getColor(
                if (!binding.scServiceSwitch.isChecked) R.color.TextTertiary else R.color.TextPrimary,
                requireContext().theme
            )
        )
    }

    /**
     * True when both current counts equal their maximums, with a null maximum treated as 0 and a
     * null current count never matching. Example: max adults 2, max kids null, 2 adults and 0 kids
     * gives true.
     */
    private fun isAllSelected() =
        service?.currentAdultCount == (service?.maxAdultsCount ?: 0)
                && service?.currentKidsCount == (service?.maxKidsCount ?: 0)

    companion object {
        // KEY_SERVICE is the argument key, BUNDLE_KEY_SERVICE holds the model in the result
        // bundle, and the two action strings are the result request keys.
        private const val KEY_SERVICE = "ServicesExcludeDialogModel"
        private const val BUNDLE_KEY_SERVICE = "BUNDLE_KEY_SERVICE"
        private const val RESULT_ACTION_APPLY = "ACTION_APPLY"
        private const val RESULT_ACTION_REMOVE = "ACTION_REMOVE"
    }
}
