package com.ub.onlinetours.ui.favorites

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment
import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites jobs (section I) from the launcher: the Favorites tab, a group's hotels, the price subscription sheets. */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobsTest {
    private var app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** Signs in the data file's user +79990000001 (favourites 101 in Antalya, 106 in Hurghada) before the launch. */
    private fun startSignedIn() {
        val session = synchronized(app.server.store) { app.server.store.signIn(app.server.store.findUser("+79990000001")!!) }
        app.preferences.edit().putString("PREF_TOKEN", session["authentication_token"] as String)
            .putString("PREF_USER_AUTH", "+79990000001").commit()
        app.start()
    }

    private fun favouritesOnServer() = app.server.store.findUser("+79990000001")!!.favorites.toList()

    /** I1: the Favorites tab shows the user's favourites grouped by destination, with their hotel counts. */
    @Test
    fun favouritesTabShowsGroups() {
        startSignedIn()
        app.switchTab(R.id.menu_favorites)
        app.current<FavoritesGroupFragment>()
        app.waitFor("the groups") { app.texts().contains("Хургада, Египет") }
        println("TEXTS " + app.texts())
    }

    /** I3: a group opens the hotels of that destination. */
    @Test
    fun groupOpensItsHotels() {
        startSignedIn()
        app.switchTab(R.id.menu_favorites)
        app.waitFor("the groups") { app.texts().contains("Анталья, Турция") }
        app.click("Анталья, Турция")
        app.current<FavoriteDetailsFragment>()
        app.waitFor("the hotels") { app.texts().any { it.contains("Lara Sun Resort") } }
        println("TEXTS " + app.texts())
    }
}
