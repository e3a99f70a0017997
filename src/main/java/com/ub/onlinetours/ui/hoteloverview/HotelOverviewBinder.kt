/*
 * Turns the already-inflated view of a fragment or an activity into one of thirty view binding
 * objects, choosing which one from bindingKind each time it is invoked. Each bind method takes the
 * root view, looks up the child views that the layout requires by resource ID with
 * ViewBindings.findChildViewById, casts each one to the widget type expected, and throws
 * NullPointerException naming the resource when a child is absent. Included layouts are wrapped in
 * their own binding classes, either through their bind function or through a constructor fed with
 * views found inside the included view. The views and nested bindings are then passed to the
 * binding constructor in the order its parameters expect. Apart from bindingKind the class holds
 * no state, so each invocation repeats every lookup and returns a new binding typed as Any, which
 * the caller must cast.
 */
package com.ub.onlinetours.ui.hoteloverview

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView
import com.ub.onlinetours.views.SwipeHideView
import com.ub.onlinetours.views.TopEdgeSwipeRefreshLayout
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.flowlayout.FlowLayout
import com.ub.onlinetours.views.inputs.InputSelect
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.views.inputs.InputTextArea
import com.ub.onlinetours.views.photostrip.PhotoStripView
import com.ub.onlinetours.views.progress.ProgressView
import com.ub.onlinetours.views.seekbar.TickSeekBar
import com.ub.onlinetours.views.texticon.TextViewWithIcons
import com.ub.onlinetours.views.tickettype.TicketTypeView
import com.ub.onlinetours.views.viewpager.ViewPagerIndicator
import databinding.ActivityContainerBinding
import databinding.ActivityMainBinding
import databinding.BottomSummaryBinding
import databinding.EmptyStateBinding
import databinding.FragmentAmenitiesBinding
import databinding.FragmentButtonContainerBinding
import databinding.FragmentButtonListBinding
import databinding.FragmentCodeInputBinding
import databinding.FragmentCollapsingDetailsBinding
import databinding.FragmentFilterFormBinding
import databinding.FragmentHotelOverviewBinding
import databinding.FragmentMessageActionBinding
import databinding.FragmentOptionPickerBinding
import databinding.FragmentOptionSelectorBinding
import databinding.FragmentOrderSectionsBinding
import databinding.FragmentPlainBinding
import databinding.FragmentRecyclerContentBinding
import databinding.FragmentRefreshableListBinding
import databinding.FragmentResultsWithSummaryBinding
import databinding.FragmentScrollContentBinding
import databinding.FragmentSearchResultsBinding
import databinding.FragmentSelectListBinding
import databinding.FragmentShimmerListBinding
import databinding.FragmentShimmerRecyclerBinding
import databinding.FragmentStatesListBinding
import databinding.FragmentTabbedListBinding
import databinding.FragmentTableDetailsBinding
import databinding.FragmentTicketDetailsBinding
import databinding.FragmentToolbarListBinding
import databinding.FragmentTwoInputsFormBinding
import databinding.FragmentWebContentBinding
import databinding.FragmentWebViewBinding
import databinding.InfoRowBinding
import databinding.OverlayPanelBinding
import databinding.OverviewHeaderBinding
import databinding.PreviewCardBinding
import databinding.SectionRowBinding
import databinding.StatusBlockBinding
import databinding.ToolbarBinding
import databinding.TopBarBinding
import kotlin.jvm.internal.Lambda
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import viewbinding.RootViewFinder

/**
 * Creates the view binding for the view of a fragment or an activity; [bindingKind] selects the layout.
 */
class HotelOverviewBinder(arity: Int, @JvmField val bindingKind: Int) :
    Lambda<Any>(arity),
    Function1<Any, Any> {

    /**
     * Dispatches on bindingKind, which is fixed at construction, so one instance always builds the
     * same kind of binding. Values 0 to 28 each select a named method; every other int, negative
     * ones included, falls through to bindButtonList. The argument must match the selected method:
     * kinds 5 and 21 cast it to ComponentActivity and all other kinds cast it to Fragment, so a
     * mismatch fails at once with ClassCastException before any view is looked up. For example,
     * bindingKind 7 with a Fragment yields a FragmentShimmerListBinding, and bindingKind 29 or -1
     * yields a FragmentButtonListBinding.
     */
    override fun invoke(binding: Any): Any = when (bindingKind) {
        // Kind 0 performs the largest fragment lookup in this class and nests three
        // included-layout bindings inside its result.
        0 -> bindHotelOverview(binding)
        1 -> bindAmenities(binding)
        2 -> bindSearchResults(binding)
        3 -> bindSelectList(binding)
        4 -> bindOptionPicker(binding)
        // One of only two kinds that take an activity rather than a fragment. Passing a Fragment
        // here throws ClassCastException in bindMainActivity.
        5 -> bindMainActivity(binding)
        6 -> bindCollapsingDetails(binding)
        // Kinds 7, 12, 16, 20 and 25 all look up at least one ShimmerRecyclerView, but each one
        // uses a different root type and returns a different binding class, so they cannot be
        // swapped for one another.
        7 -> bindShimmerList(binding)
        8 -> bindToolbarList(binding)
        9 -> bindButtonContainer(binding)
        10 -> bindMessageAction(binding)
        11 -> bindWebView(binding)
        12 -> bindShimmerRecycler(binding)
        // Kinds 10, 13, 17, 18 and 27 all bind the included view with ID 2131363524 through
        // TopBarBinding. A change to that included layout therefore affects all five methods.
        13 -> bindScrollContent(binding)
        14 -> bindStatesList(binding)
        15 -> bindTicketDetails(binding)
        16 -> bindRefreshableList(binding)
        17 -> bindRecyclerContent(binding)
        18 -> bindTwoInputsForm(binding)
        // Kind 19 is the only branch that does no lookups of its own. It hands the whole view to
        // the binding class's bind function.
        19 -> bindPlain(binding)
        20 -> bindTabbedList(binding)
        // The second activity kind. Like kind 5 it finds its root through RootViewFinder and not
        // through requireView.
        21 -> bindContainerActivity(binding)
        22 -> bindCodeInput(binding)
        23 -> bindTableDetails(binding)
        24 -> bindWebContent(binding)
        25 -> bindResultsWithSummary(binding)
        26 -> bindFilterForm(binding)
        27 -> bindOrderSections(binding)
        // This is the last explicit value. The else branch that follows sends every other int to
        // bindButtonList, so an unexpected or out-of-range bindingKind is never rejected and
        // silently produces a FragmentButtonListBinding, or a ClassCastException if the argument
        // is an activity.
        28 -> bindOptionSelector(binding)
        else -> bindButtonList(binding)
    }

    /**
     * Binds the fragment layout whose root is a FrameLayout. Lookups run top to bottom and the
     * first absent view stops the method with an exception, so the error message names only the
     * first missing ID, even if several are missing. Lookups whose result is not stored still
     * enforce that the view exists and has the stated type. Three included layouts (a header, a
     * status block and a toolbar) are bound through their own bind functions and passed in place
     * of their raw views.
     */
    private fun bindHotelOverview(binding: Any): Any {
        val fragment = binding as Fragment
        // requireView throws IllegalStateException when the fragment has no view, that is, before
        // onCreateView has returned or after onDestroyView. This binder must therefore only be
        // invoked while the fragment's view exists.
        val root = fragment.requireView()
        // Shows the pattern that every explicit lookup in this class follows. findChildViewById
        // walks the root's children in order and returns the first descendant with the ID. It
        // never matches the root itself and returns null for a non-ViewGroup root. The nullable
        // cast throws ClassCastException if the view found has another type, and lets null through
        // to the elvis. The elvis throws NullPointerException whose message is the fixed prefix
        // followed by getResourceName, in package:type/entry form. getResourceName itself throws
        // Resources.NotFoundException if the ID has no resource entry.
        val p0 = ViewBindings.findChildViewById(root, 2131361948) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361948)))
        // The result is discarded. The line exists only to fail binding when this ConstraintLayout
        // is absent or of another type, since the binding constructor below has no parameter for
        // it.
        ViewBindings.findChildViewById(root, 2131361949) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361949)))
        val p1 = ViewBindings.findChildViewById(root, 2131361950) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361950)))
        val p2 = ViewBindings.findChildViewById(root, 2131361953) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361953)))
        val p3 = ViewBindings.findChildViewById(root, 2131361954) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361954)))
        val p4 = ViewBindings.findChildViewById(root, 2131362032) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362032)))
        val p5 = ViewBindings.findChildViewById(root, 2131362045) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362045)))
        val p6 = ViewBindings.findChildViewById(root, 2131362086) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362086)))
        // The six CardView lookups from here down to 2131362123 are presence and type checks only.
        // None of these cards reach the binding object, so code that needs them must find them on
        // its own.
        ViewBindings.findChildViewById(root, 2131362106) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362106)))
        ViewBindings.findChildViewById(root, 2131362107) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362107)))
        ViewBindings.findChildViewById(root, 2131362115) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362115)))
        ViewBindings.findChildViewById(root, 2131362116) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362116)))
        ViewBindings.findChildViewById(root, 2131362117) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362117)))
        ViewBindings.findChildViewById(root, 2131362123) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362123)))
        // A ChipGroup and a FlowLayout are both kept as separate constructor arguments (p7 and
        // p8), so the binding exposes two independent containers.
        val p7 = ViewBindings.findChildViewById(root, 2131362136) as ChipGroup? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362136)))
        val p8 = ViewBindings.findChildViewById(root, 2131362137) as FlowLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362137)))
        ViewBindings.findChildViewById(root, 2131362164) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362164)))
        ViewBindings.findChildViewById(root, 2131362486) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362486)))
        // The root is cast here, after the first lookups have passed. If the fragment's view is
        // not a FrameLayout, ClassCastException appears only when every earlier lookup succeeds.
        // If an earlier view is missing, the NullPointerException about it is reported first.
        val rootLayout = root as FrameLayout
        ViewBindings.findChildViewById(root, 2131362523) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362523)))
        ViewBindings.findChildViewById(root, 2131362572) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362572)))
        ViewBindings.findChildViewById(root, 2131362648) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362648)))
        ViewBindings.findChildViewById(root, 2131362643) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362643)))
        // ScrollingPagerIndicator comes from the ru.tinkoff library imported above. The binding
        // keeps it as p9, separately from the ViewPager2 found last at 2131363788.
        val p9 = ViewBindings.findChildViewById(root, 2131362662) as ScrollingPagerIndicator? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362662)))
        val p10 = ViewBindings.findChildViewById(root, 2131362663) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362663)))
        // No type cast here, because OverviewHeaderBinding.bind accepts any View. Only the view's
        // presence is checked at this level.
        val p11 = ViewBindings.findChildViewById(root, 2131362688) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362688)))
        // The nested bind performs its own lookups inside p11 and can throw in the same way. Only
        // the nested binding p12, not the raw p11, is handed to the constructor.
        val p12 = OverviewHeaderBinding.bind(p11)
        val p13 = ViewBindings.findChildViewById(root, 2131362691) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362691)))
        ViewBindings.findChildViewById(root, 2131362765) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362765)))
        ViewBindings.findChildViewById(root, 2131362797) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362797)))
        ViewBindings.findChildViewById(root, 2131362803) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362803)))
        val p14 = ViewBindings.findChildViewById(root, 2131362821) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362821)))
        ViewBindings.findChildViewById(root, 2131362825) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362825)))
        ViewBindings.findChildViewById(root, 2131362826) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362826)))
        ViewBindings.findChildViewById(root, 2131362827) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362827)))
        ViewBindings.findChildViewById(root, 2131362828) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362828)))
        ViewBindings.findChildViewById(root, 2131362829) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362829)))
        ViewBindings.findChildViewById(root, 2131362830) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362830)))
        // The NestedScrollView is stored as p15. The constraint layout that follows, ID
        // 2131363012, is also looked up by bindButtonContainer, bindResultsWithSummary and
        // bindOrderSections, each against its own root.
        val p15 = ViewBindings.findChildViewById(root, 2131362971) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362971)))
        val p16 = ViewBindings.findChildViewById(root, 2131363012) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363012)))
        val p17 = ViewBindings.findChildViewById(root, 2131363179) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363179)))
        val p18 = ViewBindings.findChildViewById(root, 2131363297) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363297)))
        // The view with ID 2131363300 is bound through StatusBlockBinding here and also in
        // bindResultsWithSummary and bindOrderSections, so all three layouts depend on the same
        // included block.
        val p19 = ViewBindings.findChildViewById(root, 2131363300) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363300)))
        val p20 = StatusBlockBinding.bind(p19)
        // The LinearLayouts at 2131363386 and 2131363388 to 2131363391 are presence and type
        // checks only. The binding holds no reference to them.
        ViewBindings.findChildViewById(root, 2131363386) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363386)))
        ViewBindings.findChildViewById(root, 2131363388) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363388)))
        ViewBindings.findChildViewById(root, 2131363389) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363389)))
        ViewBindings.findChildViewById(root, 2131363390) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363390)))
        ViewBindings.findChildViewById(root, 2131363391) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363391)))
        val p21 = ViewBindings.findChildViewById(root, 2131363513) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363513)))
        // The view with ID 2131363523 is bound through ToolbarBinding here and also in
        // bindSearchResults, bindWebView and bindResultsWithSummary.
        val p22 = ViewBindings.findChildViewById(root, 2131363523) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363523)))
        val p23 = ToolbarBinding.bind(p22)
        val p24 = ViewBindings.findChildViewById(root, 2131363529) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363529)))
        // The TextView pair 2131363585 and 2131363586 is also required by bindResultsWithSummary
        // and bindOrderSections.
        val p25 = ViewBindings.findChildViewById(root, 2131363585) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363585)))
        val p26 = ViewBindings.findChildViewById(root, 2131363586) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363586)))
        val p27 = ViewBindings.findChildViewById(root, 2131363727) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363727)))
        val p28 = ViewBindings.findChildViewById(root, 2131363730) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363730)))
        val p29 = ViewBindings.findChildViewById(root, 2131363785) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363785)))
        val p30 = ViewBindings.findChildViewById(root, 2131363788) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363788)))
        // Passes 29 arguments: the root, 25 stored views and the three nested bindings p12, p20
        // and p23 in the positions where the raw included views would otherwise go. The raw views
        // p11, p19 and p22 themselves are not passed. Reordering any p-variable here changes which
        // view lands in which binding property.
        return FragmentHotelOverviewBinding(rootLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p12, p13, p14, p15, p16, p17, p18, p20, p21, p23, p24, p25, p26, p27, p28, p29, p30)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with seven lookups, four of whose
     * results are kept.
     */
    private fun bindAmenities(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361964) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361964)))
        val p1 = ViewBindings.findChildViewById(root, 2131362194) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362194)))
        val p2 = ViewBindings.findChildViewById(root, 2131362326) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362326)))
        // ImageView 2131362558 is checked here and in bindOptionPicker, bindFilterForm and
        // bindOptionSelector, but is stored by none of them.
        ViewBindings.findChildViewById(root, 2131362558) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362558)))
        val rootLayout = root as ConstraintLayout
        // Cast to androidx.legacy.widget.Space, the same class used in bindShimmerList for this
        // ID, while bindWebContent casts the same ID to android.widget.Space. Each cast must match
        // the class declared in its own layout or binding fails with ClassCastException.
        ViewBindings.findChildViewById(root, 2131363325) as androidx.legacy.widget.Space? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363325)))
        val p3 = ViewBindings.findChildViewById(root, 2131363451) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363451)))
        val p4 = ViewBindings.findChildViewById(root, 2131363531) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363531)))
        // rootLayout fills two constructor slots, first and fifth, so the binding reaches the root
        // through two properties that point to the same object.
        return FragmentAmenitiesBinding(rootLayout, p0, p1, p2, rootLayout, p3, p4)
    }

    /**
     * Binds a fragment layout rooted at a FrameLayout that holds an app bar, floating buttons, a
     * progress view and shimmer placeholders. Two included layouts are bound: an empty-state view
     * and a toolbar.
     */
    private fun bindSearchResults(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        // The AppBarLayout and the CoordinatorLayout below are checked but not stored. Removing
        // either from the layout breaks binding even though nothing reads them.
        ViewBindings.findChildViewById(root, 2131361909) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361909)))
        ViewBindings.findChildViewById(root, 2131362182) as CoordinatorLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362182)))
        val p0 = ViewBindings.findChildViewById(root, 2131362457) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362457)))
        val p1 = ViewBindings.findChildViewById(root, 2131362458) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362458)))
        val rootLayout = root as FrameLayout
        val p2 = ViewBindings.findChildViewById(root, 2131362511) as FloatingActionButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362511)))
        // Untyped because EmptyStateBinding.bind takes a plain View. Its own lookups run next and
        // may throw inside the nested binding.
        val p3 = ViewBindings.findChildViewById(root, 2131362594) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362594)))
        val p4 = EmptyStateBinding.bind(p3)
        // Both a FloatingActionButton (p2) and an ExtendedFloatingActionButton (p5) are required,
        // so the layout must declare both kinds.
        val p5 = ViewBindings.findChildViewById(root, 2131362851) as ExtendedFloatingActionButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362851)))
        val p6 = ViewBindings.findChildViewById(root, 2131363088) as ProgressView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363088)))
        // A ShimmerRecyclerView from the app's shimmer utilities and a ShimmerFrameLayout from the
        // imported shimmer library are both kept, as p7 and p8.
        val p7 = ViewBindings.findChildViewById(root, 2131363224) as ShimmerRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363224)))
        val p8 = ViewBindings.findChildViewById(root, 2131363294) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363294)))
        val p9 = ViewBindings.findChildViewById(root, 2131363523) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363523)))
        val p10 = ToolbarBinding.bind(p9)
        // Ten arguments. The nested bindings p4 and p10 stand in for the raw included views p3 and
        // p9.
        return FragmentSearchResultsBinding(rootLayout, p0, p1, p2, p4, p5, p6, p7, p8, p10)
    }

    /**
     * Binds a fragment layout whose root must be a LinearLayout. The root is cast only inside the
     * return expression, so all nine lookups run before the root type is checked.
     */
    private fun bindSelectList(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361912) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361912)))
        val p1 = ViewBindings.findChildViewById(root, 2131362194) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362194)))
        val p2 = ViewBindings.findChildViewById(root, 2131362474) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362474)))
        ViewBindings.findChildViewById(root, 2131362661) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362661)))
        // The RecyclerView with ID 2131363275 is required but not kept. bindFilterForm also checks
        // this ID without keeping it.
        ViewBindings.findChildViewById(root, 2131363275) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363275)))
        val p3 = ViewBindings.findChildViewById(root, 2131363451) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363451)))
        val p4 = ViewBindings.findChildViewById(root, 2131363530) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363530)))
        ViewBindings.findChildViewById(root, 2131363531) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363531)))
        ViewBindings.findChildViewById(root, 2131363609) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363609)))
        // The argument order differs from the other methods here: the ImageView p1 comes first and
        // the root LinearLayout second, followed by p3, p4, p2 and p0. When changing this line,
        // match each position to the constructor's parameters and not to the numbering of the
        // p-variables.
        return FragmentSelectListBinding(p1, root as LinearLayout, p3, p4, p2, p0)
    }

    /**
     * Binds a fragment layout rooted at a LinearLayout with three option rows. Each row is
     * represented by an ImageView (p3 to p5) and a ConstraintLayout (p6 to p8). The button, close
     * image and container IDs are the same as in bindOptionSelector, but the row IDs differ, so
     * the two methods cannot share one layout.
     */
    private fun bindOptionPicker(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362066) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362066)))
        val p1 = ViewBindings.findChildViewById(root, 2131362194) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362194)))
        val p2 = ViewBindings.findChildViewById(root, 2131362218) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362218)))
        ViewBindings.findChildViewById(root, 2131362558) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362558)))
        // The TextView 2131362562 and the three TextViews at 2131363743, 2131363744 and 2131363748
        // are checked but not stored. The binding gives no direct access to this text.
        ViewBindings.findChildViewById(root, 2131362562) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362562)))
        val p3 = ViewBindings.findChildViewById(root, 2131362736) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362736)))
        val p4 = ViewBindings.findChildViewById(root, 2131362737) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362737)))
        val p5 = ViewBindings.findChildViewById(root, 2131362741) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362741)))
        val p6 = ViewBindings.findChildViewById(root, 2131363189) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363189)))
        val p7 = ViewBindings.findChildViewById(root, 2131363190) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363190)))
        val p8 = ViewBindings.findChildViewById(root, 2131363194) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363194)))
        ViewBindings.findChildViewById(root, 2131363743) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363743)))
        ViewBindings.findChildViewById(root, 2131363744) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363744)))
        ViewBindings.findChildViewById(root, 2131363748) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363748)))
        // The root cast to LinearLayout happens last, inside the return. Ten arguments follow the
        // p-variables in numeric order.
        return FragmentOptionPickerBinding(root as LinearLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8)
    }

    /**
     * Binds an activity's layout and not a fragment's. The root view comes from
     * RootViewFinder.findRootView and is then cast to ConstraintLayout after the first lookup.
     */
    private fun bindMainActivity(binding: Any): Any {
        val activity = binding as ComponentActivity
        val root = RootViewFinder.findRootView(activity)
        // BottomNavigationView from the Material library is looked up first, so a layout that
        // lacks it fails before the root type is checked.
        val p0 = ViewBindings.findChildViewById(root, 2131361975) as BottomNavigationView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361975)))
        val rootLayout = root as ConstraintLayout
        val p1 = ViewBindings.findChildViewById(root, 2131362224) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362224)))
        // A presence check with no type cast: any view type with this ID satisfies it, and its
        // result is dropped.
        ViewBindings.findChildViewById(root, 2131362329) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362329)))
        val p2 = ViewBindings.findChildViewById(root, 2131362462) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362462)))
        ViewBindings.findChildViewById(root, 2131362488) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362488)))
        // Only the root, the navigation view, one FrameLayout and one TextView are exposed. The
        // second FrameLayout at 2131362488 is checked but not kept.
        return ActivityMainBinding(rootLayout, p0, p1, p2)
    }

    /**
     * Binds the longest fragment layout in this class, rooted at a CoordinatorLayout with an
     * AppBarLayout and a CollapsingToolbarLayout. Many IDs in the block from 2131361978 to
     * 2131362028 are consecutive. Roughly half of them are only checked, while the rest are kept
     * as p2 to p26 for the constructor.
     */
    private fun bindCollapsingDetails(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361904) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361904)))
        val p1 = ViewBindings.findChildViewById(root, 2131361932) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361932)))
        val p2 = ViewBindings.findChildViewById(root, 2131361978) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361978)))
        val p3 = ViewBindings.findChildViewById(root, 2131361979) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361979)))
        val p4 = ViewBindings.findChildViewById(root, 2131361980) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361980)))
        // The ImageViews from 2131361981 to 2131361984 and from 2131361989 to 2131361993, the
        // TextViews 2131361994 to 2131361997 and the ConstraintLayouts 2131361998 to 2131362006
        // are all checked but discarded. Only their presence and type matter to binding.
        ViewBindings.findChildViewById(root, 2131361981) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361981)))
        ViewBindings.findChildViewById(root, 2131361982) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361982)))
        ViewBindings.findChildViewById(root, 2131361983) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361983)))
        ViewBindings.findChildViewById(root, 2131361984) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361984)))
        val p5 = ViewBindings.findChildViewById(root, 2131361985) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361985)))
        val p6 = ViewBindings.findChildViewById(root, 2131361986) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361986)))
        val p7 = ViewBindings.findChildViewById(root, 2131361987) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361987)))
        val p8 = ViewBindings.findChildViewById(root, 2131361988) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361988)))
        ViewBindings.findChildViewById(root, 2131361989) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361989)))
        ViewBindings.findChildViewById(root, 2131361991) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361991)))
        ViewBindings.findChildViewById(root, 2131361992) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361992)))
        ViewBindings.findChildViewById(root, 2131361993) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361993)))
        ViewBindings.findChildViewById(root, 2131361994) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361994)))
        ViewBindings.findChildViewById(root, 2131361995) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361995)))
        ViewBindings.findChildViewById(root, 2131361996) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361996)))
        ViewBindings.findChildViewById(root, 2131361997) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361997)))
        ViewBindings.findChildViewById(root, 2131361998) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361998)))
        ViewBindings.findChildViewById(root, 2131361999) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361999)))
        ViewBindings.findChildViewById(root, 2131362000) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362000)))
        ViewBindings.findChildViewById(root, 2131362001) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362001)))
        val p9 = ViewBindings.findChildViewById(root, 2131362002) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362002)))
        ViewBindings.findChildViewById(root, 2131362003) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362003)))
        ViewBindings.findChildViewById(root, 2131362004) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362004)))
        ViewBindings.findChildViewById(root, 2131362005) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362005)))
        ViewBindings.findChildViewById(root, 2131362006) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362006)))
        // Four CardViews with consecutive IDs are kept as p10 to p13, and eight TextViews that
        // follow are kept as p14 to p21. 2131362012 and 2131362017 are skipped in the lookup
        // sequence, so the layout is not required to contain them.
        val p10 = ViewBindings.findChildViewById(root, 2131362007) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362007)))
        val p11 = ViewBindings.findChildViewById(root, 2131362008) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362008)))
        val p12 = ViewBindings.findChildViewById(root, 2131362009) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362009)))
        val p13 = ViewBindings.findChildViewById(root, 2131362010) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362010)))
        val p14 = ViewBindings.findChildViewById(root, 2131362011) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362011)))
        val p15 = ViewBindings.findChildViewById(root, 2131362013) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362013)))
        val p16 = ViewBindings.findChildViewById(root, 2131362014) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362014)))
        val p17 = ViewBindings.findChildViewById(root, 2131362015) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362015)))
        val p18 = ViewBindings.findChildViewById(root, 2131362016) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362016)))
        val p19 = ViewBindings.findChildViewById(root, 2131362018) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362018)))
        val p20 = ViewBindings.findChildViewById(root, 2131362019) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362019)))
        val p21 = ViewBindings.findChildViewById(root, 2131362020) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362020)))
        ViewBindings.findChildViewById(root, 2131362021) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362021)))
        val p22 = ViewBindings.findChildViewById(root, 2131362022) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362022)))
        ViewBindings.findChildViewById(root, 2131362023) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362023)))
        ViewBindings.findChildViewById(root, 2131362024) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362024)))
        val p23 = ViewBindings.findChildViewById(root, 2131362025) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362025)))
        val p24 = ViewBindings.findChildViewById(root, 2131362026) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362026)))
        val p25 = ViewBindings.findChildViewById(root, 2131362027) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362027)))
        // The NestedScrollView p26 is the last view from the consecutive block that the
        // constructor receives.
        val p26 = ViewBindings.findChildViewById(root, 2131362028) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362028)))
        ViewBindings.findChildViewById(root, 2131362158) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362158)))
        // The root cast to CoordinatorLayout comes after 50 lookups. A wrong root type is reported
        // only when all of those views are present and correctly typed.
        val rootLayout = root as CoordinatorLayout
        // The CollapsingToolbarLayout is required but not kept, although the AppBarLayout p0 that
        // usually hosts it is kept.
        ViewBindings.findChildViewById(root, 2131362205) as CollapsingToolbarLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362205)))
        ViewBindings.findChildViewById(root, 2131362216) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362216)))
        val p27 = ViewBindings.findChildViewById(root, 2131362450) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362450)))
        val p28 = ViewBindings.findChildViewById(root, 2131362528) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362528)))
        ViewBindings.findChildViewById(root, 2131362532) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362532)))
        ViewBindings.findChildViewById(root, 2131362639) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362639)))
        ViewBindings.findChildViewById(root, 2131362640) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362640)))
        val p29 = ViewBindings.findChildViewById(root, 2131362699) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362699)))
        ViewBindings.findChildViewById(root, 2131362779) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362779)))
        ViewBindings.findChildViewById(root, 2131362780) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362780)))
        ViewBindings.findChildViewById(root, 2131363182) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363182)))
        val p30 = ViewBindings.findChildViewById(root, 2131363449) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363449)))
        ViewBindings.findChildViewById(root, 2131363462) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363462)))
        ViewBindings.findChildViewById(root, 2131363463) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363463)))
        ViewBindings.findChildViewById(root, 2131363499) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363499)))
        val p31 = ViewBindings.findChildViewById(root, 2131363583) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363583)))
        val p32 = ViewBindings.findChildViewById(root, 2131363584) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363584)))
        val p33 = ViewBindings.findChildViewById(root, 2131363618) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363618)))
        // The ConstraintLayout p34 and the TextViews p35 and p36 with consecutive IDs are the last
        // views passed to the constructor.
        val p34 = ViewBindings.findChildViewById(root, 2131363627) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363627)))
        val p35 = ViewBindings.findChildViewById(root, 2131363628) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363628)))
        val p36 = ViewBindings.findChildViewById(root, 2131363629) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363629)))
        // Passes 38 arguments: the root followed by p0 to p36 in order. Adding a required view in
        // the layout means inserting a lookup and shifting its position in this list to match the
        // constructor.
        return FragmentCollapsingDetailsBinding(rootLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout that holds a ShimmerRecyclerView (p4),
     * a button, a FrameLayout, an ImageView, a LinearLayout and a TextView. ImageView 2131362661
     * and the spacer are checked but not kept.
     */
    private fun bindShimmerList(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362072) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362072)))
        // The view with ID 2131362076 must be a FrameLayout here and in bindMessageAction and
        // bindFilterForm, but a LinearLayout in bindRefreshableList. The expected type depends on
        // which layout is being bound.
        val p1 = ViewBindings.findChildViewById(root, 2131362076) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362076)))
        val p2 = ViewBindings.findChildViewById(root, 2131362193) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362193)))
        ViewBindings.findChildViewById(root, 2131362661) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362661)))
        val p3 = ViewBindings.findChildViewById(root, 2131362774) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362774)))
        val p4 = ViewBindings.findChildViewById(root, 2131363120) as ShimmerRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363120)))
        ViewBindings.findChildViewById(root, 2131363325) as androidx.legacy.widget.Space? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363325)))
        // TextView 2131363499 is stored here and in bindRefreshableList but only checked in
        // bindCollapsingDetails and bindTabbedList.
        val p5 = ViewBindings.findChildViewById(root, 2131363499) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363499)))
        // Seven arguments, with the root cast deferred into the return expression.
        return FragmentShimmerListBinding(root as ConstraintLayout, p0, p1, p2, p3, p4, p5)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with a Guideline, an appcompat Toolbar
     * and a RecyclerView. The Guideline and the Toolbar are required but not kept.
     */
    private fun bindToolbarList(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        // ImageView 2131361932 is kept by five methods: this one and bindCollapsingDetails,
        // bindRefreshableList, bindTabbedList, bindCodeInput and bindWebContent check it too. Each
        // of those layouts must therefore contain an ImageView under this ID.
        val p0 = ViewBindings.findChildViewById(root, 2131361932) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361932)))
        ViewBindings.findChildViewById(root, 2131362159) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362159)))
        val rootLayout = root as ConstraintLayout
        ViewBindings.findChildViewById(root, 2131362553) as Guideline? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362553)))
        val p1 = ViewBindings.findChildViewById(root, 2131363240) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363240)))
        // Cast to androidx.appcompat.widget.Toolbar. A platform android.widget.Toolbar with this
        // ID would fail the cast.
        ViewBindings.findChildViewById(root, 2131363400) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363400)))
        val p2 = ViewBindings.findChildViewById(root, 2131363621) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363621)))
        val p3 = ViewBindings.findChildViewById(root, 2131363622) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
        val p4 = ViewBindings.findChildViewById(root, 2131363624) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363624)))
        // The root fills both the first and the third constructor slots, as in bindAmenities. The
        // ConstraintLayout at 2131362159 is checked but not the one passed second.
        return FragmentToolbarListBinding(rootLayout, p0, rootLayout, p1, p2, p3, p4)
    }

    /**
     * Binds a small fragment layout rooted at a ConstraintLayout. Only the root, one OLTButton and
     * one FrameLayout reach the binding, while an ImageView, a ConstraintLayout, a Chip and two
     * TextViews are checked but dropped.
     */
    private fun bindButtonContainer(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362070) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362070)))
        val rootLayout = root as ConstraintLayout
        // FrameLayout 2131362486 is also required by bindHotelOverview and bindCodeInput, but only
        // this method keeps it.
        val p1 = ViewBindings.findChildViewById(root, 2131362486) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362486)))
        ViewBindings.findChildViewById(root, 2131362631) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362631)))
        ViewBindings.findChildViewById(root, 2131363012) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363012)))
        ViewBindings.findChildViewById(root, 2131363047) as Chip? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363047)))
        ViewBindings.findChildViewById(root, 2131363443) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363443)))
        ViewBindings.findChildViewById(root, 2131363455) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363455)))
        // The root is passed twice, first and third, with the button and the FrameLayout in
        // between.
        return FragmentButtonContainerBinding(rootLayout, p0, rootLayout, p1)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout that holds two TextViews, a button, a
     * NestedScrollView and an included top bar. The FrameLayout and the scroll view are checked
     * without being kept.
     */
    private fun bindMessageAction(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361901) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361901)))
        ViewBindings.findChildViewById(root, 2131362076) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362076)))
        val p1 = ViewBindings.findChildViewById(root, 2131362455) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362455)))
        val p2 = ViewBindings.findChildViewById(root, 2131363096) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363096)))
        ViewBindings.findChildViewById(root, 2131363252) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363252)))
        // Untyped lookup followed by TopBarBinding.bind. The nested binding, not this view, is the
        // last constructor argument.
        val p3 = ViewBindings.findChildViewById(root, 2131363524) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363524)))
        val p4 = TopBarBinding.bind(p3)
        // The root cast happens inside the return. A wrong root type surfaces only after the
        // nested TopBarBinding has been built.
        return FragmentMessageActionBinding(root as ConstraintLayout, p0, p1, p2, p4)
    }

    /**
     * Binds a fragment layout rooted at a LinearLayout holding a toolbar and a WebView. Because
     * the toolbar lookup comes first, a layout missing both reports the toolbar ID.
     */
    private fun bindWebView(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131363523) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363523)))
        val p1 = ToolbarBinding.bind(p0)
        // The platform WebView with ID 2131363792 is also kept by bindWebContent, where the root
        // is a ConstraintLayout rather than a LinearLayout.
        val p2 = ViewBindings.findChildViewById(root, 2131363792) as WebView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363792)))
        // Three arguments: the root, the nested toolbar binding and the WebView.
        return FragmentWebViewBinding(root as LinearLayout, p1, p2)
    }

    /**
     * Binds a fragment layout rooted at a LinearLayout with a single required ShimmerRecyclerView.
     * If that view is missing or of another type, binding fails before the root is cast.
     */
    private fun bindShimmerRecycler(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131363128) as ShimmerRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363128)))
        return FragmentShimmerRecyclerBinding(root as LinearLayout, p0)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with a content LinearLayout, a
     * NestedScrollView and an included top bar. The scroll view, ID 2131363252 as in
     * bindMessageAction, is checked but not kept.
     */
    private fun bindScrollContent(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131363144) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363144)))
        ViewBindings.findChildViewById(root, 2131363252) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363252)))
        val p1 = ViewBindings.findChildViewById(root, 2131363524) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363524)))
        val p2 = TopBarBinding.bind(p1)
        // Three arguments: the root, the LinearLayout p0 and the nested TopBarBinding p2.
        return FragmentScrollContentBinding(root as ConstraintLayout, p0, p2)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout that holds two state containers, an
     * included empty state, a LinearLayout, a RecyclerView and a TextView. The ShimmerFrameLayout
     * and the FrameLayout at 2131363525 are checked but not stored.
     */
    private fun bindStatesList(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362750) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362750)))
        val p1 = ViewBindings.findChildViewById(root, 2131362751) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362751)))
        // The empty-state view here has ID 2131362965, while bindSearchResults binds
        // EmptyStateBinding from 2131362594. The same nested binding class serves two different
        // include IDs.
        val p2 = ViewBindings.findChildViewById(root, 2131362965) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362965)))
        val p3 = EmptyStateBinding.bind(p2)
        val p4 = ViewBindings.findChildViewById(root, 2131363087) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363087)))
        val p5 = ViewBindings.findChildViewById(root, 2131363132) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363132)))
        ViewBindings.findChildViewById(root, 2131363306) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363306)))
        ViewBindings.findChildViewById(root, 2131363525) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363525)))
        val p6 = ViewBindings.findChildViewById(root, 2131363767) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363767)))
        // Seven arguments. The EmptyStateBinding p3 takes the slot after the two state containers,
        // and the raw view p2 is not passed.
        return FragmentStatesListBinding(root as ConstraintLayout, p0, p1, p3, p4, p5, p6)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with a ViewPager2 and its
     * ViewPagerIndicator, several MaterialCardView and TextView pairs, recycler views, a
     * TicketTypeView and one included card. Unlike the other includes, the card is not bound
     * through a bind function: its children are checked here and its binding is built by calling
     * the constructor directly.
     */
    private fun bindTicketDetails(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361955) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361955)))
        val p1 = ViewBindings.findChildViewById(root, 2131361956) as ViewPager2? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361956)))
        val p2 = ViewBindings.findChildViewById(root, 2131362067) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362067)))
        val p3 = ViewBindings.findChildViewById(root, 2131362209) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362209)))
        // The MaterialCardView is looked up before the TextViews with lower IDs, so lookup order
        // here is not ascending by ID. For each card, only the TextView with the higher ID (p5,
        // p7, p9 and so on) is kept, and the one before it is only checked.
        val p4 = ViewBindings.findChildViewById(root, 2131362240) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362240)))
        ViewBindings.findChildViewById(root, 2131362238) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362238)))
        val p5 = ViewBindings.findChildViewById(root, 2131362239) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362239)))
        val p6 = ViewBindings.findChildViewById(root, 2131362261) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362261)))
        ViewBindings.findChildViewById(root, 2131362259) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362259)))
        val p7 = ViewBindings.findChildViewById(root, 2131362260) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362260)))
        val p8 = ViewBindings.findChildViewById(root, 2131362288) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362288)))
        ViewBindings.findChildViewById(root, 2131362285) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362285)))
        val p9 = ViewBindings.findChildViewById(root, 2131362286) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362286)))
        val p10 = ViewBindings.findChildViewById(root, 2131362305) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362305)))
        ViewBindings.findChildViewById(root, 2131362303) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362303)))
        val p11 = ViewBindings.findChildViewById(root, 2131362304) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362304)))
        val p12 = ViewBindings.findChildViewById(root, 2131362570) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362570)))
        val p13 = ViewBindings.findChildViewById(root, 2131362587) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362587)))
        ViewBindings.findChildViewById(root, 2131362585) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362585)))
        val p14 = ViewBindings.findChildViewById(root, 2131362586) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362586)))
        val p15 = ViewBindings.findChildViewById(root, 2131362593) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362593)))
        val p16 = ViewBindings.findChildViewById(root, 2131362595) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362595)))
        // ViewPagerIndicator is a view from this app's own views package, distinct from the
        // ScrollingPagerIndicator used in bindHotelOverview.
        val p17 = ViewBindings.findChildViewById(root, 2131362650) as ViewPagerIndicator? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362650)))
        ViewBindings.findChildViewById(root, 2131362628) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362628)))
        val p18 = ViewBindings.findChildViewById(root, 2131362793) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362793)))
        ViewBindings.findChildViewById(root, 2131362790) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362790)))
        val p19 = ViewBindings.findChildViewById(root, 2131362792) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362792)))
        // The eight CardViews from 2131362809 to 2131362824 are checked and discarded. None of
        // them reach the binding.
        ViewBindings.findChildViewById(root, 2131362809) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362809)))
        ViewBindings.findChildViewById(root, 2131362810) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362810)))
        ViewBindings.findChildViewById(root, 2131362811) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362811)))
        ViewBindings.findChildViewById(root, 2131362812) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362812)))
        ViewBindings.findChildViewById(root, 2131362818) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362818)))
        ViewBindings.findChildViewById(root, 2131362820) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362820)))
        ViewBindings.findChildViewById(root, 2131362822) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362822)))
        ViewBindings.findChildViewById(root, 2131362824) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362824)))
        val p20 = ViewBindings.findChildViewById(root, 2131362833) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362833)))
        val p21 = ViewBindings.findChildViewById(root, 2131362834) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362834)))
        ViewBindings.findChildViewById(root, 2131362847) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362847)))
        val p22 = ViewBindings.findChildViewById(root, 2131362953) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362953)))
        val p23 = ViewBindings.findChildViewById(root, 2131363129) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363129)))
        val p24 = ViewBindings.findChildViewById(root, 2131363295) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363295)))
        // Untyped lookup of the included card. The lines after it search inside this view instead
        // of the fragment root.
        val p25 = ViewBindings.findChildViewById(root, 2131363355) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363355)))
        // Views inside the included card are looked up in the card itself
        val p26 = ViewBindings.findChildViewById(p25, 2131361977) as Chip? ?: throw NullPointerException("Missing required view with ID: ".plus(p25.resources.getResourceName(2131361977)))
        // The ImageButton, the ShapeableImageView and the ImageView inside the card are presence
        // and type checks only. The error message uses the card's resources, which come from the
        // same context as the root's.
        ViewBindings.findChildViewById(p25, 2131362623) as ImageButton? ?: throw NullPointerException("Missing required view with ID: ".plus(p25.resources.getResourceName(2131362623)))
        ViewBindings.findChildViewById(p25, 2131363356) as ShapeableImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(p25.resources.getResourceName(2131363356)))
        ViewBindings.findChildViewById(p25, 2131363358) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(p25.resources.getResourceName(2131363358)))
        // Builds the nested binding by hand: the card view itself must be a ConstraintLayout, the
        // Chip p26 is its only stored child, and the integer 10 is passed through unchanged as the
        // third argument. If the card's root type changes, this cast throws ClassCastException.
        val p27 = PreviewCardBinding(p25 as ConstraintLayout, p26, 10)
        ViewBindings.findChildViewById(root, 2131363465) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363465)))
        val p28 = ViewBindings.findChildViewById(root, 2131363521) as CardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363521)))
        val p29 = ViewBindings.findChildViewById(root, 2131363546) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363546)))
        ViewBindings.findChildViewById(root, 2131363544) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363544)))
        val p30 = ViewBindings.findChildViewById(root, 2131363545) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363545)))
        val p31 = ViewBindings.findChildViewById(root, 2131363554) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363554)))
        val p32 = ViewBindings.findChildViewById(root, 2131363555) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363555)))
        // TicketTypeView is the last lookup. A layout missing it fails only after the card binding
        // has already been built.
        val p33 = ViewBindings.findChildViewById(root, 2131363574) as TicketTypeView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363574)))
        // Passes 33 arguments. The hand-built card binding p27 takes the place of the raw card
        // view p25 and its Chip p26, and p28 to p33 follow it.
        return FragmentTicketDetailsBinding(root as ConstraintLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p27, p28, p29, p30, p31, p32, p33)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with a TopEdgeSwipeRefreshLayout around
     * a ShimmerRecyclerView, a SwipeHideView and several TextViews. All ten lookups are kept.
     */
    private fun bindRefreshableList(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361814) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361814)))
        val p1 = ViewBindings.findChildViewById(root, 2131361932) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361932)))
        // Here the view with ID 2131362076 must be a LinearLayout, unlike the FrameLayout expected
        // under the same ID in bindShimmerList, bindMessageAction and bindFilterForm.
        val p2 = ViewBindings.findChildViewById(root, 2131362076) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362076)))
        val p3 = ViewBindings.findChildViewById(root, 2131362535) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362535)))
        val p4 = ViewBindings.findChildViewById(root, 2131363027) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363027)))
        val p5 = ViewBindings.findChildViewById(root, 2131363120) as ShimmerRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363120)))
        // The cast is to TopEdgeSwipeRefreshLayout. bindTabbedList casts the same ID to
        // SwipeRefreshLayout, so each layout's declared class decides which cast succeeds.
        val p6 = ViewBindings.findChildViewById(root, 2131363140) as TopEdgeSwipeRefreshLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363140)))
        val p7 = ViewBindings.findChildViewById(root, 2131363378) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363378)))
        val p8 = ViewBindings.findChildViewById(root, 2131363397) as SwipeHideView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363397)))
        val p9 = ViewBindings.findChildViewById(root, 2131363499) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363499)))
        // Eleven arguments: the root cast inside the return, followed by p0 to p9 in order.
        return FragmentRefreshableListBinding(root as ConstraintLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout holding a RecyclerView and an included
     * top bar.
     */
    private fun bindRecyclerContent(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        // ID 2131363120 is cast to RecyclerView here, to ShimmerRecyclerView in bindShimmerList
        // and bindRefreshableList, and to RecyclerView again in bindButtonList.
        val p0 = ViewBindings.findChildViewById(root, 2131363120) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363120)))
        val p1 = ViewBindings.findChildViewById(root, 2131363524) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363524)))
        val p2 = TopBarBinding.bind(p1)
        // Three arguments; the nested TopBarBinding p2 replaces the raw include p1.
        return FragmentRecyclerContentBinding(root as ConstraintLayout, p0, p2)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with two InputText fields, an OLTButton
     * and an included top bar. All of these views are kept.
     */
    private fun bindTwoInputsForm(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362265) as InputText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362265)))
        val p1 = ViewBindings.findChildViewById(root, 2131363022) as InputText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363022)))
        val p2 = ViewBindings.findChildViewById(root, 2131363245) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363245)))
        val p3 = ViewBindings.findChildViewById(root, 2131363524) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363524)))
        val p4 = TopBarBinding.bind(p3)
        // Five arguments. The two InputText fields come first, as p0 and p1, followed by the
        // button and the nested top bar binding.
        return FragmentTwoInputsFormBinding(root as ConstraintLayout, p0, p1, p2, p4)
    }

    /**
     * Delegates to FragmentPlainBinding.bind, so the required children and any exception on a
     * missing view are determined by that function and not by lookups in this class.
     */
    private fun bindPlain(binding: Any): Any {
        val fragment = binding as Fragment
        // requireView still applies here: a fragment without a view throws IllegalStateException
        // before bind is reached.
        return FragmentPlainBinding.bind(fragment.requireView())
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with two ShimmerRecyclerViews under a
     * SwipeRefreshLayout and a TabLayout. The trailing TextView is required but not stored.
     */
    private fun bindTabbedList(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361932) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361932)))
        // Two ShimmerRecyclerViews with different IDs are kept as p1 and p2, so the binding
        // exposes both lists separately.
        val p1 = ViewBindings.findChildViewById(root, 2131363123) as ShimmerRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363123)))
        val p2 = ViewBindings.findChildViewById(root, 2131363131) as ShimmerRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363131)))
        val p3 = ViewBindings.findChildViewById(root, 2131363140) as SwipeRefreshLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363140)))
        // TabLayout comes from the Material library; a platform tab widget with this ID would fail
        // the cast.
        val p4 = ViewBindings.findChildViewById(root, 2131363410) as TabLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363410)))
        ViewBindings.findChildViewById(root, 2131363499) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363499)))
        // Six arguments, with the root cast inside the return.
        return FragmentTabbedListBinding(root as ConstraintLayout, p0, p1, p2, p3, p4)
    }

    /**
     * Binds an activity layout. The root comes from RootViewFinder.findRootView, as in
     * bindMainActivity.
     */
    private fun bindContainerActivity(binding: Any): Any {
        val activity = binding as ComponentActivity
        val root = RootViewFinder.findRootView(activity)
        // Unlike most methods, the root is cast before any lookup, so a root of the wrong type
        // fails before any child is checked.
        val rootLayout = root as ConstraintLayout
        val p0 = ViewBindings.findChildViewById(root, 2131363029) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363029)))
        ViewBindings.findChildViewById(root, 2131363600) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363600)))
        // Only the root and the LinearLayout p0 are passed. The TextView at 2131363600 is checked
        // and dropped.
        return ActivityContainerBinding(rootLayout, p0)
    }

    /**
     * Binds a fragment layout rooted at a LinearLayout with four EditTexts, a MaterialButton,
     * nested ConstraintLayouts, a ScrollView, two TableLayouts and a TableRow. Most of the
     * structural views are only checked, while the inputs and a few TextViews are kept.
     */
    private fun bindCodeInput(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        ViewBindings.findChildViewById(root, 2131361905) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361905)))
        val p0 = ViewBindings.findChildViewById(root, 2131361932) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361932)))
        // The cast is to MaterialButton and not to OLTButton, which most other methods use for
        // their buttons.
        val p1 = ViewBindings.findChildViewById(root, 2131362059) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362059)))
        ViewBindings.findChildViewById(root, 2131362161) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362161)))
        ViewBindings.findChildViewById(root, 2131362170) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362170)))
        // The root cast to LinearLayout comes after five lookups and before the EditTexts.
        val rootLayout = root as LinearLayout
        // The four EditTexts have consecutive IDs and are kept in ascending order as p2 to p5. The
        // constructor receives them in that same order.
        val p2 = ViewBindings.findChildViewById(root, 2131362380) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362380)))
        val p3 = ViewBindings.findChildViewById(root, 2131362381) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362381)))
        val p4 = ViewBindings.findChildViewById(root, 2131362382) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362382)))
        val p5 = ViewBindings.findChildViewById(root, 2131362383) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362383)))
        ViewBindings.findChildViewById(root, 2131362486) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362486)))
        // A presence check with no type cast: any view with this ID is accepted, and the result is
        // dropped.
        ViewBindings.findChildViewById(root, 2131362725) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362725)))
        val p6 = ViewBindings.findChildViewById(root, 2131362814) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362814)))
        ViewBindings.findChildViewById(root, 2131363028) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363028)))
        ViewBindings.findChildViewById(root, 2131363396) as ScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363396)))
        ViewBindings.findChildViewById(root, 2131363512) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363512)))
        // Two TableLayouts and a TableRow are required but not stored. bindTableDetails keeps
        // TableLayouts with the neighbouring IDs 2131363515 and 2131363516.
        ViewBindings.findChildViewById(root, 2131363514) as TableLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363514)))
        ViewBindings.findChildViewById(root, 2131363517) as TableLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363517)))
        ViewBindings.findChildViewById(root, 2131363556) as TableRow? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363556)))
        val p7 = ViewBindings.findChildViewById(root, 2131363671) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363671)))
        ViewBindings.findChildViewById(root, 2131363673) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363673)))
        val p8 = ViewBindings.findChildViewById(root, 2131363683) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363683)))
        val p9 = ViewBindings.findChildViewById(root, 2131363686) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363686)))
        // Eleven arguments: the root, the ImageView, the button, the four EditTexts, the
        // ConstraintLayout p6 and the TextViews p7 to p9.
        return FragmentCodeInputBinding(rootLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with a MaterialButton, an ImageView,
     * two TableLayouts and a run of TextViews. Apart from the TextView at 2131363631 and the
     * ConstraintLayout at 2131362814, every view found is kept.
     */
    private fun bindTableDetails(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362047) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362047)))
        val p1 = ViewBindings.findChildViewById(root, 2131362703) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362703)))
        // ConstraintLayout 2131362814 is checked here but kept in bindCodeInput. The same ID plays
        // a different role in each binding.
        ViewBindings.findChildViewById(root, 2131362814) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362814)))
        val p2 = ViewBindings.findChildViewById(root, 2131363515) as TableLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363515)))
        val p3 = ViewBindings.findChildViewById(root, 2131363516) as TableLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363516)))
        ViewBindings.findChildViewById(root, 2131363631) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363631)))
        // The seven TextViews p4 to p10 are passed in ascending ID order. The constructor position
        // is the only thing that separates them.
        val p4 = ViewBindings.findChildViewById(root, 2131363632) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363632)))
        val p5 = ViewBindings.findChildViewById(root, 2131363672) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363672)))
        val p6 = ViewBindings.findChildViewById(root, 2131363674) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363674)))
        val p7 = ViewBindings.findChildViewById(root, 2131363675) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363675)))
        val p8 = ViewBindings.findChildViewById(root, 2131363676) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363676)))
        val p9 = ViewBindings.findChildViewById(root, 2131363684) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363684)))
        val p10 = ViewBindings.findChildViewById(root, 2131363685) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363685)))
        // Twelve arguments, with the root cast inside the return.
        return FragmentTableDetailsBinding(root as ConstraintLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with an ImageView and a WebView. A
     * ConstraintLayout and a Space are checked but not kept.
     */
    private fun bindWebContent(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361932) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361932)))
        ViewBindings.findChildViewById(root, 2131362220) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362220)))
        // Here ID 2131363325 is cast to android.widget.Space, whereas bindAmenities and
        // bindShimmerList cast it to androidx.legacy.widget.Space. The class declared in each
        // layout must match its own cast.
        ViewBindings.findChildViewById(root, 2131363325) as Space? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363325)))
        val p1 = ViewBindings.findChildViewById(root, 2131363792) as WebView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363792)))
        // Three arguments: the root, the ImageView and the WebView.
        return FragmentWebContentBinding(root as ConstraintLayout, p0, p1)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout that includes a status block, an
     * overlay panel, a toolbar and a summary panel. The summary panel's children are looked up
     * inside the panel and assembled into a BottomSummaryBinding by its constructor, which holds
     * three InfoRowBinding rows.
     */
    private fun bindResultsWithSummary(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        // Unlike bindSearchResults, which only checks the AppBarLayout with this ID, this method
        // keeps it as p0.
        val p0 = ViewBindings.findChildViewById(root, 2131361909) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361909)))
        val p1 = ViewBindings.findChildViewById(root, 2131362045) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362045)))
        ViewBindings.findChildViewById(root, 2131362182) as CoordinatorLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362182)))
        // The root is cast after three lookups. The CoordinatorLayout 2131362182 checked just
        // before it is therefore a descendant of this root, not the root itself.
        val rootLayout = root as ConstraintLayout
        ViewBindings.findChildViewById(root, 2131362803) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362803)))
        val p2 = ViewBindings.findChildViewById(root, 2131363012) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363012)))
        val p3 = ViewBindings.findChildViewById(root, 2131363161) as FloatingActionButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363161)))
        ViewBindings.findChildViewById(root, 2131363175) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363175)))
        val p4 = ViewBindings.findChildViewById(root, 2131363232) as ShimmerRecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363232)))
        val p5 = ViewBindings.findChildViewById(root, 2131363300) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363300)))
        // Same status-block include and ID as in bindHotelOverview and bindOrderSections.
        val p6 = StatusBlockBinding.bind(p5)
        val p7 = ViewBindings.findChildViewById(root, 2131363322) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363322)))
        val p8 = ViewBindings.findChildViewById(root, 2131363323) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363323)))
        // OverlayPanelBinding.bind runs its own lookups inside p8. The raw view is not passed on.
        val p9 = OverlayPanelBinding.bind(p8)
        ViewBindings.findChildViewById(root, 2131363486) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363486)))
        val p10 = ViewBindings.findChildViewById(root, 2131363523) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363523)))
        val p11 = ToolbarBinding.bind(p10)
        val p12 = ViewBindings.findChildViewById(root, 2131363585) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363585)))
        val p13 = ViewBindings.findChildViewById(root, 2131363586) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363586)))
        // Untyped lookup of the summary panel. The panel is cast to LinearLayout only when the
        // BottomSummaryBinding is constructed below, after all of its children have passed.
        val p14 = ViewBindings.findChildViewById(root, 2131363776) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363776)))
        // Views inside the included summary panel are looked up in the panel itself
        val p15 = ViewBindings.findChildViewById(p14, 2131361874) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131361874)))
        // Three InfoRowBinding instances, from IDs 2131362514, 2131363198 and 2131363281, share
        // one binding class, so each included row must provide the views that InfoRowBinding.bind
        // requires.
        val p16 = ViewBindings.findChildViewById(p14, 2131362514) ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131362514)))
        val p17 = InfoRowBinding.bind(p16)
        // Untyped presence check inside the panel; the result is dropped.
        ViewBindings.findChildViewById(p14, 2131362761) ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131362761)))
        val p18 = ViewBindings.findChildViewById(p14, 2131362894) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131362894)))
        ViewBindings.findChildViewById(p14, 2131363105) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131363105)))
        val p19 = ViewBindings.findChildViewById(p14, 2131363107) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131363107)))
        val p20 = ViewBindings.findChildViewById(p14, 2131363108) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131363108)))
        val p21 = ViewBindings.findChildViewById(p14, 2131363165) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131363165)))
        // The TextViewWithIcons with ID 2131363167 is searched for inside the panel. In
        // bindFilterForm the same ID is cast to TextView, but against a different root.
        val p22 = ViewBindings.findChildViewById(p14, 2131363167) as TextViewWithIcons? ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131363167)))
        val p23 = ViewBindings.findChildViewById(p14, 2131363198) ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131363198)))
        val p24 = InfoRowBinding.bind(p23)
        val p25 = ViewBindings.findChildViewById(p14, 2131363281) ?: throw NullPointerException("Missing required view with ID: ".plus(p14.resources.getResourceName(2131363281)))
        val p26 = InfoRowBinding.bind(p25)
        // Builds the panel binding from ten arguments: the panel, the button p15, the first row,
        // two TextViews, a LinearLayout, a TextView, the TextViewWithIcons and the other two rows.
        // The InfoRowBinding objects take the place of their raw include views.
        val p27 = BottomSummaryBinding(p14 as LinearLayout, p15, p17, p18, p19, p20, p21, p22, p24, p26)
        // Thirteen arguments. The hand-built BottomSummaryBinding p27 is last, after the toolbar
        // binding and two TextViews.
        return FragmentResultsWithSummaryBinding(rootLayout, p0, p1, p2, p3, p4, p6, p7, p9, p11, p12, p13, p27)
    }

    /**
     * Binds the fragment layout with the most distinct input widgets, rooted at a
     * CoordinatorLayout. It keeps two InputSelects, an InputText, an InputTextArea, three
     * TickSeekBars and a PhotoStripView, and only checks the many label TextViews around them.
     */
    private fun bindFilterForm(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131361873) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361873)))
        // The NestedScrollView with ID 2131361875 is kept here as p1 but only checked in
        // bindOrderSections.
        val p1 = ViewBindings.findChildViewById(root, 2131361875) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361875)))
        val p2 = ViewBindings.findChildViewById(root, 2131362061) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362061)))
        ViewBindings.findChildViewById(root, 2131362076) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362076)))
        val p3 = ViewBindings.findChildViewById(root, 2131362194) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362194)))
        ViewBindings.findChildViewById(root, 2131362223) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362223)))
        val p4 = ViewBindings.findChildViewById(root, 2131362264) as InputSelect? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362264)))
        ViewBindings.findChildViewById(root, 2131362268) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362268)))
        ViewBindings.findChildViewById(root, 2131362269) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362269)))
        val p5 = ViewBindings.findChildViewById(root, 2131362326) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362326)))
        // Three TickSeekBars, with IDs 2131362515, 2131363199 and 2131363282, are kept as p6, p10
        // and p11. Each is followed by a TextView that is checked but not kept.
        val p6 = ViewBindings.findChildViewById(root, 2131362515) as TickSeekBar? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362515)))
        ViewBindings.findChildViewById(root, 2131362516) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362516)))
        ViewBindings.findChildViewById(root, 2131362558) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362558)))
        ViewBindings.findChildViewById(root, 2131362782) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362782)))
        ViewBindings.findChildViewById(root, 2131362941) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362941)))
        val p7 = ViewBindings.findChildViewById(root, 2131362942) as InputText? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362942)))
        ViewBindings.findChildViewById(root, 2131362943) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362943)))
        // PhotoStripView is a custom view from the photostrip package. A plain container with this
        // ID would fail the cast.
        val p8 = ViewBindings.findChildViewById(root, 2131363034) as PhotoStripView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363034)))
        ViewBindings.findChildViewById(root, 2131363037) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363037)))
        val p9 = ViewBindings.findChildViewById(root, 2131363166) as InputTextArea? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363166)))
        ViewBindings.findChildViewById(root, 2131363167) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363167)))
        ViewBindings.findChildViewById(root, 2131363168) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363168)))
        val p10 = ViewBindings.findChildViewById(root, 2131363199) as TickSeekBar? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363199)))
        ViewBindings.findChildViewById(root, 2131363200) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363200)))
        ViewBindings.findChildViewById(root, 2131363275) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363275)))
        val p11 = ViewBindings.findChildViewById(root, 2131363282) as TickSeekBar? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363282)))
        ViewBindings.findChildViewById(root, 2131363283) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363283)))
        val p12 = ViewBindings.findChildViewById(root, 2131363383) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363383)))
        ViewBindings.findChildViewById(root, 2131363512) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363512)))
        // Of the two ConstraintLayouts 2131363530 and 2131363531, only the first is kept.
        // bindSelectList has the same split between these two IDs.
        val p13 = ViewBindings.findChildViewById(root, 2131363530) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363530)))
        ViewBindings.findChildViewById(root, 2131363531) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363531)))
        val p14 = ViewBindings.findChildViewById(root, 2131363548) as InputSelect? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363548)))
        ViewBindings.findChildViewById(root, 2131363549) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363549)))
        ViewBindings.findChildViewById(root, 2131363552) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363552)))
        // Sixteen arguments. The root cast to CoordinatorLayout is evaluated inside the return,
        // after all 34 lookups have passed.
        return FragmentFilterFormBinding(root as CoordinatorLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14)
    }

    /**
     * Binds a fragment layout rooted at a ConstraintLayout with three included layouts: a section
     * row, a status block and a top bar. The scroll view and two LinearLayouts are checked without
     * being kept.
     */
    private fun bindOrderSections(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        ViewBindings.findChildViewById(root, 2131361875) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361875)))
        val p0 = ViewBindings.findChildViewById(root, 2131362045) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362045)))
        ViewBindings.findChildViewById(root, 2131362223) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362223)))
        ViewBindings.findChildViewById(root, 2131362803) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362803)))
        val p1 = ViewBindings.findChildViewById(root, 2131363012) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363012)))
        ViewBindings.findChildViewById(root, 2131363061) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363061)))
        val p2 = ViewBindings.findChildViewById(root, 2131363176) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363176)))
        // SectionRowBinding.bind is used only here. The raw view p2 is not passed to the
        // constructor.
        val p3 = SectionRowBinding.bind(p2)
        val p4 = ViewBindings.findChildViewById(root, 2131363296) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363296)))
        val p5 = ViewBindings.findChildViewById(root, 2131363300) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363300)))
        val p6 = StatusBlockBinding.bind(p5)
        val p7 = ViewBindings.findChildViewById(root, 2131363524) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363524)))
        // The top bar with ID 2131363524 is the same include that bindMessageAction,
        // bindScrollContent, bindRecyclerContent and bindTwoInputsForm bind.
        val p8 = TopBarBinding.bind(p7)
        val p9 = ViewBindings.findChildViewById(root, 2131363585) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363585)))
        val p10 = ViewBindings.findChildViewById(root, 2131363586) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363586)))
        // Nine arguments. The three nested bindings p3, p6 and p8 stand where their raw views
        // would go.
        return FragmentOrderSectionsBinding(root as ConstraintLayout, p0, p1, p3, p4, p6, p8, p9, p10)
    }

    /**
     * Mirrors bindOptionPicker in its button, close image, container and checked TextView, but
     * requires different IDs for the three option rows and their labels. Moving a layout between
     * the two kinds therefore fails on the row lookups.
     */
    private fun bindOptionSelector(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362066) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362066)))
        val p1 = ViewBindings.findChildViewById(root, 2131362194) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362194)))
        val p2 = ViewBindings.findChildViewById(root, 2131362218) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362218)))
        ViewBindings.findChildViewById(root, 2131362558) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362558)))
        ViewBindings.findChildViewById(root, 2131362562) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362562)))
        // The row images have IDs 2131362738 to 2131362740, in ascending order. bindOptionPicker
        // uses 2131362736, 2131362737 and 2131362741 instead.
        val p3 = ViewBindings.findChildViewById(root, 2131362738) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362738)))
        val p4 = ViewBindings.findChildViewById(root, 2131362739) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362739)))
        val p5 = ViewBindings.findChildViewById(root, 2131362740) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362740)))
        val p6 = ViewBindings.findChildViewById(root, 2131363191) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363191)))
        val p7 = ViewBindings.findChildViewById(root, 2131363192) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363192)))
        val p8 = ViewBindings.findChildViewById(root, 2131363193) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363193)))
        ViewBindings.findChildViewById(root, 2131363745) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363745)))
        ViewBindings.findChildViewById(root, 2131363746) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363746)))
        ViewBindings.findChildViewById(root, 2131363747) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363747)))
        // Ten arguments in the same shape as bindOptionPicker: the root LinearLayout, followed by
        // p0 to p8.
        return FragmentOptionSelectorBinding(root as LinearLayout, p0, p1, p2, p3, p4, p5, p6, p7, p8)
    }

    /**
     * Reached for bindingKind 29 and for every value outside 0 to 28. It binds a fragment layout
     * rooted at a LinearLayout with an ImageView, an OLTButton and a RecyclerView.
     */
    private fun bindButtonList(binding: Any): Any {
        val fragment = binding as Fragment
        val root = fragment.requireView()
        val p0 = ViewBindings.findChildViewById(root, 2131362197) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362197)))
        val p1 = ViewBindings.findChildViewById(root, 2131362338) as OLTButton? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362338)))
        val p2 = ViewBindings.findChildViewById(root, 2131363120) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363120)))
        // Four arguments. The root cast happens last, so a wrong root type is reported only when
        // all three children are present.
        return FragmentButtonListBinding(root as LinearLayout, p0, p1, p2)
    }
}
