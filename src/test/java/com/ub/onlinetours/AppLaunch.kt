package com.ub.onlinetours

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceService
import com.google.android.material.snackbar.Snackbar
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.TourServer
import server.User
import stage.AppStage

/**
 * The app from its start, for job tests: the REST server stand-in on a free port, the LOCAL stand pointed at it
 * (the stand setting PREF_CURRENT_STAGE and the port property), then the launcher intent of the manifest
 * (SplashActivity) followed to the MainActivity it starts, idled until the settings load put a screen in place.
 *
 *     val app = AppLaunch().also { it.start() }   // then app.switchTab(R.id.menu_help), app.current<HelpFragment>()
 *     app.close()                                  // in @After
 *
 * prefs are written before the launch (e.g. "PREF_TOKEN" to a token of a signed-in user); serverData replaces the
 * server stand-in's data file (TourServer.readData() with a change).
 */
class AppLaunch(vararg prefs: Pair<String, Any?>, serverData: String? = null) : AutoCloseable {
    val server: TourServer = TourServer(0, serverData).start()
    val app: OnlineToursApp = RuntimeEnvironment.getApplication() as OnlineToursApp
    val preferences = PreferenceService(app).preferences
    lateinit var splash: ActivityController<SplashActivity>
    lateinit var controller: ActivityController<MainActivity>
    /** The intent that SplashActivity started. */
    lateinit var mainIntent: Intent
    val main: MainActivity get() = controller.get()

    init {
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        val edit = preferences.edit().putString("PREF_CURRENT_STAGE", AppStage.LOCAL.stageName)
        for ((key, value) in prefs) when (value) {
            null -> edit.remove(key)
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            is Boolean -> edit.putBoolean(key, value)
            else -> edit.putString(key, value.toString())
        }
        edit.commit()
        // The device is online (the home screen asks the connectivity service before it loads banners).
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // A fresh process: no screen sub-graph of an earlier test (built on its server) is kept in the holder.
        AppComponentRegistry.screenComponent = null
        AppComponentRegistry.searchParamsComponent = null
        AppComponentRegistry.screenComponentHolder = null
        AppComponentRegistry.ordersComponentHolder = null
        AppComponentRegistry.orderDetailsComponent = null
        AppComponentRegistry.favoritesComponent = null
    }

    /**
     * Launches as the system does from the home screen; [intent] may add data or extras to the launcher intent
     * (a link, a push). Returns once MainActivity shows a screen (a tab root, or the force-update screen).
     */
    fun start(intent: Intent.() -> Unit = {}): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(intent)
        splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        val next = shadowOf(splash.get()).nextStartedActivity
        mainIntent = Intent(next)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The launcher's data and extras reach MainActivity as a link or push would.
        launcher.data?.let { next.data = it }
        launcher.extras?.let { next.putExtras(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitFor("the first screen") { currentFragment != null }
        return main
    }

    /** The screen in MainActivity's container. */
    val currentFragment: Fragment?
        get() = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    inline fun <reified T : Fragment> current(): T = waitFor("a ${T::class.java.simpleName}") {
        currentFragment as? T
    }

    /** Taps a tab of the bottom bar (R.id.menu_tour / menu_profile / menu_favorites / menu_help). */
    fun switchTab(menuId: Int): Fragment? {
        main.binding.bnvMenu.selectedItemId = menuId
        idle()
        return currentFragment
    }

    /**
     * The messages of the snackbars shown over MainActivity since the launch, noted at each step of idle() and
     * waitFor(). A snackbar stays a few seconds of fake time, which those steps run through in a few hundred ms of
     * real time (a tap's idle() alone may take most of it), so a test asks here whether one was shown.
     */
    val snackbars = mutableSetOf<String>()

    /** Runs 100 ms of fake time on the main thread, then notes the snackbars on screen. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (::controller.isInitialized) noteSnackbars(main.window.decorView)
    }

    private fun noteSnackbars(v: View) {
        if (v is Snackbar.SnackbarLayout && v.isShown) {
            v.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { snackbars += it.text.toString() }
        } else if (v is ViewGroup) for (i in 0 until v.childCount) noteSnackbars(v.getChildAt(i))
    }

    /** The texts that the user sees on MainActivity's screen now (shown TextViews, in layout order). */
    fun texts(): List<String> = walkTexts(main.window.decorView)

    /** The texts shown under [v] (a screen's or a sheet's view). */
    fun texts(v: View): List<String> = walkTexts(v)

    private fun walkTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { walkTexts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The texts of the dialogs and sheets shown over MainActivity. */
    fun dialogTexts(): List<String> = dialogRoots().flatMap { walkTexts(it) }

    private fun dialogRoots(): List<View> = main.supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>()
        .mapNotNull { it.dialog?.window?.decorView }

    /** The shown TextView under [root] whose text is [text]. */
    fun shownText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view that shows [text] (or its nearest clickable parent), as the user would. */
    fun click(text: String) {
        // A sheet or dialog on top is searched first, as the user sees it over the screen.
        var view: View = dialogRoots().reversed().firstNotNullOfOrNull { shownText(it, text) }
            ?: shownText(main.window.decorView, text)
            ?: error("no \"$text\" on screen: ${dialogTexts() + texts()}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Taps the view under [root] whose text starts with [text] (or its nearest clickable parent). */
    fun clickIn(root: View, text: String) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.startsWith(text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: error("no \"$text\" in ${walkTexts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Runs what is due on the main thread, letting the app's background calls answer in between. */
    fun idle(millis: Long = 300) {
        val until = System.currentTimeMillis() + millis
        do {
            step()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < until)
    }

    /** Idles until [value] gives a non-null, non-false answer (the app's REST calls run on their own threads). */
    fun <T> waitFor(what: String, timeoutMillis: Long = 60_000, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            step()
            val v = value()
            if (v != null && v != false) return v
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Ends the screens as the system does on leaving (their coroutines stop with them), then the server. */
    override fun close() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        System.clearProperty(AppStage.LOCAL_PORT_PROPERTY)
    }
}

/**
 * Signs the server stand-in's user [phone] in before the launch, as a finished sign-in leaves it: the session's token
 * in PREF_TOKEN. Returns the user.
 */
internal fun AppLaunch.signIn(phone: String = "+79990000001"): User = synchronized(server.store) {
    val user = server.store.findUser(phone)!!
    preferences.edit().putString("PREF_TOKEN", server.store.signIn(user)["authentication_token"] as String).commit()
    user
}

/** Waits until a text shown under [root] (MainActivity's screen unless given) starts with [prefix]; returns that text. */
fun AppLaunch.waitForText(prefix: String, root: View = main.window.decorView): String =
    waitFor("a text \"$prefix…\"") { texts(root).firstOrNull { it.startsWith(prefix) } }

/** Waits until [fm] holds the fragment [tag], a [T], with its view or dialog made; returns it. */
inline fun <reified T : Fragment> AppLaunch.waitForFragment(fm: FragmentManager, tag: String): T =
    waitFor("the $tag") { (fm.findFragmentByTag(tag) as? T)?.takeIf { it.view != null || (it as? DialogFragment)?.dialog != null } }

/** The first list shown under [root] that scrolls up and down (the outermost), once there is one. */
private fun AppLaunch.outerList(root: View): RecyclerView = waitFor("a list") {
    fun find(v: View): RecyclerView? = when {
        !v.isShown -> null
        v is RecyclerView && v.layoutManager?.canScrollVertically() == true -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    find(root)
}

/**
 * Scrolls the list under [root] from its top down, a third of its height at a time as the user does, until a text
 * shown starts with [prefix] (waiting for rows that are still loading); returns that text.
 */
fun AppLaunch.scrollToText(prefix: String, root: View): String {
    val list = outerList(root)
    list.scrollToPosition(0)
    return waitFor("a text \"$prefix…\" in the list") {
        texts(root).firstOrNull { it.startsWith(prefix) }.also { if (it == null) list.scrollBy(0, list.height / 3) }
    }
}

/** The texts that the user sees while scrolling the list under [root] from its top to its end, and back to the top. */
fun AppLaunch.scrolledTexts(root: View): List<String> {
    val list = outerList(root)
    list.scrollToPosition(0)
    idle()
    val seen = texts(root).toMutableList()
    while (list.canScrollVertically(1)) {
        list.scrollBy(0, list.height / 3)
        idle(100)
        seen += texts(root)
    }
    list.scrollToPosition(0)
    idle()
    return seen
}
