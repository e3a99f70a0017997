/*
 * Checks how PreferenceService.getCurrentStage turns the stored stage name into an AppStage, on
 * Robolectric's application so that SharedPreferences work.
 */
package app.prefs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stage.AppStage

@RunWith(RobolectricTestRunner::class)
class PreferenceServiceTest {

    private val prefs = PreferenceService(RuntimeEnvironment.getApplication())

    @After
    fun clearPort() {
        System.clearProperty(AppStage.LOCAL_PORT_PROPERTY)
    }

    @Test
    fun stageDefaultsToProdAndFallsBackToProdOnAnUnknownName() {
        // With no stage stored, PROD.
        assertEquals(AppStage.PROD, prefs.getCurrentStage())

        prefs.preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        // LOCAL's base URL takes its port from this property, as the next check shows.
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, "8123")
        assertEquals(AppStage.LOCAL, prefs.getCurrentStage())
        assertEquals("http://127.0.0.1:8123/", prefs.getCurrentStage().baseUrl)

        prefs.preferences.edit().putString("PREF_CURRENT_STAGE", "Moon").commit()
        // An unknown name falls back to PROD instead of failing.
        assertEquals(AppStage.PROD, prefs.getCurrentStage())
    }
}
