package com.ub.onlinetours.ui.main

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.waitForText
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment
import com.ub.onlinetours.ui.main.help.fragments.HelpFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * A new user's first screens on a small phone (360 x 740 dp), drawn with native graphics: each way in from the start
 * (the search card's fields, Find, the tabs, the sign-in button, a help question) is followed by a touch at the
 * control's place on the screen, and on every screen reached each control and text shown has a size and lies on the
 * screen. A picture of each screen goes to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneWalkTest {
    private val app = AppLaunch()

    @After
    fun close() = app.close()

    private val shownDialogs
        get() = app.main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    @Test
    fun screensNearTheStartAreReachedByTouch() {
        // Frames come as the test's clock moves on, not at once: drawn for real, the screens' endless animations
        // (shimmers, loaders) would otherwise keep the main thread busy for ever.
        ShadowChoreographer.setPaused(true)
        // The user allows the location that the departure field asks for.
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        app.start()
        val home = app.current<TourDataFragment>()
        app.waitFor("the search card") { home.binding.departureValue.text.isNotEmpty() && !home.binding.shimmerScrollView.isShown }
        check("home", app.main.window.decorView)
        for (area in listOf(home.binding.departureArea, home.binding.destinationArea, home.binding.dateArea, home.binding.countArea, home.binding.touristArea)) {
            val name = app.app.resources.getResourceEntryName(area.id)
            val sheet = touchThen(area, "the sheet of $name") { shownDialogs.firstOrNull() }
            app.idle(1000)
            check(name, sheet.dialog!!.window!!.decorView)
            sheet.dismiss()
            app.idle()
        }
        touchThen(home.binding.btnStartSearch, "the search results") { app.currentFragment as? HotelSearchFragment }
        app.idle(2000)
        check("results", app.main.window.decorView)

        touchThen(tab(R.id.menu_profile), "the profile tab") { app.currentFragment as? ProfileHolderFragment }
        app.waitForText("Войдите в профиль")
        check("profile", app.main.window.decorView)
        val signIn = touchThen(viewWithText(app.main.window.decorView, "Войти"), "the sign-in sheet") {
            shownDialogs.firstOrNull { it is AuthBottomSheetFragment }
        }
        app.idle(1000)
        check("sign-in", signIn.dialog!!.window!!.decorView)
        signIn.dismiss()
        app.idle()

        touchThen(tab(R.id.menu_favorites), "the favourites tab") { app.currentFragment as? FavoritesGroupFragment }
        app.idle(1000)
        check("favorites", app.main.window.decorView)
        touchThen(tab(R.id.menu_help), "the help tab") { app.currentFragment as? HelpFragment }
        app.idle(1000)
        check("help", app.main.window.decorView)
        val answer = touchThen(viewWithText(app.main.window.decorView, "Как отменить заказ?"), "the answer") { shownDialogs.firstOrNull() }
        app.idle(1000)
        check("answer", answer.dialog!!.window!!.decorView)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    private fun tab(menuId: Int): View = app.main.binding.bnvMenu.findViewById<View>(menuId)!!

    private fun viewWithText(root: View, text: String): View = app.shownText(root, text) ?: error("no \"$text\" on screen")

    /** Touches the middle of [view] on its window, as a finger does, then waits for [what]. */
    private fun <T> touchThen(view: View, what: String, value: () -> T?): T {
        val problems = problemsOf(view)
        assertTrue("${describe(view)}: ${problems.joinToString()}", problems.isEmpty())
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        return app.waitFor<T>("$what after a touch on ${describe(view)}", 20_000) { value() }
    }

    private val faults = mutableListOf<String>()

    /** Notes each control and text shown under [root] that has no size or lies off the screen; saves the screen's picture. */
    private fun check(screen: String, root: View) {
        snap(screen, root)
        fun walk(v: View) {
            if (!v.isShown) return
            val control = v.isClickable || v is EditText || (v is TextView && v.text.isNotBlank())
            if (control) problemsOf(v).takeIf { it.isNotEmpty() }?.let { faults += "$screen: ${describe(v)}: ${it.joinToString()}" }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /**
     * What keeps the user from seeing [v]: no size, or a place off the window (outside a scrolling list or pane; a view
     * that the code slides away, by a translation, is hidden by it).
     */
    private fun problemsOf(v: View): List<String> {
        if (v.width == 0 || v.height == 0) return listOf("0 px")
        val window = Rect(0, 0, v.rootView.width, v.rootView.height)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val slid = generateSequence(v) { it.parent as? View }.toList()
        val rect = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
            .apply { offset(-slid.sumOf { it.translationX.toInt() }, -slid.sumOf { it.translationY.toInt() }) }
        var scrollsX = false
        var scrollsY = false
        var p = v.parent
        while (p is View) {
            if (p is ScrollView || p is NestedScrollView) scrollsY = true
            if (p is HorizontalScrollView) scrollsX = true
            if (p is RecyclerView) if (p.layoutManager?.canScrollHorizontally() == true) scrollsX = true else scrollsY = true
            p = p.parent
        }
        val out = mutableListOf<String>()
        if (!scrollsX && (rect.left < window.left || rect.right > window.right)) out += "off the screen's sides"
        if (!scrollsY && (rect.top < window.top || rect.bottom > window.bottom)) out += "off the screen's top or bottom"
        return out
    }

    private fun describe(v: View): String {
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}") else "no id"
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        return "${v.javaClass.simpleName} $id$text [${at[0]},${at[1]} ${v.width}x${v.height}]"
    }

    private fun snap(screen: String, root: View) {
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
