/*
 * Checks updatePinsFromServer against a MockWebServer through RestClientFixture. The check covers
 * the request's path, its signature, its headers, and that the pins in the answer become active.
 */
package app.security

import app.errors.RestClientFixture
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class SslPinningManagerTest {

    /**
     * Started when the instance is built; the fixture is made inside the test and reads the port
     * then.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty(stage.AppStage.LOCAL_PORT_PROPERTY)
    }

    @Test
    fun pinsUpdateIsSignedAndAuthorisedAndStoresThePins() {
        val fixture = RestClientFixture(server)
        // The token is stored before the call and is expected back as X-Authentication-Token.
        fixture.prefs.preferences.edit().putString("PREF_TOKEN", "token-1").commit()
        server.enqueue(MockResponse().setBody("""{"pins":[{"hash":"pin-hash=","expires_at":null}]}"""))

        runBlocking { fixture.sslPinningManager.updatePinsFromServer() }

        val request = server.takeRequest()
        assertEquals("/api/mobile/v1/certificate_pins", request.requestUrl!!.encodedPath)
        val ts = request.requestUrl!!.queryParameter("ts")!!
        assertTrue(ts.all { it.isDigit() })
        // The signature is the MD5 of ts's text, as lowercase hex with two digits per byte, so 32
        // characters.
        val md5 = MessageDigest.getInstance("MD5").digest(ts.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(md5, request.requestUrl!!.queryParameter("signature"))
        assertEquals("token-1", request.getHeader("X-Authentication-Token"))
        assertEquals("application/json", request.getHeader("Accept"))
        // Only the part of the User-Agent with the app version and the platform tag is checked.
        assertTrue(request.getHeader("User-Agent")!!.contains("/2.48.2; Android: "))
        // The hash from the answer is among the active pins; an expires_at of null is accepted.
        assertTrue("pin-hash=" in fixture.sslPinningManager.getActivePins())
    }
}
