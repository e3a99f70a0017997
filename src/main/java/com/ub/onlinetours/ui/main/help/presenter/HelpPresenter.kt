/*
 * Drives the help screen through a HelpState flow and sends click analytics. The constructor seeds
 * the state from faqsServices.faqCache. It builds HelpState.Data with contacts and socials from
 * the preference service, or uses HelpState.Loading when the cache is empty. On the first view
 * attach it launches an observer coroutine, then a FAQ load coroutine only if the cache is still
 * empty. Both run in presenterScope and get this presenter. Their jobs are kept in fields so a
 * relaunch cancels the previous one and onDestroy cancels both.
 */
package com.ub.onlinetours.ui.main.help.presenter

import analytics.AnalyticsBridge
import analytics.AnalyticsReporter
import com.ub.onlinetours.ui.base.BasePresenter
import app.help.LoadFaqsCoroutine
import app.help.ObserveUiStateCoroutine
import com.ub.onlinetours.ui.main.help.interfaces.HelpView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.account.sync.FaqRepository
import com.ub.onlinetours.ui.main.help.services.FaqsServices

class HelpPresenter(
    private val metricaEventCommon: AnalyticsBridge,
    private val metricaEventCommonClick: AnalyticsReporter,
    val faqsRepository: FaqRepository,
    val faqsServices: FaqsServices,
) : BasePresenter<HelpView>() {
    /**
     * Seeded in init from cached FAQ data or HelpState.Loading, so it always holds a state.
     */
    val uiState: MutableStateFlow<HelpState>
    /**
     * Stays null when the cache was already filled at attach time, since no load is launched then.
     */
    private var loadJob: Job? = null
    private var flowJob: Job? = null

    init {
        val faqsData = faqsServices.faqCache
        val initialState = if (faqsData != null) {
            // Данные в кэше есть - создаем готовое состояние
            HelpState.Data(
                faq = faqsData,
                contacts = getPreferenceService().getContacts2(),
                socials = getPreferenceService().getSocials(),
            )
        } else {
            // Данных нет в кэше
            HelpState.Loading
        }
        uiState = MutableStateFlow(initialState)
    }
    private fun loadFaqData () {
        // Reads the cache again instead of using the init snapshot, so data cached since
        // construction also skips the load.
        if (faqsServices.faqCache != null) {
            return // Уже есть в сервисе
        }

        // An earlier load is cancelled before a new one replaces its handle.
        loadJob?.cancel()
        loadJob = presenterScope.launch { LoadFaqsCoroutine(this@HelpPresenter)() }
    }

    private fun updateFlowHelp() {
        flowJob?.cancel()
        flowJob = presenterScope.launch { ObserveUiStateCoroutine(this@HelpPresenter)() }
    }

    override fun onDestroy() {
        // Both jobs are cancelled before super.onDestroy, so neither keeps running against a
        // presenter being torn down.
        loadJob?.cancel()
        flowJob?.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateFlowHelp()
        loadFaqData()
    }

    /**
     * The click events below go to metricaEventCommonClick; only the screen visit event uses
     * metricaEventCommon.
     */
    fun sendEventClickMaxContact() {
        this.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_MAX_CONTACT")
    }

    fun sendEventClickMaxSocialNetwork() {
        this.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_MAX_SOCIAL_NETWORK")
    }

    fun sendEventClickPhoneContact() {
        this.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_PHONE_CONTACT")
    }

    fun sendEventClickTelegramContact() {
        this.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_TELEGRAM_CONTACT")
    }

    fun sendEventClickTelegramSocialNetwork() {
        this.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_TELEGRAM_SOCIAL_NETWORK")
    }

    fun sendEventClickVkSocialNetwork() {
        this.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_VK_SOCIAL_NETWORK")
    }

    fun sendEventClickWhatsAppContact() {
        this.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_WHATSAPP_CONTACT")
    }

    fun sendEventShowHelpScreen() {
        this.metricaEventCommon.analyticsManager.trackEvent("VISIT_HELP_SCREEN")
    }
}
