/*
 * Implements many single-method callback interfaces in one class. Methods that serve more than one
 * role branch on kind, and every method casts target to the type its branch expects. Each
 * registration builds its own instance from a kind and a captured object; a mismatched pairing
 * fails at the cast with a ClassCastException. Several execute branches run SQL against the k_2
 * object in target inside explicit transactions. Kind 15 creates a nested dispatcher of kind 18,
 * whose apply consumes the rows of its count query.
 */
package app.dispatch

import androidx.core.view.WindowInsetsCompat as D0_2
import androidx.core.view.OnApplyWindowInsetsListener as w_2
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentResultListener as r0_2
import androidx.lifecycle.Observer as G_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppShown
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppMessageViewDisplayerImpl
import com.appsflyer.share.deeplink.DeepLinkListener
import com.appsflyer.share.deeplink.DeepLinkResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.o
import com.google.firebase.messaging.y_2
import com.ub.onlinetours.OnlineToursApp
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.ui.auth.fragments.AuthAlreadyRegisteredFragment
import com.ub.onlinetours.ui.auth.fragments.SignInFragment
import com.ub.onlinetours.ui.hotelmap.HotelOverviewMapFragment
import com.ub.onlinetours.ui.main.forceupdate.ForceUpdateFragment
import com.ub.onlinetours.ui.splash.SplashActivity
import com.ub.onlinetours.ui.update.UpdateAppActivity
import com.ub.utils.LogUtils
import component.ValueFactory
import container.InternalKey
import continuation.TaskContinuation
import app.filters.RangeFilterViewHolder
import hints.CapacityHint
import i2.h
import j2.i
import j2.k_2
import price.FilterPriceType
import slider.RangeChangeListener
import update.KeepCondition
import update.UpdateFailureListener
import ru.cloudpayments.sdk.ui.dialogs.BaseVMFragment
import ru.cloudpayments.sdk.viewmodel.BaseViewState
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * One class serving many callbacks: [kind] selects the behaviour and [target] holds the captured value.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : DeepLinkListener,
    TaskContinuation,
    RangeChangeListener,
    EventListener.Factory,
    OnInAppShown,
    UpdateFailureListener,
    OnCompleteListener<Any?>,
    r0_2,
    w_2,
    k2.b_2,
    i<Any?, Any?>,
    KeepCondition,
    ValueFactory,
    G_2<Any?>,
    e.a_2<Any?> {

    /**
     * Kinds 12 and 13 delegate to the fragment in target. Any other kind treats target as a
     * nullable Boolean flag, pads the view itself and returns the same insets object it received.
     */
    override fun onApplyWindowInsets(view: View, insets: D0_2): D0_2 {
        return when (kind) {
            12 -> HotelOverviewMapFragment.applyWindowInsets(target as HotelOverviewMapFragment, view, insets)
            13 -> ForceUpdateFragment.applyWindowInsets(target as ForceUpdateFragment, view, insets)
            else -> {
                // Pad the bottom by the inset of type mask 7; the top as well when the target flag is set.
                val typeInsets = insets.a.f(7)
                val bottomPadding = typeInsets.d
                // Left, top and right padding are kept and only the bottom is replaced, so
                // repeated inset dispatches overwrite the value rather than add to it.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
                // A null target counts as false, so only an explicit true applies the top offset.
                if ((target as Boolean?) == true) {
                    y8.b_2.t(view, 0, typeInsets.b, 0, 0, 13)
                }
                insets
            }
        }
    }

    /**
     * Turns the task's Bundle into a token string, preferring registration_id and then
     * unregistered. If neither is present, an error entry is turned into an IOException. An empty
     * response is logged and reported as SERVICE_NOT_AVAILABLE.
     */
    @Throws(IOException::class)
    override fun then(task: Task<*>): Any {
        // A null result is reported the same way as a response with no usable entries.
        val bundle = task.result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var token = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error = bundle.getString("error")
                // "RST" is checked before the generic branch, so it gets its own INSTANCE_ID_RESET
                // message instead of the raw error string.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // Passing a new Throwable records the stack of this call path next to the
                // unexpected bundle.
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    override fun a(result: Any?) {
        UpdateAppActivity.onActivityResult(target as UpdateAppActivity, result as ActivityResult)
    }

    /**
     * Reads each row as count in column 0 and transport name in column 1, the column order of the
     * kind-15 query. It passes each row to q with MESSAGE_TOO_OLD and returns null.
     */
    override fun apply(o1: Any?): Any? {
        val cursor = o1 as Cursor
        val store = target as k_2
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.q(count, f2.c_2.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    override fun shouldKeep(): Boolean {
        return SplashActivity.shouldKeepSplash(target as Ref.BooleanRef)
    }

    /**
     * Kind 10 routes to SignInFragment, and every other kind assumes an
     * AuthAlreadyRegisteredFragment. Both handlers take the arguments reordered as key, then
     * bundle.
     */
    override fun c(bundle: Bundle, key: String) {
        when (kind) {
            10 -> {
                SignInFragment.handleCaptchaResult(target as SignInFragment, key, bundle)
            }

            else -> {
                AuthAlreadyRegisteredFragment.onCaptchaResult(target as AuthAlreadyRegisteredFragment, key, bundle)
            }
        }
    }

    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    override fun d(it: Any?) {
        BaseVMFragment.i(target as BaseVMFragment<*>, it as BaseViewState)
    }

    /**
     * Decides which end of the range moved. If min differs from the previous from, the change is
     * FROM; otherwise it is TO. With no stored value, params.from serves as the baseline. Example:
     * stored from 100, new min 100 and max 250 gives TO, and the value becomes (100, 250).
     */
    override fun onRangeChanged(min: Number?, max: Number?) {
        val rangeFilterView = target as RangeFilterViewHolder
        val oldValue = rangeFilterView.data.value
        val oldFrom: Int? = oldValue?.from
        val priceType: FilterPriceType
        if (oldFrom == null) {
            val from = rangeFilterView.data.params?.from
            // min?.toInt() is null when min is null, so a null min against a non-null baseline
            // counts as a FROM change.
            priceType = if (from != min?.toInt()) {
                FilterPriceType.FROM
            } else {
                FilterPriceType.TO
            }
        } else {
            priceType = if (rangeFilterView.data.value?.from != min?.toInt()) {
                FilterPriceType.FROM
            } else {
                FilterPriceType.TO
            }
        }
        val newValue = RangeParams(min?.toInt(), max?.toInt())
        // The new range is stored before notifying, so the listener receives data that already
        // holds it.
        rangeFilterView.data.value = newValue
        rangeFilterView.notifyFilterChanged(rangeFilterView.data, priceType)
    }

    override fun execute(): Any? {
        when (kind) {
            14 -> {
                // Loads the dropped-event records inside a transaction.
                val store = target as k_2
                val reasons = o(9)
                val map = HashMap<Any?, Any?>()
                val database = store.a()
                // Each branch ends its transaction in finally. setTransactionSuccessful runs only
                // after the work completes, so an exception leaves the transaction uncommitted.
                database.beginTransaction()
                val metrics: f2.a_2
                try {
                    // k_2.v receives the log_event_dropped cursor together with an a_2 built from
                    // the map and o(9). Its result is cast to f2.a_2 and returned after the
                    // commit.
                    metrics = k_2.v(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        cloud.galvenor.mobile_sdk.managers.a_2(store, map, reasons, 6)
                    ) as f2.a_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            15 -> {
                // Records events older than the cutoff as dropped, then deletes them.
                val store = target as k_2
                // The cutoff is store.b.a() minus field e of store.d. For example, 1,000,000 minus
                // 200,000 gives 800,000, and only rows with timestamp_ms below that value are
                // counted and deleted.
                val cutoff = store.b.a() - (store.d as j2.a_2).e
                val database = store.a()
                database.beginTransaction()
                val deleted: Int
                try {
                    // One argument array binds the placeholder in both the count query and the
                    // delete, so both use the same cutoff.
                    val args = arrayOf(cutoff.toString())
                    // Counting runs before the delete within the same transaction, so the counts
                    // passed to the kind-18 dispatcher describe exactly the rows about to be
                    // removed.
                    k_2.v(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CallbackDispatcher(18, store)
                    )
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Returns the row count that the delete call reported.
                return deleted
            }

            16 -> {
                // Clears the dropped-event records and stamps the metrics upload time.
                val store = (target as h).i as k_2
                val database = store.a()
                database.beginTransaction()
                try {
                    // Both statements share one transaction, so clearing log_event_dropped and
                    // stamping last_metrics_upload_ms commit together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                // Hands every context returned by the store to the scheduler.
                val uploader = target as i2.i
                // CapacityHint(25) is passed to e. Each c2.i it yields is passed to a on the
                // uploader's c, with 1 and false.
                for (context in (uploader.b as k_2).e(CapacityHint(25)) as Iterable<c2.i>) {
                    (uploader.c as i2.c_2).a(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The key is ignored, so every lookup returns the same captured target.
     */
    override fun byKey(internalKey: InternalKey): Any? {
        return target
    }

    /**
     * The task's result is never read. Kind 7 passes the nullable Intent to w_2.b, and kind 8
     * calls d(null) on field b of the y_2 target. Any other kind requires a non-null
     * ScheduledFuture and cancels it without interrupting a run already in progress.
     */
    override fun onComplete(it: Task<Any?>) {
        when (kind) {
            7 -> {
                com.google.firebase.messaging.w_2.b(target as Intent?)
            }

            8 -> {
                (target as y_2).b.d(null)
            }

            else -> {
                (target as ScheduledFuture<*>?)!!.cancel(false)
            }
        }
    }

    /**
     * Routes the click event data of a found AppsFlyer deep link to
     * [OnlineToursApp.deeplinkRepository]; the other statuses are logged.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                val data = deepLinkResult.deepLink.clickEvent
                val map = LinkedHashMap<String, Any>()
                // Copies every key of the click-event data into a LinkedHashMap, which keeps the
                // keys in the order the iterator returns them.
                val keys = data.keys()
                for (key in keys) {
                    map[key] = data[key]
                }
                (target as OnlineToursApp).deeplinkRepository.save(map)
            }

            DeepLinkResult.Status.NOT_FOUND -> LogUtils.d("DEEPLINK_TAG", "Deep link not found")
            DeepLinkResult.Status.ERROR -> {
                val deepLinkError = deepLinkResult.error
                LogUtils.e("DEEPLINK_TAG", "Deep link error: $deepLinkError")
            }
        }
    }

    /**
     * Logs the failure, then invokes the two-argument function in target with null for both
     * arguments.
     */
    override fun onFailure(it: Exception) {
        Log.e("Update", "Failed to get update info", it)
        (target as (Any?, Any?) -> Any?)(null, null)
    }

    /**
     * Forwards the shown event to the static helper, passing the displayer held in target.
     */
    override fun onShown() {
        InAppMessageViewDisplayerImpl.a(target as InAppMessageViewDisplayerImpl)
    }
}
