/*
 * Packs many small callback roles into one object: the integer kind chosen at construction picks
 * the branch taken by apply, create and toString, and the other methods each cast the mutable
 * value field to the one type they need and hand off to it. The secondary constructors fix kind
 * and fill value for their role, for example a latch, a cache, a handler, an insets controller or
 * a ContentInfo. A caller builds the holder for one role and passes it to code that expects one of
 * the implemented interfaces. If a method is called whose expected type does not match what value
 * holds, it throws ClassCastException.
 */
package app.compat2

import jobs.Job
import jobs.JobFactory
import jobs.JobListener
import jobs.JobPool
import jobs.ResourceListener

import executors.JobExecutor

import loaders.AssetFetcherFactory
import loaders.AssetResourceLoader
import loaders.BoundedCache
import loaders.ContentUriLoader
import loaders.LoaderFactory
import loaders.ModelLoader
import loaders.MultiLoaderFactory
import loaders.ToursListResultState

import rxutil.DispatchersDefault
import rxutil.ResponseHandler

import tasks.CanceledListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskCompletion

import compat.ContentInfoImpl
import compat.InsetsControllerImpl

import nodes.NodeInfo
import nodes.NodeProvider

import app.proxy.ProxyHandler

import remote.RemoteCall

import app.cache.ValueProvider

import listeners.RangeChangeListener

import wallet.ParcelWriter
import wallet.ReadyToPayCallback
import wallet.WalletClient
import wallet.WalletService

import support.EditTextHelper
import support.SettingsDelegate

import errors.WrappedRemoteException

import notifications.ItemEmitter
import notifications.ValueNotification

import checks.ObjectChecks

import registry.EncoderEntry

import encoders.Encoder

import binder.Parcels

import filters.PriceFilterScreen

import formatting.FormatUtils

import modern.ModernActivityImpl
import legacy.LegacyActivityImpl

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.widget.EditText

import com.bumptech.glide.load.data.j_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar

import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import io.reactivex.functions.Function8

import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * Shared implementation of many small callbacks; [kind] selects the role and [value] holds its state.
 */
open class MultiTypeHolder(
    @JvmField
    val kind: Int,
    @JvmField
    var value: Any?
) : ValueProvider,
    LoaderFactory,
    AssetFetcherFactory,
    ToursListResultState,
    DispatchersDefault,
    SuccessListener,
    FailureListener,
    CanceledListener,
    ContentInfoImpl,
    RemoteCall,
    Function<Any?, Any?>,
    Consumer<Any?>,
    RangeChangeListener,
    Action,
    BiFunction<Any?, Any?, Any?> {
    /**
     * The reference is volatile, so a write from one thread is visible to readers on other
     * threads. Nothing in this class assigns it.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: MultiTypeHolder? = null
    }

    /**
     * Kind 10 stores the handler that onResponse later casts value back to. The string argument is
     * not stored.
     */
    constructor(data: ResponseHandler, unused: String) : this(10, data)

    /**
     * The starting value depends on kind. 5 gets a BoundedCache of 500L, 13 gets a one-count
     * latch, 23 gets a NodeProvider and 24 gets a list. 25 leaves value null, and any other
     * number, such as 3, gets an empty HashSet.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            5 -> value = BoundedCache(500L)
            // createAsync makes a main-looper Handler whose messages are asynchronous, so
            // synchronization barriers do not hold them back.
            8 -> value = Handler.createAsync(Looper.getMainLooper())
            9 -> {
                val set = HashSet<Any?>()
                value = set
            }
            // With a count of one, the first call to onSuccess, onFailure or onCanceled releases
            // any waiting thread. Later countDown calls on a zero latch have no effect.
            13 -> value = CountDownLatch(1)
            // The provider receives this holder before value is assigned, so during its
            // construction it sees value as null.
            23 -> value = NodeProvider(this)
            // findFactoryFor scans this list as EncoderEntry items.
            24 -> value = ArrayList<Any?>()
            25 -> {
            }
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Both branches pass 18 and the view. On API 30 and above the view is also set on an
     * InsetsControllerImpl, and below that a ProxyHandler is used instead.
     */
    constructor(v: View) : this(15, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = InsetsControllerImpl(18, v)
            impl.view = v
            value = impl
        } else {
            value = ProxyHandler(18, v)
        }
    }

    /**
     * WindowInsetsController exists only from API 30, so this constructor has no version check and
     * stores the controller rather than a view.
     */
    constructor(v: WindowInsetsController) : this(15, null) {
        val impl = InsetsControllerImpl(18, null)
        impl.controller = v
        value = impl
    }

    /**
     * The activity wrapper is chosen once, at construction, by SDK level: ModernActivityImpl from
     * API 31 and LegacyActivityImpl below it.
     */
    constructor(activity: Activity) : this(
        11,
        if (Build.VERSION.SDK_INT >= 31) ModernActivityImpl(activity) else LegacyActivityImpl(activity)
    )

    /**
     * Kind 14 backs getClip2, getSource2, getFlags2, getContentInfo and the custom toString.
     */
    constructor(v: ContentInfo) : this(14, v)

    /**
     * value must be an IsReadyToPayRequest. The parcel is written as interface token, request,
     * headers, then the callback binder, and the receiving service reads fields in this order.
     * Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without a reply parcel and the result
     * arrives later through the callback.
     */
    override fun requestIsReadyToPay(
        client: Any?,
        callback: Any?,
    ) {
        val request = value as IsReadyToPayRequest
        val walletClient = client as WalletClient
        val completion = callback as TaskCompletion
        val readyToPayCallback = ReadyToPayCallback(completion, 1)
        try {
            val service = walletClient.getService2() as WalletService
            val headers = walletClient.getHeaders2()
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            ParcelWriter.writeParcelable(parcel, request)
            ParcelWriter.writeParcelable(parcel, headers)
            parcel.writeStrongBinder(readyToPayCallback)
            try {
                service.remote.transact(14, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (s1: RemoteException) {
            // A failed transaction is logged and not rethrown, so callers of this method see no
            // exception from it.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", s1)
            val status = Status.g
            val extras = Bundle.EMPTY
            com.bumptech.glide.c_2.d0(status, false, readyToPayCallback.completion)
        }
    }

    /**
     * For kinds 17, 18 and 19, the input array must have exactly 2, 5 or 8 elements, which are
     * spread into the function stored in value. For example, kind 17 with [a, b] returns
     * value.apply(a, b), while a three-element array throws IllegalArgumentException. Kind 20
     * casts the input, and every other kind sorts the input list.
     */
    override fun apply(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            17 -> {
                val array = value as Array<*>
                if (array.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got ${array.size}")
                }
                val first = array[0]
                val second = array[1]
                (this.value as BiFunction<Any?, Any?, Any?>).apply(first, second)
            }
            18 -> {
                val array = value as Array<*>
                if (array.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got ${array.size}")
                }
                val first = array[0]
                val second = array[1]
                val third = array[2]
                val fourth = array[3]
                val fifth = array[4]
                (this.value as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).apply(first, second, third, fourth, fifth)
            }
            19 -> {
                val array = value as Array<*>
                if (array.size != 8) {
                    throw IllegalArgumentException("Array of size 8 expected but got ${array.size}")
                }
                val first = array[0]
                val second = array[1]
                val third = array[2]
                val fourth = array[3]
                val fifth = array[4]
                val sixth = array[5]
                val seventh = array[6]
                val eighth = array[7]
                (this.value as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(
                    first, second, third, fourth, fifth, sixth, seventh, eighth
                )
            }
            // Class.cast returns null for a null input and throws ClassCastException for an
            // instance of another class.
            20 -> (this.value as Class<*>).cast(value)
            else -> {
                // Collections.sort is a stable sort that reorders the given list in place, which
                // must therefore be mutable. The same instance is returned.
                val list = value as MutableList<Any?>
                Collections.sort(list, this.value as Comparator<Any?>)
                list
            }
        }
    }

    override fun getClip2(): ClipData {
        return (value as ContentInfo).clip
    }

    /**
     * Nothing is written while the seekbar is not pressed, so thumb moves made from code leave
     * both fields untouched.
     */
    override fun updatePriceFilter(minValue: Number?, maxValue: Number?) {
        val screen = value as PriceFilterScreen
        if (!(screen.binding.rangeSeekbar as CrystalRangeSeekbar).isPressed) {
            return
        }
        val empty = ""
        if (maxValue != null) {
            val etFilterEndPrice = screen.binding.etFilterEndPrice as EditText
            // toInt truncates toward zero and abs drops the sign. For example, -1234567.8 becomes
            // 1234567, and the "###,###" pattern groups it in threes as 1?234?567, where the
            // supplied symbols decide the separator character.
            val amount = Math.abs(maxValue.toInt())
            val symbols = FormatUtils.createSymbols(' ', '.')
            val formatted: String? = DecimalFormat("###,###", symbols).format(amount)
            EditTextHelper.setTextQuietly(etFilterEndPrice, formatted ?: "", screen.endPriceWatcher)
        }
        // Each bound is handled on its own, maximum first. A null bound leaves its field
        // unchanged.
        if (minValue != null) {
            val etFilterStartPrice = screen.binding.etFilterStartPrice as EditText
            val amount = Math.abs(minValue.toInt())
            val symbols = FormatUtils.createSymbols(' ', '.')
            val formatted: String? = DecimalFormat("###,###", symbols).format(amount)
            EditTextHelper.setTextQuietly(etFilterStartPrice, formatted ?: empty, screen.startPriceWatcher)
        }
    }

    /**
     * The incoming state is returned unchanged after the stored BiConsumer has used it with the
     * emitter, so a caller that feeds the result back passes the same state object each time.
     */
    override fun apply(state: Any?, emitter: Any?): Any? {
        val itemEmitter = emitter as ItemEmitter
        @Suppress("UNCHECKED_CAST")
        (value as BiConsumer<Any?, ItemEmitter>).accept(state, itemEmitter)
        return state
    }

    override fun openContentUri(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // value must be a ContentResolver for this call.
        return com.bumptech.glide.load.data.a_2(value as ContentResolver, uri, 1)
    }

    override fun getSource2(): Int {
        return (value as ContentInfo).source
    }

    /**
     * The parameter shadows the field, so the stored Consumer is reached through this.value. A
     * null argument fails in requireNonNull before anything is forwarded.
     */
    override fun accept(value: Any?) {
        ObjectChecks.requireNonNull(value, "value is null")
        val notification = ValueNotification(value)
        @Suppress("UNCHECKED_CAST")
        (this.value as Consumer<Any?>).accept(notification)
    }

    /**
     * Only the status code, error and body reach the handler, together with a fixed true. The url
     * and headers are dropped.
     */
    override fun onResponse(
        url: String?,
        statusCode: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<Any?, Any?>?,
    ) {
        (value as ResponseHandler).handle(true, statusCode, error, body)
    }

    override fun getFlags2(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * value is not read here, so this works whatever the kind.
     */
    override fun openAsset(
        context: AssetManager,
        i: String,
    ): com.bumptech.glide.load.data.e_2 {
        return j_2(context, i, 1)
    }

    /**
     * A new Job is built on each call from the factory's current fields. The constructor order
     * differs from the read order: disk cache, source, unlimited, animation, job listener,
     * resource listener, pool.
     */
    override fun get2(): Any? {
        val factory = value as JobFactory
        val diskCacheExecutor = factory.diskCacheExecutor as JobExecutor
        val jobListener = factory.jobListener as JobListener
        val resourceListener = factory.resourceListener as ResourceListener
        val sourceExecutor = factory.sourceExecutor as JobExecutor
        val unlimitedExecutor = factory.unlimitedExecutor as JobExecutor
        val animationExecutor = factory.animationExecutor as JobExecutor
        val jobPool = factory.jobPool as JobPool
        return Job(
            diskCacheExecutor,
            sourceExecutor,
            unlimitedExecutor,
            animationExecutor,
            jobListener,
            resourceListener,
            jobPool
        )
    }

    override fun getContentInfo(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * The default returns null. Subclasses may override it.
     */
    open fun findLoader(paymentMethodType: Int): NodeInfo? {
        return null
    }

    open fun findHandler(paymentMethodType: Int): NodeInfo? {
        return null
    }

    /**
     * The scan is synchronized on this holder and returns the first entry whose dataClass is a
     * supertype of model. For example, with entries for Object then String, a String model gets
     * the Object encoder. It returns null for an empty list or when nothing matches.
     */
    @Synchronized
    open fun findFactoryFor(model: Class<*>): Encoder? {
        var k = 0
        val size = (value as ArrayList<*>).size
        while (k < size) {
            val entry = (value as ArrayList<*>)[k] as EncoderEntry
            if (entry.dataClass.isAssignableFrom(model)) {
                return entry.encoder
            }
            ++k
        }
        return null
    }

    /**
     * onCanceled, onFailure and onSuccess count down the same latch, so any one of the three
     * outcomes unblocks a waiter.
     */
    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    /**
     * The default reports false. Subclasses may override it.
     */
    open fun onTransact(
        action: Int,
        workType: Int,
        requestCode: Bundle?,
    ): Boolean {
        return false
    }

    // Writes a single int flag and transacts with code 2.
    open fun sendCommand2() {
        // value must be a SettingsDelegate. A RemoteException from the call is rethrown wrapped in
        // WrappedRemoteException.
        try {
            val proxy: com.google.android.gms.internal.measurement.F_2 = value as SettingsDelegate
            val parcel = proxy.I()
            val state = Parcels.state
            parcel.writeInt(0)
            proxy.L(parcel, 2)
        } catch (s1: RemoteException) {
            throw WrappedRemoteException(0, s1)
        }
    }

    /**
     * This follows the same pattern as sendCommand2: it writes 0 and transacts with code 18.
     */
    open fun sendCommand18() {
        try {
            val proxy: com.google.android.gms.internal.measurement.F_2 = value as SettingsDelegate
            val parcel = proxy.I()
            val state = Parcels.state
            parcel.writeInt(0)
            proxy.L(parcel, 18)
        } catch (s1: RemoteException) {
            throw WrappedRemoteException(0, s1)
        }
    }

    /**
     * The observer is completed without any item being emitted.
     */
    override fun run() {
        (value as Observer<*>).onComplete()
    }

    /**
     * Kind 4 builds a loader over the AssetManager in value. Kind 6 asks events for a
     * Uri-to-InputStream loader and pairs it with the Resources in value. Every other kind gets a
     * ContentUriLoader backed by this holder.
     */
    override fun create(events: MultiLoaderFactory): ModelLoader {
        return when (kind) {
            4 -> {
                val assets = value as AssetManager
                AssetResourceLoader(0, assets, this)
            }
            6 -> {
                val uriLoader = events.build(Uri::class.java, InputStream::class.java)
                val resources = value as Resources
                AssetResourceLoader(resources, uriLoader)
            }
            else -> ContentUriLoader(this)
        }
    }

    /**
     * This is the same pattern with a 0 flag and code 3.
     */
    open fun sendCommand3() {
        try {
            val proxy: com.google.android.gms.internal.measurement.F_2 = value as SettingsDelegate
            val parcel = proxy.I()
            val state = Parcels.state
            parcel.writeInt(0)
            proxy.L(parcel, 3)
        } catch (s1: RemoteException) {
            throw WrappedRemoteException(0, s1)
        }
    }

    /**
     * Only kind 14 prefixes the ContentInfo's own string. Other kinds use the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            14 -> "ContentInfoCompat{${(value as ContentInfo)}}"
            else -> super.toString()
        }
    }

    /**
     * This is the same pattern with a 0 flag and code 7.
     */
    open fun sendCommand7() {
        try {
            val proxy: com.google.android.gms.internal.measurement.F_2 = value as SettingsDelegate
            val parcel = proxy.I()
            val state = Parcels.state
            parcel.writeInt(0)
            proxy.L(parcel, 7)
        } catch (s1: RemoteException) {
            throw WrappedRemoteException(0, s1)
        }
    }

    /**
     * Unlike codes 2, 3, 6, 7 and 18, this one writes 1 before transacting with code 4.
     */
    open fun sendCommand4() {
        try {
            val proxy: com.google.android.gms.internal.measurement.F_2 = value as SettingsDelegate
            val parcel = proxy.I()
            val state = Parcels.state
            parcel.writeInt(1)
            proxy.L(parcel, 4)
        } catch (s1: RemoteException) {
            throw WrappedRemoteException(0, s1)
        }
    }

    /**
     * This is the same pattern with a 0 flag and code 6.
     */
    open fun sendCommand6() {
        try {
            val proxy: com.google.android.gms.internal.measurement.F_2 = value as SettingsDelegate
            val parcel = proxy.I()
            val state = Parcels.state
            parcel.writeInt(0)
            proxy.L(parcel, 6)
        } catch (s1: RemoteException) {
            throw WrappedRemoteException(0, s1)
        }
    }

    /**
     * Like sendCommand4, this writes 1, and it transacts with code 5.
     */
    open fun sendCommand5() {
        try {
            val proxy: com.google.android.gms.internal.measurement.F_2 = value as SettingsDelegate
            val parcel = proxy.I()
            val state = Parcels.state
            parcel.writeInt(1)
            proxy.L(parcel, 5)
        } catch (s1: RemoteException) {
            throw WrappedRemoteException(0, s1)
        }
    }
}
