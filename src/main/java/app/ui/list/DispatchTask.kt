/*
 * Wraps an integer selector and three untyped arguments in a Runnable, so one class can carry many
 * small jobs posted to views or executors. run() switches on kind and casts first, second and
 * third to the types that branch expects, so each kind must be created with arguments of exactly
 * those types or the cast throws ClassCastException. Most branches forward to a static helper.
 * Kind 0 refills a nested search-history list, kind 1 starts emoji font loading, and kind 8
 * handles an intent and completes a task. Kind 12 shows a balloon popup and then posts a kind-13
 * task, which falls into the else branch and places the arrow after layout.
 */
package app.ui.list

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.E0_2
import androidx.fragment.app.K0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.o
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.CircularRevealRunnable
import balloon.ArrowAlignment
import balloon.ArrowPosition
import balloon.Balloon
import balloon.BalloonPlacement
import balloon.BalloonWhenMappings
import balloon.FocusChangeHandler
import com.appsflyer.internal.AFf1dSDK
import com.appsflyer.internal.AFh1zSDK
import com.appsflyer.internal.AFi1lSDK
import com.appsflyer.internal.AFi1sSDK
import com.google.firebase.messaging.EnhancedIntentService
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import dimens.Dimensions
import emojifont.FontMetadataLoader
import emojifont.LoaderCallback
import emojiinit.BackgroundEmojiLoader
import emojiload.LoadCallback
import errors.NoWhenBranchException
import fontconfig.FontConfigFactory
import app.hotellist.HotelListAdapter
import kotlin.jvm.internal.Ref
import mathutil.MathUtils
import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment
import search.history.SearchItem
import tasks.TaskCompletionSource
import viewcompat.ViewCompatApi21
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred actions, selected by [kind], on the three given arguments.
 */
class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Kind values 0 to 12 have their own branch and every other value runs the arrow-placement
     * branch. Casts happen before any try block, so a wrong argument type always escapes from
     * run().
     */
    override fun run() {
        when (kind) {
            0 -> {
                val recyclerView = first as RecyclerView
                // Usable width is the view width minus start and end padding, e.g. 1080 px with 24
                // px on each side gives 1032.
                val width = recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd
                val item = second as SearchItem
                // Subtracts 32dp when the entry holds exactly one item and 44dp otherwise, so with
                // 1032 px and one item the width is 1032 minus dpToPx(32).
                val itemWidth = width - (if (item.items.size == 1) Dimensions.dpToPx(32) else Dimensions.dpToPx(44))
                val adapter = (third as RemovableListHolder).adapter
                if (adapter != null) {
                    val list = item.items
                    adapter.itemWidth = itemWidth
                    // The adapter's own list is cleared and refilled in place with at most five
                    // entries: 8 items give 5, 3 give 3, and an empty list leaves the adapter
                    // empty. A full refresh is used because both the rows and the width applied to
                    // every row change.
                    val items = adapter.items
                    items.clear()
                    items.addAll(list.take(5))
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val loader = first as BackgroundEmojiLoader
                val callback = second as LoadCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception here so it reaches the same catch
                    // path as any loading failure.
                    val config = FontConfigFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is stored under the metadata loader's lock before load() is
                    // called, so loading starts with this executor in place.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    config.metadataLoader.load(LoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    // Any failure, including the missing provider, is reported to the callback and
                    // the pool is shut down, so no further work is taken.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            2 -> {
                val container = first as ViewGroup
                val effect = third as e_2
                // The view's transition is ended on its container before the effect is passed on
                // through its c.a chain.
                container.endViewTransition(second as View)
                effect.c.a.c(effect)
            }
            3 -> {
                val controller = third as o
                val inFragment = (first as K0_2).c
                val outFragment = (second as K0_2).c
                // When the controller's o flag is set, the callback is read from the second
                // argument's fragment; otherwise it is read from the first's.
                val isPop = controller.o
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            4 -> {
                // This cast only checks the type of first; its value is not used afterwards.
                first as E0_2
                E0_2.j(third as Rect, second as View)
            }
            5 -> {
                AFf1dSDK.a(first as AFf1dSDK, second as AFh1zSDK, third as Context)
            }
            6 -> {
                AFi1lSDK.b(first as AFi1lSDK, second as AFi1sSDK, third as Runnable)
            }
            7 -> {
                AFi1lSDK.f(first as AFi1lSDK, second as ExecutorService, third as Runnable)
            }
            8 -> {
                val intent = second as Intent
                @Suppress("UNCHECKED_CAST")
                val completion = third as TaskCompletionSource<Any?>
                val service = first as EnhancedIntentService
                try {
                    // The finally block completes the task with null even when handleIntent
                    // throws, and that exception still leaves run().
                    service.handleIntent(intent)
                } finally {
                    completion.b(null)
                }
            }
            9 -> {
                HotelOverviewFragment.onRecyclerViewReady(
                    first as RecyclerView,
                    second as HotelOverviewFragment,
                    third as HotelOverviewViewModel
                )
            }
            10 -> {
                // The IntRef values are read when the task runs, not when it is created. A missing
                // RecyclerView or a layout manager that is not a LinearLayoutManager means no
                // scroll takes place.
                val recyclerView = (first as HotelListAdapter).recyclerView
                val layoutManager = recyclerView?.layoutManager
                val manager = layoutManager as? LinearLayoutManager
                if (manager != null) {
                    manager.scrollToPositionWithOffset(
                        (second as Ref.IntRef).element,
                        (third as Ref.IntRef).element
                    )
                }
            }
            11 -> {
                ThreeDsDialogFragment.ThreeDsJavaScriptInterface.a(
                    first as String,
                    second as ThreeDsDialogFragment,
                    third as String
                )
            }
            12 -> {
                val balloon = first as Balloon
                val mainAnchor = second as View
                val placement = third as BalloonPlacement
                // Nothing is set up or shown unless balloon.d accepts the main anchor.
                if (balloon.d(mainAnchor)) {
                    val builder = balloon.b
                    balloon.f = true
                    val autoDismissDuration = builder.autoDismissDuration
                    // An autoDismissDuration of -1 turns auto-dismiss off. Any other value posts
                    // i.value on h.value after that many milliseconds.
                    if (autoDismissDuration != -1L) {
                        balloon.h.value.postDelayed(balloon.i.value, autoDismissDuration)
                    }
                    val binding = balloon.c
                    val balloonText = binding.balloonText as VectorTextView
                    val balloonCard: View = binding.balloonCard as RadiusLayout
                    balloon.l(balloonText, balloonCard)
                    (binding.balloonContent as FrameLayout).measure(0, 0)
                    val bodyWindow = balloon.d
                    bodyWindow.setWidth(balloon.j())
                    bodyWindow.setHeight(balloon.i())
                    (binding.balloonText as VectorTextView).layoutParams = FrameLayout.LayoutParams(-1, -1)
                    val arrowSize = builder.arrowSize
                    val arrow = binding.balloonArrow as ImageView
                    arrow.layoutParams = FrameLayout.LayoutParams(arrowSize, arrowSize)
                    arrow.alpha = builder.arrowAlpha
                    arrow.setPadding(0, 0, 0, 0)
                    val arrowColor = builder.arrowColor
                    // Int.MIN_VALUE marks an arrow colour that was never set, and
                    // builder.defaultColor is used instead.
                    if (arrowColor != Int.MIN_VALUE) {
                        ImageViewCompat.setImageTintList(arrow, ColorStateList.valueOf(arrowColor))
                    } else {
                        ImageViewCompat.setImageTintList(arrow, ColorStateList.valueOf(builder.defaultColor))
                    }
                    arrow.outlineProvider = ViewOutlineProvider.BOUNDS
                    // Places the arrow once the card has been laid out
                    balloonCard.post(DispatchTask(balloon, mainAnchor, arrow, 13))
                    // k() runs after the arrow placement is posted, so it completes before that
                    // posted task runs.
                    balloon.k()

                    val overlayWindow = balloon.e
                    val animationStyle = builder.balloonAnimationStyle
                    // When no overlay style is set, the style is chosen from overlayAnimation
                    // through the mapping table: mapping result 1 selects one style and any other
                    // result selects the other.
                    if (builder.overlayAnimationStyle == Int.MIN_VALUE) {
                        when (BalloonWhenMappings.`$EnumSwitchMapping$3`[builder.overlayAnimation.ordinal]) {
                            1 -> overlayWindow.setAnimationStyle(2132017167)
                            else -> overlayWindow.setAnimationStyle(2132017169)
                        }
                    } else {
                        overlayWindow.setAnimationStyle(animationStyle)
                    }

                    // When no balloon style is set, the style is chosen by balloonAnimation's
                    // ordinal. Ordinals 0 to 4 are handled and any other ordinal throws.
                    if (animationStyle == Int.MIN_VALUE) {
                        when (builder.balloonAnimation.ordinal) {
                            0 -> bodyWindow.setAnimationStyle(2132017168)
                            1 -> bodyWindow.setAnimationStyle(2132017166)
                            2 -> bodyWindow.setAnimationStyle(2132017167)
                            3 -> {
                                val contentView = bodyWindow.contentView
                                // Visibility 4 is INVISIBLE. The content starts hidden and a
                                // CircularRevealRunnable using the builder's revealDuration is
                                // posted to it.
                                contentView.visibility = 4
                                contentView.post(CircularRevealRunnable(0, builder.revealDuration, contentView))
                                bodyWindow.setAnimationStyle(2132017170)
                            }
                            4 -> bodyWindow.setAnimationStyle(2132017171)
                            else -> throw NoWhenBranchException(0)
                        }
                    } else {
                        bodyWindow.setAnimationStyle(animationStyle)
                    }

                    (binding.balloonWrapper as FrameLayout).post(FocusChangeHandler(balloon, 1))

                    // Offsets are relative to the anchor's bottom-left corner, as showAsDropDown
                    // expects. directionFactor scales only x, and sizes come from the placement's
                    // anchor while the popup is shown against mainAnchor. Placement ordinal 0 puts
                    // the body beside, above or below the anchor, 1 uses the raw offsets, and 2
                    // measures from the anchor's centre.
                    val placementType = placement.f.ordinal
                    val directionFactor = builder.directionFactor
                    val align = placement.c
                    val anchor = placement.a
                    val yOffset = placement.e
                    val xOffset = placement.d
                    val offsets: Pair<Int, Int> = when (placementType) {
                        0 -> {
                            // For an anchor of 100x40 and a body of 60x30 with zero offsets, the
                            // halves are 50, 20, 30 and 15. Align 3 gives x = 20 × factor and y =
                            // 0, placing the body just below and centred. Align 2 gives y = -70,
                            // placing it directly above.
                            val anchorHalfWidth = MathUtils.roundToInt(anchor.measuredWidth * 0.5f)
                            val anchorHalfHeight = MathUtils.roundToInt(anchor.measuredHeight * 0.5f)
                            val bodyHalfWidth = MathUtils.roundToInt(balloon.j() * 0.5f)
                            val bodyHalfHeight = MathUtils.roundToInt(balloon.i() * 0.5f)
                            when (align.ordinal) {
                                // Align 0 gives x = -60, putting the body to the left. Its y of
                                // -35 from the anchor's bottom (40) places the 30 px body from 5
                                // to 35, centred on the anchor's middle at 20.
                                0 -> Pair(
                                    (-balloon.j() + xOffset) * directionFactor,
                                    -(bodyHalfHeight + anchorHalfHeight) + yOffset
                                )
                                1 -> Pair(
                                    (anchor.measuredWidth + xOffset) * directionFactor,
                                    -(bodyHalfHeight + anchorHalfHeight) + yOffset
                                )
                                2 -> {
                                    val x = (anchorHalfWidth - bodyHalfWidth + xOffset) * directionFactor
                                    val bodyHeight = balloon.i()
                                    Pair(x, -(anchor.measuredHeight + bodyHeight) + yOffset)
                                }
                                3 -> Pair(
                                    (anchorHalfWidth - bodyHalfWidth + xOffset) * directionFactor,
                                    yOffset
                                )
                                else -> throw NoWhenBranchException(0)
                            }
                        }
                        // Placement ordinal 1 applies the offsets unchanged, so the body's
                        // top-left corner sits at the anchor's bottom-left corner plus those
                        // offsets.
                        1 -> Pair(xOffset, yOffset)
                        // With the same 100x40 anchor and 60x30 body, align 3 gives y = -20, so
                        // the body's top sits at the anchor's vertical middle. Align 0 gives x =
                        // 50 - 60 = -10, so the body's right edge meets the anchor's horizontal
                        // centre.
                        2 -> {
                            val anchorHalfWidth = MathUtils.roundToInt(anchor.measuredWidth * 0.5f)
                            val anchorHalfHeight = MathUtils.roundToInt(anchor.measuredHeight * 0.5f)
                            val bodyHalfWidth = MathUtils.roundToInt(balloon.j() * 0.5f)
                            val bodyHalfHeight = MathUtils.roundToInt(balloon.i() * 0.5f)
                            when (align.ordinal) {
                                0 -> Pair(
                                    (anchorHalfWidth - balloon.j() + xOffset) * directionFactor,
                                    -bodyHalfHeight - anchorHalfHeight + yOffset
                                )
                                1 -> Pair(
                                    (anchorHalfWidth + xOffset) * directionFactor,
                                    -bodyHalfHeight - anchorHalfHeight + yOffset
                                )
                                2 -> Pair(
                                    (anchorHalfWidth - bodyHalfWidth + xOffset) * directionFactor,
                                    -(balloon.i() + anchorHalfHeight) + yOffset
                                )
                                3 -> Pair(
                                    (anchorHalfWidth - bodyHalfWidth + xOffset) * directionFactor,
                                    -anchorHalfHeight + yOffset
                                )
                                else -> throw NoWhenBranchException(0)
                            }
                        }
                        else -> throw NoWhenBranchException(0)
                    }

                    bodyWindow.showAsDropDown(mainAnchor, offsets.first, offsets.second)
                }
            }
            else -> {
                // Reached by the kind-13 task posted from kind 12, and by any other kind not
                // matched above.
                val balloon = first as Balloon
                val anchor = second as View
                val arrow = third as ImageView
                val builder = balloon.b
                // Unless the arrow is ALIGN_FIXED, the popup content's screen position is compared
                // with the anchor's visible rect. For example, TOP with the content top at y=300
                // and the anchor bottom at 400 flips to BOTTOM.
                if (builder.arrowAlignment != ArrowAlignment.ALIGN_FIXED) {
                    val rect = Rect()
                    anchor.getGlobalVisibleRect(rect)
                    val location = intArrayOf(0, 0)
                    balloon.d.contentView.getLocationOnScreen(location)
                    val vertical = builder.arrowPosition
                    if (vertical == ArrowPosition.TOP && location[1] < rect.bottom) {
                        builder.arrowPosition = ArrowPosition.BOTTOM
                    } else if (vertical == ArrowPosition.BOTTOM && location[1] > rect.top) {
                        builder.arrowPosition = ArrowPosition.TOP
                    }
                    // The horizontal check reads the position as left by the vertical check, then
                    // k() applies whichever position results.
                    val horizontal = builder.arrowPosition
                    if (horizontal == ArrowPosition.START && location[0] < rect.right) {
                        builder.arrowPosition = ArrowPosition.END
                    } else if (horizontal == ArrowPosition.END && location[0] > rect.left) {
                        builder.arrowPosition = ArrowPosition.START
                    }
                    balloon.k()
                }
                val binding = balloon.c
                val arrowView = binding.balloonArrow as ImageView
                var orientation = builder.arrowPosition
                // Mirror start and end for right-to-left layouts
                if (builder.isRtl) {
                    when (orientation.ordinal) {
                        2 -> orientation = ArrowPosition.END
                        3 -> orientation = ArrowPosition.START
                    }
                }
                val card: View = binding.balloonCard as RadiusLayout
                // Each ordinal rotates the arrow and puts it against one edge of the card,
                // overlapping that edge by one pixel: 0 below, 1 above, 2 left, 3 right. g(anchor)
                // gives the x position along a horizontal edge and h(anchor) gives the y position
                // along a vertical edge.
                when (orientation.ordinal) {
                    0 -> {
                        arrowView.rotation = 180.0f
                        arrowView.x = balloon.g(anchor)
                        arrowView.y = card.y + card.height - 1
                        // Elevation is reset only when the arrow sits below the card.
                        ViewCompatApi21.setElevation(arrowView, 0.0f)
                        arrowView.foreground = null
                    }
                    1 -> {
                        val arrowSize = builder.arrowSize
                        arrowView.rotation = 0.0f
                        arrowView.x = balloon.g(anchor)
                        arrowView.y = card.y - arrowSize + 1
                        arrowView.foreground = null
                    }
                    2 -> {
                        val arrowSize = builder.arrowSize
                        arrowView.rotation = -90.0f
                        arrowView.x = card.x - arrowSize + 1
                        arrowView.y = balloon.h(anchor)
                        arrowView.foreground = null
                    }
                    3 -> {
                        arrowView.rotation = 90.0f
                        arrowView.x = card.x + card.width - 1
                        arrowView.y = balloon.h(anchor)
                        arrowView.foreground = null
                    }
                    else -> throw NoWhenBranchException(0)
                }
                // 0 is VISIBLE and 8 is GONE. This applies to the third argument, which kind 12
                // passes as the same balloonArrow view.
                arrow.visibility = if (builder.arrowVisible) 0 else 8
            }
        }
    }
}
