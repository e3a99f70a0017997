/*
 * State of the REST server stand-in (see TourServer): the catalogue read from server/data.json and what requests
 * store (users, sessions, one-time codes, favourites, searches, orders, subscriptions, reviews, uploads), in memory.
 */
package server

import com.squareup.moshi.Moshi
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse

/**
 * Keeps the server's state in memory: Json parses the seed text into maps, lists and numbers,
 * turning whole Doubles back into Longs, and the loose helpers below read those values, giving
 * null, 0, "" or an empty collection for missing or mistyped ones and BadInput for required ones.
 * Store builds the catalogue and seed users from that data, then holds sessions, refresh tokens,
 * codes, orders and uploads in maps that requests change. Contacts are keyed by contactKey, so a
 * code issued for one spelling of a phone is found by another. A code is logged instead of sent,
 * and the third wrong entry drops it.
 */
internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    fun read(text: String): Any? = try {
        whole(adapter.fromJson(text))
    } catch (e: Exception) {
        throw BadInput("Malformed JSON: ${e.message}")
    }

    /** Moshi reads every number as a Double; whole ones become Longs again, so they are written back as 2, not 2.0. */
    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map(::whole)
        else -> value
    }
    fun write(value: Any?): String = adapter.toJson(value)
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.map(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
@Suppress("UNCHECKED_CAST")
internal fun Any?.list(): List<Any?> = this as? List<Any?> ?: emptyList()
internal fun Any?.maps(): List<Map<String, Any?>> = list().map { it.map() }
internal fun Any?.int(): Int? = (this as? Number)?.toInt() ?: (this as? String)?.toIntOrNull()
internal fun Any?.num(): Double? = (this as? Number)?.toDouble() ?: (this as? String)?.toDoubleOrNull()
internal fun Any?.str(): String? = when (this) {
    null -> null
    is Double -> if (this % 1.0 == 0.0) toLong().toString() else toString()
    else -> toString()
}
internal fun Map<String, Any?>.int(key: String) = this[key].int() ?: 0
internal fun Map<String, Any?>.str(key: String) = this[key].str() ?: ""
internal fun Map<String, Any?>.need(key: String): Any = this[key] ?: throw BadInput("$key is required")

internal val ISO: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
private val DOTTED = DateTimeFormatter.ofPattern("dd.MM.yyyy")
// The review form sends its trip month as 01-MM-yyyy.
private val DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy")

internal fun date(value: Any?, name: String): LocalDate {
    val text = value.str() ?: throw BadInput("$name is required")
    return runCatching { LocalDate.parse(text, ISO) }.recoverCatching { LocalDate.parse(text, DOTTED) }
        .recoverCatching { LocalDate.parse(text, DASHED) }
        .getOrElse { throw BadInput("$name: bad date $text") }
}

internal class User(val id: Int, var phone: String?, var email: String?) {
    var firstName = ""
    var lastName = ""
    var miles = 0
    val transactions = mutableListOf<Map<String, Any?>>()
    val favorites = linkedSetOf<Int>()
    var feedbackRewarded = false
    val usedMilesCodes = mutableSetOf<String>()
    var merger: Merger? = null
    val referralCode = "R$id"

    fun credit(amount: Int, title: String, subject: String) {
        miles += amount
        transactions.add(0, mapOf("balance" to amount, "is_frozen" to false, "subject" to subject, "title" to title,
            "created_at" to LocalDate.now().format(ISO)))
    }
}

internal class Merger(val id: String, val otherUserId: Int, val type: String, val value: String)

internal class Otp(val contact: String, val code: String, val deviceId: String?, val refId: String?) {
    var failures = 0
}

internal class Attachment(val id: String, val size: Long, val contentType: String) {
    var bytes: ByteArray? = null
}

internal class Store(json: String) {
    val data: Map<String, Any?> = Json.read(json).map()
    val catalog = Catalog(data)

    val users = linkedMapOf<Int, User>()
    val sessions = hashMapOf<String, Int>()
    val refreshTokens = hashMapOf<String, Int>()
    val otps = hashMapOf<String, Otp>()
    val attachments = hashMapOf<String, Attachment>()
    val reviews = data["reviews"].maps().map { it.toMutableMap() }.toMutableList()
    val searches = hashMapOf<String, Search>()
    val orders = linkedMapOf<String, Order>()
    val subscriptions = mutableListOf<Subscription>()
    private var nextId = 1000

    init {
        data["users"].maps().forEach { u ->
            val user = User(u.int("id"), u["phone"].str(), u["email"].str())
            user.firstName = u.str("first_name")
            user.lastName = u.str("last_name")
            u["favorites"].list().forEach { user.favorites.add(it.int()!!) }
            u["transactions"].maps().forEach { user.credit(it.int("balance"), it.str("title"), it.str("subject")) }
            users[user.id] = user
        }
    }

    fun newId() = ++nextId
    fun token(): String = UUID.randomUUID().toString().replace("-", "")

    fun userByToken(token: String?): User? = token?.let { sessions[it] }?.let { users[it] }

    fun findUser(contact: String): User? {
        val key = contactKey(contact)
        return users.values.firstOrNull { u -> u.phone?.let(::contactKey) == key || u.email?.let(::contactKey) == key }
    }

    /** Opens a session: the AuthResponse body. */
    fun signIn(user: User): Map<String, Any?> {
        val token = token()
        val refresh = token()
        sessions[token] = user.id
        refreshTokens[refresh] = user.id
        return mapOf("message" to "ok", "authentication_token" to token, "refresh_token" to refresh,
            "user_auth" to (user.phone ?: user.email), "user_id" to user.id)
    }

    /** A new code for a phone or e-mail; the code goes to the log instead of an SMS or letter. */
    fun issueCode(contact: String, deviceId: String?, refId: String? = null): Otp {
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        val otp = Otp(contact, code, deviceId, refId)
        otps[contactKey(contact)] = otp
        TourServer.log("one-time code for $contact: $code")
        return otp
    }

    /** Checks a code; a wrong one counts, and the third wrong one voids the code. */
    fun checkCode(contact: String, code: String?, deviceId: String?): Otp {
        val otp = otps[contactKey(contact)] ?: throw ApiError(422, otpError("otp_not_requested", "Запросите код ещё раз", "/otp_code"))
        if (otp.code != code || (otp.deviceId != null && deviceId != null && otp.deviceId != deviceId)) {
            otp.failures++
            if (otp.failures >= 3) {
                otps.remove(contactKey(contact))
                throw ApiError(422, otpError("otp_invalid_sign_in", "Код введён неверно 3 раза, запросите новый", "/otp_code"))
            }
            throw ApiError(422, otpError("otp_invalid", "Неверный код", "/otp_code"))
        }
        otps.remove(contactKey(contact))
        return otp
    }

    companion object {
        /** Phones compare by digits (+7 999 123-45-67 = 79991234567), e-mails case-insensitively. */
        fun contactKey(contact: String): String =
            if ('@' in contact) contact.trim().lowercase() else contact.filter(Char::isDigit).let { if (it.length == 10) "7$it" else it }
    }
}

/**
 * The v3 error body (RequestOTPResponse.error / NotificationResponse.error). A field's error (one with a JSON pointer)
 * names the field and has no detail; the others explain themselves in their detail.
 */
internal fun otpError(code: String, title: String, pointer: String? = null, detail: String? = title.takeIf { pointer == null }) = mapOf(
    "error" to mapOf("code" to code, "status" to "422", "title" to title, "detail" to detail,
        "details" to listOf(mapOf("source" to mapOf("pointer" to pointer), "title" to title))))

/** Any /images/... path: one small solid placeholder picture, its colour taken from the path. */
internal fun placeholderImage(path: String): MockResponse {
    val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
    val rgb = 0x406080 or (path.hashCode() and 0x3F3F3F)
    for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, rgb)
    val out = ByteArrayOutputStream()
    ImageIO.write(image, "png", out)
    return MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(out.toByteArray()))
}
