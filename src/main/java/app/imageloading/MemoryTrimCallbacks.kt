/*
 * Ties an image loader's memory caches and bitmap pool to the system's memory-pressure callbacks
 * while holding the loader only weakly. Construction picks a network observer and registers this
 * object with the context. Shutdown unregisters it and stops the observer. It runs once, either
 * when called directly or when a callback finds the loader already collected.
 */
package app.imageloading

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager

import androidx.recyclerview.widget.g_2

import app.compat.ColorResolver
import app.compat.PermissionCompat

import app.loader.ImageLoader

import app.network.NetworkObserver
import app.network.NetworkObservers

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class MemoryTrimCallbacks(
    imageLoader: ImageLoader,
    private val context: Context,
    useNetworkObserver: Boolean,
) : ComponentCallbacks2 {

    /**
     * Weak so that callbacks registered with the context do not keep the loader alive; a cleared
     * reference triggers shutdown.
     */
    private val imageLoaderRef = WeakReference(imageLoader)
    /**
     * Guards shutdown so it runs at most once, even when called from several callbacks or threads.
     */
    private val shutdownFlag = AtomicBoolean(false)

    private val networkObserver: NetworkObserver
    @Volatile private var isOnline: Boolean

    init {
        networkObserver = if (useNetworkObserver) {
            val connectivityManager = ColorResolver.systemServiceOf(context, ConnectivityManager::class.java)
            // The observer from g_2 is only built when the connectivity service exists and the
            // network-state permission is granted.
            val hasPermission = connectivityManager != null &&
                PermissionCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                // Any exception here falls back to the no-op observer instead of failing
                // construction.
                try {
                    g_2(connectivityManager, this)
                } catch (_: Exception) {
                    NetworkObservers.noop
                }
            } else {
                NetworkObservers.noop
            }
        } else {
            NetworkObservers.noop
        }
        // Takes the starting online state from whichever observer was chosen.
        isOnline = networkObserver.isOnline
        context.registerComponentCallbacks(this)
    }

    fun shutdown() {
        // getAndSet returns the previous value, so any later call returns here without
        // unregistering again.
        if (shutdownFlag.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Configuration changes are used only to notice that the loader has been collected.
        if (imageLoaderRef.get() == null) shutdown()
    }

    /**
     * Handled as the most severe trim level.
     */
    override fun onLowMemory() { onTrimMemory(TRIM_MEMORY_COMPLETE) }

    // Trims the loader's caches, or stops listening once the loader is gone.
    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader != null) {
            val memoryCache = imageLoader.memoryCache
            // Both cache tiers and the bitmap pool are trimmed with the same level.
            memoryCache.primaryCache.trimMemory(level)
            memoryCache.secondaryCache.trimMemory(level)
            imageLoader.bitmapPool.trimMemory(level)
        } else {
            shutdown()
        }
    }
}
