/*
 * Stores one payload object in bitmapPool together with an integer typeId picked by whichever
 * constructor built it, and implements many unrelated callback interfaces on top of that pair.
 * Each callback or helper casts bitmapPool to the type it needs and forwards to it: RecyclerView
 * adapter and layout-manager callbacks, menu and toolbar callbacks, Play services task
 * continuations, coroutine resumption on failure, drawable-to-bitmap conversion through a pool,
 * and a consent status map with a string form. No method checks typeId before its cast, so callers
 * must invoke only the members that match the payload their constructor stored, or the cast throws
 * ClassCastException.
 */
package coil.decode

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ContentFrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.MenuProvider
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import androidx.viewpager2.widget.ViewPager2
import cloud.galvenor.mobile_sdk.inapp.domain.models.ProductSegmentationError
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppMessageViewDisplayerImpl
import coil.ComponentRegistry
import coil.ImageViews
import coil.bitmap.BitmapPool
import coil.bitmap.SizeStrategy
import coil.collection.LinkedMultimap
import coil.memory.DelegateService
import coil.network.HttpException
import coil.size.OriginalSize
import coil.size.Scale
import coil.size.Size
import coil.util._Bitmaps
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zai
import com.google.android.gms.common.internal.service.zap
import com.google.android.gms.dynamic.zaa
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.internal.zzbu
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.measurement.internal.zziq
import com.google.android.gms.measurement.internal.zzak
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import okio.Options
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

/**
 * bitmapPool is typed Any? because its real type depends on typeId: for example, 29 stores an
 * EnumMap, 0 a BitmapPool, 9 a CollectionInfo, and 21 stores null. Within this class only toString
 * reads typeId.
 */
class DrawableDecoderService(
    @JvmField val typeId: Int,
    @JvmField val bitmapPool: Any?
) : ContentFrameLayout.OnAttachListener,
    Toolbar.OnMenuItemClickListener,
    MenuPresenter.Callback,
    MenuBuilder.Callback,
    ListUpdateCallback,
    ViewBoundsCheck.Callback,
    AccessibilityViewCommand,
    OnFailureListener,
    Response.ErrorListener,
    javax.inject.Provider<Any>,
    RemoteCall<Any?, Any?>,
    Continuation<Any?, Any?> {

    companion object {

        /**
         * Marked volatile so that a write on one thread is visible to readers on other threads.
         * Nothing in this class assigns it.
         */
        @Volatile
        @JvmField
        var INSTANCE: DrawableDecoderService? = null

        /**
         * Parses a string of a leading '1' followed by one status character per entry.
         */
        @JvmStatic
        fun fromString(consentString: String): DrawableDecoderService {
            val adConsentMap = EnumMap<zziq.zza, zzak>(zziq.zza::class.java)
            // The string needs more characters than there are zziq.zza values, because index 0
            // holds the '1' marker and each value takes one character after it. For example, with
            // N values, a string of N+1 characters passes and indices 1..N are read. Any
            // characters beyond that are ignored. A shorter string, or one that does not start
            // with '1', falls through to an empty map.
            if (consentString.length > zziq.zza.values().size && consentString[0] == '1') {
                var index = 1
                val adConsentValues = zziq.zza.values()
                for (adConsent in adConsentValues) {
                    // index starts at 1 to skip the marker and advances once per value in
                    // declaration order. toString writes characters in this same order, so the two
                    // round-trip.
                    val statusChar = consentString[index++]
                    // Unknown characters map to UNSET.
                    var status = zzak.UNSET
                    // Linear search over zzak values comparing each one's zzl character. The first
                    // match wins.
                    for (candidate in zzak.values()) {
                        if (candidate.zzl == statusChar) {
                            status = candidate
                            break
                        }
                    }
                    adConsentMap[adConsent] = status
                }
                // Goes through the EnumMap constructor, which copies the parsed entries into a
                // fresh map.
                return DrawableDecoderService(adConsentMap)
            }

            // The Int constructor with 29 stores an empty EnumMap. toString on the result
            // therefore emits "1" followed by UNSET's character for every value.
            return DrawableDecoderService(29)
        }

        @JvmStatic
        fun obtain(rowCount: Int, columnCount: Int, selectionMode: Int): DrawableDecoderService {
            // Stores a non-hierarchical CollectionInfo under typeId 9, using the given row count,
            // column count and selection mode.
            return DrawableDecoderService(
                9, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            )
        }
    }

    /**
     * Chooses the payload from the id. 21 gets null, 24 gets the event clock factory instance, 29
     * gets an empty EnumMap, and any other id gets a new empty HashSet.
     */
    constructor(i: Int) : this(i, when(i) {
        21 -> null
        24 -> TimeModule_EventClockFactory.InstanceHolder.INSTANCE
        29 -> EnumMap<zziq.zza, zzak>(zziq.zza::class.java)
        else -> HashSet<Any>()
    }) {
    }

    /**
     * Copies the argument into a new EnumMap, so later setStatus calls leave the caller's map
     * unchanged.
     */
    constructor(
    enumMap: EnumMap<zziq.zza, zzak>
    ) : this(
        29, EnumMap<zziq.zza, zzak>(zziq.zza::class.java).apply { putAll(enumMap) }
    )

    constructor(
    gson: Gson
    ) : this(
        18, gson
    )

    constructor(
        instance: BitmapPool
    ) : this(
        0, instance
    )

    /**
     * Copies map.zaa into a new HashMap and wraps it unmodifiable. Later changes to the source do
     * not show through, and the stored map rejects writes.
     */
    constructor(
    map: zaa
    ) : this(
        23, Collections.unmodifiableMap(HashMap(map.zaa as HashMap<Any?, Any?>))
    )

    constructor(
    context: Context,
    gestureListener: GestureDetector.OnGestureListener
    ) : this(
        8, GestureDetector(context, gestureListener, null)
    )

    constructor(
    view: EditText
    ) : this(
        12, run {
            Options.checkNotNull(view, "editText cannot be null")
            LinkedMultimap(view)
        }
    )

    /**
     * Uses SplashScreen.Impl31 from API 31 up, and DelegateService below that.
     */
    constructor(
    activity: Activity
    ) : this(
        7, if (Build.VERSION.SDK_INT >= 31) SplashScreen.Impl31(activity) else DelegateService(activity)
    )

    constructor(
    viewGroup: ViewGroup,
    inAppMessageViewDisplayerImpl: InAppMessageViewDisplayerImpl
    ) : this(
        19, viewGroup
    )

    /**
     * requireNonNull throws NullPointerException here at construction if the activity is null.
     */
    constructor(
    signInHubActivity: SignInHubActivity
    ) : this(
        25, Objects.requireNonNull(signInHubActivity)
    ) {
    }

    /**
     * Maps -30 to TCF, both -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other
     * code, for example 15, stores UNSET. The payload must be the EnumMap from typeId 29.
     */
    fun setStatusFromCode(adConsent: zziq.zza, statusCode : Int) {
        val unset = zzak.UNSET
        var status = unset
        when (statusCode) {
            -30 -> {
                status = zzak.TCF
            }
            -20, 0 -> {
                status = zzak.API
            }
            -10 -> {
                status = zzak.MANIFEST
            }
            30 -> {
                status = zzak.INITIALIZATION
            }
        }

        (bitmapPool as EnumMap<zziq.zza, zzak>)[adConsent] = status
    }

    /**
     * Overwrites any existing status for that key. The payload must be the typeId 29 EnumMap.
     */
    fun setStatus(adConsent: zziq.zza, status: zzak) {
        (bitmapPool as EnumMap<zziq.zza, zzak>)[adConsent] = status
    }

    /**
     * Writes the interface token, then a 0 or 1 marker, then the TelemetryData only when the
     * payload is non-null, and sends the parcel through service.zaa.
     */
    override fun accept(any: Any?, source: TaskCompletionSource<Any?>) {
        val client = any as zap
        val service = client.service as zai
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.zab)
        val telemetryData = bitmapPool as TelemetryData?
        // A leading 0/1 marks whether the telemetry data follows.
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side.
            service.zaa.transact(1, parcel, null, 1)
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle()
        }
        // Reached only when transact returns without throwing. If it throws, this method never
        // completes source.
        source.setResult(null)
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable whose config matches the
     * normalized config and either inexact size is allowed, the size is OriginalSize, or
     * computePixelSize for its dimensions yields the requested size. Otherwise it draws into a
     * bitmap from the BitmapPool payload (typeId 0). Hardware configs are swapped for ARGB_8888
     * because a Canvas cannot draw into a hardware bitmap.
     */
    fun convert(drawable: Drawable, config: Bitmap.Config, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val normalizedConfig =
                if (config != null && !_Bitmaps.isHardware(config)) config else Bitmap.Config.ARGB_8888
            if (bitmap.config == normalizedConfig) {
                if (allowInexactSize || size is OriginalSize) return bitmap
                if (size == DecodeUtils.computePixelSize(bitmap.width, bitmap.height, size, scale)) return bitmap
            }
        }

        // Create a new bitmap to decode into.
        val mutableDrawable = drawable.mutate()
        // Prefer the backing bitmap's dimensions; fall back to 512 when no positive size is known.
        val bitmapWidth = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
        // For example, a drawable with no intrinsic size reports -1, so srcWidth becomes 512.
        val srcWidth = if (bitmapWidth > 0) bitmapWidth else 512
        val bitmapHeight = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
        val srcHeight = if (bitmapHeight > 0) bitmapHeight else 512
        // The target size is derived from the source dimensions, the requested size and the scale.
        // The output bitmap takes exactly this size.
        val normalizedSize = DecodeUtils.computePixelSize(srcWidth, srcHeight, size, scale)
        val normalizedConfig = if (config == null || _Bitmaps.isHardware(config)) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
        // The pool supplies a bitmap of exactly the normalized width, height and config to draw
        // into.
        val outputBitmap = (bitmapPool as BitmapPool).get(normalizedSize.width, normalizedSize.height, normalizedConfig)

        // Decode the drawable into the bitmap.
        val oldBounds = mutableDrawable.bounds
        // The four coordinates are copied into locals because getBounds can return the drawable's
        // own Rect, which the setBounds call below would overwrite.
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom
        // Setting bounds to the output size makes draw fill the whole bitmap. The original bounds
        // are put back afterwards so the drawable's placement elsewhere is unchanged.
        mutableDrawable.setBounds(0, 0, normalizedSize.width, normalizedSize.height)
        mutableDrawable.draw(Canvas(outputBitmap))
        mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return outputBitmap
    }

    /**
     * Builds a scheduler config from the clock supplied by the payload Provider and one entry for
     * each of three priorities, each with two millisecond durations. HIGHEST uses 1000 and DEFAULT
     * uses 30000. VERY_LOW uses 86400000 (24 hours) for both durations and adds the DEVICE_IDLE
     * flag.
     */
    override fun get(): Any {
        val uptimeClock = (bitmapPool as javax.inject.Provider<*>).get() as UptimeClock?
        val configValues = HashMap<Priority, SchedulerConfig.ConfigValue>()
        val defaultFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        configValues[Priority.DEFAULT] =
            AutoValue_SchedulerConfig_ConfigValue(30000L, 86400000L, defaultFlags)
        val highestFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        configValues[Priority.HIGHEST] =
            AutoValue_SchedulerConfig_ConfigValue(1000L, 86400000L, highestFlags)
        if (Collections.emptySet<SchedulerConfig.Flag>() == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowFlags = Collections.unmodifiableSet(
            HashSet(
                Arrays.asList(
                    *arrayOf(
                        SchedulerConfig.Flag.DEVICE_IDLE
                    )
                )
            )
        )
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        configValues[Priority.VERY_LOW] =
            AutoValue_SchedulerConfig_ConfigValue(86400000L, 86400000L, veryLowFlags)
        // The clock is checked only after the map is built, so a null clock throws with this
        // message.
        if (uptimeClock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // This passes only when every Priority value has an entry. Three are configured above, so
        // this holds only if Priority has exactly those three values.
        if (configValues.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return AutoValue_SchedulerConfig(uptimeClock, configValues)

    }

    /**
     * The five ViewBoundsCheck callbacks measure against the RecyclerView.LayoutManager payload.
     */
    override fun getChildAt(index: Int): View? {
        return (bitmapPool as RecyclerView.LayoutManager).getChildAt(index)
    }

    override fun getChildEnd(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // Takes the child's outer edge, margin included. For example, a decorated right of 200
        // with a right margin of 8 gives 208.
        return RecyclerView.LayoutManager.getDecoratedRight(view) + params.rightMargin
    }

    override fun getChildStart(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // For example, a decorated left of 40 with a left margin of 8 gives 32.
        return RecyclerView.LayoutManager.getDecoratedLeft(view) - params.leftMargin
    }

    override fun getParentEnd(): Int {
        // For example, a width of 1080 with 16 right padding gives an end of 1064.
        return (bitmapPool as RecyclerView.LayoutManager).mWidth -
                (bitmapPool as RecyclerView.LayoutManager).paddingRight
    }

    override fun getParentStart(): Int {
        return (bitmapPool as RecyclerView.LayoutManager).paddingLeft
    }

    /**
     * Passes the parcel from zza to zzJ with 3, reads a VisibleRegion from the result through its
     * CREATOR, and recycles that parcel. A RemoteException is rethrown wrapped in HttpException
     * with 8.
     */
    fun getVisibleRegion(): VisibleRegion? {
        return try {
            val delegate = bitmapPool as zzbu
            var parcel = delegate.zza()
            parcel = delegate.zzJ(parcel, 3)
            val visibleRegion: VisibleRegion? =
                zzc.zza(parcel, VisibleRegion.CREATOR)
            parcel.recycle()
            visibleRegion
        } catch (e: RemoteException) {
            throw HttpException(8, e)
        }
    }

    /**
     * This and the other ListUpdateCallback methods forward positions, counts and payload
     * unchanged to the observable of the RecyclerView.Adapter payload.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (bitmapPool as RecyclerView.Adapter<*>).mObservable.notifyItemRangeChanged(position, count, payload)
    }

    /**
     * Closing a submenu closes its root menu, which tears down the whole stack. The event is then
     * passed on to the presenter's callback, if one is set.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            // Close the root menu which will close down the entire menu stack.
            val rootMenu = menu.mParentMenu.rootMenu
            rootMenu.close(false)
        }
        (bitmapPool as ActionMenuPresenter).mCallback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onErrorResponse(error: VolleyError) {
        // The VolleyError is wrapped in ProductSegmentationError and then turned into a failed
        // Result that resumes the coroutine.
        val failure: Result<Any> = ImageViews.createFailure(ProductSegmentationError(error))
        (bitmapPool as kotlin.coroutines.Continuation<Any?>).resumeWith(failure)
    }

    override fun onFailure(e: Exception) {
        // The continuation is resumed with a failed Result that carries the exception unchanged.
        val failure: Result<Any> = ImageViews.createFailure(e)
        (bitmapPool as CancellableContinuation<Any?>).resumeWith(failure)
    }

    override fun onInserted(position: Int, count: Int) {
        (bitmapPool as RecyclerView.Adapter<*>).mObservable.notifyItemRangeInserted(position, count)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Returns false when the toolbar has no menu builder callback.
        return (bitmapPool as Toolbar).mMenuBuilderCallback?.onMenuItemSelected(menu, item) ?: false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        (bitmapPool as Toolbar).run {
            // Menu providers prepare the menu unless the overflow menu is showing.
            val presenter = mMenuView.mPresenter
            // Menu providers are asked to prepare the menu only while no presenter exists or the
            // overflow menu is closed. The toolbar's own callback is notified in either case.
            if (presenter == null || !presenter.isOverflowMenuShowing) {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
                // during dispatch do not cause a ConcurrentModificationException.
                for (menuHost in mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<MenuProvider>) {
                    (menuHost as FragmentManager.`2`).`this$0`.dispatchPrepareOptionsMenu(menu)
                }
            }
            mMenuBuilderCallback?.onMenuModeChange(menu)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (bitmapPool as RecyclerView.Adapter<*>).mObservable.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        (bitmapPool as ActionMenuPresenter).run {
            // Opening the presenter's own root menu is declined. Otherwise the submenu's item id
            // is recorded before the callback is consulted, and the result is false when no
            // callback is set.
            if (subMenu === mMenu) return false

            mOpenSubMenuId = (subMenu as SubMenuBuilder).mItem.mId
            val cb = mCallback
            return cb?.onOpenSubMenu(subMenu) ?: false
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        (bitmapPool as RecyclerView.Adapter<*>).mObservable.notifyItemRangeRemoved(position, count)
    }

    override fun perform(view: View): Boolean {
        // The target index comes from the view argument's current item, while the change is
        // applied to the ViewPager2 reached through the payload. From item 3, the target is 2,
        // with smooth scrolling.
        val prevItem = (view as ViewPager2).currentItem - 1
        val viewPager = (bitmapPool as ComponentRegistry.Builder).decoders as ViewPager2
        if (viewPager.mUserInputEnabled) {
            viewPager.setCurrentItemInternal(prevItem, true)
        }
        // Reports the action as handled even when user input is disabled and nothing moves.
        return true
    }

    /**
     * When a child exists at the index, detachment is dispatched and its animation cleared before
     * it is removed. An index with no child skips both steps and still calls removeViewAt.
     */
    fun removeViewAt(index: Int) {
        val recyclerView: RecyclerView = (bitmapPool as RecyclerView)
        val view: View? = recyclerView.getChildAt(index)
        if (view != null) {
            recyclerView.dispatchChildDetached(view)
            view.clearAnimation()
        }

        recyclerView.removeViewAt(index)
    }

    /**
     * Successful or canceled tasks, and failures that are not ApiException, are returned
     * unchanged. For an ApiException, the value of mStatus.zza decides the outcome. Codes 17 and
     * 43001 to 43003 switch to a task completed on the service executor. 43000 is replaced with an
     * internal-error failure task. 15 returns a timeout failure task. Any other code returns the
     * original task.
     */
    override fun then(task: Task<Any?>): Any? {
        var task1: Task<*> = task
        if (!task1.isSuccessful() && !task.isCanceled()) {
            val exception: Exception? = task1.exception
            if (exception is ApiException) {
                when (exception.mStatus.zza) {
                    17, 43001, 43002, 43003 -> {
                        // Hand the call to the service's executor and use the task it completes.
                        val sizes = (bitmapPool as SizeStrategy).sizes as DelegateService
                        val source = TaskCompletionSource<Any?>()
                        val command = com.google.android.gms.tasks.zzc(16, sizes, source)
                        (sizes.referenceCounter as ExecutorService).execute(command)
                        // The caller now chains on the task completed by the executor command
                        // instead of the failed one.
                        task1 = source.zza
                    }

                    43000 -> task1 = _Bitmaps.forException(
                        Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    )

                    15 -> return _Bitmaps.forException(
                        Exception("The operation to get app set ID timed out. Please try again later.")
                    )
                }
            }
        }
        return task1
    }


    /**
     * For the status map, returns a leading '1' followed by each entry's status character.
     */
    override fun toString(): String {
        // Writes the marker '1', then one zzl character per zziq.zza value in declaration order,
        // using UNSET for missing entries. The result has exactly the length fromString accepts,
        // so a map with only known characters round-trips.
        when (typeId) {
            29 -> {
                val adConsentString = StringBuilder("1")
                for (adConsent in zziq.zza.values()) {
                    var status = (bitmapPool as EnumMap<zziq.zza, zzak>)[adConsent]
                    if (status == null) {
                        status = zzak.UNSET
                    }
                    adConsentString.append(status.zzl)
                }
                return adConsentString.toString()
            }
            else -> return super.toString()
        }
    }
}
