/*
 * TransactionTask runs one of several unrelated actions on the two objects captured at
 * construction, and classId chooses the action. Tags 0 and 2 are the step TransactionExecutor
 * relies on: they run the wrapped runnable and then always advance that executor's queue. Every
 * other tag casts first and second to the types its branch expects, so a wrong pairing fails with
 * ClassCastException only when run is called. Several branches do blocking work and hand its
 * result or Exception to a TaskCompletionSource or future rather than letting it escape run.
 */
package androidx.room

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.res.CamUtils
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.bitmap.RealBitmapReferenceCounter
import coil.decode.DrawableDecoderService
import com.appsflyer.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.DateFormatTextWatcher
import com.google.android.material.datepicker.UtcDates
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.integrity.s
import com.google.firebase.components.LazySet
import com.google.firebase.components.OptionalProvider
import com.google.firebase.concurrent.CustomThreadFactory
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ImageDownload
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.TouristPassportFieldsAdapter
import com.ub.onlinetours.ui.filters.dialogs.FilterBottomDialog
import com.ub.onlinetours.ui.hotelgallery.TopSmoothScroller
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import java.util.Date
import java.util.concurrent.Callable

/**
 * A runnable shared by several callers; [classId] selects which action [run] performs
 * on the two captured values.
 */
class TransactionTask(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * TransactionExecutor calls this constructor with tag 2, which stores the runnable in first
     * and the executor in second, the same layout that tag 0 uses.
     */
    constructor(second: Any?, runnable: Runnable, classId: Int) : this(classId, runnable, second)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (classId) {
            0 -> {
                val runnable = first as Runnable
                val executor = second as TransactionExecutor
                try {
                    runnable.run()
                } finally {
                    // Without this finally, a throwing runnable would leave active set, and every
                    // later queued task would wait forever.
                    executor.scheduleNext()
                }
            }
            1 -> {
                ComponentActivity.`_access$addObserverForBackInvoker`(
                    first as ComponentActivity,
                    second as OnBackPressedDispatcher
                )
            }
            // This branch behaves exactly like tag 0 and is reached through the secondary
            // constructor.
            2 -> {
                val runnable = first as Runnable
                val executor = second as TransactionExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            3 -> {
                (first as CamUtils).onFontRetrieved(second as Typeface)
            }
            4 -> {
                val violation = second as Violation
                // The text in first is logged with the violation, which is then rethrown so that
                // it escapes run on the thread executing it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (first as String), violation)
                throw violation
            }
            5 -> {
                val counter = first as RealBitmapReferenceCounter
                val bitmap = second as Bitmap
                // The bitmap goes back into the counter's bitmapPool.
                counter.bitmapPool.put(bitmap)
            }
            // Passing false tells JobScheduler not to reschedule the job.
            6 -> {
                (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            }
            7 -> {
                val watcher = first as DateFormatTextWatcher
                val textInputLayout: TextInputLayout = watcher.textInputLayout
                val context: Context = textInputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (second as String).replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example is today's UTC date, formatted with the watcher's own dateFormat.
                val date = Date(UtcDates.getTodayCalendar().timeInMillis)
                val example = watcher.dateFormat.format(date).replace(' ', '\u00a0')
                // The error shows three lines: the invalid-format text, the expected pattern, and
                // the example, in that order.
                textInputLayout.error = invalidFormat + "\n" + useFormat + "\n" + String.format(exampleFormat, example)
                watcher.onInvalidDate()
            }
            8 -> {
                val provider = first as OptionalProvider<Any?>
                val newDelegate = second as Provider<Any?>
                // Only the first provide succeeds, because any later call finds a delegate other
                // than EMPTY_PROVIDER and throws.
                if (provider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and the delegate is set under the provider's lock; the
                // stored handler is then called after the lock is released.
                val handler = synchronized(provider) {
                    val stored = provider.handler
                    provider.handler = null
                    provider.delegate = newDelegate
                    stored
                }
                handler.handle(newDelegate)
            }
            9 -> {
                val set = first as LazySet<Any?>
                val provider = second as Provider<Any?>
                synchronized(set) {
                    // While actualSet is null, the provider is kept for later; once the set
                    // exists, the provider's value is added directly, and the lock on set keeps a
                    // provider from being lost between these two states.
                    if (set.actualSet == null) {
                        set.providers.add(provider)
                    } else {
                        set.actualSet.add(provider.get())
                    }
                }
            }
            10 -> {
                val factory = second as CustomThreadFactory
                // The factory's priority and its StrictMode policy are applied to the current
                // thread before the runnable starts; a null policy leaves the thread's existing
                // policy in place.
                android.os.Process.setThreadPriority(factory.priority)
                val policy: StrictMode.ThreadPolicy? = factory.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (first as Runnable).run()
            }
            11 -> {
                val callable = first as Callable<*>
                val completer = second as s
                // An Exception from the callable becomes the failure of the
                // DelegatingScheduledFuture reached through second instead of escaping run, while
                // an Error still propagates.
                try {
                    val result = callable.call()
                    (completer.f as DelegatingScheduledFuture<Any?>).set(result)
                } catch (e: Exception) {
                    (completer.f as DelegatingScheduledFuture<Any?>).setException(e)
                }
            }
            12 -> {
                val source = second as TaskCompletionSource<Any?>
                val messaging = first as FirebaseMessaging
                try {
                    // The token is fetched by blocking on whatever thread runs this task, and its
                    // value or Exception completes the source.
                    source.setResult(messaging.blockingGetToken())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            13 -> {
                val source = second as TaskCompletionSource<Any?>
                val download = first as ImageDownload
                try {
                    // The download also blocks the running thread, and its result or Exception
                    // completes the source.
                    source.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            14 -> {
                val behavior = (first as BaseBottomSheetDialogFragment).behavior
                // If the fragment has no behavior yet, the view is not attached.
                if (behavior != null) {
                    behavior.dragHandleView = second as View
                }
            }
            15 -> {
                val result = first as DiffUtil.DiffResult
                // The updates are dispatched through a DrawableDecoderService built from tag 13
                // and the adapter.
                result.dispatchUpdatesTo(DrawableDecoderService(13, second as TouristPassportFieldsAdapter))
            }
            // The list scrolls to the last index of the list in second; an empty list gives -1.
            16 -> {
                (first as FilterBottomDialog).binding.selectedFilterContainer
                    .smoothScrollToPosition((second as List<*>).lastIndex)
            }
            17 -> {
                (first as OrderDetailsFragment).binding.recycler.smoothScrollToPosition(second as Int)
            }
            18 -> {
                val view = first as RecyclerView
                val function = second as () -> Unit
                if (!view.isComputingLayout) {
                    function.invoke()
                } else {
                    // The adapter can't be touched during a layout pass, so retry after it.
                    view.post { function.invoke() }
                }
            }
            else -> {
                (first as LinearLayoutManager).startSmoothScroll(second as TopSmoothScroller)
            }
        }
    }

}
