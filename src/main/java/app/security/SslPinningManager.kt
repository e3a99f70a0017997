/*
 * Decides which public-key hashes are trusted for the app's API hosts by merging a fixed set with
 * pins fetched from the server and stored in preferences. getActivePins is the common source.
 * isChainPinned checks a certificate chain against it, and buildCertificatePinner turns it into an
 * OkHttp pinner for the fixed hosts plus the current stage's host. updatePinsFromServer fetches
 * pins and hands them to savePins, which merges them by hash and writes JSON to preferences.
 */
package app.security

import android.net.Uri
import android.util.Base64
import android.util.Log

import androidx.core.content.edit

import com.ub.onlinetours.di.services.api.models.response.CertPinningRemotePin
import com.ub.utils.LogUtils

import javax.inject.Provider

import network.ApiServiceProvider

import app.prefs.PreferenceService

import okhttp3.CertificatePinner

import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class SslPinningManager(
    val preferenceService: PreferenceService,
    private val apiServiceProvider: Provider<ApiServiceProvider>,
) {

    /**
     * Base hosts for the pinner; the current stage's host is added to them when it is built.
     */
    val pinnedHosts = listOf("app-api.example", "app-backend.example", "k8s.app-backend.example")

    // Pinned when no certificate hashes are available.
    private val placeholderPinHash = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="

    /**
     * Always part of the active pins; valid stored pins are added to these.
     */
    private val bundledPins: Set<String> = setOf(
        "ArgiDAcHKNt3HZrFnlRSHE7drSGng7smz98ZwdsPrjc=",
        "BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco=",
        "C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=",
        "diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=",
        "fk6IOKit1ild5647BH06ujSIq5XbCgqlbYl6ANhhi88=",
        "K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q=",
        "cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A=",
        "hoWthQ9/Vs0WlDvLcLQ05zVuG4vcYTQG4uqN5GCStjY=",
        "B6KQTUv/lgTqEzGumQ6f/jMSMuaey4oIzUnY40dX20E=",
        "ViiHLiRf5mFIuAut6snED2JS5kL6lZWuzks+ili4/UY=",
        "9GMuWHAcC9fa/H44MTVexDP8E3d94oZoPo7FCWTfBFI=",
    )

    /**
     * Parses pin expiry strings; an expiry that fails to parse leaves the pin active.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Walks the chain from the leaf: every certificate must be valid now and signed by the next
    // one, until a certificate whose key is pinned is reached.
    fun isChainPinned(chain: Array<out X509Certificate>): Boolean {
        // Pins are read once per check, so a pin saved during a check applies only to the next
        // one.
        val currentPins = getActivePins()
        // digest() resets the instance after each call, so one instance serves the whole loop.
        val digest = MessageDigest.getInstance("SHA-256")
        for (i in chain.indices) {
            val cert = chain[i]
            try {
                cert.checkValidity()
            } catch (e: GeneralSecurityException) {
                return false
            }
            // Each hash is SHA-256 over the encoded public key, in Base64 without line breaks, the
            // same form used in the pinner's sha256/ pins.
            val hash = Base64.encodeToString(digest.digest(cert.publicKey.encoded), Base64.NO_WRAP)
            // Example: in a three-certificate chain where only the intermediate is pinned, index 0
            // is valid, unpinned and verified against index 1. Index 1 is then valid and pinned,
            // so the result is true and the root is never examined.
            if (hash in currentPins) return true
            // The last certificate without a pin match ends the walk as unpinned.
            if (i + 1 >= chain.size) return false
            val issuer = chain[i + 1]
            // The next certificate must be a CA; basicConstraints is -1 for a non-CA certificate.
            if (issuer.basicConstraints < 0) return false
            try {
                cert.verify(issuer.publicKey)
            } catch (e: GeneralSecurityException) {
                return false
            }
        }
        // Reached only for an empty chain.
        return false
    }

    fun getActivePins(): Set<String> {
        val currentDate = Date()

        val remotePins = preferenceService.getCertificatePins()

        // Stored pins without a hash or with a past expiry date are skipped.
        val validRemotePins = remotePins.filter { pin ->
            if (pin.hash == null) return@filter false
            // A pin with no expiry never lapses.
            if (pin.expiresAt == null) return@filter true

            val expiryDate = try {
                dateFormat.parse(pin.expiresAt)
            } catch (e: Exception) {
                null
            }

            // An expiry equal to the current instant counts as expired.
            expiryDate == null || expiryDate.after(currentDate)
        }

        val newPins = validRemotePins.mapNotNull { it.hash }

        // The union removes any hash present both in the bundled set and in storage.
        val result = (bundledPins + newPins).toSet()
        LogUtils.d("SSLPinningManager", "Current certificates: $result")
        return result
    }

    /**
     * Every active pin is added for each host and for its wildcard subdomains; the placeholder
     * stands in only when the pin set is empty.
     */
    fun buildCertificatePinner(): CertificatePinner {
        val builder = CertificatePinner.Builder()
        val certificates = getActivePins()

        // filterNotNull drops the stage host when it could not be read, and the set drops it when
        // it repeats a base host.
        val hostsToPin = (pinnedHosts + getCurrentApiHost()).filterNotNull().toMutableSet()

        for (host in hostsToPin) {
            if (certificates.isNotEmpty()) {
                for (cert in certificates) {
                    builder.add(host, "sha256/$cert")
                    // In OkHttp a "*." pattern matches exactly one subdomain level.
                    builder.add("*.$host", "sha256/$cert")
                }
            } else {
                builder.add(host, "sha256/$placeholderPinHash")
                builder.add("*.$host", "sha256/$placeholderPinHash")
            }
        }

        return builder.build()
    }

    /**
     * Merges by hash: a new pin whose hash is already stored replaces that entry, and any other is
     * appended. Pins without a hash are ignored, and stored pins missing from the list are kept.
     */
    fun savePins(pins: List<CertPinningRemotePin>) {
        val currentPins = preferenceService.getCertificatePins().toMutableList()

        pins.forEach { newPin ->
            val newHash = newPin.hash ?: return@forEach
            val index = currentPins.indexOfFirst { it.hash == newHash }

            if (index != -1) {
                currentPins[index] = newPin
            } else {
                currentPins.add(newPin)
            }
        }

        try {
            // If encoding fails, the stored list stays unchanged and the error is only logged.
            val jsonString = Json.encodeToString(ListSerializer(CertPinningRemotePin.serializer()), currentPins)
            preferenceService.preferences.edit {
                putString("PREF_CERTIFICATE_PINS", jsonString)
            }
        } catch (e: Exception) {
            Log.e("PreferenceService", "Failed to encode certificate pins", e)
        }
    }

    private fun getCurrentApiHost(): String? {
        return try {
            // Any failure reading or parsing the stage URL yields null, leaving only the fixed
            // hosts.
            Uri.parse(preferenceService.getCurrentStage().baseUrl).host
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Failures are logged and swallowed, so the stored pins stay as they were. Saved pins reach
     * the next isChainPinned call and any pinner built afterwards.
     */
    suspend fun updatePinsFromServer() {
        try {
            val apiService = apiServiceProvider.get()
            // The timestamp serves both as the request id and as the input to its MD5 signature.
            val requestId = getTimeStamp()
            val response = apiService.tourApi.getCertificatePins(
                requestId,
                getMD5Signature(requestId)
            )
            // A null pin list leaves the stored pins untouched.
            response.pins?.let { savePins(it) }
            LogUtils.d("SSLPinningManager", "Pins updated from server: $response")
        } catch (e: Exception) {
            LogUtils.e("SSLPinningManager", "Failed to update pins from server", e)
        }
    }
}
