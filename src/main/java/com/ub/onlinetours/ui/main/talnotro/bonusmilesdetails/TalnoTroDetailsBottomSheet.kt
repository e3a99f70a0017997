/*
 * Shows a full-height bottom sheet with a list of items pushed by a Moxy presenter, plus a button
 * that opens the auth dialog. onAttach fills the presenter provider from a screen component kept
 * in a global registry, and onDestroyView clears that registry entry again. Once the dialog is
 * shown, the sheet is stretched to full height and expanded. The presenter drives shimmer, list
 * and title updates through the view callbacks. A successful auth result switches MainActivity to
 * the profile tab and closes the sheet.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails

import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.utils.common.showAuthDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsView
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TalnoTroDetailsAdapter
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TalnoTroDetailsItem
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogTalnoTroBinding
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsPresenter
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class TalnoTroDetailsBottomSheet : BaseBottomSheetFragment(), TalnoTroDetailsView {

    companion object {
        const val TAG = "TalnoTroBottomSheet"

        @JvmStatic
        fun onDialogShow(dialog: Dialog, fragment: TalnoTroDetailsBottomSheet, di: DialogInterface) =
            fragment.onDialogShow(dialog)
    }

    @Inject
    lateinit var provider: Provider<TalnoTroDetailsPresenter>

    private val binding by viewBinding(DialogTalnoTroBinding::bind)

    /**
     * The presenter is built from provider on first read, so onAttach must have injected provider
     * before that happens.
     */
    private val presenter by moxyPresenter { provider.get() }

    /**
     * One adapter lives as long as the fragment and is reused by each new view; update changes its
     * items list in place.
     */
    private val talnoTroAdapter: TalnoTroDetailsAdapter by lazy {
        TalnoTroDetailsAdapter()
    }

    override fun updateFavoritesCounter(count: Int) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates the screen component on first use, then injects the presenter provider
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent =
                AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // The !! depends on the block above having filled the registry whenever it was empty.
        TalnoTroDetailsBottomSheet_MembersInjector.injectProvider(
            this,
            AppComponentRegistry.screenComponent!!.talnoTroDetailsPresenterProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewBinding delegate binds this inflated view, so this layout must contain every
        // view that DialogTalnoTroBinding refers to.
        return inflater.inflate(R.layout.dialog_bonus_miles, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back press and outside taps never close the sheet; only close or the
            // auth-complete callback calls dismiss.
            this@TalnoTroDetailsBottomSheet.isCancelable = false
            setOnShowListener(DialogShowListener(this, this@TalnoTroDetailsBottomSheet, 4))
        }
    }


    private fun onDialogShow(dialog: DialogInterface) {
        val bottomSheet =
            (dialog as Dialog).findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            setupFullHeight(sheet)
            BottomSheetBehavior.from(sheet).apply {
                // The sheet opens fully expanded; skipCollapsed means a downward drag hides it
                // instead of stopping at a collapsed height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
            }
        }
    }

    private fun setupFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the params back makes the view request a layout, so the new height takes
        // effect.
        view.layoutParams = layoutParams
    }


    private fun setupRecycler() = with(binding) {
        recycler.adapter = talnoTroAdapter
        // Removing the animator means the full refresh in update redraws the list without item
        // animations.
        recycler.itemAnimator = null
        recycler.clipToOutline = true
    }

    private fun setupToolbar(toolbarTitle: String?) {
        binding.title.text = toolbarTitle
    }

    private fun setupButton() {
        // The sheet reacts to a finished auth only through the result listener registered in
        // setResultAuth.
        binding.button.setOnClickListener { requireActivity().showAuthDialog() }
        binding.close.setOnClickListener { dismiss() }
    }
    override fun onShowProgressDialog() {

    }
    override fun onHideProgressDialog() {

    }
    override fun update(
        item: List<TalnoTroDetailsItem>
    ) {
        // An empty list leaves the title blank.
        binding.title.text = item.firstOrNull()?.title
        // Each update replaces the whole list and then redraws all rows.
        talnoTroAdapter.items.clear()
        talnoTroAdapter.items.addAll(item)
        talnoTroAdapter.notifyDataSetChanged()
        setupToolbar(item.firstOrNull()?.title)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        setupButton()
        setResultAuth()
        binding.close.setOnClickListener { dismiss() }
        setupHandler(binding.linearLayout18)
    }

    private fun setResultAuth() {
        // If the activity is not a MainActivity, the cast yields null, so no tab switch happens
        // but the sheet is still dismissed.
        setFragmentResultListener("ON_SUCCESS_AUTH_COMPLETE") { _, _ ->
            val activity = requireActivity() as? MainActivity
            activity?.replaceFragment(
                R.id.menu_profile,
                ProfileHolderFragment(),
                "ProfileHolderFragment"
            )
            dismiss()
        }
    }

    override fun showShimmer() {
binding.recycler.showShimmer()
        // The button block stays hidden while loading and returns in hideShimmer.
        binding.buttonBlock.visibility = View.GONE

    }

    override fun hideShimmer() {
        binding.recycler.hideShimmer()
        binding.buttonBlock.visibility = View.VISIBLE
    }
    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it pointing at a destroyed
        // RecyclerView.
        binding.recycler.adapter = null
        // Clearing the shared component makes the next onAttach build a fresh one.
        AppComponentRegistry.screenComponent = null
        super.onDestroyView()
    }
}
