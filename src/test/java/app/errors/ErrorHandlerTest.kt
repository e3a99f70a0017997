/*
 * Drives ErrorHandler as the app graph builds it, through RestClientFixture, against a
 * MockWebServer. Each test enqueues the server's answers and calls handle() with a lambda that
 * flags or counts repeats of the failed call. It then reads the recorded request, the stored
 * preferences, the latest toast or the shown dialogs. The cases are a 401 with a stored refresh
 * token, a refresh that fails, other HTTP codes, the API's error body, and the SSL pinning dialog;
 * stop() shuts the server and clears the port property that the fixture set.
 */
package app.errors

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.ub.onlinetours.OnlineToursApp
import java.lang.ref.WeakReference
import com.ub.onlinetours.R
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {

    /**
     * The server starts when the instance is built, before the fixture reads its port on the next
     * line.
     */
    private val server = MockWebServer().apply { start() }
    private val fixture = RestClientFixture(server)

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty(stage.AppStage.LOCAL_PORT_PROPERTY)
    }

    /**
     * A Retrofit HttpException with the given code and raw body, as a failed call throws it.
     */
    private fun httpError(code: Int, body: String = "") =
        HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun unauthorisedRefreshesTheSessionWithTheStoredRefreshTokenAndRepeatsTheRequest() {
        // The refresh token is stored first, since the refresh request sends it.
        fixture.prefs.preferences.edit().putString("PREF_REFRESH_TOKEN", "refresh-1").commit()
        server.enqueue(MockResponse().setBody(
            """{"authentication_token":"token-2","refresh_token":"refresh-2","user_auth":"phone","user_id":7}"""
        ))
        var repeated = false

        // The lambda stands for the call that failed; it only flags that it was repeated.
        runBlocking { fixture.errorHandler.handle(httpError(401), request = { repeated = true }) }

        val refresh = server.takeRequest()
        assertEquals("/api/mobile/v1/users/auth_token", refresh.requestUrl!!.encodedPath)
        // The refresh token goes as the raw request body.
        assertEquals("refresh-1", refresh.body.readUtf8())
        // Only the signature's length is checked, not its value.
        assertTrue(refresh.requestUrl!!.queryParameter("signature")!!.length == 32)
        // The token, refresh token and user id from the answer are all written to the preferences.
        assertEquals("token-2", fixture.prefs.getToken())
        assertEquals("refresh-2", fixture.prefs.preferences.getString("PREF_REFRESH_TOKEN", null))
        assertEquals(7, fixture.prefs.preferences.getInt("PREF_USER_ID", 0))
        assertTrue(repeated)
    }

    @Test
    fun failedRefreshKeepsTheSessionAndAsksToSignInAgain() {
        fixture.prefs.preferences.edit().putString("PREF_TOKEN", "token-1")
            .putString("PREF_REFRESH_TOKEN", "refresh-1").commit()
        // The refresh call itself gets a 401, so the refresh fails.
        server.enqueue(MockResponse().setResponseCode(401))
        var repeated = false

        runBlocking { fixture.errorHandler.handle(httpError(401), request = { repeated = true }) }
        // The sign-in dialog appears through the main looper, so it is idled before the checks.
        ShadowLooper.idleMainLooper()

        assertFalse(repeated)
        // The stored token is kept, not cleared.
        assertEquals("token-1", fixture.prefs.getToken())
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
    }

    @Test
    fun errorsMapToTheirMessagesAndTheApiErrorBodyIsRead() {
        var repeated = 0
        // A 404 shows the expired-data message and still repeats the call once.
        runBlocking { fixture.errorHandler.handle(httpError(404), request = { repeated++ }) }
        assertEquals(fixture.context.getString(R.string.tours_hotel_error_expired_data), ShadowToast.getTextOfLatestToast())
        assertEquals(1, repeated)

        // A 500 shows info_failed and does not repeat, so the count stays at 1.
        runBlocking { fixture.errorHandler.handle(httpError(500), request = { repeated++ }) }
        assertEquals(fixture.context.getString(R.string.info_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(1, repeated)

        val notFound = httpError(422, """{"status":"error","error":{"code":"not_found","title":"Нет тура"}}""")
        assertEquals("not_found", fixture.errorHandler.parseNotificationResponse(notFound)!!.error!!.code)
        // A body that is not JSON gives null instead of an exception.
        assertNull(fixture.errorHandler.parseNotificationResponse(httpError(502, "<html>")))
    }

    /** A pinning failure asks once: a second failure shows nothing more until the dialog's second button clears the flag. */
    @Test
    fun sslPinningFailureAsksOnceUntilItsSecondButtonIsTapped() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        // Set before the reports, so the handler has a current activity to show its dialog over.
        OnlineToursApp.currentActivity = WeakReference(controller.setup().get())

        fixture.errorHandler.reportSslPinningFailure()
        // The second report comes while the first dialog is still shown.
        fixture.errorHandler.reportSslPinningFailure()

        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the click's posted work before the flag is read.
        ShadowLooper.idleMainLooper()
        assertFalse(fixture.errorHandler.isDialogShown)
        fixture.errorHandler.reportSslPinningFailure()
        // Once the flag is cleared, a new report shows a second dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }
}
