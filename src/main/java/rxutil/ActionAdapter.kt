/*
 * Bundles many single-method behaviours into one class whose kind field is consulted only by get()
 * and toString(); every other method acts the same for any kind. An instance can serve as a flag
 * reader, a no-op action, an always-false predicate, an equality bi-predicate, a GIF data writer,
 * a bitmap pool that allocates fresh bitmaps and recycles returned ones, an inset-to-padding
 * listener, or a consumer that reports an unhandled error. The only state is the immutable kind,
 * so instances can be shared freely.
 */
package rxutil

import android.graphics.Bitmap
import android.util.Log
import android.view.View

import androidx.fragment.app.m0_2

import binding.ViewBindingDelegate
import app.bitmappool.BitmapPool
import components.DependencyContainer
import core.Entry
import core.EntryFactory
import core.IntEntry
import engine.ResourceHolder
import exceptions.UnhandledErrorException
import factory.InstanceFactory
import fileio.BufferFiles
import gif.AnimatedGif
import gif.GifLoader
import graphics.BitmapConfigs
import load.ResourceWriter
import load.WriterOptions
import manager.LifecycleCallback
import manager.ListenerRegistry
import manager.ValueSource
import objects.ObjectChecks
import plugins.ErrorPlugins
import app.cache.ValueProvider
import query.QueryParams
import viewcompat.SystemInsets
import viewcompat.ViewRegistry

import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import io.reactivex.functions.Action
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.WeakHashMap

// kind selects which of the merged behaviours an instance provides
class ActionAdapter(@JvmField val kind: Int) : SetErrorContinuation, InstanceFactory, ResourceWriter, ListenerRegistry, ValueSource, Action, Predicate<Any?>, Consumer<Any?>, BiPredicate<Any?, Any?>, EntryFactory, BitmapPool, ValueProvider, com.google.android.material.internal.o {

    /**
     * Ignores both arguments and creates an instance with kind 15, which has no branch of its own,
     * so get() takes its else case and toString() the default.
     */
    constructor(
        t: ViewBindingDelegate,
        kProperty0: m0_2
    ) : this(15)

    /**
     * Nothing is held, so there is nothing to trim at any level.
     */
    override fun trimToSize(level: Int) {
    }

    // Reads the measurement flag that belongs to this kind
    override fun get(): Any {
        // Each branch calls get() on a holder and casts the result only to check its type,
        // discarding it, then returns one Boolean from a static accessor. Kinds 0 to 6 each have a
        // branch, and any other kind, including 15 and 16, reads the else flag. A value of the
        // wrong type makes the cast throw ClassCastException.
        when (kind) {
            0 -> {
                m4_2.b.get() as o4
                return o4.a.a() as Boolean
            }
            1 -> {
                m4_2.b.get() as o4
                return o4.g.a() as Boolean
            }
            2 -> {
                r3_2.b.get() as t3_2
                return t3_2.b.a() as Boolean
            }
            3 -> {
                m4_2.b.get() as o4
                return o4.b.a() as Boolean
            }
            4 -> {
                m4_2.b.get() as o4
                return o4.d.a() as Boolean
            }
            5 -> {
                z4_2.b.get() as B4_2
                return B4_2.b.a() as Boolean
            }
            6 -> {
                C3_2.b.get() as E3_2
                return E3_2.b.a() as Boolean
            }
            else -> {
                C3_2.b.get() as E3_2
                return E3_2.a.a() as Boolean
            }
        }
    }

    /**
     * Does nothing; toString() calls this action EmptyAction when kind is 16.
     */
    override fun run() {
    }

    /**
     * Passes the container straight to the registrar's static factory lambda and returns what it
     * builds.
     */
    override fun getComponents(container: DependencyContainer): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Unwraps the holder to the animated GIF and copies its decoder's raw bytes to the file
     * through a read-only view, which has its own position, so the shared buffer is not moved. An
     * IOException becomes false rather than propagating, and it is logged at warning level only
     * when that tag allows it.
     */
    override fun writeGifData(o: Any, file: File, options: WriterOptions?): Boolean {
        val drawable = (o as ResourceHolder<*>).get() as AnimatedGif
        val frameLoader = drawable.state.frameLoader as GifLoader
        try {
            BufferFiles.writeToFile(frameLoader.decoder.data.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    /**
     * Reports the same strategy code, 1, whatever the options are.
     */
    override fun getEncodeStrategy(options: WriterOptions?): Int {
        return 1
    }

    fun create(params: QueryParams?): Any? {
        return null
    }

    /**
     * Each call returns a new empty list, so callers never share one.
     */
    override fun createList(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Hardware configs cannot produce mutable bitmaps, so they are rejected before allocation;
     * every other request creates a new bitmap because nothing is pooled.
     */
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        if (BitmapConfigs.isHardware(config)) {
            throw IllegalArgumentException("Cannot create a mutable hardware bitmap.")
        }
        val createBitmap = Bitmap.createBitmap(width, height, config)
        return createBitmap
    }

    /**
     * Each call returns a new integer entry holding 16.
     */
    override fun call(): Entry {
        return IntEntry(16)
    }

    /**
     * With no pooled bitmaps, a dirty request is the same as a fresh allocation.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return this.getBitmap(width, height, config)
    }

    /**
     * Recycles the bitmap at once instead of keeping it, so callers must not touch it after
     * handing it back.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun onComplete(listener: LifecycleCallback?) {
    }

    override fun test(any: Any?): Boolean {
        return false
    }

    override fun toString(): String {
        return when (kind) {
            16 -> "EmptyAction"
            else -> super.toString()
        }
    }

    /**
     * Decides equality through ObjectChecks.equal.
     */
    override fun test(first: Any?, second: Any?): Boolean {
        return ObjectChecks.equal(first, second)
    }

    /**
     * Adds the bottom inset to padding.d, and the side insets to padding.a and padding.c according
     * to layout direction, then applies the four values as start, top, end and bottom relative
     * padding, leaving padding.b unchanged. For example, in a right-to-left view with left 10 and
     * right 20, padding.a grows by 20 and padding.c by 10. The insets are returned unchanged.
     */
    override fun h(view: View, insets: SystemInsets, padding: com.google.android.material.internal.p_2): SystemInsets {
        padding.d += insets.bottom()
        val viewMap: WeakHashMap<*, *> = ViewRegistry.weakViews
        // Android uses 1 for right-to-left layout direction.
        val isRtl = view.getLayoutDirection() == 1
        val sl = insets.left()
        val sr = insets.right()

        padding.a += if (isRtl) sr else sl
        padding.c += if (isRtl) sl else sr

        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)

        return insets
    }

    /**
     * Wraps the throwable in UnhandledErrorException and passes it to the global error plugin. If
     * t is null, the message shows null and a new NullPointerException becomes the cause.
     */
    override fun accept(t: Any?) {
        val th = t as Throwable?
        ErrorPlugins.onError(UnhandledErrorException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $th", th ?: NullPointerException()))
    }

    /**
     * Releasing a listener here means calling its onStart.
     */
    override fun release(listener: LifecycleCallback) {
        listener.onStart()
    }

}
