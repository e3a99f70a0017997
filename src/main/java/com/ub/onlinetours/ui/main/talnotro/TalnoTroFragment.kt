/*
 * Shows a loyalty balance screen by reading a parcelled TalnoTroModel from the fragment arguments
 * and handing it to a Moxy presenter through setData. The TalnoTroView callback refreshData then
 * fills every block of the layout from that one model. The presenter factory is also where the
 * three @Inject fields get filled, so those fields are usable only after Moxy has run that
 * factory. Each accrual card, the frozen-miles line, the history preview, the FAQ list and the
 * document link hides itself when its part of the model is null or empty. A tap on the app-review
 * action sets a flag, and onResume uses it to ask the presenter for one reload after the user
 * comes back.
 */
package com.ub.onlinetours.ui.main.talnotro

import app.di.PresentersModule
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.BaseFragment
import com.ub.onlinetours.ui.main.talnotro.dialogs.TalnoTroFrozenBottomSheet as TalnoTroFrozenDialog
import com.ub.onlinetours.ui.main.talnotro.dialogs.TalnoTroHistoryBottomSheet as TalnoTroHistoryDialog
import app.di.ManagersModule
import downloads.DownloaderManager
import app.faqs.FaqAdapter
import javax.inject.Provider
import navigation.RichContentNavigator
import app.tours.adapters.CollectionSpacingDecoration
import app.util.FlowUtils
import app.tracking.BottomPaddingInsetsListener
import app.tracking.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentTalnoTroBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDocuments
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.talnotro.history.TalnoTroAdapter
import com.ub.onlinetours.ui.main.help.adapter.HelpItem
import com.ub.onlinetours.ui.main.help.fragments.FaqsDialog as FaqsDialogFragment
import com.ub.onlinetours.ui.orders.OrdersFragment
import dagger.internal.Preconditions
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject
import kotlin.math.abs
import moxy.ktx.moxyPresenter
import redirect.ReviewManager

/**
 * Implements TalnoTroView for the presenter and overrides showBottomNavPanel with true.
 */
class TalnoTroFragment : BaseFragment(), TalnoTroView {

    /**
     * Supplies the presenter instance. It is assigned only inside the presenter factory below, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var provider: Provider<TalnoTroPresenter>

    /**
     * Used by document taps to fetch files. Like the other lateinit fields, it is set only when
     * the presenter factory runs.
     */
    @Inject
    lateinit var downloaderManager: DownloaderManager

    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Binds to the view returned by onCreateView, so it is only usable while that view exists.
     */
    private val binding by viewBinding(FragmentTalnoTroBinding::bind)
    override var showBottomNavPanel = true

    // Injects the fragment's dependencies before the presenter is taken from the provider
    private val presenter by moxyPresenter {
        // Reuses the screen component kept in the registry and builds it only when it is absent,
        // so every fragment that reaches this point shares one instance.
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // The assertion holds because the branch above fills the field whenever it was null.
        val component = AppComponentRegistry.screenComponent!!
        TalnoTroFragment_MembersInjector.injectProvider(this, component.talnoTroPresenterFactory)
        val appComponent = component.appComponent
        TalnoTroFragment_MembersInjector.injectDownloaderManager(this, appComponent.createFileDownloader())
        // Builds the review manager on top of a redirect store manager made from the app context.
        // checkNotNullFromProvides throws if either provides method returns null.
        TalnoTroFragment_MembersInjector.injectReviewManager(
            this,
            Preconditions.checkNotNullFromProvides(
                ManagersModule.provideReviewManager(
                    Preconditions.checkNotNullFromProvides(
                        ManagersModule.provideRedirectStoreManager(appComponent.context)
                    )
                )
            )
        )
        // Runs last, because provider itself is one of the fields injected just above.
        provider.get()
    }

    /**
     * Both adapters are created on first access, which happens in onViewCreated when they are
     * attached to their lists.
     */
    private val historyPreviewMilesAdapter by lazy {
        TalnoTroAdapter()
    }
    private val talnoTroFAQAdapter by lazy {
        FaqAdapter {
            onFaqClick(it)
        }
    }

    /**
     * Set when the in-app review is launched and cleared in onResume, which links the review
     * action to a later reload.
     */
    private var isReviewDialogShown = false

    companion object {
        const val TAG = "TalnoTroFragment"
        /**
         * Shared by newInstance, which writes the model under this key, and getTalnoTroData, which
         * reads it back.
         */
        private const val KEY_BONUS_MILES_DATA = "KEY_BONUS_MILES_DATA"

        /** A tap on the programme's document: a file is downloaded, a link opens in the app's browser. */
        @JvmStatic
        fun onDocumentsClick(document: TalnoTroDocuments, fragment: TalnoTroFragment, view: View?) {
            // Any type other than these two strings makes the tap do nothing.
            when (document.type) {
                "download_link" -> fragment.downloaderManager.downloadFile(fileUrl = document.url, fileName = document.title.orEmpty())
                "redirect_link" -> RichContentNavigator.openUrl(fragment, document.url)
            }
        }

        @JvmStatic
        fun newInstance(talnoTroData: TalnoTroModel): TalnoTroFragment {
            val fragment = TalnoTroFragment()
            // bundleOf stores the model as a Parcelable, so TalnoTroModel has to be parcelable or
            // bundleOf throws.
            fragment.arguments = bundleOf(KEY_BONUS_MILES_DATA to talnoTroData)
            return fragment
        }
    }

    /**
     * Inflates the layout by hand, and the binding delegate then binds to this inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_bonus_miles, container, false)

    @Suppress("DEPRECATION")
    private fun getTalnoTroData(): TalnoTroModel? = arguments?.let { bundle ->
        val classLoader = TalnoTroModel::class.java.classLoader
        // Points the bundle at the class loader that knows TalnoTroModel, so the parcel can be
        // read back without a class-not-found failure.
        if (bundle.classLoader != classLoader) {
            bundle.classLoader = classLoader
        }
        // On API 33 and later the typed getParcelable is used. Older versions fall back to the
        // untyped call, which is why the deprecation warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(KEY_BONUS_MILES_DATA, TalnoTroModel::class.java)
        } else {
            bundle.getParcelable(KEY_BONUS_MILES_DATA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the app bar's top by the system bar inset, so its content sits below the status
        // bar. The insets are returned unconsumed so other listeners still see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { view, insets ->
            val systemBarsInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                view.paddingLeft,
                systemBarsInset.top,
                view.paddingRight,
                view.paddingBottom
            )
            insets
        }

        // Gives the scroll view 32 dp of bottom padding through the shared insets listener.
        val scrollBottomPadding = ViewUtils.dpToPx(32)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.talnoTroScroll,
            BottomPaddingInsetsListener(scrollBottomPadding)
        )
        // Asks for insets straight away so both listeners run without waiting for the next layout
        // pass.
        ViewCompat.requestApplyInsets(binding.talnoTroScroll)
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val maxScroll = appBarLayout.totalScrollRange.toFloat()
            // Fades the balance block as the bar collapses, and the 1.5 factor makes it vanish at
            // two thirds of the scroll range. For example, with a range of 200 and an offset of
            // -60, 60/200*1.5 = 0.45 gives an alpha of 0.55. An offset of -134 or lower clamps to
            // 0, and an offset of 0 gives 1.
            val percentage = (1.0f - kotlin.math.abs(offset) / maxScroll * 1.5f).coerceIn(0f, 1f)
            binding.layoutAvailableTalnoTro.alpha = percentage
        })

        // Runs on each view creation, so recreating the view sends the event again.
        presenter.sendEventShowTalnoTroScreen()

        binding.toolbar.setOnClickListener {
            // A tap on the toolbar pops this screen off the back stack right away.
            parentFragmentManager.popBackStackImmediate()
        }

        binding.talnoTroHistoryPreviewList.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false)
            adapter = historyPreviewMilesAdapter
            addItemDecoration(CollectionSpacingDecoration(4, 6))
            // With no item animator, replaced items show without change animations.
            itemAnimator = null
        }
        binding.rcvFAQ.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = talnoTroFAQAdapter
            addItemDecoration(CollectionSpacingDecoration(12, 6))
            itemAnimator = null
        }
        // Called after both lists have their adapters, so if the presenter fills the view right
        // away the adapters are already attached.
        presenter.setData(getTalnoTroData())
    }

    /**
     * Every block reads from the same nullable model. A null model hides the optional blocks and
     * shows a balance of 0.
     */
    override fun refreshData(model: TalnoTroModel?) {
        setTalnoTro(model)
        setAccrualInfo(model)
        setupFrozenMiles(model)
        setupHistoryTransaction(model)
        setupFAQ(model)
        setupDocuments(model)
    }

    private fun setAccrualInfo(model: TalnoTroModel?) {
        binding.titleAccrualBlock.text = model?.accrualInfo?.title
        binding.descriptionAccrualBlock.text = model?.accrualInfo?.text

        setupPurchaseAccrual(model)
        setupHotelReviewAccrual(model)
        setupAppReviewAccrual(model)
        setupInviteAccrual(model)
    }

    private fun setupPurchaseAccrual(model: TalnoTroModel?) {
        // Takes only the first variant with the matching key. When there is none, the card is
        // hidden and the method returns before setting any texts or listeners.
        val purchaseAccrual = model?.accrualInfo?.accrualVariants?.firstOrNull {
            it.key == "purchase"
        }
        binding.purchaseAccrual.isVisible = purchaseAccrual != null
        purchaseAccrual ?: return

        binding.titlePurchaseAccrual.text = purchaseAccrual.title
        binding.descriptionPurchaseAccrual.text = purchaseAccrual.text
        // The cast needs the host activity to be MainActivity, and it throws ClassCastException in
        // any other host.
        binding.btnActionPurchaseAccrual.setOnClickListener {
            (activity as MainActivity).switchTab(R.id.menu_tour, true)
        }
    }
    private fun setupHotelReviewAccrual(model: TalnoTroModel?) {
        val hotelReviewAccrual = model?.accrualInfo?.accrualVariants?.firstOrNull {
            it.key == "hotel_review"
        }
        binding.hotelReviewAccrual.isVisible = hotelReviewAccrual != null
        hotelReviewAccrual ?: return

        binding.titleHotelReviewAccrual.text = hotelReviewAccrual.title
        binding.descriptionHotelReviewAccrual.text = hotelReviewAccrual.text
        binding.btnActionHotelReviewAccrual.setOnClickListener {
            (activity as MainActivity).openFragmentWithBackStack(R.id.menu_profile, OrdersFragment(), "OrdersFragment")
        }
    }

    private fun setupAppReviewAccrual(model: TalnoTroModel?) {
        val appReviewAccrual = model?.accrualInfo?.accrualVariants?.firstOrNull {
            it.key == "app_review"
        }
        binding.appReviewAccrual.isVisible = appReviewAccrual != null
        appReviewAccrual ?: return

        binding.titleAppReviewAccrual.text = appReviewAccrual.title
        binding.descriptionAppReviewAccrual.text = appReviewAccrual.text
        binding.btnActionAppReviewAccrual.setOnClickListener {
            // The flag is set right after launch, so the next onResume triggers a reload.
            reviewManager.launchReview(activity = requireActivity())
            isReviewDialogShown = true
        }
    }

    private fun setupInviteAccrual(model: TalnoTroModel?) {
        val inviteAccrual = model?.accrualInfo?.accrualVariants?.firstOrNull {
            it.key == "friend_invitation"
        }
        binding.inviteAccrual.isVisible = inviteAccrual != null
        inviteAccrual ?: return

        binding.titleInviteAccrual.text = inviteAccrual.title
        binding.descriptionInviteAccrual.text = inviteAccrual.text
        binding.btnActionInviteAccrual.setOnClickListener {
            // With no referral link the tap does nothing. Otherwise the reward and the link are
            // filled into the share text.
            model?.referralLink?.let { link ->
                val textInvite = getString(
                    R.string.bonus_miles_share_referral_text,
                    model.registrationByInviteReward,
                    link
                )
                shareContent(textInvite)
            }
        }
    }

    private fun setTalnoTro(model: TalnoTroModel?) {
        // Formats the absolute value in groups of three separated by spaces, so -12345 becomes "12
        // 345" with the sign dropped. A null balance or total shows "0".
        val formatted = model?.balance?.total?.let {
            val absolute = abs(it)
            val decimalSeparatorSymbol = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
                decimalSeparator = '.'
            }

            DecimalFormat("###,###", decimalSeparatorSymbol).format(absolute)
        }
        binding.txtCountOfAvailableTalnoTro.text = formatted ?: "0"
        // The terms container is shown only when termsOfUse exists. Each of its two lines is
        // hidden when its text is null or empty.
        model?.termsOfUse?.let { termsOfUse ->
            binding.tvMillsInfoContainer.isVisible = true
            if (termsOfUse.text?.isNotEmpty() == true) {
                binding.tvMillsInfoTitle.text = termsOfUse.text
                binding.tvMillsInfoTitle.isVisible = true
            } else {
                binding.tvMillsInfoTitle.isVisible = false
            }
            if (termsOfUse.courseText?.isNotEmpty() == true) {
                binding.tvMillsInfoSubtitle.text = termsOfUse.courseText
                binding.tvMillsInfoSubtitle.isVisible = true
            } else {
                binding.tvMillsInfoSubtitle.isVisible = false
            }
        } ?: kotlin.run {
            binding.tvMillsInfoContainer.isVisible = false
        }
    }

    private fun setupHistoryTransaction(model: TalnoTroModel?) {
        binding.txtHistoryOfMiles.text = model?.transactions?.title
        val accrualAndSpending = model?.transactions?.transactions
        // A null or empty list shows the placeholder and hides both the preview list and the
        // show-all button.
        if (accrualAndSpending.isNullOrEmpty()) {
            binding.talnoTroHistoryPreviewPlaceholder.isVisible = true
            binding.talnoTroHistoryPreviewList.isVisible = false
            binding.btnShowAllHistory.isVisible = false
        } else {
            binding.talnoTroHistoryPreviewPlaceholder.isVisible = false
            binding.talnoTroHistoryPreviewList.isVisible = true
            // The button depends on the number of transaction groups, while the preview takes the
            // first three items after flattening all groups into one list.
            binding.btnShowAllHistory.isVisible = accrualAndSpending.size > 3
            val itemData = accrualAndSpending.flatMap { it.items }
            historyPreviewMilesAdapter.replaceItems(itemData.take(3))
        }

        binding.btnShowAllHistory.setOnClickListener {
            // Skips opening the dialog when the list is present but empty.
            if (model?.transactions?.transactions?.isEmpty() == true) return@setOnClickListener
            TalnoTroHistoryDialog().apply {
                // Passes the whole transactions object, title included, to the history dialog.
                arguments = bundleOf("HISTORY_DATA" to model?.transactions)
            }.show(
                parentFragmentManager,
                "ServicesBottomSheet"
            )
        }
    }

    private fun setupFrozenMiles(model: TalnoTroModel?) {
        val formatted = model?.balance?.frozen?.let {
            val absolute = abs(it)
            val decimalSeparatorSymbol = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
                decimalSeparator = '.'
            }

            DecimalFormat("###,###", decimalSeparatorSymbol).format(absolute)
        }
        // Chooses the template by whether a frozen amount exists. Only the accrual template
        // receives the formatted number.
        if (model?.balance?.frozen != null) {
            binding.tvAvailableToMilesCount.text = getString(R.string.avai_miles_accrual, formatted)
        } else {
            binding.tvAvailableToMilesCount.text = getString(R.string.avai_miles_final)
        }
        // The info icon is shown only when frozen-miles content exists. The tap that opens the
        // dialog is wired to ivNotifications.
        if (model?.frozenMilesData != null) {
            binding.ivTalnoTroInfoIcon.isVisible = true
            binding.ivNotifications.setOnClickListener {
                showFrozenMilesDialog(
                    model.frozenMilesData,
                    model.balance?.frozen,
                    model.frozenReferralRewards,
                    model.registrationByInviteReward,
                    model.referralLink
                )
            }
        } else {
            binding.ivTalnoTroInfoIcon.isVisible = false
        }
    }

    private fun setupDocuments(model: TalnoTroModel?) {
        // Only the first document is shown, and with no documents the link is hidden.
        model?.documents?.getOrNull(0)?.let { document ->
            binding.tvLoyalty.text = document.title
            binding.tvLoyalty.setOnClickListener {
                when (document.type) {
                    "download_link" -> downloaderManager.downloadFile(fileUrl = document.url, fileName = document.title.orEmpty())
                    "redirect_link" -> RichContentNavigator.openUrl(this, document.url)
                }
            }
            binding.tvLoyalty.isVisible = true
        } ?: run { binding.tvLoyalty.isVisible = false }
    }

    private fun setupFAQ(model: TalnoTroModel?) {
        binding.txtFaqTalnoTro.text = model?.faqs?.title
        // Hides the whole FAQ block when the faqs object is null or its list is empty.
        if (model?.faqs == null || model.faqs.faqs.isEmpty()) {
            binding.talnoTroFaq.isVisible = false
        } else {
            binding.talnoTroFaq.isVisible = true
            with(talnoTroFAQAdapter) {
                // Copies the list into the adapter's own items and then redraws the whole list,
                // since no item-level change is reported.
                val faqs = FlowUtils.toArrayList(model.faqs.faqs)
                this.items.apply {
                    clear()
                    addAll(faqs)
                }
                this.notifyDataSetChanged()
            }
        }
    }

    private fun shareContent(content: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, content)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share with")
        // The chooser starts only when some activity can handle the plain-text send. Otherwise the
        // tap has no effect.
        if (sendIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(shareIntent)
        }
    }

    /**
     * Public because the FAQ adapter's click lambda calls it with the tapped entry.
     */
    fun onFaqClick(item: HelpItem.Faqs.FaqsModel) {
        FaqsDialogFragment().apply {
            arguments = bundleOf("FAQS_MODEL" to item)
        }.show(parentFragmentManager, "FaqsDialog")
    }

    private fun showFrozenMilesDialog(response: TalnoTroDetailsResponse,
                                      frozen: Int?,
                                      frozenReferralRewards: Int?,
                                      registrationByInviteReward: Int?,
                                      referralLink: String?) {
        // Opens the dialog only when the response has at least one block. Null amounts are passed
        // as 0 and a null link as an empty string.
        if (response.blocks?.isNotEmpty() == true) {
            TalnoTroFrozenDialog().apply {
                arguments = bundleOf(
                    "FROZEN_MILES" to (frozen ?: 0),
                    "FROZEN_COUNT" to (frozenReferralRewards ?: 0),
                    "FROZEN_CONTENT" to response,
                    "FROZEN_COUNT_INVITE_REWARD" to (registrationByInviteReward ?: 0),
                    "FROZEN_REFERRAL_LINK" to referralLink.orEmpty()
                )
            }.show(parentFragmentManager, "FaqsDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets light status bar icons on the dark header. This is reapplied on every resume so it
        // still holds after the user returns from another screen.
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).apply {
            isAppearanceLightStatusBars = false
        }

        if (isReviewDialogShown) {
            // The flag is cleared before the reload, so each review launch causes exactly one
            // reload.
            isReviewDialogShown = false
            presenter.loadMilesWithFeedback()
        }
    }
}
