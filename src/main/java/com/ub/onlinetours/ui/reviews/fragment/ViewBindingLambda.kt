/*
 * Turns a fragment's root view, or a RecyclerView view holder's item view, into one of many
 * binding objects, and the integer variant chosen at construction decides which layout is
 * expected. invoke switches on variant, casts its single argument to Fragment or
 * RecyclerView.ViewHolder, and looks up the layout's required child views one after another with
 * ViewBindings.findChildViewById. A local missingId is set to each ID right before its lookup.
 * When one lookup returns null, control falls to code that turns that ID into a resource name and
 * throws NullPointerException. Only when every lookup succeeds is the binding built from the found
 * views and returned.
 */
package com.ub.onlinetours.ui.reviews.fragment

import bindings.BackgroundRowBinding
import app.ui.binding2.ButtonListBinding
import app.ui.binding2.ButtonRecyclerBinding
import app.ui.binding2.CardBinding
import app.ui.binding2.CardHostBinding
import app.ui.binding2.CardItemBinding
import app.ui.binding2.ChipRowBinding
import app.ui.binding2.ChipsBinding
import bindings.CounterInputBinding
import app.ui.binding2.DetailListBinding
import app.ui.binding2.DiscountBinding
import app.ui.binding2.FieldsBinding
import app.ui.binding2.FragmentPremiumWebViewBinding
import app.ui.binding2.GalleryDetailBinding
import bindings.GalleryIncludeBinding
import app.ui.binding2.ImageListBinding2
import app.ui.binding2.InputFormBinding2
import app.ui.binding2.ItemCardBinding
import app.ui.binding2.ItemHeaderBinding
import app.ui.binding2.ItemTextBinding
import com.ub.onlinetours.databinding.LayoutSearchCriteriaBottomSheetBinding
import app.ui.binding2.ListBinding
import app.ui.binding2.ListFooterBinding
import app.ui.binding2.MonthBinding
import app.ui.binding2.OltListBinding
import app.ui.binding2.PeriodBinding
import app.ui.binding2.ReviewDetailBinding
import app.ui.binding2.ReviewSummaryBinding
import app.ui.binding2.ShimmerListBinding
import app.ui.binding2.SplitLayoutBinding
import app.ui.binding2.TextRowBinding
import app.ui.binding2.ThumbnailListBinding
import bindings.ToolbarListBinding
import bindings.ToolbarListIncludeBinding
import bindings.TwoIconTextBinding
import app.ui.binding2.TwoTextBinding

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.calendar.DayOfWeekView
import com.ub.onlinetours.views.calendar.MonthView
import com.ub.onlinetours.views.calendar.PeriodView
import com.ub.onlinetours.views.discount.DiscountView
import com.ub.onlinetours.views.flowlayout.FlowLayout
import com.ub.onlinetours.views.inputs.InputSelectRounded
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.views.progress.ProgressView
import com.ub.onlinetours.views.recyclerview.OLTRecyclerView

import kotlin.jvm.internal.Lambda

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Binds the root view of a fragment or the item view of a view holder, as chosen by [variant],
 * and names the first required view that is missing.
 */
class ViewBindingLambda(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * The result type is Any? to satisfy Function1<Any?, Any?>, so a caller that wants the
     * concrete binding has to cast it to the class that matches variant. p1 must be a Fragment for
     * variants 0 to 18 and for every value without its own branch. That else branch also takes
     * negatives and anything above 28. For 19 to 28, p1 must be a RecyclerView.ViewHolder. Any
     * other object fails the first cast with ClassCastException. The method never returns null,
     * because each branch ends in a return or a throw.
     */
    override fun invoke(p1: Any?): Any? {
        // variant is a val and is read only here, so one instance builds the same kind of binding
        // on every call, and a different layout needs a different instance. Nothing is cached
        // between calls: each invocation repeats every lookup of its branch.
        when (variant) {
            0 -> {
                // requireView throws IllegalStateException when the fragment has no view at the
                // moment, before its view is created or after it is destroyed, so this branch only
                // works inside that window. The lookups below search the returned view, not the
                // activity.
                val root = (p1 as Fragment).requireView()
                // missingId starts as the first ID to be searched and is reassigned just before
                // each later search, so when a search fails it holds exactly that ID. Example: the
                // button and the LinearLayout are found but the ConstraintLayout is not; missingId
                // is then 2131363012, and that is the name reported.
                var missingId = 2131362045
                // findChildViewById searches below the root and returns null when no descendant
                // has the ID. It also returns null when the root is not a ViewGroup at all, and
                // then the first ID is reported. The nullable cast lets null through but throws
                // ClassCastException when a view with this ID exists with another type. A wrong
                // type and a missing view therefore produce different exceptions.
                val button = ViewBindings.findChildViewById(root, 2131362045) as OLTButton?
                if (button != null) {
                    missingId = 2131362803
                    // This LinearLayout is a presence check only: it has to exist, yet
                    // DetailListBinding never receives it. A layout without it still fails the
                    // bind with 2131362803 in the message.
                    if ((ViewBindings.findChildViewById(root, 2131362803) as LinearLayout?) != null) {
                        missingId = 2131363012
                        val layout = ViewBindings.findChildViewById(root, 2131363012) as ConstraintLayout?
                        if (layout != null) {
                            missingId = 2131363162
                            val recyclerView = ViewBindings.findChildViewById(root, 2131363162) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131363300
                                // The card is fetched as an untyped View because it is the root of
                                // an included layout. Only its existence is tested here. What lies
                                // inside it is left to CardBinding.bind, which runs before the
                                // remaining outer lookups.
                                val cardView = ViewBindings.findChildViewById(root, 2131363300)
                                if (cardView != null) {
                                    val cardBinding = CardBinding.bind(cardView)
                                    missingId = 2131363486
                                    // Of the nine IDs this branch checks, seven reach
                                    // DetailListBinding. This FrameLayout and the LinearLayout
                                    // 2131362803 are the two that are only tested.
                                    if ((ViewBindings.findChildViewById(root, 2131363486) as FrameLayout?) != null) {
                                        missingId = 2131363523
                                        val headerView = ViewBindings.findChildViewById(root, 2131363523)
                                        if (headerView != null) {
                                            // The include under 2131363523 is bound as
                                            // ItemHeaderBinding here and in variants 9, 12 and 15,
                                            // while variants 10, 17 and 18 bind the same ID with
                                            // ItemCardBinding. Which sub-binding is right depends
                                            // on the layout the branch expects, not on the ID.
                                            val headerBinding = ItemHeaderBinding.bind(headerView)
                                            missingId = 2131363585
                                            val textView = ViewBindings.findChildViewById(root, 2131363585) as TextView?
                                            if (textView != null) {
                                                missingId = 2131363586
                                                val textView2 = ViewBindings.findChildViewById(root, 2131363586) as TextView?
                                                if (textView2 != null) {
                                                    // The root is cast to LinearLayout only here, after
                                                    // every child was found. A layout with another root
                                                    // type gets past all lookups and then throws
                                                    // ClassCastException instead of the missing-view
                                                    // error. Constructor arguments follow lookup order.
                                                    return DetailListBinding(
                                                        root as LinearLayout,
                                                        button, layout, recyclerView, cardBinding,
                                                        headerBinding, textView, textView2
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup above returned null. getResourceName
                // turns the numeric ID into its full package:type/entry form so the message is
                // readable. It throws Resources.NotFoundException itself if the ID is not among
                // the app's resources.
                val name = root.getResources().getResourceName(missingId)
                // Only the first absent view is named, because the chain stops at the first null.
                // A layout missing three views needs three rounds of changes and runs to see each
                // one.
                throw NullPointerException("Missing required view with ID: $name")
            }

            // The search-criteria sheet takes twenty-five lookups. Five times a MaterialCardView
            // is followed by two TextViews, and only the second of them is kept; for example card
            // 2131362240, then 2131362238 tested, then 2131362239 kept. Nine IDs in all are
            // presence checks only, and sixteen views reach the constructor.
            1 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362053
                val button = ViewBindings.findChildViewById(root, 2131362053) as OLTButton?
                if (button != null) {
                    missingId = 2131362194
                    val imageView = ViewBindings.findChildViewById(root, 2131362194) as ImageView?
                    if (imageView != null) {
                        missingId = 2131362240
                        // The cast is to MaterialCardView, a subclass of the androidx CardView, so
                        // a plain CardView under this ID throws ClassCastException. Branches that
                        // cast to CardView accept either one.
                        val cardView = ViewBindings.findChildViewById(root, 2131362240) as MaterialCardView?
                        if (cardView != null) {
                            missingId = 2131362238
                            // This TextView is searched after the card 2131362240 although its
                            // number is smaller, so lookup order is not numeric order. If both
                            // this TextView and its card are absent, the card's ID is the one
                            // reported.
                            if ((ViewBindings.findChildViewById(root, 2131362238) as TextView?) != null) {
                                missingId = 2131362239
                                val textView = ViewBindings.findChildViewById(root, 2131362239) as TextView?
                                if (textView != null) {
                                    missingId = 2131362261
                                    val cardView2 = ViewBindings.findChildViewById(root, 2131362261) as MaterialCardView?
                                    if (cardView2 != null) {
                                        missingId = 2131362259
                                        if ((ViewBindings.findChildViewById(root, 2131362259) as TextView?) != null) {
                                            missingId = 2131362260
                                            val textView2 = ViewBindings.findChildViewById(root, 2131362260) as TextView?
                                            if (textView2 != null) {
                                                missingId = 2131362305
                                                val cardView3 = ViewBindings.findChildViewById(root, 2131362305) as MaterialCardView?
                                                if (cardView3 != null) {
                                                    missingId = 2131362303
                                                    if ((ViewBindings.findChildViewById(root, 2131362303) as TextView?) != null) {
                                                        missingId = 2131362304
                                                        val textView3 = ViewBindings.findChildViewById(root, 2131362304) as TextView?
                                                        if (textView3 != null) {
                                                            missingId = 2131362327
                                                            // No cast follows this lookup, so a view of any type
                                                            // under 2131362327 meets the requirement. It is only
                                                            // tested for presence and is not kept.
                                                            if (ViewBindings.findChildViewById(root, 2131362327) != null) {
                                                                missingId = 2131362558
                                                                if ((ViewBindings.findChildViewById(root, 2131362558) as ImageView?) != null) {
                                                                    missingId = 2131362595
                                                                    val linearLayout =
                                                                        ViewBindings.findChildViewById(root, 2131362595) as LinearLayout?
                                                                    if (linearLayout != null) {
                                                                        missingId = 2131362793
                                                                        val cardView4 =
                                                                            ViewBindings.findChildViewById(root, 2131362793) as MaterialCardView?
                                                                        if (cardView4 != null) {
                                                                            missingId = 2131362790
                                                                            if ((ViewBindings.findChildViewById(root, 2131362790) as TextView?) != null) {
                                                                                missingId = 2131362792
                                                                                val textView4 =
                                                                                    ViewBindings.findChildViewById(root, 2131362792) as TextView?
                                                                                if (textView4 != null) {
                                                                                    missingId = 2131363451
                                                                                    if ((ViewBindings.findChildViewById(root, 2131363451) as TextView?) != null) {
                                                                                        missingId = 2131363531
                                                                                        // The ConstraintLayout 2131363531 is kept here as
                                                                                        // layout. Variants 14 and 18 also keep it under the
                                                                                        // same ID and type.
                                                                                        val layout =
                                                                                            ViewBindings.findChildViewById(root, 2131363531) as ConstraintLayout?
                                                                                        if (layout != null) {
                                                                                            missingId = 2131363542
                                                                                            val linearLayout2 =
                                                                                                ViewBindings.findChildViewById(root, 2131363542) as LinearLayout?
                                                                                            if (linearLayout2 != null) {
                                                                                                missingId = 2131363546
                                                                                                val cardView5 =
                                                                                                    ViewBindings.findChildViewById(root, 2131363546) as MaterialCardView?
                                                                                                if (cardView5 != null) {
                                                                                                    missingId = 2131363544
                                                                                                    if ((ViewBindings.findChildViewById(root, 2131363544) as TextView?) != null) {
                                                                                                        missingId = 2131363545
                                                                                                        val textView5 =
                                                                                                            ViewBindings.findChildViewById(root, 2131363545) as TextView?
                                                                                                        if (textView5 != null) {
                                                                                                            missingId = 2131363554
                                                                                                            val linearLayout3 =
                                                                                                                ViewBindings.findChildViewById(root, 2131363554) as LinearLayout?
                                                                                                            if (linearLayout3 != null) {
                                                                                                                missingId = 2131363609
                                                                                                                if ((ViewBindings.findChildViewById(root, 2131363609) as TextView?) != null) {
                                                                                                                    // LayoutSearchCriteriaBottomSheetBinding is imported
                                                                                                                    // from com.ub.onlinetours.databinding, unlike most
                                                                                                                    // bindings here, but it is built the same way. The
                                                                                                                    // root is cast to LinearLayout at the end, and the
                                                                                                                    // sixteen kept views are passed in the order they
                                                                                                                    // were found.
                                                                                                                    return LayoutSearchCriteriaBottomSheetBinding(
                                                                                                                        root as LinearLayout,
                                                                                                                        button,
                                                                                                                        imageView,
                                                                                                                        cardView,
                                                                                                                        textView,
                                                                                                                        cardView2,
                                                                                                                        textView2,
                                                                                                                        cardView3,
                                                                                                                        textView3,
                                                                                                                        linearLayout,
                                                                                                                        cardView4,
                                                                                                                        textView4,
                                                                                                                        layout,
                                                                                                                        linearLayout2,
                                                                                                                        cardView5,
                                                                                                                        textView5,
                                                                                                                        linearLayout3
                                                                                                                    )
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: every view up to the fourth card's kept TextView 2131362792 is present,
                // but the TextView 2131363451 is not. The chain stops there with missingId equal
                // to 2131363451, and none of the later IDs are searched.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // OltListBinding needs six child IDs but keeps three: the ConstraintLayout, the
            // InputText and the OLTRecyclerView. The ImageView and both TextViews are presence
            // checks only. The root must be a ConstraintLayout.
            2 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362364
                val layout = ViewBindings.findChildViewById(root, 2131362364) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362393
                    // The cast ties 2131362393 to the InputText type. Variant 4 casts the same ID
                    // to InputText as well.
                    val inputText = ViewBindings.findChildViewById(root, 2131362393) as InputText?
                    if (inputText != null) {
                        missingId = 2131362642
                        if ((ViewBindings.findChildViewById(root, 2131362642) as ImageView?) != null) {
                            missingId = 2131363233
                            // This branch casts 2131363233 to OLTRecyclerView, while variant 4
                            // casts the same ID to RecyclerView. The expected type is specific to
                            // each branch, and a view that does not match it throws
                            // ClassCastException.
                            val recyclerView = ViewBindings.findChildViewById(root, 2131363233) as OLTRecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131363464
                                if ((ViewBindings.findChildViewById(root, 2131363464) as TextView?) != null) {
                                    missingId = 2131363468
                                    if ((ViewBindings.findChildViewById(root, 2131363468) as TextView?) != null) {
                                        // The root is cast to ConstraintLayout only after all six
                                        // lookups succeed. The three tested-only views are not
                                        // reachable through the returned binding.
                                        return OltListBinding(
                                            root as ConstraintLayout, layout, inputText,
                                            recyclerView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // With six chained checks, missingId can end as any of the six IDs. If only the
                // last TextView 2131363468 is absent, the first five views are found and
                // discarded, and the message names 2131363468.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // SplitLayoutBinding keeps just the LinearLayout out of six checked IDs. The
            // ViewPager2, the three ImageViews and the TextView must exist but are not referenced
            // afterwards.
            3 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361914
                // The ViewPager2 is searched first, so a layout missing it reports 2131361914 no
                // matter what else is absent. The androidx ViewPager2 is required, and another
                // pager class under this ID fails the cast.
                if ((ViewBindings.findChildViewById(root, 2131361914) as ViewPager2?) != null) {
                    missingId = 2131361933
                    if ((ViewBindings.findChildViewById(root, 2131361933) as ImageView?) != null) {
                        missingId = 2131362193
                        if ((ViewBindings.findChildViewById(root, 2131362193) as ImageView?) != null) {
                            missingId = 2131362218
                            // 2131362218 is a LinearLayout in this branch and in variant 4, but
                            // variants 6, 7 and 8 cast it to ConstraintLayout. The same ID carries
                            // a different view type depending on which layout a branch binds.
                            val linearLayout = ViewBindings.findChildViewById(root, 2131362218) as LinearLayout?
                            if (linearLayout != null) {
                                missingId = 2131362558
                                if ((ViewBindings.findChildViewById(root, 2131362558) as ImageView?) != null) {
                                    missingId = 2131363499
                                    if ((ViewBindings.findChildViewById(root, 2131363499) as TextView?) != null) {
                                        // Only the root, cast to ConstraintLayout, and the
                                        // LinearLayout are handed over. The five other views were
                                        // searched only to enforce their presence.
                                        return SplitLayoutBinding(
                                            root as ConstraintLayout,
                                            linearLayout
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ThumbnailListBinding checks seven IDs and keeps four: the ImageView 2131362193, the
            // LinearLayout, the InputText and the RecyclerView. The ImageView 2131362558, the
            // Space and the TextView 2131363499 are tested only.
            4 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362193
                val imageView = ViewBindings.findChildViewById(root, 2131362193) as ImageView?
                if (imageView != null) {
                    missingId = 2131362218
                    val linearLayout = ViewBindings.findChildViewById(root, 2131362218) as LinearLayout?
                    if (linearLayout != null) {
                        missingId = 2131362393
                        val inputText = ViewBindings.findChildViewById(root, 2131362393) as InputText?
                        if (inputText != null) {
                            missingId = 2131362558
                            // The ImageView 2131362558 is a presence-only check in this branch and
                            // in variants 1, 3, 6, 7 and 8. None of them pass it to their binding.
                            if ((ViewBindings.findChildViewById(root, 2131362558) as ImageView?) != null) {
                                missingId = 2131363233
                                val recyclerView = ViewBindings.findChildViewById(root, 2131363233) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = 2131363325
                                    // Space here is androidx.legacy.widget.Space, a separate class
                                    // from android.widget.Space. A layout that declares the
                                    // framework Space under 2131363325 fails this cast.
                                    if ((ViewBindings.findChildViewById(root, 2131363325) as Space?) != null) {
                                        missingId = 2131363499
                                        if ((ViewBindings.findChildViewById(root, 2131363499) as TextView?) != null) {
                                            // The four kept children are passed in lookup order,
                                            // and the root is cast to ConstraintLayout.
                                            return ThumbnailListBinding(
                                                root as ConstraintLayout,
                                                imageView, linearLayout, inputText, recyclerView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ChipsBinding checks twelve IDs and keeps eight: the Chip, the OLTButton, the
            // NestedScrollView, three ChipGroups and two TextViews. The FrameLayout, the
            // ConstraintLayout and the TextViews 2131363666 and 2131363693 are only tested.
            5 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361890
                // Chip is the material component class. A plain TextView or other view under
                // 2131361890 fails the cast instead of counting as missing.
                val chip = ViewBindings.findChildViewById(root, 2131361890) as Chip?
                if (chip != null) {
                    missingId = 2131362067
                    val button = ViewBindings.findChildViewById(root, 2131362067) as OLTButton?
                    if (button != null) {
                        missingId = 2131362486
                        if ((ViewBindings.findChildViewById(root, 2131362486) as FrameLayout?) != null) {
                            missingId = 2131362522
                            if ((ViewBindings.findChildViewById(root, 2131362522) as ConstraintLayout?) != null) {
                                missingId = 2131362952
                                val scrollView = ViewBindings.findChildViewById(root, 2131362952) as NestedScrollView?
                                if (scrollView != null) {
                                    missingId = 2131363000
                                    // Three ChipGroups, 2131363000, 2131363048 and 2131363276, are
                                    // searched in that order and passed in that order. Swapping
                                    // two of these IDs in the layout swaps the groups in the
                                    // binding without any error.
                                    val chipGroup = ViewBindings.findChildViewById(root, 2131363000) as ChipGroup?
                                    if (chipGroup != null) {
                                        missingId = 2131363048
                                        val chipGroup2 = ViewBindings.findChildViewById(root, 2131363048) as ChipGroup?
                                        if (chipGroup2 != null) {
                                            missingId = 2131363276
                                            val chipGroup3 = ViewBindings.findChildViewById(root, 2131363276) as ChipGroup?
                                            if (chipGroup3 != null) {
                                                missingId = 2131363581
                                                // Variant 23 also reads 2131363581 and 2131363582 as
                                                // two TextViews, but from a view holder instead of a
                                                // fragment.
                                                val textView = ViewBindings.findChildViewById(root, 2131363581) as TextView?
                                                if (textView != null) {
                                                    missingId = 2131363582
                                                    val textView2 = ViewBindings.findChildViewById(root, 2131363582) as TextView?
                                                    if (textView2 != null) {
                                                        missingId = 2131363666
                                                        if ((ViewBindings.findChildViewById(root, 2131363666) as TextView?) != null) {
                                                            missingId = 2131363693
                                                            if ((ViewBindings.findChildViewById(root, 2131363693) as TextView?) != null) {
                                                                // Eight children and the root, cast to
                                                                // ConstraintLayout, go to the constructor. The
                                                                // tested-only views above are not reachable through
                                                                // the binding.
                                                                return ChipsBinding(
                                                                    root as ConstraintLayout,
                                                                    chip, button, scrollView, chipGroup, chipGroup2,
                                                                    chipGroup3, textView, textView2
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ButtonRecyclerBinding checks nine IDs and keeps eight; only the ImageView 2131362558
            // is tested without being passed. Its first three lookups are the OLTButton
            // 2131362067, the ImageView 2131362194 and the ConstraintLayout 2131362218. Variant 7
            // starts with the same three, and variant 8 searches them right after its own first
            // ID.
            6 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362067
                val button = ViewBindings.findChildViewById(root, 2131362067) as OLTButton?
                if (button != null) {
                    missingId = 2131362194
                    val imageView = ViewBindings.findChildViewById(root, 2131362194) as ImageView?
                    if (imageView != null) {
                        missingId = 2131362218
                        val layout = ViewBindings.findChildViewById(root, 2131362218) as ConstraintLayout?
                        if (layout != null) {
                            missingId = 2131362273
                            // DayOfWeekView comes from the app's calendar package. This ID must
                            // hold that exact type.
                            val dayOfWeekView = ViewBindings.findChildViewById(root, 2131362273) as DayOfWeekView?
                            if (dayOfWeekView != null) {
                                missingId = 2131362486
                                // The FrameLayout 2131362486 is kept here. Variants 5, 7 and 8
                                // search the same ID and type only to check that it exists.
                                val frameLayout = ViewBindings.findChildViewById(root, 2131362486) as FrameLayout?
                                if (frameLayout != null) {
                                    missingId = 2131362558
                                    if ((ViewBindings.findChildViewById(root, 2131362558) as ImageView?) != null) {
                                        missingId = 2131362562
                                        val textView = ViewBindings.findChildViewById(root, 2131362562) as TextView?
                                        if (textView != null) {
                                            missingId = 2131363046
                                            val chip = ViewBindings.findChildViewById(root, 2131363046) as Chip?
                                            if (chip != null) {
                                                missingId = 2131363212
                                                val recyclerView = ViewBindings.findChildViewById(root, 2131363212) as RecyclerView?
                                                if (recyclerView != null) {
                                                    // The arguments follow lookup order: button, image,
                                                    // layout, day-of-week view, frame, text, chip and
                                                    // recycler. The root is cast to ConstraintLayout.
                                                    return ButtonRecyclerBinding(
                                                        root as ConstraintLayout,
                                                        button, imageView, layout, dayOfWeekView, frameLayout,
                                                        textView, chip, recyclerView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // PeriodBinding checks seven IDs and keeps four: the OLTButton, the ImageView
            // 2131362194, the ConstraintLayout and the PeriodView. The FrameLayout, the ImageView
            // 2131362558 and the TextView 2131363451 are tested only.
            7 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362067
                val button = ViewBindings.findChildViewById(root, 2131362067) as OLTButton?
                if (button != null) {
                    missingId = 2131362194
                    val imageView = ViewBindings.findChildViewById(root, 2131362194) as ImageView?
                    if (imageView != null) {
                        missingId = 2131362218
                        val layout = ViewBindings.findChildViewById(root, 2131362218) as ConstraintLayout?
                        if (layout != null) {
                            missingId = 2131362486
                            if ((ViewBindings.findChildViewById(root, 2131362486) as FrameLayout?) != null) {
                                missingId = 2131362558
                                if ((ViewBindings.findChildViewById(root, 2131362558) as ImageView?) != null) {
                                    missingId = 2131363094
                                    // PeriodView comes from the app's calendar package. No other
                                    // branch searches 2131363094.
                                    val periodView = ViewBindings.findChildViewById(root, 2131363094) as PeriodView?
                                    if (periodView != null) {
                                        missingId = 2131363451
                                        if ((ViewBindings.findChildViewById(root, 2131363451) as TextView?) != null) {
                                            // Example: the PeriodView is present but the TextView
                                            // 2131363451 is missing. Nothing is returned,
                                            // missingId stays 2131363451, and the throw below
                                            // names it.
                                            return PeriodBinding(
                                                root as ConstraintLayout, button,
                                                imageView, layout, periodView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ReviewSummaryBinding needs twenty-one IDs and keeps eleven. Ten are tested only:
            // three FrameLayouts, two ImageViews and the TextViews 2131362296, 2131363451,
            // 2131363499, 2131363736 and 2131363737.
            8 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361883
                // Two ConstraintLayouts are kept. 2131361883 is searched first and becomes layout,
                // and 2131362218 becomes layout2. The constructor takes them in separate
                // positions, so they are not interchangeable.
                val layout = ViewBindings.findChildViewById(root, 2131361883) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362067
                    val button = ViewBindings.findChildViewById(root, 2131362067) as OLTButton?
                    if (button != null) {
                        missingId = 2131362194
                        val imageView = ViewBindings.findChildViewById(root, 2131362194) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362218
                            val layout2 = ViewBindings.findChildViewById(root, 2131362218) as ConstraintLayout?
                            if (layout2 != null) {
                                missingId = 2131362296
                                // 2131362296 is a presence-only TextView here. Variant 12 keeps a
                                // TextView under the same ID as its textView.
                                if ((ViewBindings.findChildViewById(root, 2131362296) as TextView?) != null) {
                                    missingId = 2131362486
                                    if ((ViewBindings.findChildViewById(root, 2131362486) as FrameLayout?) != null) {
                                        missingId = 2131362520
                                        // The consecutive IDs 2131362520 and 2131362521 are two
                                        // FrameLayouts checked back to back. Both must exist,
                                        // though neither is used after the check.
                                        if ((ViewBindings.findChildViewById(root, 2131362520) as FrameLayout?) != null) {
                                            missingId = 2131362521
                                            if ((ViewBindings.findChildViewById(root, 2131362521) as FrameLayout?) != null) {
                                                missingId = 2131362558
                                                if ((ViewBindings.findChildViewById(root, 2131362558) as ImageView?) != null) {
                                                    missingId = 2131362602
                                                    if ((ViewBindings.findChildViewById(root, 2131362602) as ImageView?) != null) {
                                                        missingId = 2131362693
                                                        // Four TextViews are kept in a row: 2131362693,
                                                        // 2131362694, 2131362701 and 2131362702. They become
                                                        // textView through textView4 in that order.
                                                        val textView = ViewBindings.findChildViewById(root, 2131362693) as TextView?
                                                        if (textView != null) {
                                                            missingId = 2131362694
                                                            val textView2 = ViewBindings.findChildViewById(root, 2131362694) as TextView?
                                                            if (textView2 != null) {
                                                                missingId = 2131362701
                                                                val textView3 = ViewBindings.findChildViewById(root, 2131362701) as TextView?
                                                                if (textView3 != null) {
                                                                    missingId = 2131362702
                                                                    val textView4 = ViewBindings.findChildViewById(root, 2131362702) as TextView?
                                                                    if (textView4 != null) {
                                                                        missingId = 2131363451
                                                                        if ((ViewBindings.findChildViewById(root, 2131363451) as TextView?) != null) {
                                                                            missingId = 2131363499
                                                                            if ((ViewBindings.findChildViewById(root, 2131363499) as TextView?) != null) {
                                                                                missingId = 2131363577
                                                                                val textView5 =
                                                                                    ViewBindings.findChildViewById(root, 2131363577) as TextView?
                                                                                if (textView5 != null) {
                                                                                    missingId = 2131363589
                                                                                    val textView6 =
                                                                                        ViewBindings.findChildViewById(root, 2131363589) as TextView?
                                                                                    if (textView6 != null) {
                                                                                        missingId = 2131363590
                                                                                        // The RecyclerView 2131363590 is the only list this
                                                                                        // branch keeps. The two TextViews after it are still
                                                                                        // required before the binding is built.
                                                                                        val recyclerView =
                                                                                            ViewBindings.findChildViewById(root, 2131363590) as RecyclerView?
                                                                                        if (recyclerView != null) {
                                                                                            missingId = 2131363736
                                                                                            if ((ViewBindings.findChildViewById(root, 2131363736) as TextView?) != null) {
                                                                                                missingId = 2131363737
                                                                                                if ((ViewBindings.findChildViewById(root, 2131363737) as TextView?) != null) {
                                                                                                    // The root is cast to ConstraintLayout. The
                                                                                                    // arguments run layout, button, imageView, layout2,
                                                                                                    // the six kept TextViews and then the recycler,
                                                                                                    // which matches lookup order.
                                                                                                    return ReviewSummaryBinding(
                                                                                                        root as ConstraintLayout,
                                                                                                        layout, button, imageView, layout2, textView,
                                                                                                        textView2, textView3, textView4, textView5,
                                                                                                        textView6, recyclerView
                                                                                                    )
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: all of the first twenty lookups succeed and only 2131363737 is missing.
                // The method has searched twenty views and still throws, naming 2131363737.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ListBinding is the shortest fragment branch: a RecyclerView and an included header,
            // both kept, under a LinearLayout root.
            9 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131363138
                val recyclerView = ViewBindings.findChildViewById(root, 2131363138) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363523
                    // The header is taken as a plain View and handed to ItemHeaderBinding.bind.
                    // missingId is moved to 2131363523 first, so a missing include reports that
                    // ID.
                    val headerView = ViewBindings.findChildViewById(root, 2131363523)
                    if (headerView != null) {
                        val headerBinding = ItemHeaderBinding.bind(headerView)
                        // Every ID this branch searches ends up in the binding; no view is tested
                        // without being kept.
                        return ListBinding(
                            root as LinearLayout,
                            recyclerView, headerBinding
                        )
                    }
                }
                // missingId here is 2131363138 when the list is absent, or 2131363523 when the
                // list exists but the header does not.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // FieldsBinding is built from one TextView checked for presence and three included
            // layouts: two bound with ItemTextBinding and one with ItemCardBinding. This branch
            // assigns missingId differently from the others, as the comments below show.
            10 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131363368
                // The TextView 2131363368 must be present but is not kept. If it is missing,
                // missingId still holds its ID and no include is searched.
                if ((ViewBindings.findChildViewById(root, 2131363368) as TextView?) != null) {
                    missingId = 2131363369
                    val textRow = ViewBindings.findChildViewById(root, 2131363369)
                    if (textRow != null) {
                        // The first row binding is created before the second row is searched. If a
                        // later lookup fails, this binding is built and then discarded.
                        val textBinding = ItemTextBinding.bind(textRow)
                        // missingId is not updated before this lookup or before the card lookup.
                        // The else below sets it when this row is absent, and the assignment after
                        // the inner if sets it when the card is absent. Each failure path
                        // therefore still leaves missingId equal to the ID that came back null.
                        val textRow2 = ViewBindings.findChildViewById(root, 2131363370)
                        if (textRow2 != null) {
                            val textBinding2 = ItemTextBinding.bind(textRow2)
                            // The card include reuses 2131363523, which several other branches
                            // bind as a header. Here it is bound with ItemCardBinding.
                            val cardView = ViewBindings.findChildViewById(root, 2131363523)
                            if (cardView != null) {
                                val cardBinding = ItemCardBinding.bind(cardView)
                                // The root is cast to LinearLayout. The two text-row bindings are
                                // passed in the order 2131363369, then 2131363370.
                                return FieldsBinding(
                                    root as LinearLayout, textBinding, textBinding2,
                                    cardBinding
                                )
                            }
                            // This line is reached only when the card lookup returned null, since
                            // the path where it was found returned above. It sets the ID for the
                            // message below.
                            missingId = 2131363523
                        } else {
                            // This branch is taken when the second row 2131363370 is missing. The
                            // card is never searched in that case.
                            missingId = 2131363370
                        }
                    }
                }
                // Example: the TextView and the first row are present but 2131363370 is absent, so
                // the else branch sets missingId to 2131363370 and the message names it. With both
                // rows present but no card, the message names 2131363523.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // InputFormBinding2 checks thirteen IDs in the fragment, plus one inside an include,
            // and keeps eleven. The FrameLayout 2131362076 and the NestedScrollView 2131363252 are
            // only tested. Five InputSelectRounded fields are passed in lookup order, mixed in
            // with an InputText, a button and two card sub-bindings.
            11 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362076
                // The FrameLayout 2131362076 is tested only, here as in variant 14 and the else
                // branch. Variant 17 instead expects a LinearLayout under this ID and keeps it.
                if ((ViewBindings.findChildViewById(root, 2131362076) as FrameLayout?) != null) {
                    missingId = 2131362242
                    // The five selects 2131362242, 2131362284, 2131362290, 2131362791 and
                    // 2131363547 become select through select5 in that order. The InputText
                    // 2131362361 is searched between the third and the fourth.
                    val select = ViewBindings.findChildViewById(root, 2131362242) as InputSelectRounded?
                    if (select != null) {
                        missingId = 2131362284
                        val select2 = ViewBindings.findChildViewById(root, 2131362284) as InputSelectRounded?
                        if (select2 != null) {
                            missingId = 2131362290
                            val select3 = ViewBindings.findChildViewById(root, 2131362290) as InputSelectRounded?
                            if (select3 != null) {
                                missingId = 2131362361
                                val inputText = ViewBindings.findChildViewById(root, 2131362361) as InputText?
                                if (inputText != null) {
                                    missingId = 2131362791
                                    val select4 = ViewBindings.findChildViewById(root, 2131362791) as InputSelectRounded?
                                    if (select4 != null) {
                                        missingId = 2131363252
                                        if ((ViewBindings.findChildViewById(root, 2131363252) as NestedScrollView?) != null) {
                                            missingId = 2131363293
                                            // The card include 2131363293 is first taken untyped.
                                            // Unlike variant 0, its contents are then checked by
                                            // hand instead of through a bind call.
                                            val cardView = ViewBindings.findChildViewById(root, 2131363293)
                                            if (cardView != null) {
                                                // the included card layout must contain its own card view
                                                if ((ViewBindings.findChildViewById(cardView, 2131362106) as CardView?) == null) {
                                                    // The inner failure is named through the include's
                                                    // own resources and thrown at once without touching
                                                    // missingId, so the message at the end of this
                                                    // branch is never used for it. Example: 2131363293
                                                    // exists but has no 2131362106 inside, so the
                                                    // message names 2131362106.
                                                    val innerName = cardView.getResources().getResourceName(2131362106)
                                                    throw NullPointerException("Missing required view with ID: $innerName")
                                                }
                                                // The include root must be a LinearLayout, or this
                                                // cast throws ClassCastException even though the
                                                // inner check has already passed. The inner CardView
                                                // found above is not handed to the constructor,
                                                // which gets only the root and the literal shown.
                                                val cardBinding = CardBinding(cardView as LinearLayout, 0)
                                                missingId = 2131363367
                                                val button = ViewBindings.findChildViewById(root, 2131363367) as OLTButton?
                                                if (button != null) {
                                                    missingId = 2131363524
                                                    // A second include, 2131363524, is bound with
                                                    // ItemCardBinding. The two card sub-bindings are
                                                    // built in different ways, but both are passed on.
                                                    val itemCardView = ViewBindings.findChildViewById(root, 2131363524)
                                                    if (itemCardView != null) {
                                                        val itemCardBinding = ItemCardBinding.bind(itemCardView)
                                                        missingId = 2131363547
                                                        val select5 =
                                                            ViewBindings.findChildViewById(root, 2131363547) as InputSelectRounded?
                                                        if (select5 != null) {
                                                            missingId = 2131363750
                                                            val linearLayout = ViewBindings.findChildViewById(root, 2131363750) as LinearLayout?
                                                            if (linearLayout != null) {
                                                                missingId = 2131363778
                                                                val linearLayout2 = ViewBindings.findChildViewById(root, 2131363778) as LinearLayout?
                                                                if (linearLayout2 != null) {
                                                                    // The root is cast to ConstraintLayout. The two
                                                                    // LinearLayouts 2131363750 and 2131363778 close the
                                                                    // argument list in the order they were found.
                                                                    return InputFormBinding2(
                                                                        root as ConstraintLayout,
                                                                        select, select2, select3, inputText, select4,
                                                                        cardBinding, button, itemCardBinding,
                                                                        select5, linearLayout, linearLayout2
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only outer lookups reach this throw. A missing inner CardView has already thrown
                // above under its own name.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ReviewDetailBinding searches thirty-five IDs and keeps twenty-six. The nine tested
            // only are: the ImageView 2131361990, the ConstraintLayouts 2131362183 and 2131363387,
            // the untyped 2131362324, the FrameLayout 2131362471, the ImageView 2131362572, the
            // ShimmerFrameLayout 2131363303, and the LinearLayouts 2131363386 and 2131363392.
            12 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361884
                val recyclerView = ViewBindings.findChildViewById(root, 2131361884) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131361904
                    // The AppBarLayout 2131361904 is kept here. Variant 15 searches a different
                    // ID, 2131361905, as an AppBarLayout and does not keep it.
                    val appBar = ViewBindings.findChildViewById(root, 2131361904) as AppBarLayout?
                    if (appBar != null) {
                        missingId = 2131361921
                        val imageView = ViewBindings.findChildViewById(root, 2131361921) as ImageView?
                        if (imageView != null) {
                            missingId = 2131361990
                            if ((ViewBindings.findChildViewById(root, 2131361990) as ImageView?) != null) {
                                missingId = 2131362183
                                // 2131362183 is a ConstraintLayout in this branch but a
                                // CoordinatorLayout in variant 15. Each cast follows its own
                                // branch's layout, and both branches only test this ID.
                                if ((ViewBindings.findChildViewById(root, 2131362183) as ConstraintLayout?) != null) {
                                    missingId = 2131362186
                                    val button = ViewBindings.findChildViewById(root, 2131362186) as OLTButton?
                                    if (button != null) {
                                        missingId = 2131362187
                                        val layout = ViewBindings.findChildViewById(root, 2131362187) as ConstraintLayout?
                                        if (layout != null) {
                                            missingId = 2131362296
                                            val textView = ViewBindings.findChildViewById(root, 2131362296) as TextView?
                                            if (textView != null) {
                                                missingId = 2131362323
                                                // This lookup is untyped, so any view under
                                                // 2131362323 is accepted and kept as a plain View.
                                                // 2131362325 below is handled the same way, and
                                                // 2131362324 between them is only tested.
                                                val plainView = ViewBindings.findChildViewById(root, 2131362323)
                                                if (plainView != null) {
                                                    missingId = 2131362324
                                                    if (ViewBindings.findChildViewById(root, 2131362324) != null) {
                                                        missingId = 2131362325
                                                        val plainView2 = ViewBindings.findChildViewById(root, 2131362325)
                                                        if (plainView2 != null) {
                                                            missingId = 2131362456
                                                            val recyclerView2 = ViewBindings.findChildViewById(root, 2131362456) as RecyclerView?
                                                            if (recyclerView2 != null) {
                                                                missingId = 2131362471
                                                                if ((ViewBindings.findChildViewById(root, 2131362471) as FrameLayout?) != null) {
                                                                    // The root is cast to FrameLayout only after
                                                                    // thirteen lookups. If one of those views is
                                                                    // missing, the missing-view error comes first. Only
                                                                    // when all thirteen exist does a root of another
                                                                    // type raise ClassCastException here, before the
                                                                    // remaining twenty-two IDs are searched.
                                                                    val rootLayout = root as FrameLayout
                                                                    missingId = 2131362509
                                                                    val fab = ViewBindings.findChildViewById(root, 2131362509) as FloatingActionButton?
                                                                    if (fab != null) {
                                                                        missingId = 2131362564
                                                                        val textView2 = ViewBindings.findChildViewById(root, 2131362564) as TextView?
                                                                        if (textView2 != null) {
                                                                            missingId = 2131362572
                                                                            if ((ViewBindings.findChildViewById(root, 2131362572) as ImageView?) != null) {
                                                                                missingId = 2131362668
                                                                                val layout2 = ViewBindings.findChildViewById(root, 2131362668) as ConstraintLayout?
                                                                                if (layout2 != null) {
                                                                                    missingId = 2131362709
                                                                                    val imageView2 = ViewBindings.findChildViewById(root, 2131362709) as ImageView?
                                                                                    if (imageView2 != null) {
                                                                                        missingId = 2131362821
                                                                                        val linearLayout = ViewBindings.findChildViewById(root, 2131362821) as LinearLayout?
                                                                                        if (linearLayout != null) {
                                                                                            missingId = 2131363088
                                                                                            val progressView = ViewBindings.findChildViewById(root, 2131363088) as ProgressView?
                                                                                            if (progressView != null) {
                                                                                                missingId = 2131363197
                                                                                                val layout3 = ViewBindings.findChildViewById(root, 2131363197) as ConstraintLayout?
                                                                                                if (layout3 != null) {
                                                                                                    missingId = 2131363223
                                                                                                    val recyclerView3 = ViewBindings.findChildViewById(root, 2131363223) as RecyclerView?
                                                                                                    if (recyclerView3 != null) {
                                                                                                        missingId = 2131363235
                                                                                                        // ShimmerRecyclerView is an app class, and like
                                                                                                        // every other typed lookup it is cast to its exact
                                                                                                        // class. Any other view under 2131363235 fails the
                                                                                                        // cast.
                                                                                                        val shimmerRecyclerView = ViewBindings.findChildViewById(root, 2131363235) as ShimmerRecyclerView?
                                                                                                        if (shimmerRecyclerView != null) {
                                                                                                            missingId = 2131363297
                                                                                                            // The LinearLayout 2131363297 is searched before the
                                                                                                            // ShimmerFrameLayout 2131363294, so when both are
                                                                                                            // absent the larger number is reported. Variant 13
                                                                                                            // also keeps a LinearLayout under 2131363297.
                                                                                                            val linearLayout2 = ViewBindings.findChildViewById(root, 2131363297) as LinearLayout?
                                                                                                            if (linearLayout2 != null) {
                                                                                                                missingId = 2131363294
                                                                                                                val shimmerLayout = ViewBindings.findChildViewById(root, 2131363294) as ShimmerFrameLayout?
                                                                                                                if (shimmerLayout != null) {
                                                                                                                    missingId = 2131363303
                                                                                                                    // Of the two ShimmerFrameLayouts, 2131363294 is kept
                                                                                                                    // as shimmerLayout and 2131363303 is only tested.
                                                                                                                    if ((ViewBindings.findChildViewById(root, 2131363303) as ShimmerFrameLayout?) != null) {
                                                                                                                        missingId = 2131363386
                                                                                                                        if ((ViewBindings.findChildViewById(root, 2131363386) as LinearLayout?) != null) {
                                                                                                                            missingId = 2131363387
                                                                                                                            if ((ViewBindings.findChildViewById(root, 2131363387) as ConstraintLayout?) != null) {
                                                                                                                                missingId = 2131363392
                                                                                                                                if ((ViewBindings.findChildViewById(root, 2131363392) as LinearLayout?) != null) {
                                                                                                                                    missingId = 2131363513
                                                                                                                                    val textView3 = ViewBindings.findChildViewById(root, 2131363513) as TextView?
                                                                                                                                    if (textView3 != null) {
                                                                                                                                        missingId = 2131363523
                                                                                                                                        val headerView = ViewBindings.findChildViewById(root, 2131363523)
                                                                                                                                        if (headerView != null) {
                                                                                                                                            // The header include is bound after thirty lookups
                                                                                                                                            // have passed. The three TextViews and the final
                                                                                                                                            // ConstraintLayout still follow it.
                                                                                                                                            val headerBinding = ItemHeaderBinding.bind(headerView)
                                                                                                                                            missingId = 2131363541
                                                                                                                                            val textView4 = ViewBindings.findChildViewById(root, 2131363541) as TextView?
                                                                                                                                            if (textView4 != null) {
                                                                                                                                                missingId = 2131363614
                                                                                                                                                val textView5 = ViewBindings.findChildViewById(root, 2131363614) as TextView?
                                                                                                                                                if (textView5 != null) {
                                                                                                                                                    missingId = 2131363617
                                                                                                                                                    val textView6 = ViewBindings.findChildViewById(root, 2131363617) as TextView?
                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                        missingId = 2131363785
                                                                                                                                                        val layout4 = ViewBindings.findChildViewById(root, 2131363785) as ConstraintLayout?
                                                                                                                                                        if (layout4 != null) {
                                                                                                                                                            // The root is passed as rootLayout, from the
                                                                                                                                                            // FrameLayout cast made earlier, instead of being
                                                                                                                                                            // cast again. The twenty-six kept children follow in
                                                                                                                                                            // lookup order.
                                                                                                                                                            return ReviewDetailBinding(
                                                                                                                                                                rootLayout, recyclerView, appBar, imageView, button,
                                                                                                                                                                layout, textView, plainView, plainView2, recyclerView2,
                                                                                                                                                                fab, textView2, layout2, imageView2, linearLayout,
                                                                                                                                                                progressView, layout3, recyclerView3, shimmerRecyclerView,
                                                                                                                                                                linearLayout2, shimmerLayout, textView3, headerBinding,
                                                                                                                                                                textView4, textView5, textView6, layout4
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: every view is present except the last ConstraintLayout 2131363785. All
                // thirty-four earlier lookups and the header bind run, and then 2131363785 is
                // reported.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // GalleryDetailBinding runs the most lookups of any branch, forty, and keeps fifteen.
            // Twenty-five views are tested only, including every CardView it searches.
            13 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361934
                if ((ViewBindings.findChildViewById(root, 2131361934) as ImageView?) != null) {
                    missingId = 2131362032
                    val recyclerView = ViewBindings.findChildViewById(root, 2131362032) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362106
                        // Six CardViews, starting at 2131362106 and ending at 2131362123, are
                        // tested one after another. Six more follow later: 2131362797 and
                        // 2131362826 to 2131362830. None of them reach GalleryDetailBinding.
                        if ((ViewBindings.findChildViewById(root, 2131362106) as CardView?) != null) {
                            missingId = 2131362107
                            if ((ViewBindings.findChildViewById(root, 2131362107) as CardView?) != null) {
                                missingId = 2131362115
                                if ((ViewBindings.findChildViewById(root, 2131362115) as CardView?) != null) {
                                    missingId = 2131362116
                                    if ((ViewBindings.findChildViewById(root, 2131362116) as CardView?) != null) {
                                        missingId = 2131362117
                                        if ((ViewBindings.findChildViewById(root, 2131362117) as CardView?) != null) {
                                            missingId = 2131362123
                                            if ((ViewBindings.findChildViewById(root, 2131362123) as CardView?) != null) {
                                                missingId = 2131362136
                                                val chipGroup = ViewBindings.findChildViewById(root, 2131362136) as ChipGroup?
                                                if (chipGroup != null) {
                                                    missingId = 2131362137
                                                    // FlowLayout is an app layout class. 2131362137 is
                                                    // kept here, and variant 21 keeps a FlowLayout under
                                                    // the same ID from a view holder.
                                                    val flowLayout = ViewBindings.findChildViewById(root, 2131362137) as FlowLayout?
                                                    if (flowLayout != null) {
                                                        missingId = 2131362193
                                                        val imageView = ViewBindings.findChildViewById(root, 2131362193) as ImageView?
                                                        if (imageView != null) {
                                                            missingId = 2131362523
                                                            if ((ViewBindings.findChildViewById(root, 2131362523) as ConstraintLayout?) != null) {
                                                                missingId = 2131362560
                                                                if ((ViewBindings.findChildViewById(root, 2131362560) as ImageView?) != null) {
                                                                    missingId = 2131362648
                                                                    // 2131362648 is searched before 2131362643 despite
                                                                    // its larger number, so when both are missing
                                                                    // 2131362648 is reported. Variant 21 also searches
                                                                    // 2131362648 before 2131362643.
                                                                    if ((ViewBindings.findChildViewById(root, 2131362648) as FrameLayout?) != null) {
                                                                        missingId = 2131362643
                                                                        if ((ViewBindings.findChildViewById(root, 2131362643) as ImageView?) != null) {
                                                                            missingId = 2131362662
                                                                            // The ScrollingPagerIndicator 2131362662 and the
                                                                            // LinearLayout 2131362663 after it are kept. Variant
                                                                            // 21 keeps both IDs too.
                                                                            val indicator = ViewBindings.findChildViewById(root, 2131362662) as ScrollingPagerIndicator?
                                                                            if (indicator != null) {
                                                                                missingId = 2131362663
                                                                                val linearLayout = ViewBindings.findChildViewById(root, 2131362663) as LinearLayout?
                                                                                if (linearLayout != null) {
                                                                                    missingId = 2131362688
                                                                                    val includeView = ViewBindings.findChildViewById(root, 2131362688)
                                                                                    if (includeView != null) {
                                                                                        // The include 2131362688 is bound with
                                                                                        // GalleryIncludeBinding, which no other branch uses.
                                                                                        val includeBinding = GalleryIncludeBinding.bind(includeView)
                                                                                        missingId = 2131362765
                                                                                        if ((ViewBindings.findChildViewById(root, 2131362765) as LinearLayout?) != null) {
                                                                                            missingId = 2131362797
                                                                                            if ((ViewBindings.findChildViewById(root, 2131362797) as CardView?) != null) {
                                                                                                missingId = 2131362825
                                                                                                if ((ViewBindings.findChildViewById(root, 2131362825) as LinearLayout?) != null) {
                                                                                                    missingId = 2131362826
                                                                                                    if ((ViewBindings.findChildViewById(root, 2131362826) as CardView?) != null) {
                                                                                                        missingId = 2131362827
                                                                                                        if ((ViewBindings.findChildViewById(root, 2131362827) as CardView?) != null) {
                                                                                                            missingId = 2131362828
                                                                                                            if ((ViewBindings.findChildViewById(root, 2131362828) as CardView?) != null) {
                                                                                                                missingId = 2131362829
                                                                                                                if ((ViewBindings.findChildViewById(root, 2131362829) as CardView?) != null) {
                                                                                                                    missingId = 2131362830
                                                                                                                    if ((ViewBindings.findChildViewById(root, 2131362830) as CardView?) != null) {
                                                                                                                        missingId = 2131362897
                                                                                                                        val layout = ViewBindings.findChildViewById(root, 2131362897) as ConstraintLayout?
                                                                                                                        if (layout != null) {
                                                                                                                            missingId = 2131362971
                                                                                                                            val scrollView = ViewBindings.findChildViewById(root, 2131362971) as NestedScrollView?
                                                                                                                            if (scrollView != null) {
                                                                                                                                missingId = 2131363179
                                                                                                                                val recyclerView2 = ViewBindings.findChildViewById(root, 2131363179) as RecyclerView?
                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                    missingId = 2131363297
                                                                                                                                    val linearLayout2 = ViewBindings.findChildViewById(root, 2131363297) as LinearLayout?
                                                                                                                                    if (linearLayout2 != null) {
                                                                                                                                        missingId = 2131363386
                                                                                                                                        if ((ViewBindings.findChildViewById(root, 2131363386) as LinearLayout?) != null) {
                                                                                                                                            missingId = 2131363388
                                                                                                                                            // The LinearLayouts 2131363386 and 2131363388 to
                                                                                                                                            // 2131363391 are tested only, like 2131362765 and
                                                                                                                                            // 2131362825 earlier. Of the LinearLayouts searched,
                                                                                                                                            // only 2131362663 and 2131363297 are kept.
                                                                                                                                            if ((ViewBindings.findChildViewById(root, 2131363388) as LinearLayout?) != null) {
                                                                                                                                                missingId = 2131363389
                                                                                                                                                if ((ViewBindings.findChildViewById(root, 2131363389) as LinearLayout?) != null) {
                                                                                                                                                    missingId = 2131363390
                                                                                                                                                    if ((ViewBindings.findChildViewById(root, 2131363390) as LinearLayout?) != null) {
                                                                                                                                                        missingId = 2131363391
                                                                                                                                                        if ((ViewBindings.findChildViewById(root, 2131363391) as LinearLayout?) != null) {
                                                                                                                                                            missingId = 2131363499
                                                                                                                                                            if ((ViewBindings.findChildViewById(root, 2131363499) as TextView?) != null) {
                                                                                                                                                                missingId = 2131363529
                                                                                                                                                                val recyclerView3 = ViewBindings.findChildViewById(root, 2131363529) as RecyclerView?
                                                                                                                                                                if (recyclerView3 != null) {
                                                                                                                                                                    missingId = 2131363727
                                                                                                                                                                    val textView = ViewBindings.findChildViewById(root, 2131363727) as TextView?
                                                                                                                                                                    if (textView != null) {
                                                                                                                                                                        missingId = 2131363730
                                                                                                                                                                        val textView2 = ViewBindings.findChildViewById(root, 2131363730) as TextView?
                                                                                                                                                                        if (textView2 != null) {
                                                                                                                                                                            missingId = 2131363788
                                                                                                                                                                            val viewPager = ViewBindings.findChildViewById(root, 2131363788) as ViewPager2?
                                                                                                                                                                            if (viewPager != null) {
                                                                                                                                                                                // The root is cast to ConstraintLayout. The three
                                                                                                                                                                                // RecyclerViews 2131362032, 2131363179 and
                                                                                                                                                                                // 2131363529 are passed in lookup order with the
                                                                                                                                                                                // other children, and the ViewPager2 comes last.
                                                                                                                                                                                return GalleryDetailBinding(
                                                                                                                                                                                    root as ConstraintLayout, recyclerView,
                                                                                                                                                                                    chipGroup, flowLayout, imageView, indicator,
                                                                                                                                                                                    linearLayout, includeBinding, layout, scrollView,
                                                                                                                                                                                    recyclerView2, linearLayout2, recyclerView3,
                                                                                                                                                                                    textView, textView2, viewPager
                                                                                                                                                                                )
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a layout lacking only the ViewPager2 2131363788 gets through
                // thirty-nine lookups and the include bind, and then reports 2131363788.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ButtonListBinding checks ten IDs and keeps six. The FrameLayout 2131362076, the
            // ImageView 2131362661, the RecyclerView 2131363275 and the ConstraintLayout
            // 2131363530 are tested only.
            14 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361912
                val button = ViewBindings.findChildViewById(root, 2131361912) as OLTButton?
                if (button != null) {
                    missingId = 2131362076
                    if ((ViewBindings.findChildViewById(root, 2131362076) as FrameLayout?) != null) {
                        missingId = 2131362194
                        val imageView = ViewBindings.findChildViewById(root, 2131362194) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362474
                            // Two RecyclerViews are searched: 2131362474 is kept, and 2131363275
                            // below is only tested.
                            val recyclerView = ViewBindings.findChildViewById(root, 2131362474) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131362661
                                if ((ViewBindings.findChildViewById(root, 2131362661) as ImageView?) != null) {
                                    // The root is cast to LinearLayout after five lookups. A wrong
                                    // root type throws ClassCastException here only if those five
                                    // views exist, and before the last five are searched.
                                    val rootLayout = root as LinearLayout
                                    missingId = 2131363275
                                    if ((ViewBindings.findChildViewById(root, 2131363275) as RecyclerView?) != null) {
                                        missingId = 2131363451
                                        val textView = ViewBindings.findChildViewById(root, 2131363451) as TextView?
                                        if (textView != null) {
                                            missingId = 2131363530
                                            // The ConstraintLayout pair 2131363530 and 2131363531
                                            // appears again in variant 18, where too the first is
                                            // tested only and the second is kept.
                                            if ((ViewBindings.findChildViewById(root, 2131363530) as ConstraintLayout?) != null) {
                                                missingId = 2131363531
                                                val layout = ViewBindings.findChildViewById(root, 2131363531) as ConstraintLayout?
                                                if (layout != null) {
                                                    missingId = 2131363609
                                                    val textView2 = ViewBindings.findChildViewById(root, 2131363609) as TextView?
                                                    if (textView2 != null) {
                                                        // The children follow lookup order, and rootLayout
                                                        // from the earlier cast is passed as the root.
                                                        return ButtonListBinding(
                                                            rootLayout, button, imageView, recyclerView, textView, layout, textView2
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ToolbarListBinding checks fifteen IDs and keeps thirteen. Only the AppBarLayout
            // 2131361905 and the CoordinatorLayout 2131362183 are tested without being passed. Two
            // sub-bindings are built on the way: ToolbarListIncludeBinding and ItemHeaderBinding.
            15 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361905
                if ((ViewBindings.findChildViewById(root, 2131361905) as AppBarLayout?) != null) {
                    missingId = 2131362183
                    if ((ViewBindings.findChildViewById(root, 2131362183) as CoordinatorLayout?) != null) {
                        missingId = 2131362472
                        val imageView = ViewBindings.findChildViewById(root, 2131362472) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362473
                            val layout = ViewBindings.findChildViewById(root, 2131362473) as ConstraintLayout?
                            if (layout != null) {
                                missingId = 2131362476
                                val linearLayout = ViewBindings.findChildViewById(root, 2131362476) as LinearLayout?
                                if (linearLayout != null) {
                                    // The root is cast to FrameLayout after five lookups. If any
                                    // of those five is missing, the missing-view error comes
                                    // first; otherwise a non-FrameLayout root throws
                                    // ClassCastException before the ten remaining IDs are
                                    // searched.
                                    val rootLayout = root as FrameLayout
                                    missingId = 2131362510
                                    val fab = ViewBindings.findChildViewById(root, 2131362510) as FloatingActionButton?
                                    if (fab != null) {
                                        missingId = 2131362938
                                        val textView = ViewBindings.findChildViewById(root, 2131362938) as TextView?
                                        if (textView != null) {
                                            missingId = 2131363039
                                            val includeView = ViewBindings.findChildViewById(root, 2131363039)
                                            if (includeView != null) {
                                                // The include 2131363039 is bound with
                                                // ToolbarListIncludeBinding, which no other branch
                                                // uses, before the ProgressView is searched.
                                                val includeBinding = ToolbarListIncludeBinding.bind(includeView)
                                                missingId = 2131363088
                                                // The ProgressView 2131363088 is kept here, and
                                                // variant 12 keeps one under the same ID.
                                                val progressView = ViewBindings.findChildViewById(root, 2131363088) as ProgressView?
                                                if (progressView != null) {
                                                    missingId = 2131363237
                                                    val recyclerView = ViewBindings.findChildViewById(root, 2131363237) as RecyclerView?
                                                    if (recyclerView != null) {
                                                        missingId = 2131363239
                                                        val shimmerRecyclerView =
                                                            ViewBindings.findChildViewById(root, 2131363239) as ShimmerRecyclerView?
                                                        if (shimmerRecyclerView != null) {
                                                            missingId = 2131363298
                                                            val shimmerLayout =
                                                                ViewBindings.findChildViewById(root, 2131363298) as ShimmerFrameLayout?
                                                            if (shimmerLayout != null) {
                                                                missingId = 2131363401
                                                                // This Toolbar is androidx.appcompat.widget.Toolbar.
                                                                // A framework android.widget.Toolbar under this ID
                                                                // fails the cast.
                                                                val toolbar = ViewBindings.findChildViewById(root, 2131363401) as Toolbar?
                                                                if (toolbar != null) {
                                                                    missingId = 2131363523
                                                                    val headerView = ViewBindings.findChildViewById(root, 2131363523)
                                                                    if (headerView != null) {
                                                                        val headerBinding = ItemHeaderBinding.bind(headerView)
                                                                        missingId = 2131363553
                                                                        val textView2 = ViewBindings.findChildViewById(root, 2131363553) as TextView?
                                                                        if (textView2 != null) {
                                                                            // The thirteen kept children and rootLayout go to
                                                                            // the constructor in lookup order. The two
                                                                            // sub-bindings sit at the positions where their
                                                                            // includes were found.
                                                                            return ToolbarListBinding(
                                                                                rootLayout, imageView, layout, linearLayout,
                                                                                fab, textView, includeBinding, progressView,
                                                                                recyclerView, shimmerRecyclerView, shimmerLayout,
                                                                                toolbar, headerBinding, textView2
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // FragmentPremiumWebViewBinding checks four IDs and keeps three: an ImageView, a
            // TextView and a WebView. Only the Space 2131363325 is tested.
            16 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131361932
                val imageView = ViewBindings.findChildViewById(root, 2131361932) as ImageView?
                if (imageView != null) {
                    missingId = 2131363325
                    if ((ViewBindings.findChildViewById(root, 2131363325) as Space?) != null) {
                        missingId = 2131363499
                        // The TextView 2131363499 is kept here, while variants 3, 4, 8 and 13 and
                        // the else branch search the same ID only for presence.
                        val textView = ViewBindings.findChildViewById(root, 2131363499) as TextView?
                        if (textView != null) {
                            missingId = 2131363790
                            // The lookup requires android.webkit.WebView. A subclass passes the
                            // cast; any other view type does not.
                            val webView = ViewBindings.findChildViewById(root, 2131363790) as WebView?
                            if (webView != null) {
                                // The root is cast to LinearLayout once all four lookups have
                                // passed.
                                return FragmentPremiumWebViewBinding(
                                    root as LinearLayout,
                                    imageView, textView, webView
                                )
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ShimmerListBinding keeps all five of its lookups: a LinearLayout, two OLTButtons, a
            // ShimmerRecyclerView and an included card. The root is a LinearLayout.
            17 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362076
                // 2131362076 is cast to LinearLayout here, although variants 11 and 14 and the
                // else branch expect a FrameLayout under that ID.
                val linearLayout = ViewBindings.findChildViewById(root, 2131362076) as LinearLayout?
                if (linearLayout != null) {
                    missingId = 2131362096
                    val button = ViewBindings.findChildViewById(root, 2131362096) as OLTButton?
                    if (button != null) {
                        missingId = 2131362959
                        // Two OLTButtons are kept: 2131362096 goes first and 2131362959 second,
                        // matching their lookup order.
                        val button2 = ViewBindings.findChildViewById(root, 2131362959) as OLTButton?
                        if (button2 != null) {
                            missingId = 2131363125
                            val shimmerRecyclerView = ViewBindings.findChildViewById(root, 2131363125) as ShimmerRecyclerView?
                            if (shimmerRecyclerView != null) {
                                missingId = 2131363523
                                val cardView = ViewBindings.findChildViewById(root, 2131363523)
                                if (cardView != null) {
                                    // The include under 2131363523 is bound with ItemCardBinding,
                                    // as in variants 10 and 18.
                                    val cardBinding = ItemCardBinding.bind(cardView)
                                    return ShimmerListBinding(
                                        root as LinearLayout, linearLayout, button, button2,
                                        shimmerRecyclerView, cardBinding
                                    )
                                }
                            }
                        }
                    }
                }
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ListFooterBinding checks five IDs and keeps four. Only the ConstraintLayout
            // 2131363530 is tested without being passed.
            18 -> {
                val root = (p1 as Fragment).requireView()
                var missingId = 2131362840
                val textView = ViewBindings.findChildViewById(root, 2131362840) as TextView?
                if (textView != null) {
                    missingId = 2131363124
                    val recyclerView = ViewBindings.findChildViewById(root, 2131363124) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131363523
                        val cardView = ViewBindings.findChildViewById(root, 2131363523)
                        if (cardView != null) {
                            // The card sub-binding is built before the two ConstraintLayouts are
                            // searched. If 2131363530 or 2131363531 is missing, the sub-binding is
                            // discarded and the branch throws.
                            val cardBinding = ItemCardBinding.bind(cardView)
                            missingId = 2131363530
                            if ((ViewBindings.findChildViewById(root, 2131363530) as ConstraintLayout?) != null) {
                                missingId = 2131363531
                                val layout = ViewBindings.findChildViewById(root, 2131363531) as ConstraintLayout?
                                if (layout != null) {
                                    // The root is cast to ConstraintLayout, and the kept
                                    // ConstraintLayout 2131363531 comes last in the arguments.
                                    return ListFooterBinding(
                                        root as ConstraintLayout,
                                        textView, recyclerView, cardBinding, layout
                                    )
                                }
                            }
                        }
                    }
                }
                // Example: if the TextView 2131362840 is absent, nothing else is searched and
                // missingId still holds its starting value.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // From here through variant 28 the argument is a RecyclerView.ViewHolder.
            // BackgroundRowBinding tests five IDs but keeps only the LinearLayout 2131362072. The
            // ImageView and the three TextViews are presence checks.
            19 -> {
                // itemView is a field set when the holder is constructed. Unlike the fragment
                // branches, there is no requireView call here that could throw.
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131362072
                val linearLayout = ViewBindings.findChildViewById(itemView, 2131362072) as LinearLayout?
                if (linearLayout != null) {
                    // The item root is cast to ConstraintLayout after the first lookup succeeds.
                    // If the LinearLayout is missing, the missing-view error comes first;
                    // otherwise a root of another type throws ClassCastException here.
                    val rootLayout = itemView as ConstraintLayout
                    missingId = 2131362629
                    if ((ViewBindings.findChildViewById(itemView, 2131362629) as ImageView?) != null) {
                        missingId = 2131363453
                        if ((ViewBindings.findChildViewById(itemView, 2131363453) as TextView?) != null) {
                            missingId = 2131363454
                            if ((ViewBindings.findChildViewById(itemView, 2131363454) as TextView?) != null) {
                                missingId = 2131363467
                                if ((ViewBindings.findChildViewById(itemView, 2131363467) as TextView?) != null) {
                                    // Only two objects reach the constructor, the root and the
                                    // LinearLayout, though five children had to be found.
                                    return BackgroundRowBinding(rootLayout, linearLayout)
                                }
                            }
                        }
                    }
                }
                // The resource name is resolved through the item view's resources, since these
                // branches have no fragment root.
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // CardHostBinding tests three IDs and keeps just the CardView 2131362033. The
            // ImageView and the LinearLayout after it only need to exist.
            20 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131362033
                val cardView = ViewBindings.findChildViewById(itemView, 2131362033) as CardView?
                if (cardView != null) {
                    val rootLayout = itemView as ConstraintLayout
                    missingId = 2131362641
                    if ((ViewBindings.findChildViewById(itemView, 2131362641) as ImageView?) != null) {
                        missingId = 2131362849
                        if ((ViewBindings.findChildViewById(itemView, 2131362849) as LinearLayout?) != null) {
                            // Example: if the CardView exists but the LinearLayout 2131362849 does
                            // not, missingId is 2131362849 and the message names it.
                            return CardHostBinding(rootLayout, cardView)
                        }
                    }
                }
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // DiscountBinding tests twenty-five IDs and keeps twenty. The presence checks are the
            // CardView 2131362106, the ConstraintLayout 2131362523, the FrameLayout 2131362648,
            // the ImageView 2131362627 and the TextView 2131363695. Eight of its IDs are also
            // searched by variant 13, with the same types.
            21 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131361951
                // DiscountView comes from the app's discount package. It is searched first, so an
                // item without it reports 2131361951 regardless of other gaps.
                val discountView = ViewBindings.findChildViewById(itemView, 2131361951) as DiscountView?
                if (discountView != null) {
                    missingId = 2131362106
                    if ((ViewBindings.findChildViewById(itemView, 2131362106) as CardView?) != null) {
                        missingId = 2131362137
                        val flowLayout = ViewBindings.findChildViewById(itemView, 2131362137) as FlowLayout?
                        if (flowLayout != null) {
                            missingId = 2131362523
                            if ((ViewBindings.findChildViewById(itemView, 2131362523) as ConstraintLayout?) != null) {
                                missingId = 2131362648
                                if ((ViewBindings.findChildViewById(itemView, 2131362648) as FrameLayout?) != null) {
                                    missingId = 2131362627
                                    // 2131362627 is searched between 2131362648 and 2131362643, so
                                    // lookup order here is not numeric. It is only tested, while
                                    // 2131362643 after it is kept as imageView.
                                    if ((ViewBindings.findChildViewById(itemView, 2131362627) as ImageView?) != null) {
                                        missingId = 2131362643
                                        val imageView = ViewBindings.findChildViewById(itemView, 2131362643) as ImageView?
                                        if (imageView != null) {
                                            missingId = 2131362662
                                            val indicator = ViewBindings.findChildViewById(itemView, 2131362662) as ScrollingPagerIndicator?
                                            if (indicator != null) {
                                                missingId = 2131362663
                                                val linearLayout = ViewBindings.findChildViewById(itemView, 2131362663) as LinearLayout?
                                                if (linearLayout != null) {
                                                    missingId = 2131362692
                                                    val imageView2 = ViewBindings.findChildViewById(itemView, 2131362692) as ImageView?
                                                    if (imageView2 != null) {
                                                        missingId = 2131362817
                                                        val linearLayout2 = ViewBindings.findChildViewById(itemView, 2131362817) as LinearLayout?
                                                        if (linearLayout2 != null) {
                                                            // The item root is cast to CardView after eleven
                                                            // lookups. A missing earlier view gives the
                                                            // missing-view error; otherwise a root of another
                                                            // type throws ClassCastException before the
                                                            // remaining fourteen IDs are searched.
                                                            val rootCard = itemView as CardView
                                                            missingId = 2131363289
                                                            val cardView = ViewBindings.findChildViewById(itemView, 2131363289) as CardView?
                                                            if (cardView != null) {
                                                                missingId = 2131363290
                                                                // Three Chips, 2131363290 to 2131363292, are kept as
                                                                // chip, chip2 and chip3 in that order.
                                                                val chip = ViewBindings.findChildViewById(itemView, 2131363290) as Chip?
                                                                if (chip != null) {
                                                                    missingId = 2131363291
                                                                    val chip2 = ViewBindings.findChildViewById(itemView, 2131363291) as Chip?
                                                                    if (chip2 != null) {
                                                                        missingId = 2131363292
                                                                        val chip3 = ViewBindings.findChildViewById(itemView, 2131363292) as Chip?
                                                                        if (chip3 != null) {
                                                                            missingId = 2131363608
                                                                            val textView = ViewBindings.findChildViewById(itemView, 2131363608) as TextView?
                                                                            if (textView != null) {
                                                                                missingId = 2131363615
                                                                                val textView2 = ViewBindings.findChildViewById(itemView, 2131363615) as TextView?
                                                                                if (textView2 != null) {
                                                                                    missingId = 2131363694
                                                                                    val textView3 = ViewBindings.findChildViewById(itemView, 2131363694) as TextView?
                                                                                    if (textView3 != null) {
                                                                                        missingId = 2131363695
                                                                                        // The TextView 2131363695 sits between two kept
                                                                                        // TextViews but is only tested. The eight kept
                                                                                        // TextViews run from 2131363608 to 2131363741 and
                                                                                        // become textView through textView8.
                                                                                        if ((ViewBindings.findChildViewById(itemView, 2131363695) as TextView?) != null) {
                                                                                            missingId = 2131363696
                                                                                            val textView4 = ViewBindings.findChildViewById(itemView, 2131363696) as TextView?
                                                                                            if (textView4 != null) {
                                                                                                missingId = 2131363698
                                                                                                val textView5 = ViewBindings.findChildViewById(itemView, 2131363698) as TextView?
                                                                                                if (textView5 != null) {
                                                                                                    missingId = 2131363700
                                                                                                    val textView6 = ViewBindings.findChildViewById(itemView, 2131363700) as TextView?
                                                                                                    if (textView6 != null) {
                                                                                                        missingId = 2131363702
                                                                                                        val textView7 = ViewBindings.findChildViewById(itemView, 2131363702) as TextView?
                                                                                                        if (textView7 != null) {
                                                                                                            missingId = 2131363741
                                                                                                            val textView8 = ViewBindings.findChildViewById(itemView, 2131363741) as TextView?
                                                                                                            if (textView8 != null) {
                                                                                                                missingId = 2131363788
                                                                                                                val viewPager = ViewBindings.findChildViewById(itemView, 2131363788) as ViewPager2?
                                                                                                                if (viewPager != null) {
                                                                                                                    // The arguments follow lookup order and end with the
                                                                                                                    // ViewPager2 2131363788. Every view named here has
                                                                                                                    // been found before this return runs.
                                                                                                                    return DiscountBinding(
                                                                                                                        rootCard,
                                                                                                                        discountView,
                                                                                                                        flowLayout,
                                                                                                                        imageView,
                                                                                                                        indicator,
                                                                                                                        linearLayout,
                                                                                                                        imageView2, linearLayout2, rootCard, cardView, chip,
                                                                                                                        chip2, chip3,
                                                                                                                        textView,
                                                                                                                        textView2,
                                                                                                                        textView3,
                                                                                                                        textView4,
                                                                                                                        textView5, textView6, textView7,
                                                                                                                        textView8,
                                                                                                                        viewPager
                                                                                                                    )
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if only the ViewPager2 is missing, twenty-four lookups and the root
                // cast succeed, and the message names 2131363788.
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // CardItemBinding needs only an ImageView and a TextView, both kept, inside a CardView
            // item root.
            22 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131362622
                val imageView = ViewBindings.findChildViewById(itemView, 2131362622) as ImageView?
                if (imageView != null) {
                    missingId = 2131362908
                    val textView = ViewBindings.findChildViewById(itemView, 2131362908) as TextView?
                    if (textView != null) {
                        // The CardView cast comes after both lookups, so a wrong root type shows
                        // up only once both children exist.
                        val rootCard = itemView as CardView
                        return CardItemBinding(
                            rootCard,
                            imageView, textView
                        )
                    }
                }
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            23 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                // Here the root cast comes before any lookup, so an item root that is not a
                // ConstraintLayout throws ClassCastException even if its children are missing.
                val rootLayout = itemView as ConstraintLayout
                var missingId = 2131363581
                val textView = ViewBindings.findChildViewById(itemView, 2131363581) as TextView?
                if (textView != null) {
                    missingId = 2131363582
                    val textView2 = ViewBindings.findChildViewById(itemView, 2131363582) as TextView?
                    if (textView2 != null) {
                        // Both TextViews are kept. If 2131363581 is missing, the second one is
                        // never searched.
                        return TwoTextBinding(
                            rootLayout,
                            textView, textView2
                        )
                    }
                }
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // TextRowBinding tests eight IDs and keeps five. The first three only need to exist: a
            // ConstraintLayout, a LinearLayout and the ImageView 2131362574. The root is cast in
            // the return statement.
            24 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131362219
                if ((ViewBindings.findChildViewById(itemView, 2131362219) as ConstraintLayout?) != null) {
                    missingId = 2131362573
                    if ((ViewBindings.findChildViewById(itemView, 2131362573) as LinearLayout?) != null) {
                        missingId = 2131362574
                        if ((ViewBindings.findChildViewById(itemView, 2131362574) as ImageView?) != null) {
                            missingId = 2131362644
                            // Two ImageViews are kept, 2131362644 and then 2131363145, as
                            // imageView and imageView2.
                            val imageView = ViewBindings.findChildViewById(itemView, 2131362644) as ImageView?
                            if (imageView != null) {
                                missingId = 2131363145
                                val imageView2 = ViewBindings.findChildViewById(itemView, 2131363145) as ImageView?
                                if (imageView2 != null) {
                                    missingId = 2131363612
                                    val textView = ViewBindings.findChildViewById(itemView, 2131363612) as TextView?
                                    if (textView != null) {
                                        missingId = 2131363613
                                        val textView2 = ViewBindings.findChildViewById(itemView, 2131363613) as TextView?
                                        if (textView2 != null) {
                                            missingId = 2131363692
                                            // 2131363692 is kept as the third TextView here and as
                                            // textView2 in variant 25.
                                            val textView3 = ViewBindings.findChildViewById(itemView, 2131363692) as TextView?
                                            if (textView3 != null) {
                                                return TextRowBinding(
                                                    itemView as ConstraintLayout,
                                                    imageView, imageView2, textView, textView2, textView3
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            25 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                // As in variant 23, the root cast comes before every lookup, so the root type is
                // checked first.
                val rootLayout = itemView as ConstraintLayout
                var missingId = 2131362704
                val imageView = ViewBindings.findChildViewById(itemView, 2131362704) as ImageView?
                if (imageView != null) {
                    missingId = 2131362723
                    val imageView2 = ViewBindings.findChildViewById(itemView, 2131362723) as ImageView?
                    if (imageView2 != null) {
                        missingId = 2131363691
                        val textView = ViewBindings.findChildViewById(itemView, 2131363691) as TextView?
                        if (textView != null) {
                            missingId = 2131363692
                            val textView2 = ViewBindings.findChildViewById(itemView, 2131363692) as TextView?
                            if (textView2 != null) {
                                // All four lookups are kept, two ImageViews and then two
                                // TextViews, in the order they were searched.
                                return TwoIconTextBinding(
                                    rootLayout,
                                    imageView, imageView2, textView, textView2
                                )
                            }
                        }
                    }
                }
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // MonthBinding keeps all three lookups: a CardView, a MonthView and a TextView. Its
            // item root is a FrameLayout, cast in the return.
            26 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131362900
                val cardView = ViewBindings.findChildViewById(itemView, 2131362900) as CardView?
                if (cardView != null) {
                    missingId = 2131362934
                    // MonthView comes from the app's calendar package. This is the only branch
                    // that searches 2131362934.
                    val monthView = ViewBindings.findChildViewById(itemView, 2131362934) as MonthView?
                    if (monthView != null) {
                        missingId = 2131363630
                        val textView = ViewBindings.findChildViewById(itemView, 2131363630) as TextView?
                        if (textView != null) {
                            return MonthBinding(
                                itemView as FrameLayout,
                                cardView, monthView, textView
                            )
                        }
                    }
                }
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // ChipRowBinding tests six IDs and keeps five. Only the LinearLayout 2131362189 is a
            // presence check. The root is a ConstraintLayout, cast in the return.
            27 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131361880
                val chipGroup = ViewBindings.findChildViewById(itemView, 2131361880) as ChipGroup?
                if (chipGroup != null) {
                    missingId = 2131362189
                    if ((ViewBindings.findChildViewById(itemView, 2131362189) as LinearLayout?) != null) {
                        missingId = 2131363143
                        val imageView = ViewBindings.findChildViewById(itemView, 2131363143) as ImageView?
                        if (imageView != null) {
                            missingId = 2131363472
                            // Three TextViews, 2131363472, 2131363575 and 2131363588, are kept in
                            // lookup order after the ChipGroup and the ImageView.
                            val textView = ViewBindings.findChildViewById(itemView, 2131363472) as TextView?
                            if (textView != null) {
                                missingId = 2131363575
                                val textView2 = ViewBindings.findChildViewById(itemView, 2131363575) as TextView?
                                if (textView2 != null) {
                                    missingId = 2131363588
                                    val textView3 = ViewBindings.findChildViewById(itemView, 2131363588) as TextView?
                                    if (textView3 != null) {
                                        return ChipRowBinding(
                                            itemView as ConstraintLayout,
                                            chipGroup, imageView, textView, textView2, textView3
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            // CounterInputBinding tests ten IDs and keeps seven. The LinearLayouts 2131362673 and
            // 2131363071 and the ImageView 2131363075 are presence checks. The item root must be a
            // CardView.
            28 -> {
                val itemView = (p1 as RecyclerView.ViewHolder).itemView
                var missingId = 2131362673
                if ((ViewBindings.findChildViewById(itemView, 2131362673) as LinearLayout?) != null) {
                    missingId = 2131363066
                    val imageView = ViewBindings.findChildViewById(itemView, 2131363066) as ImageView?
                    if (imageView != null) {
                        missingId = 2131363067
                        // A CardView inside the CardView root is kept as cardView. The root is
                        // cast separately in the return.
                        val cardView = ViewBindings.findChildViewById(itemView, 2131363067) as CardView?
                        if (cardView != null) {
                            missingId = 2131363069
                            val textView = ViewBindings.findChildViewById(itemView, 2131363069) as TextView?
                            if (textView != null) {
                                missingId = 2131363070
                                val textView2 = ViewBindings.findChildViewById(itemView, 2131363070) as TextView?
                                if (textView2 != null) {
                                    missingId = 2131363071
                                    if ((ViewBindings.findChildViewById(itemView, 2131363071) as LinearLayout?) != null) {
                                        missingId = 2131363072
                                        // The InputText 2131363072 is kept between the second and
                                        // third kept TextViews. The tested-only LinearLayout
                                        // 2131363071 comes right before it.
                                        val inputText = ViewBindings.findChildViewById(itemView, 2131363072) as InputText?
                                        if (inputText != null) {
                                            missingId = 2131363075
                                            if ((ViewBindings.findChildViewById(itemView, 2131363075) as ImageView?) != null) {
                                                missingId = 2131363077
                                                val textView3 = ViewBindings.findChildViewById(itemView, 2131363077) as TextView?
                                                if (textView3 != null) {
                                                    missingId = 2131363078
                                                    val textView4 = ViewBindings.findChildViewById(itemView, 2131363078) as TextView?
                                                    if (textView4 != null) {
                                                        return CounterInputBinding(
                                                            itemView as CardView,
                                                            imageView,
                                                            cardView,
                                                            textView,
                                                            textView2,
                                                            inputText, textView3, textView4
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if everything but the last TextView 2131363078 exists, nine lookups
                // succeed and the message names 2131363078.
                val name = itemView.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }

            else -> {
                // Any variant without its own branch lands here, including negative values and
                // anything above 28, and is treated as a fragment that builds ImageListBinding2. A
                // view holder passed with such a variant fails the Fragment cast.
                val root = (p1 as Fragment).requireView()
                // Sixteen IDs are tested and six are kept: the TextViews 2131362017 and
                // 2131362018, the ImageView 2131362193, the ConstraintLayout 2131362897, the
                // OLTButton 2131362973 and the RecyclerView 2131363120.
                var missingId = 2131361934
                if ((ViewBindings.findChildViewById(root, 2131361934) as ImageView?) != null) {
                    missingId = 2131361982
                    if ((ViewBindings.findChildViewById(root, 2131361982) as ImageView?) != null) {
                        missingId = 2131361999
                        if ((ViewBindings.findChildViewById(root, 2131361999) as ConstraintLayout?) != null) {
                            missingId = 2131362004
                            if ((ViewBindings.findChildViewById(root, 2131362004) as ConstraintLayout?) != null) {
                                missingId = 2131362008
                                if ((ViewBindings.findChildViewById(root, 2131362008) as CardView?) != null) {
                                    missingId = 2131362012
                                    // The TextViews 2131362012 and 2131362013 are only tested,
                                    // while the next two, 2131362017 and 2131362018, are kept as
                                    // textView and textView2.
                                    if ((ViewBindings.findChildViewById(root, 2131362012) as TextView?) != null) {
                                        missingId = 2131362013
                                        if ((ViewBindings.findChildViewById(root, 2131362013) as TextView?) != null) {
                                            missingId = 2131362017
                                            val textView = ViewBindings.findChildViewById(root, 2131362017) as TextView?
                                            if (textView != null) {
                                                missingId = 2131362018
                                                val textView2 = ViewBindings.findChildViewById(root, 2131362018) as TextView?
                                                if (textView2 != null) {
                                                    missingId = 2131362076
                                                    // This FrameLayout under 2131362076 is a presence
                                                    // check, as it is in variants 11 and 14.
                                                    if ((ViewBindings.findChildViewById(root, 2131362076) as FrameLayout?) != null) {
                                                        missingId = 2131362193
                                                        val imageView = ViewBindings.findChildViewById(root, 2131362193) as ImageView?
                                                        if (imageView != null) {
                                                            missingId = 2131362560
                                                            if ((ViewBindings.findChildViewById(root, 2131362560) as ImageView?) != null) {
                                                                missingId = 2131362897
                                                                val layout = ViewBindings.findChildViewById(root, 2131362897) as ConstraintLayout?
                                                                if (layout != null) {
                                                                    missingId = 2131362973
                                                                    val button = ViewBindings.findChildViewById(root, 2131362973) as OLTButton?
                                                                    if (button != null) {
                                                                        missingId = 2131363120
                                                                        val recyclerView = ViewBindings.findChildViewById(root, 2131363120) as RecyclerView?
                                                                        if (recyclerView != null) {
                                                                            missingId = 2131363499
                                                                            if ((ViewBindings.findChildViewById(root, 2131363499) as TextView?) != null) {
                                                                                // The root is cast to ConstraintLayout, and the six
                                                                                // kept views are passed in lookup order.
                                                                                return ImageListBinding2(
                                                                                    root as ConstraintLayout,
                                                                                    textView, textView2, imageView, layout, button, recyclerView
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if both leading ImageViews exist but the ConstraintLayout 2131361999
                // does not, missingId is 2131361999 and nothing after it is searched.
                val name = root.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $name")
            }
        }
    }
}
