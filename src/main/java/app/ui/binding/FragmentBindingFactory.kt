/*
 * Builds view binding objects from a fragment's inflated view, choosing which binding to build by
 * the caseIndex stored in each instance. invoke switches on caseIndex. Most branches cast the
 * argument to Fragment, take its root view, fetch each expected child by resource ID through
 * ViewBindings.findChildViewById, and pass the found views to a binding constructor or to a static
 * bind. Two long branches are moved into bindFirstLayout and bindSecondLayout. One branch instead
 * registers a type on a SchemaBuilder and returns Unit. Each lookup written here that finds
 * nothing throws the NullPointerException built by missingId, so the factory must be invoked only
 * while the fragment's view exists.
 */
package app.ui.binding

import schema.SchemaBuilder
import schema.SchemaTypes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ActionRowBinding
import app.ui.binding2.AddChangePhoneOrEmailBinding
import app.ui.binding2.ButtonPairBinding
import app.ui.binding2.ContactFormBinding
import app.ui.binding2.DialogActionsBinding
import app.ui.binding2.FilterFormBinding
import app.ui.binding2.FlightDetailsBinding
import app.ui.binding2.HotelInfoBinding
import app.ui.binding2.HotelMapBinding
import app.ui.binding2.HotelOnMapBinding
import app.ui.binding2.IncludedPanelBinding
import app.ui.binding2.InputFormBinding
import app.ui.binding2.InputListBinding
import app.ui.binding2.ItemCardBinding
import app.ui.binding2.ItemHeaderBinding
import app.ui.binding2.ListHeaderBinding2
import app.ui.binding2.MapHeaderBinding
import app.ui.binding2.OtpFormBinding
import app.ui.binding2.OverviewMapBinding
import app.ui.binding2.PagerScreenBinding
import app.ui.binding2.PaymentOptionsBinding
import app.ui.binding2.RadioFilterBinding
import app.ui.binding2.RecyclerHolderBinding
import app.ui.binding2.RoomListBinding
import app.ui.binding2.SearchResultsBinding
import app.ui.binding2.SwitchPanelBinding
import app.ui.binding2.TabFormBinding
import app.ui.binding2.TextRecyclerBinding
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.MapView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.ui.hotelmap.view.HotelOnMapCardView
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.inputs.InputText
import com.ub.onlinetours.views.inputs.InputTextArea
import com.ub.onlinetours.views.switches.SwitchView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Shared function object that binds a fragment's view to one of several view bindings;
 * [caseIndex] selects which binding is built.
 */
class FragmentBindingFactory(
    arity: Int,
    val caseIndex: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Builds the MapHeaderBinding for case 27. It checks a fixed list of child IDs in order under
     * the fragment's root view, and the first absent ID aborts the whole binding through
     * missingId. A child found with the wrong class makes its cast throw ClassCastException
     * instead. Many lookup results are never stored; those lines only require that the layout
     * contains that view with that type. The root must itself be a FrameLayout, and one child is
     * handed to IncludedPanelBinding.bind, so the header holds a nested binding rather than a raw
     * view.
     */
    private fun bindFirstLayout(p1: Any?): Any {
        // requireView throws IllegalStateException when the fragment has no view yet, or no longer
        // has one, so this works only between view creation and destruction. An argument that is
        // not a Fragment fails the cast before that.
        val rootView = (p1 as Fragment).requireView()
        // id is one var reused for every lookup so that a failing lookup's throw reads the ID just
        // searched. For example, if this child exists but the one searched after the next
        // assignment does not, missingId receives that second ID and the message names it.
        // missingId resolves the name with Resources.getResourceName, which throws
        // Resources.NotFoundException if the ID is not a resource known to the app.
        var id = 2131361906
        // The result is dropped. The line only enforces that a LinearLayout with this ID exists
        // among the root's descendants. findChildViewById walks the root's children and their
        // subtrees, not the root itself, and returns null when the root is not a ViewGroup.
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131362045
        // Stored and passed as the second MapHeaderBinding argument. A view at this ID that is not
        // the project's button class fails the cast rather than returning null.
        val centerMap = ViewBindings.findChildViewById(rootView, id) as OLTButton?
            ?: throw rootView.missingId(id)
        id = 2131362106
        // A run of CardView checks follows whose results are all discarded. Each still runs in
        // order, so removing one loosens the layout check without changing the returned binding.
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362107
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362115
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362116
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362117
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362164
        ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
        id = 2131362486
        ViewBindings.findChildViewById(rootView, id) as FrameLayout? ?: throw rootView.missingId(id)
        // The root is cast, not looked up, because findChildViewById never matches the root
        // itself. If the layout's root is not a FrameLayout, this throws ClassCastException, but
        // only after every earlier child check has passed.
        val rootLayout = rootView as FrameLayout
        id = 2131362696
        val pick_here = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
        id = 2131362726
        val pinker = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
        id = 2131362797
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362803
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131362826
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362827
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362828
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362829
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362830
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131363012
        // Despite its name, the cast here is to ConstraintLayout. A RecyclerView placed at this ID
        // would throw ClassCastException.
        val rvPrice = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
        id = 2131363213
        // The two RecyclerView children are returned without adapters or layout managers. This
        // method sets nothing on them, so the caller must configure both.
        val rv_adults = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
        id = 2131363222
        val rv_childs = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
        id = 2131363297
        val search_bar = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
            ?: throw rootView.missingId(id)
        id = 2131363300
        // There is no cast here, so the included layout's root may be any View type. Only its
        // presence is checked before IncludedPanelBinding.bind resolves the included layout's own
        // children from it.
        val top_guest_card_item = ViewBindings.findChildViewById(rootView, id) ?: throw rootView.missingId(id)
        // The nested binding, not top_guest_card_item, is what MapHeaderBinding receives, so
        // callers reach the included views through it.
        val slideDown = IncludedPanelBinding.bind(top_guest_card_item)
        id = 2131363386
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131363388
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131363389
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131363390
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131363391
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131363407
        ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
        id = 2131363512
        // The three text views are looked up last. A missing one is reported only after all
        // layout, card and recycler checks above have succeeded.
        val txtDate = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
        id = 2131363585
        val txtDateSub = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
        id = 2131363586
        val txtLoc = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
        // The argument order must match MapHeaderBinding's constructor: root first, then the kept
        // views roughly in lookup order, with the nested binding ninth.
        return MapHeaderBinding(
            rootLayout,
            centerMap,
            pick_here,
            pinker,
            rvPrice,
            rv_adults,
            rv_childs,
            search_bar,
            slideDown,
            txtDate,
            txtDateSub,
            txtLoc
        )
    }

    /**
     * Builds the HotelOnMapBinding for case 28 with the same look-up-or-throw pattern as
     * bindFirstLayout. It keeps most children it finds and passes the FrameLayout root first.
     * Several IDs also appear in the else branch of invoke with other types (cardPlus is a
     * ConstraintLayout here but a FrameLayout there). Resource IDs are app-wide, so each binder
     * enforces only the types of its own layout, and using the wrong binder for a fragment fails
     * at the first mismatched cast or missing ID.
     */
    private fun bindSecondLayout(p1: Any?): Any {
        val rootView = (p1 as Fragment).requireView()
        var id = 2131361906
        // The first lookup fixes the error a caller sees for a wholly wrong layout: if this ID is
        // absent, the message names it regardless of what else is missing.
        val adult_card_item = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
            ?: throw rootView.missingId(id)
        id = 2131361908
        ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
        id = 2131361909
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362031
        val assignedPinsLayout = ViewBindings.findChildViewById(rootView, id) as FrameLayout?
            ?: throw rootView.missingId(id)
        id = 2131362035
        val assignedPinsLayoutCard = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
            ?: throw rootView.missingId(id)
        id = 2131362472
        val back_button = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(
            id
        )
        id = 2131362475
        val back_button_text = ViewBindings.findChildViewById(rootView, id) as TextView?
            ?: throw rootView.missingId(id)
        // The root cast is placed between child lookups. When a child above is missing, the
        // NullPointerException is reported before any wrong root type could be.
        val rootLayout = rootView as FrameLayout
        id = 2131362558
        val cardContainer = ViewBindings.findChildViewById(rootView, id) as FrameLayout?
            ?: throw rootView.missingId(id)
        id = 2131362584
        // The cast is to the custom hotel card view class, so a plain CardView at this ID would
        // throw ClassCastException rather than be accepted.
        val cardMap = ViewBindings.findChildViewById(rootView, id) as HotelOnMapCardView?
            ?: throw rootView.missingId(id)
        id = 2131362672
        val cardPlus = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
            ?: throw rootView.missingId(id)
        id = 2131362696
        val child_card_item = ViewBindings.findChildViewById(rootView, id) as CardView?
            ?: throw rootView.missingId(id)
        id = 2131362708
        val childPlus = ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362724
        val map_container = ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(
            id
        )
        id = 2131362839
        val mapCard = ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131362850
        // The Google Maps MapView is only fetched and returned. This method calls none of the
        // map's lifecycle methods, so the holder of the binding must forward them.
        val mapView = ViewBindings.findChildViewById(rootView, id) as MapView? ?: throw rootView.missingId(id)
        id = 2131363039
        val confirmCard = ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131363040
        val confirm_button = ViewBindings.findChildViewById(rootView, id) as OLTButton?
            ?: throw rootView.missingId(id)
        // Lookups run in written order, and this ID is searched before the two numerically lower
        // ones that follow. If this and the next are both missing, the message names this one.
        id = 2131363044
        ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
        id = 2131363042
        val down_from_roomAndGuest = ViewBindings.findChildViewById(rootView, id) as TextView?
            ?: throw rootView.missingId(id)
        id = 2131363043
        val down_to_roomAndGuest = ViewBindings.findChildViewById(rootView, id) as TextView?
            ?: throw rootView.missingId(id)
        id = 2131363088
        // The Lottie animation view is required to exist but not kept, so the binding offers no
        // handle to start or stop it.
        ViewBindings.findChildViewById(rootView, id) as LottieAnimationView? ?: throw rootView.missingId(id)
        id = 2131363203
        // The CoordinatorLayout is only checked. Its type matters because the cast fails if the
        // view at this ID is some other layout class.
        ViewBindings.findChildViewById(rootView, id) as CoordinatorLayout? ?: throw rootView.missingId(id)
        id = 2131363263
        ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
        id = 2131363383
        ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
        id = 2131363512
        ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
        id = 2131363810
        ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
        id = 2131363811
        // Kept as the nineteenth constructor argument, just ahead of the two trailing image views.
        val priceHotelInBoxCont = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
            ?: throw rootView.missingId(id)
        id = 2131363812
        ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
        id = 2131363813
        val room_season = ViewBindings.findChildViewById(rootView, id) as ImageView?
            ?: throw rootView.missingId(id)
        id = 2131363814
        val room_type = ViewBindings.findChildViewById(rootView, id) as ImageView?
            ?: throw rootView.missingId(id)
        // Returns the views positionally, so a constructor change in HotelOnMapBinding must be
        // mirrored by reordering this list, with the FrameLayout root first.
        return HotelOnMapBinding(
            rootLayout,
            adult_card_item,
            assignedPinsLayout,
            assignedPinsLayoutCard,
            back_button,
            back_button_text,
            cardContainer,
            cardMap,
            cardPlus,
            child_card_item,
            childPlus,
            map_container,
            mapCard,
            mapView,
            confirmCard,
            confirm_button,
            down_from_roomAndGuest,
            down_to_roomAndGuest,
            priceHotelInBoxCont,
            room_season,
            room_type
        )
    }

    /**
     * The single entry point. It returns a binding for the stored caseIndex, or Unit for case 3.
     * What the argument must be depends on the branch: a Fragment for every branch except case 3,
     * which needs a SchemaBuilder. A mismatch raises ClassCastException. The declared return type
     * is Any?, so callers cast the result to the binding class they expect for their index.
     */
    public override fun invoke(p1: Any?): Any? {
        // Declared once and reassigned before every inline lookup, so each ?: throw passes the ID
        // of the lookup that just failed to missingId.
        var id: Int
        // Indices 0 through 28 have their own branches. Any other value, including negatives and
        // values above 28, falls to else and builds an OverviewMapBinding.
        when (this.caseIndex) {
            // Case 0 checks eight children, keeps five, and needs a LinearLayout root.
            // ListHeaderBinding2 receives them in a different order from the lookups: the image
            // first, the root second and the book button last.
            0 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131361912
                val bookBtn = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362194
                val imgMini = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362661
                // Only presence and the ImageView type are enforced here, so the binding exposes
                // no field for this view.
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131363451
                val ratingCount = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363530
                val roomDescriptions = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363531
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131363609
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363766
                val list = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                // The root cast sits inside the argument list, so it runs only after all child
                // lookups succeed. A wrong root type therefore surfaces last, as
                // ClassCastException.
                return ListHeaderBinding2(
                    imgMini,
                    rootView as LinearLayout,
                    ratingCount,
                    roomDescriptions,
                    list,
                    bookBtn
                )
            }
            // Case 1 builds a RadioFilterBinding with a ConstraintLayout root from the largest set
            // of checks among the inline branches. It keeps four buttons, a comment area,
            // containers, an image, a radio group, a recycler, a switch and one more container.
            // The other lookups guard layout shape only.
            1 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362042
                val btn1 = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362048
                val btn2 = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362055
                val btn3 = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362056
                val btn4 = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362141
                val comment = ViewBindings.findChildViewById(rootView, id) as InputTextArea? ?: throw rootView.missingId(id)
                id = 2131362152
                val filter1 = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131362153
                val filterContainer = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                id = 2131362195
                val image = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362196
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362319
                // These four lookups have no cast, so a view of any class passes; only the ID's
                // presence is enforced.
                ViewBindings.findChildViewById(rootView, id) ?: throw rootView.missingId(id)
                id = 2131362330
                ViewBindings.findChildViewById(rootView, id) ?: throw rootView.missingId(id)
                id = 2131362331
                ViewBindings.findChildViewById(rootView, id) ?: throw rootView.missingId(id)
                id = 2131362332
                ViewBindings.findChildViewById(rootView, id) ?: throw rootView.missingId(id)
                id = 2131362558
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362562
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131362632
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362633
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362634
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131363114
                // The three radio buttons are only checked. The binding keeps their RadioGroup
                // from the later lookup, so callers reach individual buttons through that group.
                ViewBindings.findChildViewById(rootView, id) as MaterialRadioButton? ?: throw rootView.missingId(id)
                id = 2131363115
                ViewBindings.findChildViewById(rootView, id) as MaterialRadioButton? ?: throw rootView.missingId(id)
                id = 2131363116
                ViewBindings.findChildViewById(rootView, id) as MaterialRadioButton? ?: throw rootView.missingId(id)
                id = 2131363178
                // options is the RadioGroup passed to the binding. Selection changes must be
                // observed on it, since the buttons are not stored.
                val options = ViewBindings.findChildViewById(rootView, id) as RadioGroup? ?: throw rootView.missingId(id)
                id = 2131363227
                val packageRv = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                id = 2131363344
                val radioContainer = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363398
                val switcher = ViewBindings.findChildViewById(rootView, id) as SwitchView? ?: throw rootView.missingId(id)
                id = 2131363456
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363457
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363458
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363459
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363531
                // Despite its name, viewPager is cast to ConstraintLayout. A pager widget at this
                // ID would fail the cast.
                val viewPager = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                return RadioFilterBinding(
                    rootView as ConstraintLayout,
                    btn1,
                    btn2,
                    btn3,
                    btn4,
                    comment,
                    filter1,
                    filterContainer,
                    image,
                    options,
                    packageRv,
                    radioContainer,
                    switcher,
                    viewPager
                )
            }
            // Case 2 performs seven lookups, keeps five and builds a SwitchPanelBinding with a
            // ConstraintLayout root cast at the end.
            2 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362195
                val backButton = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362196
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362558
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362562
                // This ID is a TextView in this layout, while case 1 checks the same ID as a
                // TextView but discards it. Each branch checks only its own fragment's layout.
                val day_pick_item = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363227
                val list = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                id = 2131363507
                // The cast is to ImageView, so the stored night_pick_item is an image and not a
                // text view.
                val night_pick_item = ViewBindings.findChildViewById(rootView, id) as ImageView?
                    ?: throw rootView.missingId(id)
                id = 2131363531
                val priceHotelInBoxCont = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                return SwitchPanelBinding(
                    rootView as ConstraintLayout,
                    backButton,
                    day_pick_item,
                    list,
                    night_pick_item,
                    priceHotelInBoxCont
                )
            }
            // Case 3 touches no view. The argument is a SchemaBuilder, and calling it with a
            // Fragment fails at the cast.
            3 -> {
                // Registers "java/util/Spliterator" with the same element for both slots
                val builder = p1 as SchemaBuilder
                builder.addType("java/util/Spliterator", SchemaTypes.standard, SchemaTypes.standard)
                // Returns Unit explicitly because invoke must produce a value. A caller that
                // expects a binding from index 3 receives kotlin.Unit.
                return Unit
            }
            // Case 4 builds a FlightDetailsBinding whose constructor takes the root third, after
            // the back button and text view, unlike most branches that pass the root first.
            4 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362193
                val backButton = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362558
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131363120
                val list = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                id = 2131363325
                // Space here is androidx.legacy.widget.Space from the imports. A framework
                // android.widget.Space at this ID would throw ClassCastException.
                ViewBindings.findChildViewById(rootView, id) as Space? ?: throw rootView.missingId(id)
                id = 2131363499
                val night_pick_item = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363531
                val priceHotelInBoxCont = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                // The five arguments must follow FlightDetailsBinding's order. The RecyclerView
                // goes last even though it was looked up third.
                return FlightDetailsBinding(
                    backButton,
                    night_pick_item,
                    rootView as ConstraintLayout,
                    priceHotelInBoxCont,
                    list
                )
            }
            // Case 5 keeps all six children it looks up and builds a PaymentOptionsBinding with a
            // ConstraintLayout root. Three of those children must be the project's button class.
            5 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362197
                val backButton = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362280
                val button_card = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131363081
                val point_title = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131363269
                val start_search_button_exist = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131363378
                val txtPaymentOption = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363499
                // ver is a TextView here, and the same ID is used by cases 6, 22 and 23 with other
                // variable names. That is possible because resource IDs are app-wide and each
                // branch serves a different layout.
                val ver = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                return PaymentOptionsBinding(
                    rootView as ConstraintLayout,
                    backButton,
                    button_card,
                    point_title,
                    start_search_button_exist,
                    txtPaymentOption,
                    ver
                )
            }
            // Case 6 reuses four IDs from case 5 but stores them under other names. Its lookup at
            // one shared ID expects a TextView where case 5 expects a button, so each branch works
            // only with its own layout.
            6 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131363081
                val button_card = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131363269
                val point_title = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131363378
                // Cast to TextView, so a button-typed view at this ID passes only if that button
                // class extends TextView; otherwise the cast throws.
                val start_search_button_exist = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363499
                val txtPaymentOption = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                return ButtonPairBinding(
                    rootView as ConstraintLayout,
                    button_card,
                    point_title,
                    start_search_button_exist,
                    txtPaymentOption
                )
            }
            // Case 7 needs a LinearLayout root, three buttons and one included layout, and builds
            // a ContactFormBinding whose last argument is the nested ItemCardBinding.
            7 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362092
                val nextBtn = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362881
                val passEmail = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131363427
                val passMobile = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131363523
                // There is no cast here because the included layout's root can be any View. Its
                // children are resolved by ItemCardBinding.bind on the next line.
                val userData = ViewBindings.findChildViewById(rootView, id) ?: throw rootView.missingId(id)
                val container= ItemCardBinding.bind(userData)
                return ContactFormBinding(
                    rootView as LinearLayout,
                    nextBtn,
                    passEmail,
                    passMobile,
                    container
                )
            }
            // Case 8 delegates every lookup to HotelInfoBinding.bind on the root view. Cases 10
            // and 11 call the same bind, so all three return the same binding type for the same
            // layout.
            8 -> {
                return HotelInfoBinding.bind((p1 as Fragment).requireView())
            }
            // Case 9 checks nine children, keeps four and builds a SearchResultsBinding with a
            // ConstraintLayout root.
            9 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131361934
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362043
                val btnAddChildText1 = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362044
                val btnAddChildText2 = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362194
                // Cast to ImageView despite the name, so the binding's third view is an image, not
                // a button.
                val btnAddChildText3 = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362218
                val btnAddChildText7 = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                // The root is cast before the remaining lookups. A wrong root type throws
                // ClassCastException before any later missing ID could be reported.
                val rootLayout = rootView as ConstraintLayout
                id = 2131362558
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131363446
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363447
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363448
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                return SearchResultsBinding(
                    rootLayout,
                    btnAddChildText1,
                    btnAddChildText2,
                    btnAddChildText3,
                    btnAddChildText7
                )
            }
            // Same as case 8, with a HotelInfoBinding built from the fragment's view.
            10 -> {
                return HotelInfoBinding.bind((p1 as Fragment).requireView())
            }
            // Same as cases 8 and 10.
            11 -> {
                return HotelInfoBinding.bind((p1 as Fragment).requireView())
            }
            // Case 12 hands the root to OtpFormBinding.bind. Cases 16 and 18 are identical, so
            // these three indices are interchangeable.
            12 -> {
                return OtpFormBinding.bind((p1 as Fragment).requireView())
            }
            // Case 13 checks four children, keeps three and builds a DialogActionsBinding. The
            // last text view is required but not stored.
            13 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362043
                val toolBoxCont = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131362044
                val toolCont = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131363446
                val txtPaymentOption = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363447
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                return DialogActionsBinding(
                    rootView as ConstraintLayout,
                    toolBoxCont,
                    toolCont,
                    txtPaymentOption
                )
            }
            // Case 14 builds an AddChangePhoneOrEmailBinding from a button, two InputText fields,
            // a shimmer container and a text view, all kept. Case 17 checks the same first four
            // IDs with the same types and adds a tab layout and two more texts.
            14 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362043
                val pass = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362384
                // phone and phoneCont are both cast to the project's InputText. A plain EditText
                // at either ID would fail the cast.
                val phone = ViewBindings.findChildViewById(rootView, id) as InputText? ?: throw rootView.missingId(id)
                id = 2131362387
                val phoneCont = ViewBindings.findChildViewById(rootView, id) as InputText? ?: throw rootView.missingId(id)
                id = 2131363299
                // The Facebook shimmer container is stored in the binding. This method neither
                // starts nor stops the effect.
                val layoutShimmerReg = ViewBindings.findChildViewById(rootView, id) as ShimmerFrameLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363445
                val txtLoginEmail = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                return AddChangePhoneOrEmailBinding(
                    rootView as ConstraintLayout,
                    pass,
                    phone,
                    phoneCont,
                    layoutShimmerReg,
                    txtLoginEmail
                )
            }
            // Case 15 shares its first two IDs and types with case 13, but also requires a shimmer
            // container and two texts, and it keeps all five children in an ActionRowBinding.
            15 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362043
                val search = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362044
                val searchCont = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                // The root is cast to ConstraintLayout between lookups, so a wrong root throws
                // before the shimmer and text checks run.
                val rootLayout = rootView as ConstraintLayout
                id = 2131363299
                val layoutShimmerReg = ViewBindings.findChildViewById(rootView, id) as ShimmerFrameLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363446
                val txtLoginEmail = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363447
                val txtToolTipInfo = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                return ActionRowBinding(
                    rootLayout,
                    search,
                    searchCont,
                    layoutShimmerReg,
                    txtLoginEmail,
                    txtToolTipInfo
                )
            }
            // Identical to case 12: OtpFormBinding.bind on the fragment's view.
            16 -> {
                return OtpFormBinding.bind((p1 as Fragment).requireView())
            }
            // Case 17 extends case 14's lookups with a TabLayout and two text views and builds a
            // TabFormBinding. A layout that satisfies case 17 therefore also contains every view
            // case 14 needs.
            17 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362043
                val pass = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362384
                val phone = ViewBindings.findChildViewById(rootView, id) as InputText? ?: throw rootView.missingId(id)
                id = 2131362387
                val phoneCont = ViewBindings.findChildViewById(rootView, id) as InputText? ?: throw rootView.missingId(id)
                id = 2131363299
                val layoutShimmerReg = ViewBindings.findChildViewById(rootView, id) as ShimmerFrameLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363410
                // TabLayout is the Material Components tab strip. The binding holds it without
                // adding tabs or listeners.
                val tabLayout = ViewBindings.findChildViewById(rootView, id) as TabLayout? ?: throw rootView.missingId(id)
                id = 2131363442
                val txtLoginEmail = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363444
                val txtLoginEmail2 = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                return TabFormBinding(
                    rootView as ConstraintLayout,
                    pass,
                    phone,
                    phoneCont,
                    layoutShimmerReg,
                    tabLayout,
                    txtLoginEmail,
                    txtLoginEmail2
                )
            }
            // Identical to cases 12 and 16.
            18 -> {
                return OtpFormBinding.bind((p1 as Fragment).requireView())
            }
            // Case 19 builds a RoomListBinding with a FrameLayout root. Many CardView and
            // LinearLayout checks are discarded, and an included layout is bound through
            // ItemHeaderBinding. Case 24 binds the same ID through ItemHeaderBinding as well.
            19 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362068
                val btnNext = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362107
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362115
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362116
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362117
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362181
                val contentContainer = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                id = 2131362214
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131362486
                val hotels = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                // The root must be a FrameLayout. The cast runs mid-sequence, after the first
                // block of card checks.
                val rootLayout = rootView as FrameLayout
                id = 2131362797
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362800
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362827
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362828
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362829
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362830
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362837
                // loading is a ProgressBar passed to the binding as is; its visibility is left as
                // the layout sets it.
                val loading = ViewBindings.findChildViewById(rootView, id) as ProgressBar? ?: throw rootView.missingId(id)
                id = 2131362838
                val mapFrameLayout =
                    ViewBindings.findChildViewById(rootView, id) as FrameLayout? ?: throw rootView.missingId(id)
                id = 2131363006
                val main_btn_back_plus = ViewBindings.findChildViewById(rootView, id) as ImageView?
                    ?: throw rootView.missingId(id)
                id = 2131363236
                val room_list = ViewBindings.findChildViewById(rootView, id) as RecyclerView?
                    ?: throw rootView.missingId(id)
                id = 2131363297
                val search_bar = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363386
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131363388
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131363389
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131363390
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131363523
                // There is no cast here because the included layout's root type is free.
                // ItemHeaderBinding.bind on the next line resolves its own children.
                val top_guest_card_item = ViewBindings.findChildViewById(rootView, id)
                    ?: throw rootView.missingId(id)
                val hotelFilterContainer= ItemHeaderBinding.bind(top_guest_card_item)
                id = 2131363578
                val txtDate = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                // rootLayout fills both the first and fifth constructor slots, so those two
                // binding properties refer to the same FrameLayout.
                return RoomListBinding(
                    rootLayout,
                    btnNext,
                    contentContainer,
                    hotels,
                    rootLayout,
                    loading,
                    mapFrameLayout,
                    main_btn_back_plus,
                    room_list,
                    search_bar,
                    hotelFilterContainer,
                    txtDate
                )
            }
            // Case 20 builds a HotelMapBinding. It first requires fourteen CardViews and several
            // other views that it discards, then keeps a button, a text, an image, a recycler, a
            // LinearLayout and two count texts.
            20 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362041
                val btnNext = ViewBindings.findChildViewById(rootView, id) as OLTButton? ?: throw rootView.missingId(id)
                id = 2131362107
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362108
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362109
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362110
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362111
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362112
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362113
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362116
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362117
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362118
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362119
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362120
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362121
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362122
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362185
                // Cast to TextView, so the stored edit_query_here_layout is a text view; the
                // EditText looked up later is only checked and not kept.
                val edit_query_here_layout = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131362194
                val goBackToSelfWithData = ViewBindings.findChildViewById(rootView, id) as ImageView?
                    ?: throw rootView.missingId(id)
                id = 2131362466
                val guide_up = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                id = 2131362525
                ViewBindings.findChildViewById(rootView, id) as FrameLayout? ?: throw rootView.missingId(id)
                id = 2131362654
                ViewBindings.findChildViewById(rootView, id) as EditText? ?: throw rootView.missingId(id)
                id = 2131362775
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                // The root cast to ConstraintLayout happens after the first twenty-one child
                // checks and before the last six.
                val rootLayout = rootView as ConstraintLayout
                id = 2131363297
                // This ID holds a LinearLayout here, as it does in bindFirstLayout and case 19,
                // where the variable is named search_bar.
                val rvPrice = ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131363386
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131363450
                val savedGuestCount = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363451
                val savedRoomCount = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363530
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131363531
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                return HotelMapBinding(
                    rootLayout,
                    btnNext,
                    edit_query_here_layout,
                    goBackToSelfWithData,
                    guide_up,
                    rvPrice,
                    savedGuestCount,
                    savedRoomCount
                )
            }
            // Case 21 checks six children, keeps a button, an InputText and a container, and
            // builds an InputFormBinding with a ConstraintLayout root.
            21 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131361848
                val edit_mode_img = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131362076
                ViewBindings.findChildViewById(rootView, id) as FrameLayout? ?: throw rootView.missingId(id)
                id = 2131362661
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131363092
                val input = ViewBindings.findChildViewById(rootView, id) as InputText? ?: throw rootView.missingId(id)
                id = 2131363530
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131363531
                // At this ID, cases 1 and 20 also find a ConstraintLayout, while each branch gives
                // it a different variable name.
                val toolBoxCont = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                return InputFormBinding(
                    rootView as ConstraintLayout,
                    edit_mode_img,
                    input,
                    toolBoxCont
                )
            }
            // Case 22 builds a FilterFormBinding. A long run of CardView, Space and TextView
            // checks is discarded, and the binding keeps a button, an image, two layouts, two
            // count texts, a search container and a recycler.
            22 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362050
                val btnFilter = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131362076
                ViewBindings.findChildViewById(rootView, id) as FrameLayout? ?: throw rootView.missingId(id)
                id = 2131362106
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362107
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362115
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362194
                val advancePage = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362492
                val hintBack = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                id = 2131362559
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362564
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131362706
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362772
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131362797
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362798
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362799
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362804
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362805
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362806
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362826
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362827
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131362828
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                // The root is cast after the CardView checks. A layout missing any of them reports
                // that ID before any root type mismatch.
                val rootLayout = rootView as ConstraintLayout
                id = 2131363293
                val guide_up = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363328
                // Both Space checks use androidx.legacy.widget.Space per the imports, so a
                // framework Space would fail the cast.
                ViewBindings.findChildViewById(rootView, id) as Space? ?: throw rootView.missingId(id)
                id = 2131363330
                ViewBindings.findChildViewById(rootView, id) as Space? ?: throw rootView.missingId(id)
                id = 2131363378
                val savedGuestCount2 = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363499
                val savedRoomCount2 = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                id = 2131363530
                // search_bar is a ConstraintLayout in this branch, while the same name is a
                // LinearLayout in bindFirstLayout and case 19. The type comes from the cast, not
                // the name.
                val search_bar = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363531
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131363551
                val rv_childs = ViewBindings.findChildViewById(rootView, id) as RecyclerView?
                    ?: throw rootView.missingId(id)
                id = 2131363715
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363720
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                return FilterFormBinding(
                    rootLayout,
                    btnFilter,
                    advancePage,
                    hintBack,
                    guide_up,
                    savedGuestCount2,
                    savedRoomCount2,
                    search_bar,
                    rv_childs
                )
            }
            // Case 23 builds an InputListBinding from a back image, a card container, a main
            // layout, an InputText, a recycler and a text view, with the ConstraintLayout root
            // cast inside the argument list.
            23 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362193
                val backButton = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362218
                val bookCard =
                    ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131362364
                // main is kept and passed separately from the root, so the binding exposes both
                // the root and this inner ConstraintLayout.
                val main = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131362393
                val reqDec = ViewBindings.findChildViewById(rootView, id) as InputText? ?: throw rootView.missingId(id)
                id = 2131362558
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362642
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131363233
                val list = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                id = 2131363325
                ViewBindings.findChildViewById(rootView, id) as Space? ?: throw rootView.missingId(id)
                id = 2131363464
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363468
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363499
                val txtDate1 = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363530
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                return InputListBinding(
                    rootView as ConstraintLayout,
                    backButton,
                    bookCard,
                    main,
                    reqDec,
                    list,
                    txtDate1
                )
            }
            // Case 24 needs only a RecyclerView and an included header under a LinearLayout root.
            // The header is bound through ItemHeaderBinding, as in case 19.
            24 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131363220
                val list = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                id = 2131363523
                val top_guest_card_item = ViewBindings.findChildViewById(rootView, id)
                    ?: throw rootView.missingId(id)
                val filterContainer= ItemHeaderBinding.bind(top_guest_card_item)
                return RecyclerHolderBinding(
                    rootView as LinearLayout,
                    list,
                    filterContainer
                )
            }
            // Case 25 keeps a title TextView and a RecyclerView under a LinearLayout root, and
            // builds a TextRecyclerBinding.
            25 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362243
                val listTitle = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363127
                val list_rv = ViewBindings.findChildViewById(rootView, id) as RecyclerView?
                    ?: throw rootView.missingId(id)
                return TextRecyclerBinding(
                    rootView as LinearLayout,
                    listTitle,
                    list_rv
                )
            }
            // Case 26 builds a PagerScreenBinding with a ConstraintLayout root. rootLayout fills
            // the first and sixth constructor slots, so both properties point to one view.
            26 -> {
                val rootView = (p1 as Fragment).requireView()
                id = 2131362052
                val cancelBuy = ViewBindings.findChildViewById(rootView, id) as OLTButton?
                    ?: throw rootView.missingId(id)
                id = 2131362194
                val goBackERSpro = ViewBindings.findChildViewById(rootView, id) as ImageView?
                    ?: throw rootView.missingId(id)
                id = 2131362326
                val goBuy = ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                id = 2131362471
                val gridEx = ViewBindings.findChildViewById(rootView, id) as RecyclerView?
                    ?: throw rootView.missingId(id)
                id = 2131362558
                ViewBindings.findChildViewById(rootView, id) as ImageView? ?: throw rootView.missingId(id)
                val rootLayout = rootView as ConstraintLayout
                id = 2131363275
                // pager is cast to RecyclerView, so a ViewPager at this ID would throw
                // ClassCastException.
                val pager = ViewBindings.findChildViewById(rootView, id) as RecyclerView? ?: throw rootView.missingId(id)
                id = 2131363451
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363530
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131363531
                val priceHotelInBoxCont = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                    ?: throw rootView.missingId(id)
                id = 2131363609
                val txtPaymentOption = ViewBindings.findChildViewById(rootView, id) as TextView?
                    ?: throw rootView.missingId(id)
                return PagerScreenBinding(
                    rootLayout,
                    cancelBuy,
                    goBackERSpro,
                    goBuy,
                    gridEx,
                    rootLayout,
                    pager,
                    priceHotelInBoxCont,
                    txtPaymentOption
                )
            }
            // Case 27 runs bindFirstLayout with the same argument, which must also be a Fragment.
            27 -> return this.bindFirstLayout(p1)
            // Case 28 runs bindSecondLayout in the same way.
            28 -> return this.bindSecondLayout(p1)
            else -> {
                // Reached for any caseIndex outside 0 to 28. It builds an OverviewMapBinding from
                // a subset of the IDs used by bindSecondLayout, but requires cardPlus to be a
                // FrameLayout where bindSecondLayout expects a ConstraintLayout.
                val rootView = (p1 as Fragment).requireView()
                id = 2131361906
                val adult_card_item = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                    ?: throw rootView.missingId(id)
                id = 2131361908
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131361909
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                // The root must be a FrameLayout. The cast runs after the first three children are
                // found.
                val rootLayout = rootView as FrameLayout
                id = 2131362672
                val cardPlus = ViewBindings.findChildViewById(rootView, id) as FrameLayout?
                    ?: throw rootView.missingId(id)
                id = 2131362696
                val child_card_item = ViewBindings.findChildViewById(rootView, id) as CardView?
                    ?: throw rootView.missingId(id)
                id = 2131362850
                // The MapView is passed through without lifecycle calls, as in bindSecondLayout.
                val mapView = ViewBindings.findChildViewById(rootView, id) as MapView? ?: throw rootView.missingId(id)
                id = 2131363383
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363512
                ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw rootView.missingId(id)
                id = 2131363810
                ViewBindings.findChildViewById(rootView, id) as LinearLayout? ?: throw rootView.missingId(id)
                id = 2131363811
                ViewBindings.findChildViewById(rootView, id) as ConstraintLayout? ?: throw rootView.missingId(id)
                id = 2131363812
                ViewBindings.findChildViewById(rootView, id) as CardView? ?: throw rootView.missingId(id)
                id = 2131363813
                val room_season = ViewBindings.findChildViewById(rootView, id) as ImageView?
                    ?: throw rootView.missingId(id)
                id = 2131363814
                val room_type = ViewBindings.findChildViewById(rootView, id) as ImageView?
                    ?: throw rootView.missingId(id)
                // Seven arguments, root first. The discarded text, LinearLayout, ConstraintLayout
                // and CardView checks above do not appear here.
                return OverviewMapBinding(
                    rootLayout,
                    adult_card_item,
                    cardPlus,
                    child_card_item,
                    mapView,
                    room_season,
                    room_type
                )
            }
        }
    }
}

/** Builds the error raised when a required child view with [id] is absent. */
private fun View.missingId(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
