/*
 * Shows the resorts of one arrival as chips in two groups, popular and other, and lets the user
 * build a sorted group of selected resort chips, with the all-resorts chip as the default choice.
 * onCreate copies the arrival fields from the arguments and asks the presenter to load resorts;
 * the presenter answers through the IResortView callbacks, which toggle the scroll view and fill
 * the chip groups. The selection lives in presenter.selectedItems, and the arrival item is put
 * back into it when the selection would otherwise be empty. The start button passes the selection
 * to presenter.selectArrival and, in its callback, posts a fragment result and closes the parent
 * ViewPagerDialog, whose header views this fragment also drives.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.forEach
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchArrivalPopularBinding
import com.ub.onlinetours.di.services.api.models.response.ResortItem
import com.ub.onlinetours.di.services.api.models.response.ResortResponce
import com.ub.onlinetours.ui.searchparams.interfaces.IResortView
import com.ub.onlinetours.ui.searchparams.presenters.ResortLoadingState
import com.ub.onlinetours.ui.searchparams.presenters.ResortPresenter
import com.ub.onlinetours.utils.FontUtils
import com.ub.onlinetours.utils.getDp
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ResortFragment : MvpAppCompatFragment(), IResortView {
    companion object

    val binding: DialogSearchArrivalPopularBinding by viewBinding(DialogSearchArrivalPopularBinding::bind)

    val presenter by moxyPresenter {
        // The "isEdit" argument defaults to false when the arguments or the key are missing.
        ResortPresenter(arguments?.getBoolean("isEdit") ?: false)
    }

    /**
     * Set in onViewCreated; until then getColor resolves every color to 0.
     */
    var parentDialog: ViewPagerDialog? = null
    /**
     * These arrival fields are copied from the arguments in onCreate, with 0, "" or false when a
     * key is absent.
     */
    var arrivalId: Int = 0
    var arrivalType: String = ""
    var arrivalName: String = ""
    var arrivalVisa: Boolean = false
    var arrivalVisaTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrivalId = arguments?.getInt("arrivalId", 0) ?: 0
        arrivalType = arguments?.getString("arrivalType", "") ?: ""
        arrivalName = arguments?.getString("arrivalName", "") ?: ""
        arrivalVisa = arguments?.getBoolean("arrivalVisa", false) ?: false
        arrivalVisaTitle = arguments?.getString("arrivalVisaTitle", "") ?: ""
        // Loading is requested in onCreate, before onViewCreated assigns parentDialog.
        presenter.getResortsList(arrivalId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_search_arrival_popular, container, false)
    }

    override fun onHideProgressDialog() {
        binding.nestedScrollView.visibility = View.VISIBLE
    }

    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onLoadResorts(it: ResortResponce?) {
        // The arrival itself, wrapped as a ResortItem, becomes the only selected item before any
        // chips exist.
        presenter.arrivalItem = ResortItem(arrivalId, arrivalType, arrivalName)
        presenter.selectedItems.apply {
            clear()
            add(presenter.arrivalItem)
        }
        presenter.addToSelected(presenter.arrivalItem)

        // The state arrays and the color arrays pair up by index: checked gives the brand surface
        // with white text, and unchecked gives the neutral background with secondary text.
        binding.allResorts.setChipBackgroundColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    getColor(R.color.SurfaceBrand),
                    getColor(R.color.BackgroundNeutral50)
                )
            )
        )
        binding.allResorts.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    getColor(R.color.TextWhite),
                    getColor(R.color.TextSecondary)
                )
            )
        )
        binding.allResorts.rippleColor =
            ColorStateList.valueOf(getColor(android.R.color.transparent))
        // Tapping all-resorts resets the selection to the arrival item, empties the selected group
        // and shows again every chip hidden by earlier picks.
        binding.allResorts.setOnClickListener {
            binding.allResorts.isChecked = true
            presenter.selectedItems.apply {
                clear()
                add(presenter.arrivalItem)
            }
            binding.selectedResorts.removeAllViews()
            binding.popularResorts.forEach {
                it.visibility = View.VISIBLE
            }
            binding.otherResorts.forEach {
                it.visibility = View.VISIBLE
            }
        }

        // Chips are built only while the popular group has no children, so a repeated load keeps
        // the existing chips.
        if (binding.popularResorts.childCount == 0) {
            it?.popular?.forEach { item ->
                binding.popularResorts.addView(
                    setChip(item, false)
                        .apply {
                            // Picking a chip hides it in its source group, and selectResort adds a
                            // checked copy of it to the selected group.
                            setOnClickListener {
                                selectResort(item)
                                this.visibility = View.GONE
                            }
                        }
                )
            }

            if (binding.otherResorts.childCount == 0) {
                it?.other?.forEach { item ->
                    binding.otherResorts.addView(
                        setChip(item, false)
                            .apply {
                                setOnClickListener {
                                    selectResort(item)
                                    this.visibility = View.GONE
                                }
                            }
                    )
                }
            }
        }
    }

    override fun onRemoveLastSelectedItem() {
        binding.allResorts.isChecked = true
    }

    override fun onShowProgressDialog() {
        binding.nestedScrollView.visibility = View.GONE
    }

    /**
     * The current selected chips and the new one are sorted by their text and added back. For
     * example, with "Sochi" selected, adding "Anapa" gives the order Anapa, Sochi.
     */
    fun selectResort(item: ResortItem) {
        binding.allResorts.isChecked = false
        presenter.addToSelected(item)
        val intSelectedList = binding.selectedResorts.children.toMutableList()
        intSelectedList.add(setChip(item, true))
        // The cast requires every child of the selected group to be a Chip.
        if (intSelectedList.size > 1) intSelectedList.sortWith(compareBy { (it as Chip).text.toString() })
        binding.selectedResorts.removeAllViews()
        intSelectedList.forEach { binding.selectedResorts.addView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentDialog = parentFragment as? ViewPagerDialog
        presenter.sendEventShowDirectionToScreen()

        // Stores the selected resorts in the search state and closes the dialog
        binding.btnStartSearch.setOnClickListener {
            // isEdit is read again from the arguments on each tap.
            val isEdit = arguments?.getBoolean("isEdit") ?: false
            presenter.selectArrival(isEdit) {
                // An empty bundle under the key "OnChangeListener" goes to the fragment manager of
                // the parent dialog, and then the dialog is dismissed.
                parentDialog?.parentFragmentManager?.setFragmentResult("OnChangeListener", bundleOf())
                parentDialog?.dismiss()
            }
        }

        binding.tvArrivalTitle.text = arrivalName
        binding.tvArrivalSubtitle.text = arrivalVisaTitle

        // These views are looked up by id inside the parent dialog's view, and each call does
        // nothing while parentDialog or its view is null.
        parentDialog?.view?.findViewById<TextView>(R.id.title)?.text = getString(R.string.popular_destinations)
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.backBtn)?.visibility = View.VISIBLE
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.backBtn)
            ?.setOnClickListener {
                // Back returns the pager to its first page and clears the presenter's loading
                // state.
                parentDialog?.viewPager?.setCurrentItem(0)
                presenter.resortLoadingState = ResortLoadingState(false, null)
            }
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.closeBtn)
            ?.setOnClickListener {
                parentDialog?.dismiss()
            }
    }

    /**
     * Colors are resolved with the parent dialog's context; without a parent dialog the result is
     * 0, which is a fully transparent color int.
     */
    fun getColor(@ColorRes colorRes: Int): Int {
        return parentDialog?.let {
            ContextCompat.getColor(
                it.requireContext(),
                colorRes
            )
        }
            ?: 0
    }

    /**
     * With checked true the chip is a removable entry for the selected group; with false it is a
     * plain entry for the popular or other group. isClickable false is overridden later, because
     * View.setOnClickListener makes a view clickable.
     */
    fun setChip(item: ResortItem, checked: Boolean): Chip {
        return Chip(binding.popularResorts.context).apply {
            text = item.name
            isClickable = false
            isCheckable = checked
            isFocusable = false
            isChecked = checked
            checkedIcon = null
            typeface = FontUtils.getFont(binding.popularResorts.context, R.font.manrope)
            textSize = 14f
            // The chip is drawn 22dp high, but its touch target is kept at 40dp.
            height = 22.getDp()
            ensureAccessibleTouchTarget(40.getDp())
            setEnsureMinTouchTargetSize(true)

            if (checked) {
                closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.vector_close_white)
                isCloseIconVisible = true
                closeIconTint = ColorStateList.valueOf(getColor(R.color.TextWhite))
                setOnCloseIconClickListener {
                    // Selected items are matched by id, so every item with that id is removed.
                    if (presenter.selectedItems.any { resort -> resort.id == item.id }) {
                        presenter.selectedItems.removeIf { resort ->
                            resort.id == item.id
                        }
                    }
                    // Removing the last selected resort puts the arrival item back and rechecks
                    // all-resorts through the view state.
                    if (presenter.selectedItems.isEmpty()) {
                        presenter.selectedItems.add(presenter.arrivalItem)
                        presenter.viewState.onRemoveLastSelectedItem()
                    }

                    binding.selectedResorts.removeView(it)

                    // The source chip is found by its text, not by id, so every chip with the same
                    // name becomes visible again.
                    binding.popularResorts.children.forEach { popularsChips ->
                        if ((it as Chip).text == (popularsChips as Chip).text) {
                            popularsChips.visibility = View.VISIBLE
                        }
                    }

                    binding.otherResorts.children.forEach { otherChips ->
                        if ((it as Chip).text == (otherChips as Chip).text) {
                            otherChips.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Single-color lists are enough here because these chips never switch between checked
            // and unchecked.
            chipBackgroundColor = ColorStateList.valueOf(
                if (checked) getColor(R.color.SurfaceBrand) else getColor(R.color.BackgroundNeutral50)
            )
            rippleColor = ColorStateList.valueOf(getColor(android.R.color.transparent))
            setTextColor(
                ColorStateList.valueOf(
                    if (checked) getColor(R.color.TextWhite) else getColor(
                        R.color.TextSecondary
                    )
                )
            )
        }
    }
}
