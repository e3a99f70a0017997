/*
 * Adapts one object to many unrelated callback interfaces: each constructor stores a kind code and
 * a target, and each callback casts target to the type it expects and forwards the call, so a
 * method only works on an instance built with the matching target. Several methods, such as
 * createLoader, accept and apply, also branch on kind to choose among targets. The companion keeps
 * one lazily created shared instance built from the application context with kind 0, and
 * fromString maps a one-character code to a consent status. Some methods keep state in the target
 * itself: release returns parsers to a deque pool, and clearPreferences empties a preference store
 * under that store's lock.
 */
package app.proxy

import accessibility.ViewCommand
import adapters.HolderLoader
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import builtins.jvm.ArcOperation
import checks.NullChecks
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.yandex.metrica.impl.interact.CellularNetworkInfo
import com.yandex.metrica.impl.ob.Ti
import com.yandex.metrica.impl.ob.yj
import com.yandex.metrica.impl.ob.zj
import contentinfo.ContentInfoApi
import delegates.ProjectionDelegate
import descriptors.ClassSymbol
import enums.OrdinalSupport
import failures.MapRuntimeException
import graph.NeighborSource
import app.compat2.MultiTypeHolder
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.functions.Function7
import io.reactivex.functions.Predicate
import java.io.IOException
import java.util.ArrayDeque
import java.util.Objects
import kotlin.concurrent.withLock
import loaders.AssetFetcherFactory
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ResourceLoader
import loaders.UriFetcherFactory
import loaders.UriLoader
import loading.Task
import loading.TaskListener
import loading.TaskSpec
import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.EventListener
import measurement.EventRecorder
import measurement.LevelSwitch
import measurement.LogChannel
import measurement.MeasurementHost
import measurement.NetworkResponseListener
import measurement.UploadHandler
import notifications.Signal
import parcels.Parcels
import parsing.HeaderParser
import signals.ErrorSignal
import supply.InstanceFactory
import symbols.ResolvedClass
import targets.TaskOwner
import ui.ViewTask
import util.HexTable
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoWrapper
import viewcompat.InsetsListener
import viewcompat.ViewSupport
import viewcompat.WindowInsetsHolder

// One class serving many small callbacks; [kind] tells which role [target] plays.
class ProxyHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    InstanceFactory,
    zj,
    LoaderFactory,
    AssetFetcherFactory,
    UriFetcherFactory,
    NeighborSource,
    NetworkResponseListener,
    EventListener,
    ContentInfoBuilder,
    Consumer<Any>,
    Function<Any, Any>,
    Predicate<Any?>,
    InsetsListener,
    ViewCommand {

    companion object {
        @JvmField
        var instance: ProxyHandler? = null

        /**
         * Both the method and the inner block lock on the class, so the first caller creates the
         * instance and every later caller gets that same one. The application context is stored
         * rather than the given context, so the shared instance does not outlive or pin a single
         * activity.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): ProxyHandler {
            val applicationContext = context.applicationContext
            return synchronized(ProxyHandler::class.java) {
                instance ?: ProxyHandler(applicationContext, 0).also { instance = it }
            }
        }

        @JvmStatic
        fun fromString(str: String?): ProxyHandler {
            // Null, empty or longer strings give ConsentStatus.UNINITIALIZED, and only a single
            // character is passed to ConsentCodes.fromCode, so "ab" yields UNINITIALIZED while a
            // one-letter string is looked up. isEmpty is checked first, so str!! is only reached
            // when str is non-null.
            return ProxyHandler(
                kind = 10,
                target = if (TextUtils.isEmpty(str) || str!!.length > 1) {
                    ConsentStatus.UNINITIALIZED
                } else {
                    ConsentCodes.fromCode(str[0])
                }
            )
        }
    }

    /**
     * Kind 3 wraps the context in H1_2. Every other kind loads a PreferencesStore and reads its
     * account and then its options before the handler is built, so methods such as
     * clearPreferences work on an already loaded store.
     */
    constructor(context: Context, kind: Int) : this(
        kind,
        if (kind == 3) H1_2(context, 4)
        else PreferencesStore.from(context)
            .apply {
                readAccount()
                readOptions()
            }
    )

    constructor(apiRequester: SignInHubActivity) : this(
        24,
        Objects.requireNonNull(apiRequester)
    )

    /**
     * Kind 16 gets an empty deque, which is the parser pool that release fills. Any other kind
     * gets MultiTypeHolder(5), which is the type the default branch of createLoader casts to.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 16) {
            // Only touched so that the holder class gets initialised
            HexTable.digits
            ArrayDeque<Any>(0)
        } else {
            MultiTypeHolder(5)
        }
    )

    /**
     * The handler kind is fixed at 17, and the kind argument is forwarded to the content info
     * builder instead. setFlags, setLinkUri, setExtras and buildInfo all work on that builder.
     */
    constructor(clip: ClipData, kind: Int) : this(
        17,
        ContentInfoApi.newBuilder(clip, kind)
    )

    /**
     * Reads the region through the projection delegate's parcel call and recycles the parcel after
     * reading it. A RemoteException from the call is rethrown unchecked as MapRuntimeException.
     */
    fun getVisibleRegion(): VisibleRegion? {
        return try {
            val delegate: F_2 = target as ProjectionDelegate
            val parcel = delegate.H(delegate.I(), 3)
            val visibleRegion = Parcels.readTyped(parcel, VisibleRegion.CREATOR) as VisibleRegion?
            parcel.recycle()
            visibleRegion
        } catch (e: RemoteException) {
            throw MapRuntimeException(0, e)
        }
    }

    /**
     * Picks a view to post a ViewTask on. A view that is in edit mode or acts as a text editor
     * requests focus and is used itself; otherwise the view that currently has focus in its window
     * is used. With no focused view it falls back to the window's content root, and nothing is
     * posted unless the chosen view has window focus. A null target does nothing.
     */
    fun requestFocusOnView() {
        val view = target as View?
        if (view != null) {
            var findFocus: View? = if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                view.rootView.findFocus()
            } else {
                view.requestFocus()
                view
            }
            if (findFocus == null) {
                findFocus = view.rootView.findViewById(android.R.id.content)
            }
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(ViewTask(findFocus, 1))
            }
        }
    }

    /**
     * Resolves each direct supertype of the given class symbol through the target. A supertype is
     * dropped when its declaration is not a ClassSymbol or when the resolver returns null, so a
     * class with no class supertypes gives an empty list.
     */
    override fun neighborsOf(elem: Any): Iterable<ResolvedClass> {
        val folder: ClassSymbol = elem as ClassSymbol
        val save: ArcOperation = target as ArcOperation

        return folder.typeConstructor.supertypes
            .map { game ->
                val value = game.constructorRef().declaration()?.original()
                if (value !is ClassSymbol) null else save.resolve(value)
            }
            .filterNotNull()
    }

    /**
     * Kind 5 loads from the asset manager target and passes this handler along as a factory. Kind
     * 6 loads from the resources target using the registry's Uri-to-AssetFileDescriptor loader.
     * Kind 7 builds a UriLoader around this handler, and every other kind wraps the
     * MultiTypeHolder target.
     */
    override fun createLoader(multiModelLoaderFactory: LoaderRegistry): Loader {
        return when (kind) {
            5 -> ResourceLoader(0, target as AssetManager, this)
            6 -> {
                val loader = multiModelLoaderFactory.loaderFor(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
                ResourceLoader(target as Resources, loader)
            }
            7 -> UriLoader(this)
            else -> HolderLoader(target as MultiTypeHolder)
        }
    }

    override fun setFlags(i: Int) {
        ContentInfoApi.applyFlags(target as ContentInfo.Builder, i)
    }

    /**
     * Only a null or empty message name is accepted; it is recorded with the literal names "auto"
     * and "_err" and the current time. Any other message name throws IllegalStateException.
     */
    override fun onEvent(messageName: String?, name: String?, extras: Bundle?) {
        val client = target as EventRecorder
        if (TextUtils.isEmpty(messageName)) {
            client.record("auto", "_err", extras, true, true, System.currentTimeMillis())

            return
        }

        throw IllegalStateException("Unexpected call on client side")
    }

    /**
     * Builds a Task from the spec target's owner and listener. The casts throw ClassCastException
     * if the spec holds other types.
     */
    override fun create(): Any {
        val obj = target as TaskSpec

        return Task(
            obj.owner as TaskOwner,
            obj.listener as TaskListener
        )
    }

    /**
     * Ignores its argument and negates the supplier target, so the predicate passes exactly while
     * the supplier reports false.
     */
    override fun test(str: Any?): Boolean {
        return !(target as BooleanSupplier).getAsBoolean()
    }

    /**
     * Clears the parser's buffer and header before pooling it, so a reused parser carries no data
     * from its last use. The method is synchronized because ArrayDeque is not thread-safe on its
     * own. The target must be the deque made by the kind-16 constructor.
     */
    @Synchronized
    fun release(parser: HeaderParser) {
        parser.buffer = null
        parser.header = null

        (target as ArrayDeque<HeaderParser>).offer(parser)
    }

    fun logEvent(i: Int, str: String?, sessionMetadata: List<Any>, sessionHealthCheck: Boolean, analyticsEventPredicate: Boolean) {
        // Converts the integer to an ordinal key, then looks that key up in LevelSwitch.levelMap.
        // Level 1 goes to debug, 2 to error, 3 to warning and 4 to verbose; any other result,
        // including a missing key, goes to info.
        val str2 = OrdinalSupport.ordinalOf(i)
        val app = target as MeasurementHost

        val logger: LogChannel = when (LevelSwitch.levelMap[str2]) {
            1 -> app.logs().debugLog
            // For errors and warnings, sessionHealthCheck takes priority over
            // analyticsEventPredicate. For example, level 2 with sessionHealthCheck false and
            // analyticsEventPredicate true goes to expectedErrorLog.
            2 -> when {
                sessionHealthCheck -> app.logs().serviceErrorLog
                !analyticsEventPredicate -> app.logs().errorLog
                else -> app.logs().expectedErrorLog
            }
            3 -> when {
                sessionHealthCheck -> app.logs().serviceWarningLog
                !analyticsEventPredicate -> app.logs().warningLog
                else -> app.logs().expectedWarningLog
            }
            4 ->  app.logs().verboseLog
            else -> app.logs().infoLog
        }

        // Up to three metadata values are passed as arguments. With one or two values the message
        // follows the first value, and with three it comes first. An empty list, or four or more
        // values, logs only the message and drops the values.
        when (sessionMetadata.size) {
            1 -> {
                logger.logWithArg(sessionMetadata[0], str)
            }
            2 -> {
                logger.logWithTwoArgs(sessionMetadata[0], str, sessionMetadata[1])
            }
            3 -> {
                logger.logWithThreeArgs(str, sessionMetadata[0], sessionMetadata[1], sessionMetadata[2])
            }
            else -> {
                logger.log(str)
            }
        }
    }

    override fun openUri(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    /**
     * Ignores the target and opens the asset from the manager passed in.
     */
    override fun openAsset(manager: AssetManager, s: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(manager, s, 0)
    }

    @Synchronized
    fun clearPreferences() {
        // Clears the store's preferences while holding both the store's own lock and this
        // handler's monitor.
        val sharedPreferencesStore = target as PreferencesStore

        sharedPreferencesStore.lock.withLock {
            sharedPreferencesStore.preferences.edit().clear().apply()
        }
    }

    /**
     * Keeps the insets on the layout only while it fits system windows, and stores null otherwise.
     * A layout pass is requested only when the stored value changes. The insets are returned
     * consumed, so they are not passed on further.
     */
    override fun onApplyInsets(view: View, data: WindowInsetsHolder): WindowInsetsHolder {
        val obj = target as CollapsingToolbarLayout
        // Only touched so that the view helper class gets initialised
        ViewSupport.viewMap

        val a1: WindowInsetsHolder? =
            if (obj.fitsSystemWindows)
                data
            else
                null

        if (!Objects.equals(obj.A, a1)) {
            obj.A = a1
            obj.requestLayout()
        }

        return data.impl.consumed()
    }

    override fun accept(obj: Any) {
        // Kind 19 ignores the value and runs the Action target. Kind 23 treats the value as a
        // non-null Throwable and forwards it wrapped as an error signal. Every other kind passes
        // the value to the observer target's onNext.
        when (kind) {
            19 -> (target as Action).run()
            23 -> {
                val error = obj as Throwable
                NullChecks.requireNonNull(error, "error is null")
                (target as Consumer<Any>).accept(Signal(ErrorSignal(error)))
            }
            else -> (target as Observer<Any>).onNext(obj)
        }
    }

    override fun apply(str: Any): Any {
        // Unpacks an argument array into a combiner. Kind 20 needs exactly four elements for the
        // Function4 target, and any other kind needs exactly seven for the Function7 target. A
        // wrong length throws IllegalArgumentException with the expected and actual sizes.
        return when (kind) {
            20 -> {
                val objArr = str as Array<Any?>

                when (objArr.size) {
                    4 -> {
                        return (target as Function4<Any?, Any?, Any?, Any?, Any>).apply(objArr[0], objArr[1], objArr[2], objArr[3])
                    }
                    else -> {
                        throw IllegalArgumentException("Array of size 4 expected but got ${objArr.size}")
                    }
                }
            }
            else -> {
                val objArr = str as Array<Any?>

                when (objArr.size) {
                    7 -> {
                        return (target as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any>).apply(objArr[0], objArr[1], objArr[2], objArr[3], objArr[4], objArr[5], objArr[6])
                    }
                    else -> {
                        throw IllegalArgumentException("Array of size 7 expected but got ${objArr.size}")
                    }
                }
            }
        }
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoApi.applyLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun onResponse(str: String?, i: Int, iOException: IOException?, bArr: ByteArray?, map2: Map<String, List<String>>?) {
        (target as UploadHandler).onUploadResponse(str, i, iOException, bArr, map2)
    }

    /**
     * Returns the behaviour's w result for the view and acts only when that result is true. The
     * view is then slid one full width sideways, made transparent, and passed to the dismiss
     * listener if one is set.
     */
    override fun perform(v: View) =
        (target as SwipeDismissBehavior<View>).w(v).also { value ->
            if (!value) {
                return@also
            }

            val obj = target as SwipeDismissBehavior<View>
            // Only touched so that the view helper class gets initialised
            ViewSupport.viewMap

            val rtl = v.layoutDirection == View.LAYOUT_DIRECTION_RTL

            // When e is 0 with a right-to-left layout, or e is 1 with a left-to-right layout, the
            // view moves left by its width. Every other combination, such as e of 0 with
            // left-to-right, moves it right.
            v.offsetLeftAndRight(
                if (obj.e == 0 && rtl || obj.e == 1 && !rtl) -v.width
                else v.width
            )
            v.alpha = 0.0f

            val listener = obj.b
            if (listener != null) {
                listener.onDismiss(v)
            }
        }

    /**
     * Builds the ContentInfo from the builder target and wraps it in a holder, so the builder must
     * come from the ClipData constructor.
     */
    override fun buildInfo(): ContentInfoWrapper {
        val arg0 = target as ContentInfo.Builder

        return ContentInfoWrapper(MultiTypeHolder(arg0.build()))
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoApi.applyExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Does nothing when the source has no cell info. Otherwise it collects seven fields, joins the
     * non-empty ones as key=value pairs separated by &, and stores the result in the target.
     */
    override fun a(source: yj) {
        val info: Ti? = source.b()
        if (info != null) {
            val networkType = info.n()
            val operatorName = info.o()
            val operatorId = info.m()
            val countryCode = info.l()
            val cellId = info.b()
            val lac = info.e()
            val signalStrength = info.q()

            // Numeric fields are converted to strings only when present, so a missing value
            // becomes a null entry that the isEmpty check below skips.
            val hashMap = HashMap<String, String?>()
            hashMap["network_type"] = networkType
            hashMap["operator_name"] = operatorName
            hashMap["country_code"] = countryCode?.toString()
            hashMap["operator_id"] = operatorId?.toString()
            hashMap["cell_id"] = cellId?.toString()
            hashMap["lac"] = lac?.toString()
            hashMap["signal_strength"] = signalStrength?.toString()

            // The separator is set only after the first written pair, so the result never starts
            // with &. Pairs come out in HashMap iteration order, not insertion order, and if every
            // field is empty the result is an empty string.
            val sb = StringBuilder()
            var str = ""
            for ((key, value) in hashMap) {
                if (!TextUtils.isEmpty(value)) {
                    sb.append(str)
                    sb.append(key)
                    sb.append("=")
                    sb.append(value)
                    str = "&"
                }
            }

            (target as CellularNetworkInfo).a = sb.toString()
        }
    }
}
