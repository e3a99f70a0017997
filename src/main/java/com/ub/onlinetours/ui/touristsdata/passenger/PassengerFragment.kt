/*
 * Shows the saved tourists that fit one tourist slot, lets the user pick one, and sends the choice
 * back. onViewCreated reads two Parcelables from the arguments: a PassengerViewModel with all
 * tourists, and the TouristData of the slot being filled. It keeps only the tourists whose isChild
 * matches the slot's isKid, then either fills PassengersRvAdapter or shows an empty-state block.
 * Tapping a row posts a fragment result to TouristsDataFragment and then closes this screen
 * through the back button. If either parcelable is missing, neither the list nor the empty state
 * is set up.
 */
package com.ub.onlinetours.ui.touristsdata.passenger

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentPassengerBinding
import app.account.BaseFragment
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel.TouristData
import com.ub.onlinetours.utils.setEdgeToEdgeActivity

class PassengerFragment: BaseFragment() {
    /**
     * The progress dialog and favourites counter hooks from BaseFragment do nothing on this
     * screen.
     */
    override fun onShowProgressDialog() = Unit

    override fun updateFavoritesCounter(count: Int) = Unit

    companion object {
        const val KEY_TOURIST_STATE = "KEY_TOURIST_STATE"

        /**
         * Used twice: as the argument key for the PassengerViewModel template, and as the result
         * key for the single tourist the user picked.
         */
        const val KEY_TOURIST_TEMPLATE_DATA = "KEY_TOURIST_TEMPLATE_DATA"
        /**
         * Argument key for the slot's TouristData; the same object is echoed back in the result so
         * it names the slot being filled.
         */
        const val KEY_TOURIST_ITEM = "KEY_TOURIST_ITEM"
    }

    private val binding by viewBinding(FragmentPassengerBinding::bind)
    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime. The click
     * lambda reads arguments and binding when it runs, so it relies on the view still existing.
     */
    private val passengersAdapter by lazy {
        PassengersRvAdapter { state ->
            parentFragmentManager.fragments.forEach {
                if (it is TouristsDataFragment) {
                    it.parentFragmentManager.setFragmentResult(
                        TouristsDataFragment.KEY_PASSENGER_REQUEST,
                        bundleOf(
                            KEY_TOURIST_TEMPLATE_DATA to state,
                            KEY_TOURIST_ITEM to arguments?.getParcelable<TouristData>(KEY_TOURIST_ITEM)
                        )
                    )
                }
            }
            // Reuses the back button's popBackStack listener instead of popping directly.
            binding.back.performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_passenger, container, false)
    }

    override fun onDestroyView() {
        // Detaches the fragment-scoped adapter so it stops referencing the destroyed RecyclerView.
        binding.rvPassengersContent.adapter = null
        super.onDestroyView()
    }

    /**
     * Covers the pre-API-33 untyped getParcelable calls below.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val globalContainer = binding.rootView
        setEdgeToEdgeActivity(globalContainer)

        binding.back.setOnClickListener { parentFragmentManager.popBackStack() }

        binding.rvPassengersContent.apply {
            adapter = passengersAdapter
            // Without an animator, list updates redraw with no change animations.
            itemAnimator = null
        }

        // The class loader is set so the parcelable can be unmarshalled
        val templateData = arguments?.let { args ->
            val loader = PassengerViewModel::class.java.classLoader
            if (args.classLoader != loader) {
                args.classLoader = loader
            }
            // API 33 and later use the typed getParcelable overload; older versions fall back to
            // the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_TOURIST_TEMPLATE_DATA, PassengerViewModel::class.java)
            } else {
                args.getParcelable<PassengerViewModel>(KEY_TOURIST_TEMPLATE_DATA)
            }
        }
        // The class loader is checked again because TouristData may come from a different loader
        // than PassengerViewModel.
        val touristData = arguments?.let { args ->
            val loader = TouristData::class.java.classLoader
            if (args.classLoader != loader) {
                args.classLoader = loader
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_TOURIST_ITEM, TouristData::class.java)
            } else {
                args.getParcelable<TouristData>(KEY_TOURIST_ITEM)
            }
        }

        if (templateData != null && touristData != null) {
            // Example: for a slot with isKid = true and tourists [adult, child, child], the two
            // children are kept.
            val filteredList = templateData.tourists.filter { it.isChild == touristData.isKid }

            if (filteredList.isNullOrEmpty()) {
                binding.flPassengersEmptyFragmentContainer.visibility = View.VISIBLE

                // The subtitle tells the user whether no children or no adults were found.
                if (touristData.isKid) {
                    binding.tvSubtitlePassengersAuth.text = getString(R.string.empty_kids_passengers_subtitle)
                } else {
                    binding.tvSubtitlePassengersAuth.text = getString(R.string.empty_passengers_subtitle)
                }

                binding.flPassengersFragmentContainer.visibility = View.GONE
                binding.rvPassengersContent.visibility = View.GONE
                binding.flPassengersEmptyFragmentContainer.visibility = View.VISIBLE
                binding.flPassengersFragmentContainer.visibility = View.GONE

                // The progress bar is hidden here and in the non-empty branch, but not when an
                // argument is missing.
                showProgressBar(false)
            } else {
                passengersAdapter.update(filteredList)

                binding.flPassengersEmptyFragmentContainer.visibility = View.GONE
                binding.flPassengersFragmentContainer.visibility = View.VISIBLE

                showProgressBar(false)
            }
        }
    }
}
