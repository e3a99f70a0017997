/*
 * Hosts the app's tabbed screen: a bottom navigation bar switches among four tabs, and each tab
 * keeps its own fragment back stack in main_fragment_container, saved and restored by name through
 * the FragmentManager. onCreate asks the presenter for settings, and the reply decides the path:
 * onSettingsLoaded either attaches the force-update screen or builds the UI, subscribes to deep
 * links and routes the launch intent. Deep links come from intent data (passed to
 * DeeplinkRepository and back through its flow), from intent extras and from Galvenor push URLs,
 * and all of them end in nextScreen, which pushes a screen onto a tab. selectedItemId,
 * initializedTabs and isTabSwitching are the shared navigation state; each tab change also writes
 * selectedItemId into the presenter's app feature and into the bar's checked item. Favourites
 * counts, auth events and notification permission results feed the badge, profile reloads and
 * stored preferences.
 */
package com.ub.onlinetours.ui.main

import analytics.AnalyticsBridge
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.account.BaseActivity
import app.account.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.changestand.ChangeStandDialog
import cloud.galvenor.mobile_sdk.Galvenor
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ActivityMainBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.ui.auth.AlreadyAuthBottomSheetFragment
import com.ub.onlinetours.ui.deeplink.models.AppDeepLink
import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.hotelsearch.models.TourCriteriaModel
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment
import com.ub.onlinetours.ui.main.forceupdate.ForceUpdateFragment
import com.ub.onlinetours.ui.main.help.fragments.HelpFragment
import com.ub.onlinetours.ui.main.help.models.MinVersionData
import com.ub.onlinetours.ui.main.help.models.SettingsData
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.update.UpdateAppActivity
import com.ub.utils.LogUtils
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository
import com.ub.onlinetours.utils.common.showAuthDialog
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import app.galvenor.PreferencesHolder
import app.galvenor.PushNotificationRepository
import org.json.JSONObject
import app.prefs.AdsTrackingPrefs
import app.prefs.PreferenceService
import stage.AppStage
import update.UpdateAppManager
import utils.FragmentAttacher
import app.tracking.ShakeDetector
import utils.applyBottomNavInsets
import viewutils.applyInsets
import utils.attachFragment
import com.ub.onlinetours.utils.dpToPx

/**
 * Основная Activity приложения.
 * Управляет навигацией между фрагментами, обработкой deep links и жизненным циклом приложения.
 * ### Основные функции:
 * - Обработка навигации через BottomNavigationView
 * - Обработка deep links (внешние ссылки)
 * - Обработка push-уведомлений из Galvenor SDK
 * - Проверка минимальной версии приложения из настроек
 * - Навигация между фрагментами с поддержкой BackStack
 * - Управление видимостью BottomNavBar
 *
 * ### Интеграции:
 * - **AppsFlyer OneLink**: ссылки из push-уведомлений открываются через ACTION_VIEW
 * - **Galvenor SDK**: обработка push-уведомлений, трекинг кликов
 *
 * ### Жизненный цикл:
 * - onCreate: инициализация UI, загрузка настроек
 * - onNewIntent: обработка push-уведомлений и deep links в runtime
 * - onSaveInstanceState/onRestoreInstanceState: сохранение состояния (menuId, инициализированные вкладки)
 */
class MainActivity :
    BaseActivity(),
    FragmentAttacher,
    SettingsView,
    BottomNavHost {

    /**
     * Id выбранного пункта BottomNavigationView.
     */
    override var selectedItemId: Int = R.id.menu_tour
    /**
     * The delegate binds through ActivityMainBinding::bind against the activity's content view, so
     * it must not be read before setContentView in onCreate.
     */
    val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)
    /**
     * Lazy values are read once from the intent the activity started with and then cached, so an
     * intent set later in onNewIntent does not change them; handleIntent reads extras from its own
     * intent instead.
     */
    private val deeplinkType: String? by lazy { intent.getStringExtra(DEEPLINK_TYPE) }
    private val deeplinkData: String? by lazy { intent.getStringExtra(DEEPLINK_DATA) }

    /**
     * MVP презентер главной Activity (Moxy).
     */
    override val presenter: MainPresenter by moxyPresenter {
        // Injects here so that provider is filled whenever Moxy runs this factory, whatever the
        // order relative to the injection in onCreate; the next line builds the presenter from it.
        AppComponentRegistry.appComponent.injectMainActivity(this)
        provider.get()
    }

    /**
     * Флаг чтобы подписка на deeplink появилась один раз
     */
    private var isDeeplinkObserved = false

    /**
     * Вкладки, для которых уже создан корневой фрагмент.
     */
    private val initializedTabs = LinkedHashSet<Int>()

    /**
     * Флаг переключения вкладок.
     */
    override var isTabSwitching = false

    /**
     * Зависимости через Dagger
     */
    @Inject
    lateinit var metricaEventCommon: AnalyticsBridge

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    /**
     * Holds the shared preferences where a refused notification request is recorded by
     * onNotificationPermissionResult.
     */
    @Inject
    lateinit var permissionForNotifications: PreferencesHolder

    /**
     * Its count flow drives the favourites badge through observeFavoritesEvents.
     */
    @Inject
    lateinit var favoritesStore: FavoritesStore

    /**
     * Checked in saveAdsTrackingData at the end of every initUi.
     */
    @Inject
    lateinit var adsTrackingDataService: AdsTrackingPrefs

    @Inject
    lateinit var updateAppManager: UpdateAppManager

    /**
     * Receives intent query parameters in handleIntent; its deeplinkFlow is collected once by
     * observeDeeplinks.
     */
    @Inject
    lateinit var deeplinkRepository: DeeplinkRepository

    @Inject
    lateinit var preferenceService: PreferenceService

    /**
     * Used only by the presenter factory above.
     */
    @Inject
    lateinit var provider: Provider<MainPresenter>

    // Датчики
    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    private lateinit var shakeDetector: ShakeDetector

    /**
     * Флаг видимости bottom sheet смены стенда.
     */
    private var changeStageBottomSheetIsVisible = false

    /**
     * DEEPLINK_TYPE and DEEPLINK_DATA are the intent extra keys for a type string and its payload,
     * read both lazily at startup and in handleIntent; MENU_ID keys the selected tab in saved
     * state.
     */
    companion object {
        const val DEEPLINK_TYPE = "DEEPLINK_TYPE"
        const val DEEPLINK_DATA = "MAP_DATA"
        /**
         * Log tag for the push URL and payload in routerNotification.
         */
        private const val MIND_BOX_TAG = "MIND_BOX_TAG"
        const val MENU_ID = "MENU_ID"
        const val UPDATE_AVAILABLE = "UPDATE_AVAILABLE"
    }

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED; the callback reports whether POST_NOTIFICATIONS was
     * granted.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onNotificationPermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be set before applyInsets and any binding access below.
        setContentView(R.layout.activity_main)
        applyInsets(binding.root)
        setShakeDeviceListener()
        // Fills the @Inject fields; observeFavoritesEvents and the settings callbacks read them,
        // so this comes first.
        AppComponentRegistry.appComponent.injectMainActivity(this)
        // Tabs are not built here; the presenter answers through onSettingsLoaded or
        // onSettingsLoadError, which receive savedInstanceState to choose between restoring and a
        // fresh start.
        presenter.getSettings(savedInstanceState)
        setupBackNavigation()
        observeAuthSuccess()
        observeFavoritesEvents()
    }

    private fun setShakeDeviceListener() {}

    /**
     * Настраивает обработчик системной кнопки "Назад".
     */
    private fun setupBackNavigation() {
        // Order of back handling: pop inside the active tab while it holds more than its root
        // entry, at a non-tours root go to tours, at the tours root finish. Saved stacks of other
        // tabs are not counted in backStackEntryCount. Example: tours root plus a hotel screen is
        // 2 entries, so one pop; the profile root alone is 1 entry, so switchTab(menu_tour).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else if (selectedItemId != R.id.menu_tour) {
                    switchTab(R.id.menu_tour)
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Подписка на события авторизации.
     */
    private fun observeAuthSuccess() {
        lifecycleScope.launch {
            // Collection lives as long as lifecycleScope, so events are handled until the activity
            // is destroyed; events other than the two below are ignored.
            AuthEvents.authEvents.collect { event ->
                when (event) {
                    AuthEvent.ProfileUpdated ->
                        presenter.getProfile()
                    AuthEvent.OtpSuccess -> {
                        // Re-applies the tab stored in the presenter's app feature so the bar's
                        // checked item matches it after sign-in, then reloads the profile.
                        highlightBottomNav(presenter.getAppFeature().selectedTabId)
                        presenter.getProfile()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Подписка на deep links из DeeplinkRepository.
     */
    private fun observeDeeplinks() {
        // observeDeeplinks is reached from both onSettingsLoaded and onSettingsLoadError; each
        // extra collector would run nextScreen for the links it receives, so the subscription is
        // made once.
        if (isDeeplinkObserved) return
        isDeeplinkObserved = true

        lifecycleScope.launch {
            deeplinkRepository.deeplinkFlow
                .collect { link ->
                    nextScreen(link)
                }
        }
    }

    /**
     * Подписка на изменение количества избранного.
     */
    private fun observeFavoritesEvents() {
        lifecycleScope.launch {
            // Runs from onCreate, before initUi sets up the bar, so the first count may arrive
            // before layout; setupFavoritesBadge copes by waiting for layout.
            favoritesStore.count.collect { count ->
                updateFavoriteCounter(count)
            }
        }
    }

    /**
     * Обработка результата запроса разрешения на уведомления.
     * @param isGranted true если разрешение выдано пользователем.
     * При успехе обновляет статус разрешения в Galvenor SDK.
     * При отказе запоминает день и факт показа запроса.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Galvenor is told about the new permission state only on a grant.
            Galvenor.updateNotificationPermissionStatus(this)
        } else {
            // Date().time is epoch milliseconds, stored under the day key together with the shown
            // flag in one apply().
            val nowTime = Date().time
            permissionForNotifications.sharedPreferences
                .edit()
                .putLong("KEY_CURRANT_DAY", nowTime)
                .putBoolean("KEY_IS_ONE_SHOW", true)
                .apply()

        }
    }

    private fun nextScreen(link: AppDeepLink) {
        // Set to "include" before every route, whatever the link type.
        presenter.getAppFeature().ticketType = "include"

        when (link) {
            is AppDeepLink.Search -> {
                val fragment = HotelSearchFragment.newInstance(
                    searchDeeplinkJson = link.parametersJson,
                    hotelEntryPointType = "from_deeplink",
                )
                // withState is true so the screen is pushed even when a screen of the same class
                // is on top; a second search link opens a new search screen instead of being
                // dropped. Passing menu_tour makes openFragmentWithBackStack switch to the tours
                // tab first when another tab is active.
                openFragmentWithBackStack(
                    menuId = R.id.menu_tour,
                    fragment = fragment,
                    tag = "HotelSearchFragment",
                    withState = true
                )
            }

            is AppDeepLink.Hotel -> {
                val fragment = HotelOverviewFragment.newInstance(
                    hotelId = link.hotelId,
                    fromScreen = "from_deeplink",
                )
                openFragmentWithBackStack(
                    menuId = R.id.menu_tour,
                    fragment = fragment,
                    tag = "HotelOverviewFragment",
                    withState = true
                )
            }

            is AppDeepLink.Order -> {
                // Сохраняем для роутинга после авторизации и открываем профиль
                orderDeeplinkJson = link.parametersJson
                // Goes through replaceFragment, which marks the profile tab and pushes onto the
                // active back stack without saving or restoring any tab stack.
                routerToOrderByDeeplink()
            }

            is AppDeepLink.Referral -> {
                LogUtils.d("APPSFLYER_TAG", "STEP 4: Реферальная ссылка обнаружена")
                // The referral id is stored before the auth check, so it is kept in both branches
                // below.
                preferenceService.preferences.edit()
                    .putString("PREF_REF_ID", link.referralId).apply()

                // A signed-in user gets a bottom sheet whose action loads TalnoTro data and opens
                // TalnoTroFragment on the profile tab; a signed-out user is sent to the profile
                // tab and the auth dialog.
                if (presenter.checkAuthUser()) {
                    LogUtils.d("APPSFLYER_TAG", "STEP 5: Пользователь авторизован")
                    val onAddDiscountClick: () -> Unit = {
                        LogUtils.d("APPSFLYER_TAG", "STEP 6: Запрашиваем актуальные данные пользователя")
                        presenter.getTalnoTro(onSuccess = { talnoTro: TalnoTroModel ->
                            LogUtils.d("APPSFLYER_TAG", "STEP 7: Запускаем экран бонусным миль")
                            openFragmentWithBackStack(
                                R.id.menu_profile,
                                TalnoTroFragment.newInstance(talnoTro),
                                "TalnoTroFragment",
                                true
                            )
                        })
                    }

                    // A missing fragment gives null, which is not true, so the sheet is shown; an
                    // already added sheet with this tag blocks a second one when links repeat.
                    if (supportFragmentManager
                            .findFragmentByTag("AlreadyAuthBottomSheetFragment")
                            ?.isAdded != true
                    ) {
                        AlreadyAuthBottomSheetFragment { onAddDiscountClick() }.show(
                            supportFragmentManager,
                            "AlreadyAuthBottomSheetFragment"
                        )
                    }
                } else {
                    LogUtils.d("APPSFLYER_TAG", "STEP 5: Пользователь не авторизован")
                    metricaEventCommon.analyticsManager.trackEvent("VISIT_PROFILE_NOT_AUTH_FROM_REFERAL_LINK")
                    // Setting the bar's selected item fires the listener set in initUi, so the
                    // switch runs through handleTabClick and switchTab.
                    binding.bnvMenu.selectedItemId = R.id.menu_profile
                    showAuthDialog()
                }
            }
        }
    }

    private fun nextScreen(type: String, data: String) {
        // Unknown types map to null and are ignored; a hotel id that is not an integer becomes 0,
        // so ("OT_hotel_page", "abc") opens Hotel(0).
        val link = when (type) {
            "OT_search_page" -> AppDeepLink.Search(data)
            "OT_referal_link" -> AppDeepLink.Referral(data)
            "OT_hotel_page" -> AppDeepLink.Hotel(data.toIntOrNull() ?: 0)
            "OT_order_page" -> AppDeepLink.Order(data)
            else -> null
        }
        if (link != null) nextScreen(link)
    }

    /**
     * Запрашивает разрешение на уведомления (Android 13+),
     * если системе не требуется показ объяснения.
     */
    private fun requestNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions request
        // nothing; this runs after every successful settings load, and an already granted
        // permission comes back as granted without a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                return
            }
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun initForceUpdate() {
        // Attached without a back stack entry and with no shared views; initUi never runs on this
        // path, so no tab is built.
        attachFragment(
            supportFragmentManager,
            R.id.main_fragment_container,
            ForceUpdateFragment(),
            "ForceUpdateFragment",
            false,
            null
        )
    }

    override fun onSettingsLoaded(savedInstanceState: Bundle?, settings: SettingsData) {
        // Force update wins over everything else, including deep links in the launch intent.
        if (getNeedForceUpdate(settings.minVersion)) {
            initForceUpdate()
        } else {
            initUi(savedInstanceState)
            observeDeeplinks()
            // Only on a fresh start, so a recreated activity does not route the launch intent
            // again. When both DEEPLINK extras were present, initUi has already routed and removed
            // them, so handleIntent finds them gone.
            if (savedInstanceState == null) {
                handleIntent(intent)
                routerNotification(intent)
            }
            requestNotificationsPermission()
        }
    }

    /**
     * On error the tabs and deep-link subscription are still set up, but the launch intent is not
     * routed and no notification permission is requested.
     */
    override fun onSettingsLoadError(savedInstanceState: Bundle?) {
        initUi(savedInstanceState)
        observeDeeplinks()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new one, including the restart in
        // showChangeStandBottomSheet; the lazy extras fields keep the first intent's values.
        setIntent(intent)
        handleNewIntent(intent)
    }

    override fun onDestroy() {
        // Registry components are cleared only when the destroy is not part of a configuration
        // change, so they survive rotation.
        if (!isChangingConfigurations) {
            AppComponentRegistry.screenComponent = null
            AppComponentRegistry.favoritesComponent = null
            AppComponentRegistry.screenComponentHolder = null
            AppComponentRegistry.ordersComponentHolder = null
            AppComponentRegistry.orderDetailsComponent = null
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the selected tab and the set of tabs with stacks are stored here; the fragment
        // stacks themselves, saved ones included, are kept by the FragmentManager inside super.
        outState.putInt(MENU_ID, selectedItemId)
        outState.putIntegerArrayList("INITIALIZED_TABS", ArrayList(initializedTabs))
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val savedMenuId = savedInstanceState.getInt(MENU_ID)
        selectedItemId = savedMenuId
        presenter.getAppFeature().selectedTabId = savedMenuId
        // Replaces the set instead of merging, so it matches the saved list even if initUi has
        // already added to it.
        savedInstanceState.getIntegerArrayList("INITIALIZED_TABS")?.let {
            initializedTabs.clear()
            initializedTabs.addAll(it)
        }
    }

    //region UI setup

    /**
     * Инициализация основного UI после загрузки настроек.
     * Восстанавливает меню и фрагменты с savedInstanceState или создаёт новые.
     * @param savedInstanceState Bundle с сохранённым состоянием (может быть null)
     */
    private fun initUi(savedInstanceState: Bundle?) {
        // Starts the update check; a positive answer opens UpdateAppActivity on top of the tabs
        // built below.
        isUpdateAvailable()

        presenter.getProfile()

        // Восстанавливаем menuId
        if (savedInstanceState == null) {
            // По умолчанию показываем Туры
            selectedItemId = R.id.menu_tour
            presenter.getAppFeature().selectedTabId = selectedItemId
        } else {
            // A missing MENU_ID reads as 0, which matches no tab. getTabTag then gives
            // "TAB_UNKNOWN" and getRootFragment falls back to TourDataFragment.
            selectedItemId = savedInstanceState.getInt(MENU_ID)
            presenter.getAppFeature().selectedTabId = selectedItemId

            // Tabs listed here are restored below instead of being recreated.
            savedInstanceState.getIntegerArrayList("INITIALIZED_TABS")?.let {
                initializedTabs.addAll(it)
            }
        }

        // ========== НАСТРОЙКА BADGE И BOTTOM NAV ==========
        setupFavoritesBadge()

        // Настройка BottomNavigationView listeners
        binding.bnvMenu.setOnItemSelectedListener { menuItem ->
            handleTabClick(menuItem)
        }

        // The flag stays true while the transactions below run and is reset in finally, even if
        // one throws.
        isTabSwitching = true
        try {
            val tabTag = getTabTag(selectedItemId)
            val hasFragments = initializedTabs.contains(selectedItemId)
            var restored = false
            // If the container holds a fragment after this, whether from the named saved stack or
            // from the state the FragmentManager restored itself, no new root is created.
            if (hasFragments) {
                supportFragmentManager.restoreBackStack(tabTag)
                supportFragmentManager.executePendingTransactions()

                // Проверяем что fragment реально восстановился
                val current = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
                restored = (current != null)
            }

            // Fresh start or failed restore: a new root is committed in an entry named after the
            // tab, so saveBackStack, restoreBackStack and popBackStack can later address the tab
            // by that name, e.g. tours as "TAB_TOUR".
            if (!restored) {
                val fragment = getRootFragment(selectedItemId)
                supportFragmentManager.commit {
                    replace(
                        R.id.main_fragment_container,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                    addToBackStack(tabTag)
                    setReorderingAllowed(true)
                }
                initializedTabs.add(selectedItemId)
            }

            // Runs the commit now so the container is filled before the bar is highlighted and
            // deep links are routed onto it.
            supportFragmentManager.executePendingTransactions()

        } finally {
            isTabSwitching = false
        }
        highlightBottomNav(selectedItemId)
        // ================================================

        // Обработка deep link из аргументов Activity
        if (deeplinkType != null && deeplinkData != null) {
            // The delegated lazy properties cannot be smart-cast, hence the !!; removing the
            // extras afterwards stops handleIntent from routing the same link again.
            nextScreen(deeplinkType!!, deeplinkData!!)
            intent.removeExtra(DEEPLINK_TYPE)
            intent.removeExtra(DEEPLINK_DATA)
        }

        // ========== НАСТРОЙКА INSETS ДЛЯ BOTTOM NAVIGATION ==========
        binding.bnvMenu.applyBottomNavInsets()
        // ==============================================================

        saveAdsTrackingData()
    }

    //endregion
    //region Navigation

    /**
     * Обработчик выбора пункта меню в BottomNavigationView.
     * Переключает вкладку на выбранный пункт.
     * @param menuItem Выбранный пункт меню
     * @return всегда true
     */
    private fun handleTabClick(menuItem: MenuItem): Boolean {
        switchTab(menuItem.itemId)
        // Returning true makes the bar show the item as selected.
        return true
    }

    /**
     * Список применённых критериев поиска из презентера.
     */
    fun getNewAppliedCriteria(includeDefault: Boolean, includeSelected: Boolean): List<TourCriteriaModel> {
        return presenter.getNewAppliedCriteria(includeDefault, includeSelected)
    }

    //endregion
    //region BackStack helpers

    private fun isAtTabRoot(menuItemId: Int): Boolean {
        // True only when the active stack has exactly one entry, named after this tab, and the
        // container holds that tab's root class. Example: one "TAB_PROFILE" entry holding
        // ProfileHolderFragment gives true; after TalnoTroFragment is pushed the count is 2 and it
        // gives false.
        val fm = supportFragmentManager
        if (
            fm.backStackEntryCount != 1 ||
            fm.getBackStackEntryAt(0).name != getTabTag(menuItemId)
        ) {
            return false
        }

        val fragment = fm.findFragmentById(R.id.main_fragment_container)
        return when (menuItemId) {
            R.id.menu_tour -> fragment is TourDataFragment
            R.id.menu_profile -> fragment is ProfileHolderFragment
            R.id.menu_favorites -> fragment is FavoritesGroupFragment
            R.id.menu_help -> fragment is HelpFragment
            else -> false
        }
    }

    /**
     * Переключает табы, сохраняя back stack каждой вкладки.
     * При forceRecreate или повторном выборе текущей вкладки стек вкладки
     * сбрасывается и корневой фрагмент создаётся заново.
     * @param menuItemId Id пункта меню
     */
    override fun switchTab(menuItemId: Int, forceRecreate: Boolean) {

        // Reselecting a tab that is already at its root does nothing; reselecting one with pushed
        // screens falls through to the reset path below.
        if (!forceRecreate && menuItemId == selectedItemId &&
            isAtTabRoot(menuItemId)
        ) {
            return
        }

        val newTag     = getTabTag(menuItemId)
        val currentTag = getTabTag(selectedItemId)
        isTabSwitching = true
        try {

            // The current tab's stack is saved only if it was set up; saveBackStack takes its
            // entries off the active stack, leaving it free for the target tab.
            if (menuItemId != selectedItemId &&
                initializedTabs.contains(selectedItemId)) {
                LogUtils.d("NAV", "Saving back stack for $currentTag")
                supportFragmentManager.saveBackStack(currentTag)
            }

            // With forceRecreate and a different tab, the current stack is saved above and the
            // target tab is rebuilt through the reset path instead of being restored.
            if (menuItemId != selectedItemId && !forceRecreate) {
                selectedItemId = menuItemId
                presenter.getAppFeature().selectedTabId = selectedItemId
                highlightBottomNav(menuItemId)

                var needsInit = !initializedTabs.contains(menuItemId)

                if (!needsInit) {
                    LogUtils.d("NAV", "Restoring back stack for $newTag")
                    supportFragmentManager.restoreBackStack(newTag)
                    supportFragmentManager.executePendingTransactions()

                    // Проверяем что fragment реально восстановился
                    val current = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
                    // The tab is listed as set up but nothing came back, so a new root is built as
                    // on a first visit.
                    if (current == null) {
                        LogUtils.d("NAV", "Restore failed for $newTag, initializing instead")
                        // Флаг говорит true но стек пустой — инициализируем
                        needsInit = true
                    }
                }

                if (needsInit) {
                    LogUtils.d("NAV", "Initializing tab $newTag")

                    // The unauthenticated profile visit is tracked only when the profile tab is
                    // built fresh, not when it is restored.
                    if(menuItemId == R.id.menu_profile){
                        val token = preferenceService.getToken()
                        if(token.isNullOrEmpty())
                            metricaEventCommon.analyticsManager.trackEvent(
                                "VISIT_PROFILE_NOT_AUTH_FROM_TAB_BAR")
                    }
                    val fragment = getRootFragment(menuItemId)
                    supportFragmentManager.commit {
                        replace(
                            R.id.main_fragment_container,
                            fragment,
                            fragment.javaClass.simpleName
                        )
                        addToBackStack(newTag)
                        setReorderingAllowed(true)
                    }
                    initializedTabs.add(menuItemId)
                }
                // Runs the queued transactions now so the container is filled when switchTab
                // returns.
                supportFragmentManager.executePendingTransactions()
                return
            }

            // Повторный выбор текущей вкладки или forceRecreate:
            // сбрасываем таб и создаём корневой фрагмент заново
            supportFragmentManager.clearBackStack(newTag)
            initializedTabs.remove(menuItemId)
            supportFragmentManager.popBackStack(
                newTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            // Profile and tours both use screenComponent, so resetting either clears it;
            // favourites has its own component.
            if(menuItemId == R.id.menu_profile || menuItemId == R.id.menu_tour)
                AppComponentRegistry.screenComponent = null
            if(menuItemId == R.id.menu_favorites)
                AppComponentRegistry.favoritesComponent = null

            selectedItemId = menuItemId
            presenter.getAppFeature().selectedTabId = selectedItemId
            highlightBottomNav(menuItemId)
            val fragment = getRootFragment(menuItemId)
            supportFragmentManager.commit {
                replace(
                    R.id.main_fragment_container,
                    fragment,
                    fragment.javaClass.simpleName
                )
                addToBackStack(newTag)
                setReorderingAllowed(true)
            }
            // The rebuilt tab counts as set up again, so the next switch away saves its stack.
            initializedTabs.add(menuItemId)
            supportFragmentManager.executePendingTransactions()

        } finally {
            isTabSwitching = false
        }
    }

    /**
     * Возвращает тег для вкладки на основе menuId.
     * @param menuId Id пункта меню (R.id.menu_tour, R.id.menu_profile, etc.)
     * @return Тег вкладки (TAB_TOUR, TAB_PROFILE, TAB_FAVORITES, TAB_HELP)
     */
    private fun getTabTag(menuId: Int): String = when (menuId) {
        // Tags are the names of each tab's back stack entries; every unknown id shares
        // "TAB_UNKNOWN".
        R.id.menu_tour -> "TAB_TOUR"
        R.id.menu_profile -> "TAB_PROFILE"
        R.id.menu_favorites -> "TAB_FAVORITES"
        R.id.menu_help -> "TAB_HELP"
        else -> "TAB_UNKNOWN"
    }

    /**
     * Возвращает корневой фрагмент для таба по его menuId.
     * @param menuId Id пункта меню (R.id.menu_tour, R.id.menu_profile, etc.)
     * @return Новый экземпляр корневого фрагмента
     */
    private fun getRootFragment(menuId: Int): BaseFragment {
        // Always returns a new instance. Unknown ids fall back to TourDataFragment.
        return when (menuId) {
            R.id.menu_tour -> TourDataFragment()
            R.id.menu_profile -> ProfileHolderFragment()
            R.id.menu_favorites -> FavoritesGroupFragment()
            R.id.menu_help -> HelpFragment()
            else -> TourDataFragment()
        }
    }

    /**
     * Открывает фрагмент в контейнере main_fragment_container с добавлением в BackStack.
     * Предотвращает открытие одного фрагмента дважды подряд.
     *
     * @param menuId Id пункта меню для BottomNavigationView
     * @param fragment Фрагмент для открытия
     * @param tag Тег фрагмента (используется для поиска в FragmentManager)
     * @param withState true — открыть даже если текущий фрагмент того же класса
     */
    override fun openFragmentWithBackStack(
        menuId: Int,
        fragment: BaseFragment,
        tag: String,
        withState: Boolean
    ) {
        val fm = supportFragmentManager
        val old = fm.findFragmentById(R.id.main_fragment_container)

        // Without withState a screen of the same class as the one on top is ignored, e.g. a second
        // HotelOverviewFragment pushed from a hotel screen.
        if (!withState && old?.javaClass == fragment.javaClass) {
            return
        }

        // Другая вкладка открывается через switchTab, её back stack сохраняется
        if (menuId != selectedItemId && binding.bnvMenu.menu.findItem(menuId) != null) {
            // switchTab saves the current tab's stack and shows the target tab before the push. An
            // id that names no tab of the bar pushes onto the current tab.
            switchTab(menuId)
        }

        // The first pair animates the push, the second the pop. The entry is named with the
        // fragment tag, not the tab tag, so isAtTabRoot is false while it is on the stack.
        fm.commit {
            setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            replace(R.id.main_fragment_container, fragment, tag)
            addToBackStack(tag)
            setReorderingAllowed(true)
        }
        // Executes now so the new screen is in place when the caller returns.
        fm.executePendingTransactions()
    }

    /**
     * Открыть profile tab root
     */
    fun openProfileTabRoot() {
        if (selectedItemId != R.id.menu_profile) {
            switchTab(R.id.menu_profile)
        }
        // Flag 0 keeps the named entry and pops everything above it, e.g. [TAB_PROFILE,
        // TalnoTroFragment] becomes [TAB_PROFILE]; immediate, so it is done when this method
        // returns.
        supportFragmentManager.popBackStackImmediate(
            getTabTag(R.id.menu_profile),
            0
        )
    }

    /**
     * Заменяет фрагмент в контейнере main_fragment_container.
     * Работает внутри текущей вкладки.
     * @param menuId Id пункта меню для BottomNavigationView
     * @param fragment Фрагмент для замены
     * @param tag Тег фрагмента
     */
    override fun replaceFragment(menuId: Int, fragment: BaseFragment, tag: String) {
        val fm = supportFragmentManager

        // Проверка дублирования
        val existingFragment = fm.findFragmentById(R.id.main_fragment_container)
        // A screen of the same class as the one on top is never pushed again here, with no
        // withState override.
        if (existingFragment?.javaClass == fragment.javaClass) {
            return
        }

        // Marks the tab in both the field and the bar without saving or restoring any tab stack;
        // unlike the other navigation methods, the commit below is not executed at once.
        selectedItemId = menuId
        presenter.getAppFeature().selectedTabId = selectedItemId
        highlightBottomNav(selectedItemId)

        fm.commit {
            replace(R.id.main_fragment_container, fragment, tag)
            addToBackStack(tag)
            setReorderingAllowed(true)
        }
    }

    /**
     * Сбрасывает таб избранного в исходное состояние.
     */
    fun resetFavoritesTab() {
        val tag = getTabTag(R.id.menu_favorites)
        val fm = supportFragmentManager

        // Same reset as in switchTab: saved state is dropped and the tab is marked not set up, so
        // the next visit builds a new root.
        fm.clearBackStack(tag)
        initializedTabs.remove(R.id.menu_favorites)

        fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        AppComponentRegistry.favoritesComponent = null

        if (selectedItemId == R.id.menu_favorites) {
            // When favourites is on screen, switchTab with forceRecreate takes its reset path and
            // builds the new root at once.
            switchTab(R.id.menu_favorites, forceRecreate = true)
        }

    }

    /**
     * Управляет видимостью BottomNavBar.
     * @param need true для скрытия navBar, false для показа
     */
    override fun hideBottomNavBarIfNeed(need: Boolean) {
        // Hides the container around the bar, so the badge inside it is hidden too.
        binding.constraintLayout9.visibility = if (need) View.GONE else View.VISIBLE
    }

    override fun highlightBottomNav(menuId: Int) {
        selectedItemId = menuId
        presenter.getAppFeature().selectedTabId = selectedItemId
        // Checking the menu item updates the bar without going through the item-selected listener,
        // so no switchTab is started; an id that is not in the menu changes only the stored tab.
        binding.bnvMenu.menu.findItem(menuId)?.isChecked = true
    }

    //endregion
    //region BottomNav & Favorites Badge
    /**
     * Обновляет счётчик избранного в badge bottom navbar.
     * @param count Количество избранного
     */
    override fun updateFavoriteCounter(count: Int) {
        LogUtils.d("TEST FAVORITES", "Обновление: $count")
        // Counts over 99 show "99+", e.g. 150; zero or less hides the badge.
        binding.favoritesBadge.text = if (count > 99) "99+" else count.toString()
        binding.favoritesBadge.visibility = if (count > 0) View.VISIBLE else View.GONE

        binding.favoritesBadge.bringToFront()
        binding.favoritesBadge.invalidate()
        // Re-attaches the badge to the menu item on every update.
        setupFavoritesBadge()
    }

    /**
     * Прикрепляет badge избранного к пункту меню после layout BottomNavigationView.
     */
    private fun setupFavoritesBadge() {
        val bnv = binding.bnvMenu
        // A laid-out bar with no pending layout gets the attach posted to run after the current
        // frame; otherwise it waits for the next layout. Position 3 is the fourth item view in the
        // bar's menu row.
        if (bnv.isLaidOut && !bnv.isLayoutRequested) {
            bnv.post { attachFavoritesBadgeToMenuItem(3, 0, 0) }
        } else {
            // Once: moving the badge lays the bar out again.
            bnv.doOnNextLayout { attachFavoritesBadgeToMenuItem(3, 0, 0) }
        }
    }

    private fun attachFavoritesBadgeToMenuItem(position: Int, marginStart: Int, topMargin: Int) {
        // Expects the bar's first child to be the row of item views; if the structure differs the
        // method returns without moving the badge.
        val row = binding.bnvMenu.getChildAt(0) as? ViewGroup ?: return
        val item = row.getChildAt(position) as? ViewGroup ?: return
        val badge = binding.favoritesBadge

        // Снимаем badge со старого родителя
        val parent = badge.parent as? ViewGroup
        // A view can have only one parent, and addView on an attached view throws, so it is
        // removed from its old parent first.
        parent?.removeView(badge)

        // Создаем LayoutParams
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            16.dpToPx()  // высота фиксированная
        ).apply {
            // Сверху, по центру по горизонтали
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            this.marginStart = marginStart
            this.topMargin = topMargin
        }

        // Прикрепляем к пункту меню
        item.addView(badge, params)
        badge.bringToFront()
    }

    //endregion
    //region Push notifications
    /**
     * Обработка push-уведомлений из Galvenor SDK.
     * Поддерживает deep links приложения и AppsFlyer OneLink.
     * @param intent Intent с данными push-уведомления
     */
    private fun routerNotification(intent: Intent?) {
        val notificationData = if (intent != null) {
            // Every non-null intent that reaches this method is reported to Galvenor as a push
            // click before its URL and payload are read; notificationData is null only for a null
            // intent.
            Galvenor.onPushClicked(this, intent)
            Pair(
                Galvenor.getUrlFromPushIntent(intent),
                Galvenor.getPayloadFromPushIntent(intent)
            )
        } else {
            null
        }
        if (notificationData == null) return

        val (url, payload) = notificationData
        LogUtils.d(MIND_BOX_TAG, "url = $url")
        LogUtils.d(MIND_BOX_TAG, "payload = $payload")

        // Without a URL nothing is routed.
        if (url.isNullOrEmpty()) return

        val uri = url.toUri()
        val host = uri.host

        // OneLink AppsFlyer открываем через ACTION_VIEW
        if (host?.contains("onelink.me") == true) {
            val viewIntent = Intent(Intent.ACTION_VIEW, uri)
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(viewIntent)
            return
        }

        val uriParam = url.toUri()
        // Builds a map of the URL's query parameters and drops those without a value.
        val queryParams = uriParam.queryParameterNames.associateWith { key ->
            uriParam.getQueryParameter(key)
        }.filterValues { it != null }.mapValues { it.value!! }

        // Example: "?deep_link_value=OT_hotel_page&hotelId=42" gives Hotel(42); a missing or
        // non-numeric hotelId gives null and nothing opens. Search and Order pass the whole map,
        // deep_link_value included, as JSON; Referral needs ref_id.
        val appDeepLink = when (queryParams["deep_link_value"]) {
            "OT_hotel_page" -> {
                queryParams["hotelId"]?.toIntOrNull()?.let { id ->
                    AppDeepLink.Hotel(id)
                }
            }

            "OT_search_page" -> AppDeepLink.Search(JSONObject(queryParams as Map<*, *>).toString())
            "OT_order_page" -> AppDeepLink.Order(JSONObject(queryParams as Map<*, *>).toString())
            "OT_referal_link" -> queryParams["ref_id"]?.let { AppDeepLink.Referral(it) }
            else -> null
        }

        appDeepLink?.let { nextScreen(it) }
    }

    /**
     * JSON параметров заказа из deep link.
     */
    override var orderDeeplinkJson: String? = null

    /** Роутинг на заказ при глубокой ссылке. */
    private fun routerToOrderByDeeplink() {
        // replaceFragment skips the push when a ProfileHolderFragment is already on top; the auth
        // dialog is shown either way for a signed-out user.
        replaceFragment(R.id.menu_profile, ProfileHolderFragment(), "ProfileHolderFragment")
        if (!presenter.checkAuthUser()) {
            showAuthDialog()
        }
    }

    /**
     * Обработчик new Intent с deep-ссылкой или push-уведомлением.
     */
    private fun handleNewIntent(intent: Intent) {
        // POP_COUNT pops that many entries before the new intent is routed, after running pending
        // transactions so the pops see committed state. Example: 2 with [TAB_TOUR, search, hotel]
        // leaves [TAB_TOUR].
        val pop = intent.getIntExtra("POP_COUNT", 0)
        if (pop > 0) {
            supportFragmentManager.executePendingTransactions()
            repeat(pop) { supportFragmentManager.popBackStackImmediate() }
        }
        handleIntent(intent)
        routerNotification(intent)
    }

    /**
     * Обработка deep link из Intent.
     */
    private fun handleIntent(intent: Intent) {
        // Intent data takes priority over the extras; only one source is handled per intent.
        val data = intent.data
        if (data != null) {
            val queryParams = data.queryParameterNames
                .associateWith { data.getQueryParameter(it) }
            // Keeps query order in a LinkedHashMap, values may be null; the repository's result
            // comes back through the flow collected in observeDeeplinks.
            deeplinkRepository.handleDeeplinkData(LinkedHashMap(queryParams))
            // Clearing the data stops the same link from being handled again when this intent is
            // read later.
            intent.data = null
        } else {
            // Deep link из extras (deeplinkType/deeplinkData)
            val type = intent.getStringExtra(DEEPLINK_TYPE)
            val dataStr = intent.getStringExtra(DEEPLINK_DATA)
            if (type != null && dataStr != null) {
                nextScreen(type, dataStr)
                intent.removeExtra(DEEPLINK_TYPE)
                intent.removeExtra(DEEPLINK_DATA)
            }
        }
    }
    //endregion
    //region Lifecycle callbacks

    private fun saveAdsTrackingData() {
        // Expired tracking parameters are overwritten with an empty map.
        if (adsTrackingDataService.isTrackingExpired()) {
            adsTrackingDataService.saveTrackingParameters(emptyMap())
        }
    }

    /**
     * Логирует состояние back stack.
     */
    private fun logBackStack(tag: String) {
        val fm = supportFragmentManager
        LogUtils.d("BACK_STACK", "$tag count=${fm.backStackEntryCount}")
        for (i in 0 until fm.backStackEntryCount) {
            val e = fm.getBackStackEntryAt(i)
            LogUtils.d("BACK_STACK", "[$i] name=${e.name}")
        }
    }

    /**
     * Отладочный вывод фрагментов и back stack.
     */
    private fun dumpFragments(label: String) {
        val fm = supportFragmentManager
        LogUtils.d("FRAG", "===== $label ===== fragments=${fm.fragments.size}, backStack=${fm.backStackEntryCount}")
        fm.fragments.forEachIndexed { index, fragment ->
            LogUtils.d(
                "FRAG",
                "[$index] ${fragment.javaClass.simpleName}, tag=${fragment.tag}, added=${fragment.isAdded}" +
                    ", visible=${fragment.isVisible}, removing=${fragment.isRemoving}" +
                    ", detached=${fragment.isDetached}, state=${fragment.lifecycle.currentState}"
            )
        }
        val count = fm.backStackEntryCount
        for (i in 0 until count) {
            LogUtils.d("FRAG", "BACK[$i] name=${fm.getBackStackEntryAt(i).name}")
        }
    }

    /**
     * Показывает bottom sheet смены стенда.
     */
    @SuppressLint("UnsafeIntentLaunch")
    fun showChangeStandBottomSheet() {
        // The flag is set when the sheet opens and reset only through onConfirm.
        changeStageBottomSheetIsVisible = true
        val current = preferenceService.getCurrentStage()

        val sheet = ChangeStandDialog().apply {
            arguments = Bundle().apply {
                // Preselects the current stage by its base URL.
                putString("arg_selected", current.baseUrl)
            }

            // A chosen stage goes to the private overload, which stores it and restarts the
            // activity.
            onModeChanged = { newStage ->
                showChangeStandBottomSheet(newStage)
            }

            onConfirm = {
                changeStageBottomSheetIsVisible = false
            }
        }
        sheet.show(supportFragmentManager, "ChangeStageBottomSheet")
    }

    /**
     * Обработчик выбора стенда: сохраняет стенд, пересоздаёт API и перезапускает Activity.
     */
    private fun showChangeStandBottomSheet(newStage: AppStage) {
        preferenceService.preferences
            .edit()
            .putString("PREF_CURRENT_STAGE", newStage.stageName)
            .apply()

        val apiService = presenter.getApiService()
        // apply() updates the in-memory preferences at once, so reads through the same preferences
        // already see the new stage when tourApi is rebuilt from its base URL.
        apiService.tourApi = apiService.createApi(apiService.preferenceService.getCurrentStage().baseUrl)

        // Finishes and relaunches with the current intent, so the new activity starts with the
        // rebuilt API.
        finish()
        startActivity(intent)
    }

    //endregion
    //region Helpers

    private fun getNeedForceUpdate(minVersionData: MinVersionData?): Boolean {
        // Any missing part of the minimum version means no forced update.
        if (minVersionData?.major == null ||
            minVersionData.minor == null ||
            minVersionData.patch == null
        ) {
            return false
        } else {
            // Текущая версия приложения "x.y.z"
            val versionOnDevice = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
            // Missing or non-numeric parts count as 0: "2.6" reads as 2.6.0, and "2.6.1-beta"
            // reads as 2.6.0 because "1-beta" does not parse.
            val parts = versionOnDevice.split(".")
            // Парсим компоненты версии
            val currentMajor = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val currentMinor = parts.getOrNull(1)?.toIntOrNull() ?: 0
            val currentPatch = parts.getOrNull(2)?.toIntOrNull() ?: 0

            // True only when the device version is below the minimum: "2.5.1" against 2.6.0 gives
            // true, "2.6.0" against 2.6.0 gives false.
            return !(
                    currentMajor > minVersionData.major!! ||
                            (currentMajor == minVersionData.major!! &&
                                    (currentMinor > minVersionData.minor!! ||
                                            (currentMinor == minVersionData.minor!! &&
                                                    currentPatch >= minVersionData.patch!!))
                                    )
                    )
        }
    }

    private fun isUpdateAvailable() {
        val checker = updateAppManager
        // Runs at the start of every initUi; a positive answer opens UpdateAppActivity over this
        // activity.
        checker.checkForUpdate { isUpdateAvailable ->
            if (isUpdateAvailable) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        UpdateAppActivity::class.java
                    )
                )
            }
        }
    }

    override fun attachFragment(
        fm: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        sharedViews: Map<String, View>?
    ) {
        // Delegates to the FragmentManager extension with the same arguments; used by
        // initForceUpdate.
        fm.attachFragment(containerId, fragment, tag, addToBackStack, sharedViews)
    }
    //endregion
}
