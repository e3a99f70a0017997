package com.ub.onlinetours.ui.main.profile

import com.google.android.material.chip.Chip
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.TalnoTroDetailsBottomSheet
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A guest from the app's start: the miles chip on the home screen opens the programme's details sheet, loaded from the
 * server stand-in; the profile tab shows the sign-in block, whose button opens the sign-in sheet (the sign-in gate).
 */
@RunWith(RobolectricTestRunner::class)
class GuestJobsTest {
    private val app = run { AppComponentRegistry.screenComponent = null; AppLaunch() }

    @After
    fun close() = app.close()

    @Test
    fun guestsMilesChipOpensTheDetailsSheet() {
        app.start()
        val home = app.current<TourDataFragment>()

        (home.binding.statusBar.ivBanner as Chip).performClick()
        val sheet = app.waitFor("the details sheet") {
            app.main.supportFragmentManager.findFragmentByTag(TalnoTroDetailsBottomSheet.TAG) as? TalnoTroDetailsBottomSheet
        }
        // The title, and the programme's block drawn as a row under it.
        app.waitFor("the details' rows") {
            app.texts(sheet.requireView()).containsAll(listOf("Бонусные мили", "Как это работает", "Копите мили и оплачивайте ими до 30 % стоимости тура."))
        }
    }

    @Test
    fun guestsProfileTabShowsTheSignInBlock() {
        app.start()
        app.switchTab(com.ub.onlinetours.R.id.menu_profile)

        app.waitFor("the sign-in block") { app.texts().contains("Войдите в профиль") }
        app.click("Войти")
        app.waitFor("the sign-in sheet") { app.main.supportFragmentManager.findFragmentByTag(com.ub.onlinetours.ui.auth.AuthBottomSheetFragment.TAG) }
    }
}
