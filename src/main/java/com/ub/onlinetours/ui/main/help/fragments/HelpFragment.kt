/*
 * Drives the help screen, which is a RecyclerView whose items and shimmer state come from a Moxy
 * presenter through update(). The presenter is built on first use from a screen component that is
 * shared through AppComponentRegistry and created only when missing. The adapter's click callbacks
 * first send an analytics event through the presenter. They then open a link, dial a number, show
 * a FAQ bottom sheet or replace the main container with a web view page. The adapter is scoped to
 * the fragment, so it is attached when the view is created and detached when the view is
 * destroyed.
 */
package com.ub.onlinetours.ui.main.help.fragments

import app.di.PresentersModule
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.account.BaseFragment
import com.ub.onlinetours.ui.main.help.adapter.HelpAdapter
import javax.inject.Provider
import com.ub.onlinetours.ui.main.help.presenter.HelpViewModel
import app.navigation.openLink
import app.tracking.AppUtils
import utils.FragmentAttacher
import utils.attachFragment
import viewutils.applyInsets
import app.tracking.ViewUtils
import com.ub.onlinetours.ui.main.help.interfaces.HelpView
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentHelpBinding
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.help.adapter.HelpItem.Faqs.FaqsModel
import com.ub.onlinetours.ui.main.help.presenter.HelpPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class HelpFragment : BaseFragment(), FragmentAttacher,
    HelpView {

    companion object {
        /**
         * The private keys below are matched against the key string that the adapter passes to the
         * contact and social callbacks.
         */
        const val TAG = "HelpFragment"
        private const val TELEGRAM = "telegram"
        private const val VK = "vk"
        private const val PHONE = "phone"
        private const val MAX = "max"
    }

    @Inject
    lateinit var provider: Provider<HelpPresenter>
    private val binding by viewBinding(FragmentHelpBinding::bind)

    private val presenter by moxyPresenter { providePresenter() }
    /**
     * Injects the provider field before reading it, because provider.get() on an unset lateinit
     * field throws UninitializedPropertyAccessException.
     */
    private fun providePresenter(): HelpPresenter {

        // Lazily builds the screen component from the application component
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }

        val component = AppComponentRegistry.screenComponent!!
        // Fills the provider field from the component's helpPresenterFactory, using the generated
        // members injector instead of a component inject method.
        HelpFragment_MembersInjector.injectProvider(this, component.helpPresenterFactory)
        return provider.get()
    }

    /**
     * Each model carries the full item list plus a loading flag, so one call refreshes both the
     * list and the shimmer.
     */
    override fun update(model: HelpViewModel) {
        helpAdapter.update(model.items)
        setupShimmer(model.isLoading)
    }

    /**
     * This is lazy and lives as long as the fragment, so the same adapter instance is reused when
     * the view is recreated from the back stack.
     */
    private val helpAdapter: HelpAdapter by lazy {
        HelpAdapter(
            onItemClickQuestions = this::onItemClickQuestions,
            onViewAllClick = this::onViewAllClick,
            onItemClickContacts = this::onItemClickContacts,
            onItemClickSocial = this::onItemClickSocial
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onDestroyView() {
        // This detaches the fragment-scoped adapter so that its registered observer stops keeping
        // the destroyed RecyclerView reachable.
        binding.recyclerHelp.adapter = null
        super.onDestroyView()
    }

    // ---------- RecyclerView + Shimmer ----------
    private fun setupRecycler() {

        with(binding.recyclerHelp) {
            adapter = helpAdapter
            itemAnimator = null
        }
    }

    private fun setupShimmer(isLoading: Boolean) {
        if (isLoading) {
            binding.recyclerHelp.showShimmer()
        } else {
            binding.recyclerHelp.hideShimmer()
        }
    }

    /**
     * Keys other than the three handled here fall through without doing anything, and no event is
     * sent for them.
     */
    fun onItemClickContacts(key: String, value: String) {
        when(key){
            TELEGRAM -> {
                presenter.sendEventClickTelegramContact()
                openLink(value)
            }
            MAX -> {
                presenter.sendEventClickMaxContact()
                openLink(value)
            }
            PHONE -> {
                presenter.sendEventClickPhoneContact()
                // The value is handed unchanged to the dialer, so it must already be a dialable
                // number.
                AppUtils.dialPhone(requireContext(), value)
            }
        }
    }

    fun onItemClickQuestions(model: FaqsModel) {
        val bottomSheet = FaqsDialog()
        // FaqsDialog must read the model back under this exact key, and bundleOf throws if the
        // model type cannot be stored in a Bundle.
        val args = bundleOf("FAQS_MODEL" to model)
        bottomSheet.arguments = args
        bottomSheet.show(parentFragmentManager, "FaqsDialog")
    }

    /**
     * Phone is not handled here, and unknown keys are ignored by the empty else branch.
     */
    fun onItemClickSocial(key: String, value: String) {
        when (key) {
            TELEGRAM -> {
                presenter.sendEventClickTelegramSocialNetwork()
                openLink(value)
            }
            VK -> {
                presenter.sendEventClickVkSocialNetwork()
                openLink(value)
            }
            MAX -> {
                presenter.sendEventClickMaxSocialNetwork()
                openLink(value)
            }
            else -> {}
        }
    }

    fun onViewAllClick(url: String, title: String) {
        // Replacing the container and adding the transaction to the back stack means Back returns
        // to this screen, which then recreates its view.
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.main_fragment_container,
                FaqsWebViewFragment().apply {
                    arguments = bundleOf(
                        "url" to url,
                        "title" to title
                    )
                }
            )
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .commit()
    }

    override fun attachFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        targetFragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        sharedElements: Map<String, View>?
    ) {
        fragmentManager.attachFragment(
            containerId,
            targetFragment,
            tag,
            addToBackStack,
            sharedElements
        )
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val activity = requireActivity()
        (activity as MainActivity).highlightBottomNav(R.id.menu_help)

        // The modes are reset on every resume, including a return from the FAQ web page.
        presenter.resetCollectionMode()
        presenter.resetSearchMode()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        applyInsets(binding.root)

        setupRecycler()
        // This runs on every view creation, so returning from the back stack sends the show event
        // again.
        presenter.sendEventShowHelpScreen()
    }
}
