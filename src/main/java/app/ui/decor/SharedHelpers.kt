/*
 * Gathers several unrelated callback implementations behind one class. The integer kind, fixed by
 * the constructor, picks the behaviour of the shared overrides for module version selection and
 * time queries, while the image and installer callbacks ignore it. The companion holds helpers
 * that need no instance: tab indicator bounds, info dialog creation, and ByteString building from
 * UTF-8, hex and Base64 text. updateIndicator calls getIndicatorBounds for both ends of a tab
 * transition.
 */
package app.ui.decor

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import app.animation.AnimationMath
import app.common.Callbacks
import app.components.ComponentSpec
import app.hex.HexDigit
import app.hotels.ui.CallbackAdapter
import app.image.ImageMetadata
import app.image.ImageRequest
import app.image.ImageRequestListener
import app.logging.AppLogger
import app.modules.ModuleVersionLookup
import app.modules.ModuleVersionPolicy
import app.modules.selection.ModuleSelection
import app.profile.InstallerCallback
import app.reporting.ErrorReporter
import app.tabs.TabViewHolder
import app.time.ChronoSystem
import app.time.Offset
import app.time.TimeOfDay
import app.time.Zone
import app.time.query.Precision
import app.time.query.TimeAccessor
import app.time.query.TimeField
import app.time.query.TimeQueries
import app.time.query.TimeQuery
import app.ui.dialog.InfoDialogFragment
import app.util.BundleUtils
import com.google.android.material.internal.n_2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.components.ComponentRegistrar
import java.io.Serializable
import java.util.ArrayList
import okio.ByteString

open class SharedHelpers(val kind: Int) : Callbacks, ImageRequestListener, ModuleVersionPolicy, TimeQuery, InstallerCallback {

    /**
     * Both arguments are ignored and kind is fixed at 9.
     */
    constructor(ints: IntArray, animator: ValueAnimator): this(9)

    /**
     * Both fragments are ignored and kind is fixed at 0.
     */
    constructor(first: TalnoTroFragment, second: TalnoTroFragment): this(0) {

        if (!(0f <= 0f)) {
            throw IllegalArgumentException()
        }
    }

    /**
     * In the default branch selection ends as 1 for remote, -1 for local or 0 when neither version
     * exists; kind 17 sets only 1 or -1 and otherwise leaves the ModuleSelection default.
     */
    override fun selectModule(context: Context, moduleId: String, loader: ModuleVersionLookup): ModuleSelection {
        when (kind) {
            // Kind 17 prefers remote: the local version is looked up only when the remote lookup,
            // called with true, returns 0.
            17 -> {
                val result = ModuleSelection()
                result.remoteVersion = loader.getRemoteVersion(context, moduleId, true)
                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = loader.getLocalVersion(context, moduleId)
                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }

                return result
            }
            else -> {
                val result = ModuleSelection()
                result.localVersion = loader.getLocalVersion(context, moduleId)
                // The remote lookup gets false when a local version exists and true when it does
                // not.
                result.remoteVersion = if (result.localVersion != 0) loader.getRemoteVersion(context, moduleId, false) else loader.getRemoteVersion(context, moduleId, true)

                // Calculate the load origin. Note that the origin can be NONE if both versions above are 0.
                result.selection = when {
                    // Example: local 3 and remote 3 gives -1, local 2 and remote 5 gives 1, local
                    // 0 and remote 4 gives 1.
                    result.localVersion == 0 && result.remoteVersion == 0 ->
                        0
                    // Same version from both modules is treated as local.
                    result.localVersion >= result.remoteVersion ->
                        -1
                    else ->
                        1
                }


                return result
            }
        }
    }

    override fun onStart(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, throwable: Throwable) {
        // Only throwables with a non-null message are logged and reported, and the logged text is
        // fixed, carrying nothing from the throwable or request.
        if (throwable.message != null) {
            AppLogger.log("Изображение не удалось загрузить")
            ErrorReporter.report()
        }
    }

    override fun onResultReceived(resultCode: Int, payload: Serializable?) {
        // Codes 1 to 8, 10 and 11 map to a name; any other code, 9 included, logs an empty
        // message.
        val resultString: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // For codes 6, 7 and 8 the payload is cast to Throwable, so a non-null payload of another
        // type throws ClassCastException; all other codes log at debug level.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) Log.e("ProfileInstaller", resultString, payload as Throwable?)
        else Log.d("ProfileInstaller", resultString)
    }

    override fun onComplete(request: ImageRequest) {

    }

    override fun onMetadata(request: ImageRequest, metadata: ImageMetadata) {

    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun query(temporal: TimeAccessor): Any? {
        when (kind) {
            19 -> return ChronoSystem.from(temporal)
            20 -> {
                val zone = temporal.query(TimeQueries.ZONE_ID) as Zone?
                return if (zone != null && zone !is Offset) {
                    zone
                } else null
            }
            23 -> {
                // Kinds 23 and 24 pass this object itself as the query, so the temporal's handling
                // of it decides the answer; a non-null result of another type fails the cast.
                return temporal.query(this) as Zone?
            }
            24 -> {
                return temporal.query(this) as Precision?
            }
            25 -> {
                return if (temporal.isSupported(TimeField.OFFSET_SECONDS)) {
                    Offset.ofTotalSeconds(temporal.get(TimeField.OFFSET_SECONDS))
                } else null
            }
            else -> {
                // Every kind not listed, including 0 and 9 from the secondary constructors, lands
                // here.
                return if (temporal.isSupported(TimeField.NANO_OF_DAY)) {
                    TimeOfDay.ofNanoOfDay(temporal.getLong(TimeField.NANO_OF_DAY))
                } else null
            }
        }
    }

    /**
     * Both tab bounds come from getIndicatorBounds, whose left edges and right edges are each
     * passed with f to AnimationMath.lerp; the drawable keeps its current top and bottom, and a
     * null view contributes edges of 0.
     */
    fun updateIndicator(layout: TabLayout, view: View?, view2: View?, f: Float, drawable: Drawable) {
        val startIndicator = getIndicatorBounds(layout, view)
        val endIndicator = getIndicatorBounds(layout, view2)
        drawable.setBounds(AnimationMath.lerp(startIndicator.left.toInt(), f, endIndicator.left.toInt()), drawable.getBounds().top, AnimationMath.lerp(startIndicator.right.toInt(), f, endIndicator.right.toInt()), drawable.getBounds().bottom)
    }

    /**
     * Named components are rebuilt with every field copied except the factory, which becomes
     * CallbackAdapter(7, name, component); unnamed ones pass through unchanged, and input order is
     * kept.
     */
    fun processComponents(registrar: ComponentRegistrar): List<ComponentSpec> {
        val rxComponents: MutableList<ComponentSpec> = ArrayList<ComponentSpec>()
        for (component in registrar.getComponents() as List<ComponentSpec>) {
            var processed = component
            val name = component.name

            if (name != null) {
                val factory = CallbackAdapter(7, name, component)
                processed = ComponentSpec(
                    name,
                    component.providedTypes,
                    component.dependencies,
                    component.instantiation,
                    component.kind,
                    factory,
                    component.publishedEvents
                )
            }

            rxComponents.add(processed)
        }
        return rxComponents
    }

    companion object {
        @JvmField
        var instance: SharedHelpers? = null

        @JvmStatic
        fun getIndicatorBounds(layout: TabLayout, view: View?): RectF {
            // A null view gives an empty rect.
            if (view == null) {
                return RectF()
            }

            val left: Int
            val right: Int
            // When layout.E is false and the view is a TabViewHolder, the rect is centred on the
            // view with the content width, raised to at least n_2.e(view.context, 24); otherwise
            // it spans the view's full bounds.
            if (!layout.E
                && view is TabViewHolder
            ) {
                val tabViewContentWidth = view.getContentWidth()
                val tabViewContentHeight = view.getContentHeight()
                val minHeightPx = n_2.e(view.context, 24).toInt()

                var contentWidth =
                    if (tabViewContentWidth < minHeightPx) minHeightPx else tabViewContentWidth
                // Example: a view from 100 to 300 has centre 200; content width 60 raised to a
                // minimum of 72 gives half 36, so left 164 and right 236.
                val viewCenter = (view.getLeft() + view.getRight()) / 2
                val contentHeight = (view.getTop() + view.getBottom()) / 2
                val halfLayoutWidth = contentWidth / 2

                left = viewCenter - halfLayoutWidth
                right = viewCenter + halfLayoutWidth
                return RectF(left.toFloat(), (contentHeight - tabViewContentHeight / 2).toFloat(), right.toFloat(), (contentHeight + viewCenter / 2).toFloat())
            } else {
                left = view.getLeft()
                right = view.getRight()
            }

            return RectF(left.toFloat() /* indicatorLeft */, view.getTop().toFloat(), right.toFloat() /* indicatorRight */, view.getBottom().toFloat())
        }

        @JvmStatic
        fun newDialogFragment(title: String, subtitle: String, visibleSecondaryButton: Boolean): InfoDialogFragment {
            val dialog = InfoDialogFragment()
            val args = BundleUtils.bundleOf(
                Pair("TITLE", title),
                Pair("SUBTITLE", subtitle),
                Pair("VISIBLE_SECONDARY_BUTTON", visibleSecondaryButton),
            )
            dialog.arguments = args
            return dialog
        }

        // region okio
        @JvmStatic
        fun encodeUtf8(string: String): ByteString {
            // toByteArray without a charset encodes as UTF-8, and the source string is also
            // assigned to the result's c field.
            val result = ByteString(string.toByteArray())
            result.c = string
            return result
        }

        @JvmStatic
        fun decodeHex(string: String): ByteString {
            if (string.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $string")
            }

            val result = ByteArray(string.length / 2)
            for (i in result.indices) {
                // Byte i combines characters 2i and 2i+1, the first shifted four bits left, so a
                // six-character string yields three bytes.
                result[i] = ((HexDigit.value(string[i * 2]) shl 4) + HexDigit.value(string[i * 2 + 1])).toByte()
            }

            return ByteString(result)
        }

        @JvmStatic
        fun decodeBase64(string: String): ByteString? {
            var limit = string.length
            // Only trailing '=' and whitespace are trimmed, so an '=' earlier in the text counts
            // as an invalid character.
            while (limit > 0) {
                val c = string[limit - 1]
                if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    limit--
                } else {
                    break
                }
            }
            // limit*6/8 is an upper bound on the output size, computed in Long so limit*6 cannot
            // overflow Int. Example: "TWE=" trims to 3 characters, giving 18/8 = 2 bytes.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = string[pos]
                val bits: Int
                if ('A' <= c && c <= 'Z') {
                    bits = c.code - 65
                } else if ('a' <= c && c <= 'z') {
                    bits = c.code - 97 + 26
                } else if ('0' <= c && c <= '9') {
                    bits = c.code - 48 + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    continue
                } else {
                    return null // Invalid character.
                }
                // Append this char's 6 bits to the word.
                word = word shl 6 or bits
                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                inCount++
                if (inCount % 4 == 0) {
                    // word is never reset: earlier groups shift above the low 24 bits and each
                    // toByte keeps only the low 8, so only the latest four sextets matter.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            when (inCount % 4) {
                1 -> return null // Dangling single sextet. Invalid input.
                // One sextet is 6 bits.
                2 -> { // Emit 1 byte for 12 bits.
                    // Shifting left 12 then right 16 keeps the top eight of the 12 bits; the low
                    // four are padding.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> { // Emit 2 bytes for 18 bits.
                    // The extra shift treats a missing fourth sextet as zero, so the top 16 of the
                    // 18 bits form the two bytes and the last two are dropped.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
                else -> {}
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteString(out)
            // Whitespace inside the text leaves the real output below the estimate, so the array
            // is cut to outCount.
            return ByteString(out.copyOf(outCount))
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            val byteCount = bytes.size
            okio.a_2.b(bytes.size.toLong(), 0L, byteCount.toLong())
            // copyOfRange makes a new array, so later writes to bytes do not reach the returned
            // ByteString.
            return ByteString(bytes.copyOfRange(0, byteCount))
        }
        // endregion
    }
}
