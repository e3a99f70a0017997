/*
 * Implements many unrelated callback interfaces in one class: each constructor fixes an integer
 * kind and a target object. Each method casts target to the type it needs and forwards the work to
 * it. A few methods branch on kind to choose between two roles, while most assume one target type,
 * so calling a method on an instance built for another role ends in a ClassCastException. The list
 * helpers shift or flag holders both among attached children and in the recycler's cached list,
 * then set layout flags. The header-update methods add one to every position before forwarding to
 * the adapter.
 */
package callbacks

import adapters.HeaderUpdateCallback
import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.G0_2
import androidx.recyclerview.widget.Q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a_2
import androidx.recyclerview.widget.RecyclerView.LayoutManager as e0_2
import androidx.recyclerview.widget.RecyclerView.LayoutParams as f0_2
import androidx.recyclerview.widget.g_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import androidx.viewpager2.widget.ViewPager2

import binary.BinaryClass
import caching.CachingProvider
import app.hotels.ui.Cancellable
import clicks.ClickListener
import clients.BaseClient
import com.google.android.gms.common.internal.TelemetryData
import com.ub.onlinetours.ui.auth.fragments.AuthCodeFragment
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.hotelgallery.models.GalleryItem
import com.ub.onlinetours.ui.reviews.dialogs.ReviewRatingDialog
import com.ub.onlinetours.ui.reviews.fragment.ReviewsFragment
import completion.CompletionSource
import constants.ClassLiteral
import descriptors.TypeDescriptor
import disposables.DisposableRefs
import events.EventCallback
import gallery.GalleryImageLoader
import header.DataArrayVisitor
import header.HeaderKind
import header.HeaderVisitor
import holders.TaggedHolder

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import menu.MenuModel
import menu.MenuPresenter
import menu.MenuPresenterCallback
import menu.SubMenuModel
import menuhost.MenuEntryProvider
import names.ClassRef
import names.MemberName
import pager.PagerAccessibility
import pages.PageListener
import parcels.ParcelCompat
import app.rocket.ProgressListener
import providers.ContextProvider
import remote.RemoteTask
import results.ResultCallback
import schema.SchemaKey
import selection.ReselectListener
import storage.StorageDirs
import telemetry.TelemetryClient
import telemetry.TelemetryService
import visitors.ElementArrayHandler
import visitors.ElementHandler

/** Plays one of several callback roles; [kind] selects the role and [target] holds its state. */
class TaggedDispatcher : Consumer<Any>, RemoteTask, ElementHandler, EventCallback, MenuPresenterCallback, MenuPresenter, G0_2, ResultCallback, ClickListener, ProgressListener, GalleryImageLoader, Cancellable, ReselectListener, PageListener, com.yandex.metrica.e_2, Q_2 {
    /**
     * Fixed at construction; onMenuChanged, onMenuClosed, onMenuOpened, onDismiss and onSelected
     * compare it with fixed values to choose a branch, and the Context and Int constructors use it
     * to decide what target becomes.
     */
    @JvmField
    val kind: Int

    /**
     * Every method casts this to the type it needs, so its runtime type must suit the role implied
     * by kind; being a public var, it can also be replaced after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores both values as given, with no check that target suits kind.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 4 and keeps the binary class itself as target.
     */
    constructor(kotlinJvmBinaryClass: BinaryClass) {
        kind = 4
        target = kotlinJvmBinaryClass
    }

    /**
     * Kind 19 makes target a SharedPreferences instance; every other kind makes it a provider
     * chain built from the context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                // Mode 0 is the private mode, so only this app can read these preferences.
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                // The marker file sits in the no-backup directory, which backups skip; if the
                // marker is missing while the preferences already hold entries, the data must have
                // come back through a restore, so the preferences are wiped.
                val file = StorageDirs.noBackupFilesDir(context)
                val noBackupFile = File(file, "com.google.android.gms.appid-no-backup")
                if (!noBackupFile.exists()) {
                    try {
                        // createNewFile returns false when the file already exists, and then
                        // nothing is cleared.
                        if (noBackupFile.createNewFile()) {
                            // The read and the clear each lock this instance, so they don't
                            // interleave with other blocks synchronized on the same object.
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the cleared state is on disk
                                    // before the constructor returns.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // Level 3 is Log.DEBUG; a failure to create the marker is only logged, and
                        // construction finishes with target already set.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                // Each stage goes through CachingProvider.of, and the outer TaggedHolder with tag
                // 20 wraps the combined provider, so target holds a provider rather than the value
                // it yields.
                val contextProvider = ContextProvider(1, context)
                val integrityProvider = CachingProvider.of(com.google.android.play.core.integrity.l_2.b)
                val integrityFactory = com.google.android.play.core.integrity.k_2()
                val combinedProvider = CachingProvider.of(g_2(contextProvider, integrityProvider, integrityFactory, 7))
                target = CachingProvider.of(TaggedHolder(20, combinedProvider))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(holder: TaggedHolder) {
        // Copies the holder's map before wrapping it, so later changes to the holder's HashMap
        // don't show through, and the unmodifiable wrapper rejects writes.
        kind = 16
        target = Collections.unmodifiableMap(HashMap(holder.value as HashMap<Any?, Any?>))
    }

    /**
     * Kind 6 gives a concurrent map with initial capacity 16, which getCached reads; kind 28
     * leaves target null; any other kind gives an insertion-ordered LinkedHashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> target = ConcurrentHashMap<Any, Any>(16)
            28 -> {
            }
            else -> target = LinkedHashMap<Any?, Any?>()
        }
    }

    private fun doNothing() {
    }

    private fun ignoreValue(value: Int) {
    }

    /**
     * Returns null for every nested element, so nested annotations get no handler.
     */
    override fun createHandler(classRef: ClassRef, name: MemberName): ElementHandler? {
        return null
    }

    override fun onTransition(name: MemberName, classRef: ClassRef, entryName: MemberName) {
    }

    /**
     * Copies each known header setting into the HeaderVisitor held in target, but only when the
     * value has the expected type; a value of the wrong type is ignored and the visitor field
     * keeps its earlier value.
     */
    override fun onSettingChanged(name: MemberName, value: Any?) {
        val key = name.asString()
        val visitor = target as HeaderVisitor
        if ("k" == key) {
            if (value is Int) {
                // An id with no entry in byId gives null, which is stored as HeaderKind.UNKNOWN
                // rather than left unset.
                val headerKind = HeaderKind.byId[value] as HeaderKind?
                visitor.headerKind = headerKind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                visitor.metadataVersion = value
            }
        } else if ("xs" == key) {
            if (value is String) {
                // An empty string is skipped, so it never overwrites an earlier extraString.
                if (!value.isEmpty()) {
                    visitor.extraString = value
                }
            }
        } else if ("xi" == key) {
            if (value is Int) {
                visitor.extraInt = value
            }
        } else if ("pn" == key && value is String && !value.isEmpty()) {
            // accepted but not stored
        }
    }

    /**
     * The keys d1 and d2 both get a DataArrayVisitor bound to this instance, told apart by the
     * second argument 0 or 1; any other array name gets null.
     */
    override fun createSubscriber(name: MemberName): ElementArrayHandler? {
        val key = name.asString()
        if ("d1" == key) {
            return DataArrayVisitor(this, 0)
        }
        if ("d2" == key) {
            return DataArrayVisitor(this, 1)
        }
        return null
    }

    /**
     * Kind 8 hands the menu straight to target's r; other kinds first close the root of a
     * submenu's parent menu, then forward the event to target's e if it is not null.
     */
    override fun onMenuChanged(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            8 -> {
                (target as androidx.appcompat.app.H).r(menu)
            }
            else -> {
                val turnOff = menu is SubMenuModel
                if (turnOff) {
                    (menu as SubMenuModel).parentMenu.rootMenu().close(false)
                }
                (target as androidx.appcompat.widget.l_2).e?.onMenuChanged(menu, allMenusAreClosing)
            }
        }
    }

    /**
     * Kind 9 never handles a selection; other kinds delegate to the toolbar's O callback and
     * report false when it is null.
     */
    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        when (kind) {
            9 -> {
                return false
            }
            else -> {
                val toolbar = target as Toolbar
                val callback = toolbar.O
                return callback != null && callback.onMenuItemSelected(menu, menuItem)
            }
        }
    }

    /**
     * Kind 9: when p() on the nested object returns true, the callback gets onPanelClosed with
     * feature id 108; otherwise the menu is prepared through onPreparePanel, and only if that
     * returns true is onMenuOpened called with the same id.
     */
    override fun onMenuClosed(menu: MenuModel) {
        when (kind) {
            9 -> {
                val appBar = target as androidx.appcompat.app.P_2
                val panel = appBar.a.a.p()
                val callback = appBar.b
                if (panel) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            else -> {
                val toolbar = target as Toolbar
                val menuPresenter = toolbar.a_5.t
                // Menu providers are notified only when the presenter is null or its e() returns
                // false, while the O callback below is told in every case.
                if (menuPresenter == null || !menuPresenter.e()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed during the loop don't disturb it.
                    for (provider in toolbar.G.b as CopyOnWriteArrayList<MenuEntryProvider>) {
                        (provider as androidx.fragment.app.a0_2).a.t(menu)
                    }
                }
                val callback = toolbar.O
                callback?.onMenuClosed(menu)
            }
        }
    }

    /**
     * Kind 8 always reports the menu as handled; other kinds return false for target's own c menu,
     * and otherwise record the submenu item's id in y before asking e.
     */
    override fun onMenuOpened(menu: MenuModel): Boolean {
        when (kind) {
            8 -> {
                val callback = (target as androidx.appcompat.app.H).l.callback
                callback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                val presenter = target as androidx.appcompat.widget.l_2
                val currentMenu = presenter.c
                var handled = false
                if (menu !== currentMenu) {
                    // Any menu other than c must be a SubMenuModel here, or the cast throws.
                    presenter.y = (menu as SubMenuModel).item.itemId
                    val e = presenter.e
                    if (e != null) {
                        handled = e.onMenuOpened(menu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * Kind 22 does nothing; any other kind resets the reviews fragment's picture flag and drops
     * its viewer, so the overview counts as closed.
     */
    override fun onDismiss() {
        when (kind) {
            22 -> {
            }
            else -> {
                val fragment = target as ReviewsFragment
                fragment.isPictureOverviewShowed = false
                fragment.pictureViewer = null
            }
        }
    }

    override fun onAnimationEnd() {
    }

    /**
     * Links the disposable with target's SharedConnection through DisposableRefs.assign.
     */
    override fun accept(value: Any) {
        val disposable = value as Disposable
        val connection = target as SharedConnection
        DisposableRefs.assign(connection, disposable)
    }

    /**
     * Sends the TelemetryData held in target to the service in a single binder call, then
     * completes the task with a null result.
     */
    override fun execute(client: Any?, completionSource: Any?) {
        val baseClient: BaseClient = client as TelemetryClient
        val taskSource = completionSource as CompletionSource
        val service: com.google.android.gms.internal.measurement.F_2 = baseClient.obtainService() as TelemetryService
        // The parcel comes from the pool and is recycled in finally, so it is returned even when
        // transact throws; in that case setResult is never reached and the exception propagates to
        // the caller.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.d)
        // read only for its class-initialization side effect
        ParcelCompat.marker
        val telemetryData = target as TelemetryData?
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            // Code 1 with flag 1, IBinder.FLAG_ONEWAY, and no reply parcel: the call returns
            // without waiting for the service to act.
            service.c.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        taskSource.setResult(null)
    }

    override fun onStateChanged(name: MemberName, classLiteral: ClassLiteral) {
    }

    override fun onPageSelected(i: Int) {
    }

    override fun submitOtp(otp: String) {
        val fragment = target as AuthCodeFragment
        // The code is stored on the presenter first, so sendCode sends the new value.
        fragment.presenter.updateCode(otp)
        fragment.presenter.sendCode()
    }

    override fun y(): Int {
        return (target as e0_2).paddingTop
    }

    override fun l(): Int {
        val layoutManager = target as e0_2
        return layoutManager.o - layoutManager.paddingBottom
    }

    /**
     * o and A widen the view's span by its margins: o subtracts topMargin from Q(view) and A adds
     * bottomMargin to K(view).
     */
    override fun o(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as f0_2
        return e0_2.Q(view) - layoutParams.topMargin
    }

    override fun A(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as f0_2
        return e0_2.K(view) + layoutParams.bottomMargin
    }

    override fun v(position: Int): View? {
        return (target as e0_2).G(position)
    }

    /**
     * Only kind 22 acts, calling target as a one-argument function with the position; other kinds
     * ignore the call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSelected(position: Int) {
        when (kind) {
            22 -> {
                (target as (Any?) -> Any?).invoke(position)
            }
            else -> {
            }
        }
    }

    override fun onValueChanged(value: Int) {
        (target as ReviewRatingDialog).selectedValue = value
    }

    override fun applyTypeface(typeface: Typeface) {
        val fontHolder = target as com.google.android.material.internal.b_2
        // i(false) runs only when m accepts the typeface.
        if (fontHolder.m(typeface)) {
            fontHolder.i(false)
        }
    }

    /**
     * Maps the op's a code to one call on the recycler view's m, passing b and d: 1 goes to l0, 2
     * to o0, 4 to q0 and 8 to n0, and any other code is dropped. For example, an op with a = 4
     * calls q0, the only one of these that also receives the recycler view.
     */
    fun dispatchUpdate(op: a_2) {
        val command = op.a
        val recyclerView = target as RecyclerView
        if (command != 1) {
            if (command != 2) {
                if (command != 4) {
                    if (command == 8) {
                        recyclerView.m.n0(op.b, op.d)
                    }
                } else {
                    recyclerView.m.q0(recyclerView, op.b, op.d)
                }
            } else {
                recyclerView.m.o0(op.b, op.d)
            }
        } else {
            recyclerView.m.l0(op.b, op.d)
        }
    }

    /**
     * Scans attached children for a holder whose c equals position and whose k() is false. The
     * first match for which e.A(...) is false ends the search; otherwise the last match is kept.
     * The final check returns null when the kept holder passes A, so a holder comes back only when
     * a match fails A.
     */
    fun findViewHolderForPosition(position: Int): v0_2? {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.e.u()
        var found: v0_2? = null
        for (i in 0 until childCount) {
            val holder = RecyclerView.K(recyclerView.e.t(i))
            if (holder != null && !holder.k() && holder.c == position) {
                if (!recyclerView.e.A(holder.a_5)) {
                    found = holder
                    break
                }
                found = holder
            }
        }
        if (found == null) {
            return null
        }
        if (recyclerView.e.A(found.a_5)) {
            return null
        }
        return found
    }

    /**
     * Two-level lookup in the concurrent map that kind 6 builds: descriptor picks an inner map and
     * key picks the value, and a missing descriptor gives null.
     */
    fun getCached(descriptor: TypeDescriptor, key: SchemaKey): Any? {
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    /**
     * Both endpoints are inside the range. Moving from 2 to 5: the holder at 2 is passed 3, and
     * the holders at 3, 4 and 5 are passed -1. Moving from 5 to 2: the holder at 5 is passed -3,
     * and those at 2 to 4 are passed 1.
     */
    fun offsetPositionsForMove(fromPosition: Int, toPosition: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.e.u()
        val minPosition = if (fromPosition < toPosition) fromPosition else toPosition
        val maxPosition = if (fromPosition < toPosition) toPosition else fromPosition
        val offsetDelta = if (fromPosition < toPosition) -1 else 1

        for (i in 0 until child) {
            val view = recyclerView.e.t(i)
            val holder = RecyclerView.K(view)
            if (holder != null && holder.c in minPosition..maxPosition) {
                if (holder.c == fromPosition) {
                    holder.o(toPosition - fromPosition, false)
                } else {
                    holder.o(offsetDelta, false)
                }
                // Only attached holders set C0.f; cached holders below get the same offsets
                // without it.
                recyclerView.C0.f = true
            }
        }

        val cachedViews = recyclerView.b.c
        val size = cachedViews.size
        for (i in 0 until size) {
            val holder = cachedViews[i] as v0_2?
            if (holder != null && holder.c in minPosition..maxPosition) {
                if (holder.c == fromPosition) {
                    holder.o(toPosition - fromPosition, false)
                } else {
                    holder.o(offsetDelta, false)
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.F0 = true
    }

    /**
     * Every holder at or after positionStart is passed itemCount, for example 3 items inserted at
     * 4 pass 3 to holders at 4, 5 and beyond. Attached holders whose r() is true are skipped;
     * cached ones have no such check.
     */
    fun offsetPositionsForAdd(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.e.u()
        for (i in 0 until child) {
            val view = recyclerView.e.t(i)
            val holder = RecyclerView.K(view)
            if (holder != null && !holder.r() && holder.c >= positionStart) {
                holder.o(itemCount, false)
                recyclerView.C0.f = true
            }
        }
        val cachedViews = recyclerView.b.c
        val size = cachedViews.size
        for (i in 0 until size) {
            val holder = cachedViews[i] as v0_2?
            if (holder != null && holder.c >= positionStart) {
                holder.o(itemCount, false)
            }
        }
        recyclerView.requestLayout()
        recyclerView.F0 = true
    }

    fun markItemsChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.e.u()
        // The range is half-open: positionStart 5 and itemCount 2 touch positions 5 and 6 only.
        val endPositionStart = positionStart + itemCount
        for (j in 0 until child) {
            val view = recyclerView.e.t(j)
            val holder = RecyclerView.K(view)
            if (holder != null && !holder.r() && holder.c in positionStart until endPositionStart) {
                // Flag 2 is set on each match; a null payload also sets 1024, and once 1024 is set
                // later payloads are no longer collected.
                holder.a(2)
                if (payload == null) {
                    holder.a(1024)
                } else if ((holder.j and 1024) == 0) {
                    // The payload list is created on first use, and l is a read-only view over
                    // that same list.
                    if (holder.k == null) {
                        val payloads = ArrayList<Any>()
                        holder.k = payloads
                        holder.l = Collections.unmodifiableList(payloads)
                    }
                    holder.k.add(payload)
                }
                (view.layoutParams as f0_2).c = true
            }
        }
        val recycler = recyclerView.b
        val cachedViews = recycler.c
        // Runs from the last index down, so any entry that f(k) takes out of the list doesn't
        // shift the indices still to be visited.
        for (k in cachedViews.size - 1 downTo 0) {
            val cachedHolder = cachedViews[k] as v0_2?
            if (cachedHolder != null && cachedHolder.c in positionStart until endPositionStart) {
                cachedHolder.a(2)
                recycler.f(k)
            }
        }
        recyclerView.G0 = true
    }

    /**
     * The header callbacks add one to each position before it reaches the adapter, so a change at
     * list position 0 arrives as 1; item counts pass through unchanged, and a move shifts both
     * ends.
     */
    override fun j(positionStart: Int, itemCount: Int) {
        (target as HeaderUpdateCallback).adapter.f(positionStart + 1, itemCount)
    }

    override fun z(positionStart: Int, itemCount: Int, payload: Any?) {
        (target as HeaderUpdateCallback).adapter.d(positionStart + 1, itemCount, payload)
    }

    override fun w(positionStart: Int, itemCount: Int) {
        (target as HeaderUpdateCallback).adapter.e(positionStart + 1, itemCount)
    }

    override fun k(fromPosition: Int, toPosition: Int) {
        (target as HeaderUpdateCallback).adapter.c(fromPosition + 1, toPosition + 1)
    }

    /**
     * The next index comes from the view passed in, but the page change goes to the pager held by
     * target, and only when its r is true; true is returned either way.
     */
    override fun moveToNextPage(view: View): Boolean {
        val pagerView = view as ViewPager2
        val nextItem = pagerView.currentItem + 1
        val accessibility = target as PagerAccessibility
        val viewPager = accessibility.pagerView as ViewPager2
        if (viewPager.r) {
            viewPager.c(nextItem, true)
        }
        return true
    }

    override fun showPicture(imageView: ImageView, uuid: String) {
        val gallery = target as HotelGalleryFragment
        // index stays 0 when there is no model or item list; once a list exists it starts at -1,
        // so an unmatched uuid leaves -1.
        var index = 0
        val fullSizeItems = gallery.galleryModel?.fullSizeItems
        if (fullSizeItems != null) {
            index = -1
            var i = 0
            for (galleryPhoto in fullSizeItems) {
                // Ids match ignoring case and surrounding whitespace, so " AB1 " matches "ab1".
                if (galleryPhoto.id.trim().equals(uuid.trim(), ignoreCase = true)) {
                    index = i
                    break
                }
                ++i
            }
        }

        // The URL list is built from the same item list, so its positions line up with index.
        val urls = gallery.galleryModel?.fullSizeItems?.map { it.large }

        if (gallery.galleryModel?.fullSizeItems != null) {
            // onShowPicture receives -1 when no item matched the uuid.
            gallery.onShowPicture(index, urls as List<String>, imageView)
        }

        // getOrNull gives null for -1, so no scroll event is sent for an unmatched uuid.
        val galleryItem: GalleryItem? = gallery.galleryModel?.fullSizeItems?.getOrNull(index)
        if (galleryItem != null) {
            val position = galleryItem.position
            // The item's position picks the category; a position outside the category list gives a
            // null key, and the event is still sent with it.
            val categoryKey = gallery.galleryModel?.categories?.getOrNull(position)?.key
            gallery.presenter.sendEventPhotoScrollGalleryScreen(categoryKey)
        }
    }

    override fun onEmpty() {
    }
}
