/*
 * Runs one of many posted callbacks from a single Runnable type: taskId picks a branch in run,
 * which casts target to the type that branch expects and does its work there or in one of two
 * private helpers. The id and target are fixed at construction, so a mismatched pair fails only
 * when run executes, with a ClassCastException. Several branches resize views once layout has
 * produced sizes. One loads emoji font metadata and reports it to a callback. One fans a result
 * out to listener lists, and one joins a queue into a preferences string.
 */
package app.profile

import activity.ActivityTask
import activity.PendingRunnableHolder
import android.content.SharedPreferences
import android.os.Trace
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.features.adapters.TourListAdapter
import buffers.FileBuffers
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppMessageViewDisplayerImpl
import cloud.galvenor.mobile_sdk.inapp.presentation.view.SnackbarInAppViewHolder
import com.airbnb.lottie.LottieTask
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.reviews.dialogs.AddReviewDialog
import com.ub.onlinetours.ui.searchparams.fragments.ArrivalFragment
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.ui.webview.PremiumWebViewFragment
import com.ub.onlinetours.views.buttons.ButtonTertiary
import com.ub.onlinetours.views.buttons.OLTButton
import emojifonts.FontMetadataLoader
import executors.TaskQueueExecutor
import logging.LottieLogger
import scheduled.ScheduledTask
import scheduling.TaskScheduler
import sidesheet.SettlingTracker
import support.PreferencesQueue
import tasks.DispatchRunnable
import typeface.TypefaceFactory
import app.tracking.ViewUtils
import java.util.ArrayDeque
import kotlin.math.max

/**
 * Runs one of several posted actions on [target], selected by [taskId].
 */
class DelegatingRunnable(
    val taskId: Int,
    val target: Any,
) : Runnable {
    override fun run() {
        // Ids are matched exactly; any id not listed, negative ones included, falls through to the
        // TourListAdapter branch at the end.
        when (taskId) {
            0 -> {
                val target = target as TitleSubtitleViewHolder
                // The safe cast yields null when the item has no RecyclerView parent, and then the
                // height is left unchanged.
                val parent = target.binding.rootView.parent as? RecyclerView
                if (parent != null) {

                    // Usable height is the parent's height minus its vertical padding, and
                    // subtracting the item's top gives the space left below it. Example: a parent
                    // of 1000 with padding 20 and 30 gives 950. An item top of 600 leaves 350, so
                    // a row measured at 200 is stretched to 350, while one measured at 400 keeps
                    // 400.
                    val parentHeight = parent.height - parent.paddingTop - parent.paddingBottom
                    val blockHeight = parentHeight - target.binding.rootView.top
                    target.binding.rootView.let {
                        val lps = it.layoutParams
                        lps.height = max(it.measuredHeight, blockHeight)
                        it.layoutParams = lps
                    }
                }
            }

            1 -> {
                val target = target as ContactStatusViewHolder
                // Skipped while the container width is still 0, so updateImageSize never receives
                // a zero width.
                if ((target.binding.container as LinearLayout).width > 0) {
                    target.updateImageSize((target.binding.container as LinearLayout).width)
                }
            }

            2 -> (target as ButtonTertiary).run {
                // Height comes from margins.start and the square icon size from margins.top, both
                // converted with ViewUtils.toPx. If layoutParams is null only the icons are
                // resized. Reassigning each params object makes the view pick up the changed
                // values.
                layoutParams?.apply {
                    val sd = ViewUtils.toPx(margins.start)
                    height = sd
                    layoutParams = this
                }

                val iconSize = ViewUtils.toPx(margins.top)

                binding.startIcon.layoutParams = binding.startIcon.layoutParams.also {
                    it.width = iconSize
                    it.height = iconSize
                }
                binding.endIcon.layoutParams = binding.endIcon.layoutParams.also {
                    it.width = iconSize
                    it.height = iconSize
                }
                this.requestLayout()
            }

            // Same height rule as the ButtonTertiary branch, without the icons.
            3 -> (target as OLTButton).run {
                layoutParams?.apply {
                    val sd = ViewUtils.toPx(margins.start)
                    height = sd
                    layoutParams = this
                }
                this.requestLayout()
            }

            4 -> (target as ScheduledTask).execute()
            5 -> (target as FontMetadataLoader).run {
                // With no callback registered there is nobody to report to, so the fetch is
                // skipped and run returns at once.
                synchronized(lock) {
                    if (loaderCallback == null) {
                        return
                    }
                }
                try {
                    val result = fetchFont()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        // Unavailable font: the lock is taken, but no retry is scheduled
                        synchronized(lock) {}
                    }
                    // Every non-zero code, 2 included, ends here; the throw is caught below and
                    // reported through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo = try {
                        // The trace sections are nested, so the inner endSection runs before the
                        // outer one. The finally blocks keep both balanced even when typeface or
                        // buffer creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.createFromFontInfo(context, arrayOf(result), 0)
                        val buffer = FileBuffers.map(context, result.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // since the check at the top. cleanUp follows on both the success and the
                    // failure path.
                    synchronized(lock) { loaderCallback?.onLoaded(repo) }
                    cleanUp()
                } catch (t: Throwable) {
                    synchronized(lock) { loaderCallback?.onFailed(t) }
                    cleanUp()
                }
            }

            6 -> (target as CarouselLayoutManager).x0()
            7 -> (target as ProcessLifecycleOwner).run {
                val registry = f
                // ON_PAUSE is dispatched before the ON_STOP check. So when both b and a are 0, one
                // run sends both events in that order and leaves c and d set.
                if (b == 0) {
                    c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }

                if (a == 0 && c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    d = true
                }
            }

            8 -> (target as PendingRunnableHolder).run {
                // The runnable is cleared after it runs, so a second post with the same holder
                // does nothing until a new one is set.
                pendingRunnable?.let { it.run() ; pendingRunnable = null }
            }

            9 -> ActivityTask.runTask(target as ActivityTask)
            10 -> InAppMessageViewDisplayerImpl.b(target as InAppMessageViewDisplayerImpl)
            11 -> (target as SnackbarInAppViewHolder).hide()
            12 -> deliverLottieResult()
            13 -> (target as com.google.android.material.textfield.c_2).t(
                true
            )

            14 -> (target as com.google.android.material.textfield.i).run {
                val popupShowing = h.isPopupShowing
                t(popupShowing)
                m = popupShowing
            }

            15 -> (target as TextInputLayout).d.requestLayout()
            16 -> (target as com.google.android.material.timepicker.e_2).i()
            17 -> saveJoinedStrings()
            18 -> (target as com.google.firebase.messaging.y_2).run {
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + a.action + " finishing."
                )
                b.d(null)
            }

            19 -> (target as SearchSelectorDialog).binding.recyclerView.d0(0)
            20 -> HotelGalleryFragment.runDeferred(target as HotelGalleryFragment)
            21 -> TourDataFragment.runDeferred(target as TourDataFragment)
            22 -> AddReviewDialog.runDeferred(target as AddReviewDialog)
            23 -> ArrivalFragment.runDeferred(target as ArrivalFragment)
            24 -> ToursListFragment.runDeferred(target as ToursListFragment)
            25 -> PremiumWebViewFragment.runDeferred(target as PremiumWebViewFragment)
            26 -> (target as TaskScheduler).run {
                // The scheduler is wrapped as DispatchRunnable id 17 and queued on its executor
                // instead of being run here.
                val task = DispatchRunnable(17, this)
                (executor as TaskQueueExecutor).enqueue(task)
            }

            27 -> (target as SettlingTracker).run {
                // The flag is cleared first. When the drag helper still reports settling,
                // continueSettlingToState is called again with the same targetState; otherwise
                // x(targetState) is applied only while behavior.h is 2.
                settlingPosted = false
                val behavior = behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.continueSettling()) {
                    continueSettlingToState(targetState)
                } else if (behavior.h == 2) {
                    behavior.x(targetState)
                }
            }

            else -> (target as TourListAdapter).notifyViewsLayouted()
        }
    }

    /**
     * Does nothing while d is unset. Otherwise lav.a, when non-null, goes to every listener in
     * target.a. Failing that, lav.b goes to every listener in target.b, or is logged as a warning
     * when that list is empty.
     */
    private fun deliverLottieResult() {
        @Suppress("UNCHECKED_CAST")
        val target = target as LottieTask<Any>
        val lav = target.d
        if (lav == null) {
            return
        }
        val result = lav.a

        if (result != null) {
            synchronized(target) {
                // Listeners are iterated over a copy, so one that adds or removes listeners inside
                // onResult cannot disturb the loop; the lock is the task object itself.
                for (successListener in ArrayList(target.a)) {
                    successListener.onResult(result)
                }
            }

            return
        }

        val exception = lav.b

        synchronized(target) {
            val listeners = ArrayList(target.b)
            if (listeners.isEmpty()) {
                LottieLogger.warning("Lottie encountered an error but no failure listener was added:", exception)
                return
            }
            for (listener in listeners) {
                listener.onResult(exception)
            }
        }
    }

    // Every entry is followed by the separator, including the last one.
    private fun saveJoinedStrings() = (target as PreferencesQueue).run {
        // Locking the deque keeps other code that synchronizes on it from changing it mid-join.
        // Example: items a and b with splitter "," store "a,b,", and an empty deque stores an
        // empty string. commit writes synchronously and its boolean result is ignored.
        synchronized(array as ArrayDeque<*>) {
            val editor = (sharedPreferences as SharedPreferences).edit()
            val builder = StringBuilder()
            for (item in array as ArrayDeque<*>) {
                builder.append(item)
                builder.append(splitter as String)
            }
            editor.putString(key as String, builder.toString()).commit()
        }
    }
}
