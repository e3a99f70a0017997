/*
 * Bundles many unrelated small behaviours into one class: an integer tag fixed at construction
 * picks which interface method is meaningful, and value holds the object that method works on,
 * cast at each use. Only apply, onComplete, build(registry) and toString branch on the tag; the
 * other methods assume value already has the type they cast it to, so calling one on a wrapper
 * built for another purpose fails with ClassCastException. The consent members share one EnumMap,
 * which toString for tag 11 encodes and fromConsentString reads back. The session methods share
 * the controller's session state: checkForegroundSession and onSessionResumed may mark a session
 * pending and then call startSession, which clears that flag.
 */
package app.tagged

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import callbacks.ResultCallback
import checks.Preconditions2
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentDataRequest
import com.ub.onlinetours.ui.orders.network.OrdersRepositoryImpl_Factory
import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter_Factory
import com.ub.onlinetours.views.switches.SwitchView
import dagger.internal.Provider
import app.di.component.AppComponent
import disposables.DisposableHelper
import emitters.AtomicRef
import encoding.EncodeOptions
import encoding.SwitchChangeListener
import handlers.FocusChangeHandler
import headers.EndOfStreamException
import headers.UriLoaderFactory
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import io.reactivex.functions.Function9
import io.reactivex.functions.Predicate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import loaders.CacheLoader
import loaders.LoaderCache
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.SchemeFetcher
import loaders.UriFetcherFactory
import loaders.UriLoader
import lookup.ClassRequest
import markers.Marker
import measurement.ConfigFlag
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventListener
import measurement.MeasurementController
import measurement.MeasurementHost
import measurement.MeasurementManager
import measurement.ServiceHolder
import measurement.ServiceTask
import pools.ByteArrayPool
import app.prefs.PreferenceService
import reactive.SingleEmitter
import reflection.ReflectedClass
import requests.Callback
import app.listeners.AppInitializer
import tasks.TaskCompletionSource
import utils.DimensionUtils
import wallet.OwServiceStub
import wallet.ParcelUtils
import wallet.PaymentCallbackStub
import wallet.PaymentClient
import wrappers.ObjectWrapper

/**
 * Multi-purpose holder whose behaviour is selected by [tag]; [value] holds the delegate used for that tag.
 */
class TaggedWrapper(
    val tag: Int,
    var value: Any?,
) : FocusChangeHandler, LoaderFactory, SwitchChangeListener, UriFetcherFactory, UriLoaderFactory, EventListener,
    OnCompleteListener<Any?>, ResultCallback, Callback, Marker, Function<Any, Any>, Predicate<Any> {

    override fun get(): Any? = value

    /**
     * Tag 12; the null check runs after the primary constructor has already stored the holder.
     */
    constructor(holder: ServiceHolder) : this(12, holder) {
        Preconditions2.checkNotNull(holder)
    }

    constructor(wrapper: ObjectWrapper) : this(3, wrapper) {
        Preconditions2.checkNotNull(wrapper)
    }

    /**
     * Tag 16 routes onComplete to the emitter branch instead of counting down a latch.
     */
    constructor(emitter: SingleEmitter) : this(16, emitter)

    /**
     * Copies the entries into a new EnumMap, so later changes to the caller's map do not reach
     * this wrapper, and the reverse.
     */
    constructor(consentMap: EnumMap<ConsentType, ConsentSource>) : this(
        11,
        EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { putAll(consentMap) }
    )

    constructor(classLoader: ClassLoader) : this(18, classLoader)

    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(
        20,
        GestureDetector(context, listener, null)
    )

    /**
     * The tag equals the argument and value is a fresh default for it; tag 11 gets an empty
     * consent map, which toString encodes with the UNSET code for every type, and any tag not
     * listed gets an empty ArrayDeque.
     */
    constructor(uciPosition: Int) : this(
        uciPosition,
        when (uciPosition) {
            4 -> null
            5 -> LoaderCache(7)
            6 -> HashMap<Any, Any>()
            11 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            28 -> ArrayList<Any>()
            else -> ArrayDeque<Any>()
        }
    )

    /**
     * Tag 19 wraps a presenter factory built from the component's providers; the repository
     * factory is passed through uncheckedProvider only to satisfy the generic Provider type.
     */
    constructor(mainComponent: AppComponent) : this(
        19,
        OrdersPresenter_Factory.create(
            uncheckedProvider(
                OrdersRepositoryImpl_Factory.create(
                    mainComponent.apiClientDelegate,
                    mainComponent.contextFactory
                )
            ),
            mainComponent.metricaEventCommonFactory
        )
    )

    /**
     * Requests payment data from the wallet service over its binder and reports failures to the callback.
     */
    override fun accept(ClientApi: Any, TASK: Any) {
        // The receiver and both arguments are cast with no checks, so any mismatch throws
        // ClassCastException before any binder call.
        val request = value as PaymentDataRequest
        val client = ClientApi as PaymentClient
        val completion = TASK as TaskCompletionSource
        val extras = client.extras()
        // The extra is set on the client's bundle before it is written into the parcel, so the
        // service sees it with this request.
        extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val callback = PaymentCallbackStub(completion, 0)

        try {
            val service = client.service() as OwServiceStub
            val parcel = Parcel.obtain()
            // Writes the interface token, request, extras and callback binder in that order, which
            // the receiving side must read back in the same order.
            parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            ParcelUtils.writeParcelable(parcel, request)
            ParcelUtils.writeParcelable(parcel, extras)
            parcel.writeStrongBinder(callback)
            try {
                // Flag 1 is Binder's one-way flag and no reply parcel is given, so the call
                // returns at once and the result reaches the caller only through the callback
                // stub.
                service.remote.transact(19, parcel, null, 1)
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle()
            }
        } catch (remoteException: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", remoteException)
            callback.deliver(Status.g, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        // Unpacks an argument array into the stored function by arity: tag 23 expects three
        // elements, tag 24 six, and every other tag nine; a two-element array under tag 23 throws
        // IllegalArgumentException before the function is called.
        when (tag) {
            23 -> {
                val values = t as Array<Any>
                if (values.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + values.size)
                }
                return (value as Function3<Any, Any, Any, Any>).apply(values[0], values[1], values[2])
            }

            24 -> {
                val values = t as Array<Any>
                if (values.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got " + values.size)
                }
                return (value as Function6<Any, Any, Any, Any, Any, Any, Any>).apply(
                    values[0], values[1], values[2], values[3], values[4], values[5]
                )
            }

            else -> {
                val values = t as Array<Any>
                if (values.size != 9) {
                    throw IllegalArgumentException("Array of size 9 expected but got " + values.size)
                }
                return (value as Function9<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>).apply(
                    values[0], values[1], values[2], values[3], values[4],
                    values[5], values[6], values[7], values[8]
                )
            }
        }
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        // Keeps calling skip until n bytes are gone; when skip reports no progress, reading one
        // byte tells a stalled stream from its end. For n = 10, skip returning 4 and then 0, a
        // read returning a byte and then -1 yields 10 - 5 = 5.
        val totalSkipped: Long
        // A negative count skips nothing.
        if (n < 0L) {
            return 0L
        }
        var toSkip = n
        while (toSkip > 0) {
            val skipped: Long
            skipped = (value as InputStream).skip(toSkip)
            if (skipped > 0L) {
                toSkip -= skipped
                continue
            }
            // skip() made no progress: read a single byte to detect the end of the stream
            if ((value as (InputStream)).read() == -1) {
                break
            } else {
                toSkip--
            }
        }
        totalSkipped = n - toSkip
        return totalSkipped
    }

    /**
     * Stores the switch state under PREF_TEST_CAPTCHA; Editor.apply writes asynchronously, so the
     * value is visible in memory at once but may reach disk later.
     */
    override fun onCheckedChanged(switchView: SwitchView, isChecked: Boolean) {
        (value as PreferenceService)
            .preferences()
            .edit()
            .putBoolean("PREF_TEST_CAPTCHA", isChecked)
            .apply()
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // Returns one unsigned byte in 0 to 255 and turns the -1 end marker into
        // EndOfStreamException instead of returning it.
        return (value as InputStream).read().takeIf { it != -1 }?.toShort() ?: throw EndOfStreamException()
    }

    override fun build(uri: Uri): DataFetcher<*> =
        com.bumptech.glide.load.data.m_2(1, uri, value as ContentResolver)

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Big-endian: the first byte is the high byte, so bytes 1 and 2 give 256 + 2 = 258; either
        // read can throw EndOfStreamException.
        val firstByte: Int = this.readUInt8().toInt()
        val secondByte: Int = this.readUInt8().toInt()
        return (firstByte shl 8) or secondByte
    }

    @Throws(IOException::class)
    override fun read(n: Int, bytes: ByteArray): Int {
        // right counts bytes stored so far and left holds the last read result; the loop stops
        // once n bytes are in or the stream ends.
        var right = 0
        var left = 0
        while (right < n) {
            left = (value as InputStream).read(bytes, right, n - right)
            if (left == -1) {
                break
            }
            right += left
        }
        // Throws only when the stream ended before any byte arrived; a partial read, such as 5 of
        // 8 bytes then -1, returns 5 without error.
        if (right == 0 && left == -1) {
            throw EndOfStreamException()
        }
        return right
    }

    override fun onEventLogged(event: String?, newTag: String?, newIndex: Bundle?) {
        val empty = TextUtils.isEmpty(event)
        val host = value as MeasurementHost
        // With an empty event name the warning is logged only when a manager exists; otherwise the
        // event is dropped with no log.
        if (empty) {
            val manager = host.manager
            if (manager != null) {
                val logger = manager.logger
                MeasurementManager.ensureInitialized(logger)
                logger.warning.logWithValue(newTag, "AppId not known when logging event")
                return
            }
        } else {
            // The event is handed to the host's scheduler, so processing happens there and not on
            // the calling thread.
            host.scheduler().post(ServiceTask(this, event, newTag, newIndex))
        }
    }

    override fun encode(data: Any, file: File, encodeOptions: EncodeOptions): Boolean {
        var fileOutputStream: OutputStream? = null

        val byteArrayPool = value as (ByteArrayPool)
        // Borrows a 65536-byte buffer from the pool; the finally block returns it on success and
        // on failure alike.
        val buffer =
            byteArrayPool.get(65536, ByteArray::class.java) as ByteArray

        try {
            fileOutputStream = FileOutputStream(file)

            while (true) {
                // data is taken as an InputStream and copied until it reports -1; the input stream
                // is not closed here.
                val bytesRead = (data as (InputStream)).read(buffer)
                if (bytesRead == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, bytesRead)
            }

            fileOutputStream.close()

            return true
        } catch (e: IOException) {
            // An IOException is logged only when debug logging for StreamEncoder is on, and the
            // method then returns false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close()
                }
            } catch (_: IOException) {
            }

            byteArrayPool.put(buffer)
        }

        return false
    }

    fun findClass(request: ClassRequest): ReflectedClass? {
        val classId = request.classId
        val fqName = classId.packageName()
        // Nested class names use '$' in binary names, so relative name Outer.Inner in package a.b
        // becomes "a.b.Outer$Inner"; in the root package the bare class name is used.
        val className = classId.relativeName().asString().replace('.', '$')
        val qualifiedName =
            if (!fqName.isRoot()) "${fqName.asString()}.$className"
            else className

        // A null lookup result ends the search with null instead of an exception.
        val kClass = com.bumptech.glide.c_2.m0(value as ClassLoader, qualifiedName)
            ?: return null

        return ReflectedClass(kClass)
    }

    fun getNetworkCacheDir(): File {
        val initializer = value as AppInitializer
        val file = File(initializer.context.cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is deleted first, since mkdirs cannot create a
        // directory over an existing file.
        if (file.isFile) file.delete()
        if (!file.exists()) file.mkdirs()
        return file
    }

    @Throws(IOException::class)
    fun writeCacheFile(rootName: String, stream: InputStream, lottie: AccrualClickListener): File {
        // Passing true makes the name end in ".temp" followed by the extension, marking the file
        // as a temporary cache entry.
        val cacheName = buildCacheFileName(rootName, lottie, true)
        val file = File(getNetworkCacheDir(), cacheName)
        // use closes the caller's input stream as well as the output file, including when a read
        // or write throws.
        stream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }

    override fun onComplete(completedTask: Task<Any?>) {
        when (tag) {
            // Tag 16 forwards the task result to the emitter; every other tag only counts down the
            // latch held in value, whether the task succeeded or not.
            16 -> {
                val emitter = value as SingleEmitter
                try {
                    val result = DimensionUtils.awaitResult(completedTask)

                    // A reference already set to DISPOSED means the emitter was disposed and must not signal.
                    val atomicDisposable = emitter as AtomicRef
                    val current = atomicDisposable.get()
                    if (current !== DisposableHelper.DISPOSED) {
                        // getAndSet lets only one caller claim the emitter; if another thread
                        // disposed it after the first check, the returned DISPOSED skips delivery,
                        // so success is signalled at most once.
                        val disposed = atomicDisposable.getAndSet(DisposableHelper.DISPOSED) as Disposable?
                        if (disposed !== DisposableHelper.DISPOSED) {
                            val actualObserver = atomicDisposable.observer
                            try {
                                actualObserver.onSuccess(result)
                            } finally {
                                // The previous disposable is released even when onSuccess throws.
                                disposed?.dispose()
                            }
                        }
                    }
                } catch (e: Exception) {
                    (emitter as AtomicRef).signalError(e)
                }
            }

            else -> (value as CountDownLatch).countDown()
        }
    }

    /**
     * Starts a new session if the current one expired and the application is in the foreground.
     */
    fun checkForegroundSession() {
        val controller = value as MeasurementController
        controller.checkOnWorker()
        val state = controller.sessionState()
        if (state.isSessionExpired(System.currentTimeMillis())) {
            // The pending flag is set before the foreground check, so a session not started here
            // is started by the next onSessionResumed, which checks the flag.
            controller.sessionState().sessionPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                controller.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun onSessionResumed(listenerHolder: Long, sessionId: Boolean) {
        val controller = value as MeasurementController
        controller.checkOnWorker()
        controller.checkInitialized()
        // An expired session marks a new one pending, and when RESET_ON_SESSION is enabled the
        // stored identity is reset as well.
        if (controller.sessionState().isSessionExpired(listenerHolder)) {
            controller.sessionState().sessionPending.set(true)
            y4_2.a()
            val manager = controller.host as MeasurementManager
            if (manager.config.isEnabled(null, ConfigFlag.RESET_ON_SESSION)) {
                manager.identity().reset()
            }
        }

        // The last active time is recorded even without expiry, so later expiry checks measure
        // from this call.
        controller.sessionState().lastActiveTime.set(listenerHolder)

        // The pending flag may come from this call or from an earlier checkForegroundSession.
        if (controller.sessionState().sessionPending.get()) {
            startSession(listenerHolder)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setConsentFromCode(type: ConsentType, code: Int) {
        // Codes outside the listed values map to UNSET; both -20 and 0 map to API.
        val status = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }

        (value as EnumMap<ConsentType, ConsentSource>)[type] = status
    }

    override fun build(registry: LoaderRegistry): SchemeFetcher = when (tag) {
        // Tag 5 wraps the LoaderCache made by the tag-5 constructor; any other tag returns a
        // UriLoader over this wrapper.
        5 -> CacheLoader(1, value as LoaderCache)
        else -> UriLoader(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun putConsent(type: ConsentType, status: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>)[type] = status
    }

    override fun test(t: Any): Boolean {
        // value must be a Class; the test passes for instances of that class or its subtypes.
        return (value as Class<*>).isInstance(t)
    }

    /**
     * For tag 11 encodes the stored consent map as "1" followed by one source code per consent type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = when (tag) {
        // Tag 21 appends the value to the default object text as {fragment=...}.
        21 -> StringBuilder().append(super.toString()).append("{fragment=")
            .append(value).append("}").toString()

        11 -> {
            // The text is "1" followed by one code per consent type in enum order, with UNSET for
            // types missing from the map; fromConsentString reads the same layout.
            val sb = StringBuilder("1")
            for (type in ConsentType.values()) {
                val status = (value as EnumMap<ConsentType, ConsentSource>)[type] ?: ConsentSource.UNSET
                sb.append(status.code)
            }
            sb.toString()
        }

        else -> super.toString()
    }

    fun shouldLogDebug(): Boolean {
        val manager = (value as MeasurementManager)
        // Returns true only when the app id is empty and the logger accepts level 3; a set app id
        // always gives false.
        if (TextUtils.isEmpty(manager.appId)) {
            val logger = manager.logger
            MeasurementManager.ensureInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    /**
     * Starts a new measurement session and logs the session start events.
     * @param demandedActionTimeMillis Time in milliseconds since the epoch at which the session starts.
     */
    fun startSession(demandedActionTimeMillis: Long) {
        val controller = value as MeasurementController
        controller.checkOnWorker()
        val manager = controller.host as MeasurementManager
        // Does nothing when the manager is disabled, so the pending flag stays set and the last
        // active time is unchanged.
        if (!manager.isEnabled()) {
            return
        }
        controller.sessionState().lastActiveTime.set(demandedActionTimeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = controller.logger()
        logger.verbose.logWithValue(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds: 5,999 ms gives 5; it is stored as the
        // _sid user property, as the session start id, and in the _s event bundle.
        val sessionSeconds = demandedActionTimeMillis / 1000L
        controller.events().setUserProperty(demandedActionTimeMillis, sessionSeconds, "auto", "_sid")
        controller.sessionState().sessionStartId.set(sessionSeconds)
        controller.sessionState().sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionSeconds)
        controller.events().logEvent("auto", "_s", demandedActionTimeMillis, bundle)
        // A _ssr event carrying the referrer under _ffr is logged only when a referrer is stored.
        val referrer = controller.sessionState().referrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            controller.events().logEvent("auto", "_ssr", demandedActionTimeMillis, referrerBundle)
        }
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(baseName: String, lottieImage: AccrualClickListener, isTemp: Boolean): String {
            return "lottie_cache_${baseName.replace("\\W+".toRegex(), "")}${if (isTemp) ".temp${lottieImage.extension}" else lottieImage.extension}"
        }

        /**
         * Parses a consent string in the format produced by [toString] for tag 11.
         */
        @JvmStatic
        fun fromConsentString(consentString: String): TaggedWrapper {
            val map = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            // Strings that do not start with '1' or are shorter than the number of consent types
            // yield an empty map via the tag-11 constructor; characters matching no source code
            // become UNSET.
            if (consentString.length >= ConsentType.values().size && consentString[0] == '1') {
                var index = 1
                for (type in ConsentType.values()) {
                    val c = consentString[index]
                    index++
                    var source = ConsentSource.UNSET
                    for (candidate in ConsentSource.values()) {
                        if (candidate.code == c) {
                            source = candidate
                            break
                        }
                    }
                    map[type] = source
                }
                return TaggedWrapper(map)
            }
            return TaggedWrapper(11)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> uncheckedProvider(provider: Any): Provider<T> = provider as Provider<T>
    }
}
