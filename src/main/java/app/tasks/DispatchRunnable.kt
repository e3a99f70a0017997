/*
 * Holds 23 numbered kinds plus a default branch in one Runnable. Each branch casts target and
 * argument to the types it expects and performs one action. If the kind does not match the objects
 * passed, the cast throws ClassCastException when the runnable runs. The actions include
 * completing task sources, setting providers, setting thread priority and policy, handing results
 * to fragments, and finishing a scheduled job. Kinds 9 and 10 use try/finally so that r_2.a() runs
 * even when the wrapped runnable throws.
 */
package app.tasks

import activity.BackAwareActivity
import activity.BackDispatcher
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.appcompat.app.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import app.account.BaseBottomSheetFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.g_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k_2
import com.ub.onlinetours.ui.auth.fragments.AuthFragment
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel
import com.ub.onlinetours.ui.filters.dialogs.HotelSearchFilterDialog
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.reviews.ReviewsFragment
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.ui.tourslist.OffsetSmoothScroller
import completion.TaskSource
import components.ProviderSet
import components.SettableProvider
import fonts.TypefaceReceiver
import app.core.MultiTypeHandler
import images.BitmapLoader
import app.cache.ValueProvider
import lists.ListViewHolder
import app.snackbar.AccessibleSnackbar
import states.ItemsState
import strictmode.PolicyViolation
import tasks.TaskHolder
import threads.PriorityThreadFactory
import threads.TaskResult
import kotlin.jvm.functions.Function0

/**
 * Runs one of several posted actions, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as q_2).a(
                    MultiTypeHandler(10, argument as TalnoTroClickListener),
                )
            }
            // Visibility 4 is View.INVISIBLE: the view is hidden but keeps its layout space. The
            // snackbar is then told it was hidden, with code 3.
            1 -> {
                (target as View).visibility = 4
                (argument as AccessibleSnackbar).onViewHidden(3)
            }
            2 -> {
                (target as TypefaceReceiver).onTypefaceLoaded(argument as Typeface)
            }
            // The list contents are replaced, not appended: the list is cleared and then refilled
            // with at most the first 10 items. The container width is copied before refresh, and
            // it is 0 if the list has not been laid out yet.
            3 -> {
                val adapter = target as ListViewHolder
                val listAdapter = adapter.listAdapter
                val data = (argument as ItemsState).items
                val width = adapter.binding.list.width
                listAdapter.containerWidth = width
                val items = listAdapter.items
                items.clear()
                items.addAll(data.take(10))
                listAdapter.refresh()
            }
            // Only one provider may be set. A second call finds delegate no longer equal to EMPTY
            // and throws. The handler is read and cleared under the lock but called outside it. If
            // no handler was stored, the !! throws NullPointerException.
            4 -> {
                val p = target as SettableProvider
                val provider = argument as ValueProvider
                if (p.delegate != SettableProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val listener = synchronized(p) {
                    val handler = p.handler
                    p.handler = null
                    p.delegate = provider
                    handler
                }
                listener!!.handle(provider)
            }

            // While values is null, the provider is queued in pendingProviders. Once values
            // exists, provider.get() is called under the same lock and its result is added
            // directly.
            5 -> {
                val setup = target as ProviderSet
                val provider = argument as ValueProvider
                synchronized(setup) {
                    if (setup.values == null)
                        setup.pendingProviders.add(provider)
                    else
                        setup.values!!.add(provider.get())
                }
            }
            // Both the priority and the StrictMode policy apply to the thread that runs this
            // branch, so the wrapped runnable inherits them. If threadPolicy is null, the current
            // policy is left unchanged.
            6 -> {
                val task = target as PriorityThreadFactory
                val runnable = argument as Runnable

                android.os.Process.setThreadPriority(task.priority)

                task.threadPolicy?.let { policy ->
                    android.os.StrictMode.setThreadPolicy(policy)
                }

                runnable.run()
            }
            // Any Exception thrown by call() completes the result exceptionally instead of
            // propagating. Errors are not caught.
            7 -> {
                val call = target as java.util.concurrent.Callable<*>
                val result = argument as TaskHolder

                try {
                    val value = call.call()
                    (result.completion as TaskResult).complete(value)
                } catch (e: Exception) {
                    (result.completion as TaskResult).completeExceptionally(e)
                }
            }
            8 -> {
                val loader = target as BitmapLoader
                val bitmap = argument as Bitmap

                loader.listener.onBitmap(bitmap)
            }
            // The finally block makes dispatcher.a() run whether or not the runnable throws. An
            // exception is still rethrown after it.
            9 -> {
                val runnable = argument as Runnable
                val dispatcher = target as r_2

                try {
                    runnable.run()
                } finally {
                    dispatcher.a()
                }
            }
            // Kind 10 does the same as kind 9, but target and argument swap roles: here target is
            // the Runnable and argument is r_2.
            10 -> {
                val task = target as Runnable
                val dispatcher = argument as r_2
                try {
                    task.run()
                } finally {
                    dispatcher.a()
                }
            }
            // The violation is logged with the fragment name, which may be null, and then
            // rethrown, so this branch always ends by throwing.
            11 -> {
                val violation = argument as PolicyViolation
                val name = target as String?
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                throw violation
            }
            12 -> {
                val registry = target as BackAwareActivity
                val callback = argument as BackDispatcher
                BackAwareActivity.`_access$addObserverForBackInvoker`(registry, callback)
            }
            // Builds a three-line error: a title, a line carrying the argument, and an example
            // that formats the F_2.f() time with picker.c. Non-breaking spaces keep each value on
            // one line.
            13 -> {
                val picker = target as g_2

                val context = picker.a.context
                val errorTitle = context.getString(2131952140)

                val formatLine = String.format(
                    context.getString(2131952142),
                    (argument as String).replace(' ', '\u00A0')
                )

                val exampleFormat = context.getString(2131952141)
                val dateStr = picker.c.format(
                    java.util.Date(
                        F_2.f().timeInMillis
                    )
                ).replace(' ', '\u00A0')

                picker.a.error = errorTitle + "\n" + formatLine + "\n" + String.format(exampleFormat, dateStr)
                picker.a()
            }
            // messaging.a() runs on the current thread. Its value or any Exception it throws is
            // passed to taskSource, so a waiting task always completes.
            14 -> {
                val taskSource = argument as TaskSource
                FirebaseMessaging.k
                val messaging = target as FirebaseMessaging

                try {
                    val token = messaging.a()
                    taskSource.setResult(token)
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            // Uses the same pattern as kind 14: the result of a() or its Exception is passed to
            // the TaskSource.
            15 -> {
                val task = argument as TaskSource
                val source = target as k_2

                try {
                    val result = source
                        .a()
                    task.setResult(result)
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            // The token may be null, and it is passed on unchanged.
            16 -> {
                val linkAccount = target as AuthFragment
                val token = argument as String?

                linkAccount.finishWithToken(token)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                HotelSearchFilterDialog.handleSelectedFiltersUpdate(
                    target as HotelSearchFilterDialog,
                    argument as List<Int>
                )
            }
            // The index may be null, and it is passed on as is.
            18 -> {
                OrderDetailsFragment.startIndex(
                    target as OrderDetailsFragment,
                    argument as Int?
                )
            }
            19 -> {
                val fragment = target as ReviewsFragment

                ReviewsFragment.onModelUpdated(fragment, argument as ReviewViewModel)
            }
            20 -> {
                val recycler = target as RecyclerView
                @Suppress("UNCHECKED_CAST")
                val block = argument as Function0<Unit>

                ToursGroupFragment.onListPosted(recycler, block)
            }
            21 -> {
                val layoutManager = target as LinearLayoutManager
                val scroller = argument as OffsetSmoothScroller
                ToursListFragment.startScroll(layoutManager, scroller)
            }
            22 -> {
                JobInfoSchedulerService.a
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters

                // Passing false as wantsReschedule reports the job as done and asks JobScheduler
                // not to retry it.
                service.jobFinished(params, false)
            }
            else -> {
                // Every kind not listed above, not only 23, takes this branch and casts target to
                // BaseBottomSheetFragment.
                val bottomSheetFragment = target as BaseBottomSheetFragment
                val container = argument as View

                BaseBottomSheetFragment.setBehaviorView(bottomSheetFragment, container)
            }
        }
    }
}
