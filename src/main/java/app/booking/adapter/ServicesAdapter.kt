/*
 * Shows optional services as rows with a title, a description, adult and kid counters and an
 * on/off switch. onCreateViewHolder inflates rv_exclude_service, checks each required child view
 * in a fixed order and wraps them in a ScreenBinding held by an ExcludeServiceViewHolder.
 * onBindViewHolder fills that binding from services at the given position and attaches fresh
 * button, touch and switch listeners on every bind. All of these are routed through two
 * ServiceToggleHandler instances that report to listener. services must be assigned before use,
 * while listener can be set or replaced at any time because it is read only when a handler runs.
 */
package app.booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapters.ExcludeServiceViewHolder
import app.booking.adapters.ServiceClickListener
import app.booking.adapters.ServiceSwitchListener
import app.booking.adapters.ServiceSelectionListener
import app.ui.binding2.ScreenBinding
import app.booking.adapters.ServiceTouchListener
import app.booking.adapters.btnAdultMinus
import app.booking.adapters.btnAdultPlus
import app.booking.adapters.btnKidsMinus
import app.booking.adapters.btnKidsPlus
import app.booking.adapters.clServiceAdultContainer
import app.booking.adapters.clServiceKidsContainer
import app.booking.adapters.switchService
import app.booking.adapters.tvAdultCount
import app.booking.adapters.tvDescription
import app.booking.adapters.tvKidsCount
import app.booking.adapters.tvTitle
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.views.switches.SwitchView

class ServicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var services: List<BookingViewModel.ExcludeServicesData.ServiceExcludeData>
    /**
     * While null, every toggle has no effect; handlers look it up on each call, so rows bound
     * earlier pick up a later assignment.
     */
    var listener: ServiceSelectionListener? = null

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_exclude_service, parent, false)
        // id of the required child view checked last
        var missingId = R.id.cl_service_adults
        // Each ?: return@bind leaves only this block and falls through to the throw below, while
        // the return after building the binding exits onCreateViewHolder itself because run is
        // inline.
        run bind@{
            val clServiceAdultContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_service_adults) ?: return@bind
            missingId = R.id.cl_service_kids
            val clServiceKidsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_service_kids) ?: return@bind
            missingId = R.id.cl_service_header
            // Some lookups keep no result: they only require the view to exist and are not passed
            // into the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_service_header) ?: return@bind
            missingId = R.id.cl_service_counters
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_service_counters) ?: return@bind
            missingId = R.id.divider_service_1
            ViewBindings.findChildViewById<View>(view, R.id.divider_service_1) ?: return@bind
            missingId = R.id.divider_service_2
            ViewBindings.findChildViewById<View>(view, R.id.divider_service_2) ?: return@bind
            missingId = R.id.cl_service_total
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_service_total) ?: return@bind
            missingId = R.id.btn_adult_minus
            val adultMinusView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_adult_minus) ?: return@bind
            missingId = R.id.btn_adult_plus
            val adultPlusView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_adult_plus) ?: return@bind
            missingId = R.id.btn_kids_minus
            val kidsMinusView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_kids_minus) ?: return@bind
            missingId = R.id.btn_kids_plus
            val kidsPlusView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_kids_plus) ?: return@bind
            missingId = R.id.cl_service_switch
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_service_switch) ?: return@bind
            missingId = R.id.switch_service
            val serviceSwitch = ViewBindings.findChildViewById<SwitchView>(view, R.id.switch_service) ?: return@bind
            missingId = R.id.tv_adult_count
            val adultCountView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_adult_count) ?: return@bind
            missingId = R.id.tv_adult_price
            val adultPriceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_adult_price) ?: return@bind
            missingId = R.id.tv_service_description
            val descriptionView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_service_description) ?: return@bind
            missingId = R.id.tv_kids_count
            val kidsCountView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_kids_count) ?: return@bind
            missingId = R.id.tv_kids_title
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_kids_title) ?: return@bind
            missingId = R.id.tv_kids_price
            val kidsPriceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_kids_price) ?: return@bind
            missingId = R.id.tv_adult_label
            val priceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_adult_label) ?: return@bind
            missingId = R.id.tv_kids_label
            val priceLabelView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_kids_label) ?: return@bind
            missingId = R.id.tv_service_total
            val totalPriceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_service_total) ?: return@bind
            missingId = R.id.tv_service_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_service_title) ?: return@bind
            // The arguments are positional, so their order must match ScreenBinding's constructor;
            // the root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            val binding = ScreenBinding(
                view as ConstraintLayout,
                clServiceAdultContainer,
                clServiceKidsContainer,
                adultMinusView,
                adultPlusView,
                kidsMinusView,
                kidsPlusView,
                serviceSwitch,
                adultCountView,
                adultPriceView,
                descriptionView,
                kidsCountView,
                kidsPriceView,
                priceView,
                priceLabelView,
                totalPriceView,
                titleView
            )
            return ExcludeServiceViewHolder(binding)
        }
        // Reached only after a failed lookup; getResourceName turns missingId into a readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ExcludeServiceViewHolder
        val service = services[position]

        // Fresh handlers are made on every bind: onServiceApply sends true and onServiceRemove
        // sends false to the listener's action.
        val onServiceApply = ServiceToggleHandler(parent = this, arity = 0)
        val onServiceRemove = ServiceToggleHandler(parent = this, arity = 1)

        // The service is stored on the holder before updatePrices and updateCountBackgrounds run
        // further down.
        viewHolder.service = service
        val binding = viewHolder.binding

        // A null title, like a null count below, leaves the view's existing text, which on a
        // recycled holder is the previous row's.
        service.title?.let {
            binding.tvTitle.text = it
        }

        binding.tvDescription.text = service.description

        service.currentAdultCount?.let {
            binding.tvAdultCount.text = it.toString()
        }

        service.currentKidsCount?.let {
            binding.tvKidsCount.text = it.toString()
        }

        // Both counter blocks are hidden first so a recycled row starts clean. A non-"common"
        // service reopens one only when it has a price and a maximum above 0, so pricePerAdult 500
        // with maxAdultsCount null (read as 0) stays hidden.
        binding.clServiceAdultContainer.visibility = View.GONE
        binding.clServiceKidsContainer.visibility = View.GONE
        if (
            service.type != "common"
        ) {
            if (service.pricePerAdult != null && (service.maxAdultsCount ?: 0) > 0) {
                binding.clServiceAdultContainer.visibility = View.VISIBLE
            }

            if (service.pricePerKid != null && (service.maxKidsCount ?: 0) > 0) {
                binding.clServiceKidsContainer.visibility = View.VISIBLE
            }
        }

        viewHolder.updatePrices()
        viewHolder.updateCountBackgrounds()

        // setChecked runs only when the switch differs from service.checked, and it runs before
        // this bind's change listener is attached further down.
        binding.switchService.let { switch ->
            val switchChecked = switch.checked
            val checked = service.checked
            if (switchChecked != checked) {
                switch.setChecked(checked)
            }
        }

        // The four counter buttons share both handlers and differ only in the arity passed: 0 for
        // adult minus, 1 for adult plus, 2 for kids minus and 3 for kids plus.
        binding.btnAdultMinus.setOnClickListener(
            ServiceClickListener(
                service = service,
                viewHolder = viewHolder,
                onServiceApply = onServiceApply,
                onServiceRemove = onServiceRemove,
                arity = 0,
            )
        )

        binding.btnAdultPlus.setOnClickListener(
            ServiceClickListener(
                service = service,
                viewHolder = viewHolder,
                onServiceApply = onServiceApply,
                onServiceRemove = onServiceRemove,
                arity = 1,
            )
        )

        binding.btnKidsMinus.setOnClickListener(
            ServiceClickListener(
                service = service,
                viewHolder = viewHolder,
                onServiceApply = onServiceApply,
                onServiceRemove = onServiceRemove,
                arity = 2,
            )
        )

        binding.btnKidsPlus.setOnClickListener(
            ServiceClickListener(
                service = service,
                viewHolder = viewHolder,
                onServiceApply = onServiceApply,
                onServiceRemove = onServiceRemove,
                arity = 3,
            )
        )

        // Touch and check listeners are replaced on every bind so that they act on this position's
        // service and holder.
        binding.switchService.setOnTouchListener(
            ServiceTouchListener(3, viewHolder)
        )

        // Switch changes route onServiceApply as onSelected and onServiceRemove as onDeselected.
        binding.switchService.setOnCheckedChangeListener(
            ServiceSwitchListener(
                viewHolder = viewHolder,
                service = service,
                onSelected = onServiceApply,
                onDeselected = onServiceRemove,
            )
        )
    }
}
