/*
 * Turns a fragment or a RecyclerView view holder into a view-binding object for one of several
 * layouts, with the integer _id fixed at construction choosing the layout. Each invoke call casts
 * its argument to the owner type its branch expects and takes that owner's root view. It then
 * looks up every required child by resource ID and passes the found views to a binding constructor
 * or a static bind method. Branches with included layouts first find each included view and bind
 * it on its own, then pass those nested bindings along with plain views. The class keeps no state
 * beyond _id, so each call works only from the object it is handed.
 */
package app.briletra

import app.ui.binding2.CarouselFragmentBinding
import com.ub.onlinetours.databinding.DialogTalnoTroHistoryBinding
import app.ui.binding2.ExpandedCardItemBinding
import app.ui.binding2.FragmentDetailBinding
import app.ui.binding2.ImageListBinding
import app.ui.binding2.SimpleTextBinding
import app.ui.binding2.SummaryBinding
import app.ui.binding2.TitleBinding
import app.ui.binding2.TitleRowBinding
import app.ui.binding2.TourGroupItemBinding
import app.ui.binding2.ImageTextBinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings.findChildViewById as k
import com.google.android.material.chip.Chip
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.discount.DiscountView
import com.ub.onlinetours.views.flowlayout.FlowLayout
import com.ub.onlinetours.views.texticon.TextViewWithIcons

import kotlin.jvm.internal.Lambda

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Binds the root view of a fragment or view holder to its layout binding;
 * [_id] selects which layout is bound.
 */
class ViewBinderFunction(arity: Int, @JvmField val _id: Int) : Lambda<Any>(arity), Function1<Any, Any> {
	/**
	 * Returns the binding typed as Any, so the caller must cast it to the binding class that
	 * matches _id. The argument must be a Fragment for _id 0, 4, 5, 9 and any value outside 0 to
	 * 9. It must be a RecyclerView.ViewHolder for _id 1 to 3 and 6 to 8; the wrong kind fails with
	 * ClassCastException before any lookup. Fragment branches call requireView, which throws
	 * IllegalStateException when the fragment has no view yet or no longer has one. Those ids must
	 * therefore be used between view creation and view destruction.
	 */
	override fun invoke(p1: Any): Any {
		// The else branch takes every other _id, negative values included; for example, _id 12
		// binds the fragment's root with ImageListBinding.bind. Some ids lead to the same result:
		// 1 and 2 both give ImageTextBinding from a holder, and 4 and 5 both give
		// SimpleTextBinding from a fragment.
		return when (this._id) {
			// Worked case: with _id 0 and a fragment whose view is a ConstraintLayout holding all
			// six children, this branch yields a DialogTalnoTroHistoryBinding. With the same
			// fragment after onDestroyView, requireView throws before any child is looked up.
			0 -> (p1 as Fragment).requireView().let {
				// findChildViewById, imported as k, searches below the given root and returns null
				// when no view there carries the ID. The nullable cast lets that null through to
				// the check below, while a found view of another class throws ClassCastException
				// right here instead.
				val view2131361934 = k(it, 2131361934) as ImageView?
				if(view2131361934 == null) {
					// getResourceName turns the numeric ID into its full resource name, in the
					// package:type/entry form, so the message names the view. If the ID is not a
					// known resource, it throws Resources.NotFoundException instead.
					val missingId = it.resources.getResourceName(2131361934)
					// Each view is checked right after its own lookup, so the first missing one in
					// written order stops invoke and no binding is built.
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362193 = k(it, 2131362193) as ImageView?
				if(view2131362193 == null) {
					val missingId = it.resources.getResourceName(2131362193)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362560 = k(it, 2131362560) as ImageView?
				if(view2131362560 == null) {
					val missingId = it.resources.getResourceName(2131362560)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362897 = k(it, 2131362897) as ConstraintLayout?
				if(view2131362897 == null) {
					val missingId = it.resources.getResourceName(2131362897)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363120 = k(it, 2131363120) as RecyclerView?
				if(view2131363120 == null) {
					val missingId = it.resources.getResourceName(2131363120)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363499 = k(it, 2131363499) as TextView?
				if(view2131363499 == null) {
					val missingId = it.resources.getResourceName(2131363499)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// The root is cast to ConstraintLayout only here, after every child lookup has
				// passed, so a missing child is reported before a wrong root type. Being the last
				// expression of let, the new binding becomes the value of this when branch and so
				// the return value of invoke.
				DialogTalnoTroHistoryBinding(
					view2131362193,
					view2131363499,
					it as ConstraintLayout,
					view2131362897,
					view2131363120
				)
			}
			// View holder branches read itemView, which the holder gets when it is constructed, so
			// they do not depend on any fragment lifecycle state.
			1 -> (p1 as RecyclerView.ViewHolder).itemView.let {
				// This return inside let leaves invoke itself, which Kotlin allows because let is
				// inline; the static bind method receives the item root as is.
				return ImageTextBinding.bind(it)
			}
			// Given the same holder, this yields the same kind of binding from the same root as
			// _id 1.
			2 -> (p1 as RecyclerView.ViewHolder).itemView.let {
				return ImageTextBinding.bind(it)
			}
			// Builds the largest item binding here: plain children plus six nested bindings for
			// included layouts, all found under the item root before the root is cast.
			3 -> (p1 as RecyclerView.ViewHolder).itemView.let {
				// Worked case: if the item root lacks this first ID, the null check throws a
				// NullPointerException whose message is the fixed prefix followed by that ID's
				// resource name. None of the later IDs are then searched.
				val view2131361884 = k(it, 2131361884) as RecyclerView?
				if(view2131361884 == null) {
					val missingId = it.resources.getResourceName(2131361884)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131361951 = k(it, 2131361951) as DiscountView?
				if(view2131361951 == null) {
					val missingId = it.resources.getResourceName(2131361951)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131361969 = k(it, 2131361969) as LinearLayout?
				if(view2131361969 == null) {
					val missingId = it.resources.getResourceName(2131361969)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362072 = k(it, 2131362072) as OLTButton?
				if(view2131362072 == null) {
					val missingId = it.resources.getResourceName(2131362072)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362175 = k(it, 2131362175) as ConstraintLayout?
				if(view2131362175 == null) {
					val missingId = it.resources.getResourceName(2131362175)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362179 = k(it, 2131362179) as ConstraintLayout?
				if(view2131362179 == null) {
					val missingId = it.resources.getResourceName(2131362179)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362498 = k(it, 2131362498) as TextView?
				if(view2131362498 == null) {
					val missingId = it.resources.getResourceName(2131362498)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362499 = k(it, 2131362499) as ImageView?
				if(view2131362499 == null) {
					val missingId = it.resources.getResourceName(2131362499)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// Included layouts are looked up as plain View because the nested binding's own
				// bind method reads them. The explicit type argument on k is needed because there
				// is no cast here to infer it from.
				val view2131362500 = k<View>(it, 2131362500)
				if(view2131362500 == null) {
					val missingId = it.resources.getResourceName(2131362500)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// Each included view is bound right after its null check, so an exception thrown
				// inside a nested bind ends invoke before any later lookup runs.
				val binding2131362500 = FragmentDetailBinding.bind(view2131362500)
				val view2131362501 = k<View>(it, 2131362501)
				if(view2131362501 == null) {
					val missingId = it.resources.getResourceName(2131362501)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// Nothing here catches exceptions, so any failure inside SummaryBinding.bind
				// propagates out of invoke as thrown.
				val binding2131362501 = SummaryBinding.bind(view2131362501)
				val view2131362502 = k<View>(it, 2131362502)
				if(view2131362502 == null) {
					val missingId = it.resources.getResourceName(2131362502)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// bindCompact is a second entry point on FragmentDetailBinding, distinct from the
				// bind used above, so one item holds FragmentDetailBinding objects built both
				// ways.
				val binding2131362502 = FragmentDetailBinding.bindCompact(view2131362502)
				val view2131362504 = k<View>(it, 2131362504)
				if(view2131362504 == null) {
					val missingId = it.resources.getResourceName(2131362504)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val binding2131362504 = FragmentDetailBinding.bind(view2131362504)
				val view2131362505 = k<View>(it, 2131362505)
				if(view2131362505 == null) {
					val missingId = it.resources.getResourceName(2131362505)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val binding2131362505 = SummaryBinding.bind(view2131362505)
				val view2131362506 = k<View>(it, 2131362506)
				if(view2131362506 == null) {
					val missingId = it.resources.getResourceName(2131362506)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val binding2131362506 = FragmentDetailBinding.bindCompact(view2131362506)
				val view2131362571 = k(it, 2131362571) as ImageView?
				if(view2131362571 == null) {
					val missingId = it.resources.getResourceName(2131362571)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362645 = k(it, 2131362645) as ImageView?
				if(view2131362645 == null) {
					val missingId = it.resources.getResourceName(2131362645)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362672 = k(it, 2131362672) as CardView?
				if(view2131362672 == null) {
					val missingId = it.resources.getResourceName(2131362672)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362769 = k(it, 2131362769) as LinearLayout?
				if(view2131362769 == null) {
					val missingId = it.resources.getResourceName(2131362769)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362807 = k(it, 2131362807) as LinearLayout?
				if(view2131362807 == null) {
					val missingId = it.resources.getResourceName(2131362807)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362994 = k(it, 2131362994) as ImageView?
				if(view2131362994 == null) {
					val missingId = it.resources.getResourceName(2131362994)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363121 = k(it, 2131363121) as RecyclerView?
				if(view2131363121 == null) {
					val missingId = it.resources.getResourceName(2131363121)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363288 = k(it, 2131363288) as Chip?
				if(view2131363288 == null) {
					val missingId = it.resources.getResourceName(2131363288)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363361 = k(it, 2131363361) as LinearLayout?
				if(view2131363361 == null) {
					val missingId = it.resources.getResourceName(2131363361)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363713 = k(it, 2131363713) as TextView?
				if(view2131363713 == null) {
					val missingId = it.resources.getResourceName(2131363713)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363714 = k(it, 2131363714) as TextView?
				if(view2131363714 == null) {
					val missingId = it.resources.getResourceName(2131363714)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363726 = k(it, 2131363726) as TextView?
				if(view2131363726 == null) {
					val missingId = it.resources.getResourceName(2131363726)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363742 = k(it, 2131363742) as TextView?
				if(view2131363742 == null) {
					val missingId = it.resources.getResourceName(2131363742)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// The root is cast to ConstraintLayout only at this point, after all lookups and
				// nested binds have succeeded. Views and nested bindings are passed in ascending
				// order of the IDs they were found under.
				return TourGroupItemBinding(
					it as ConstraintLayout,
					view2131361884,
					view2131361951,
					view2131361969,
					view2131362072,
					view2131362175,
					view2131362498,
					view2131362499,
					binding2131362500, binding2131362501, binding2131362502,
					binding2131362504, binding2131362505, binding2131362506,
					view2131362571,
					view2131362994,
					view2131363121,
					view2131363288,
					view2131363713,
					view2131363726,
					view2131363742
				)
			}
			// Binds from the fragment's whole root view, not from a view holder item, so the
			// fragment's view must exist when this runs.
			4 -> return SimpleTextBinding.bind((p1 as Fragment).requireView())
			5 -> return SimpleTextBinding.bind((p1 as Fragment).requireView())
			// Two text children are found, and the root is cast to LinearLayout only in the
			// constructor call after both lookups.
			6 -> (p1 as RecyclerView.ViewHolder).itemView.let {
				val view2131362236 = k(it, 2131362236) as TextView?
				if(view2131362236 == null) {
					val missingId = it.resources.getResourceName(2131362236)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362267 = k(it, 2131362267) as TextView?
				if(view2131362267 == null) {
					val missingId = it.resources.getResourceName(2131362267)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				return TitleRowBinding(it as LinearLayout, view2131362236, view2131362267)
			}
			// Here the root is cast before the lookup, the reverse of the order used for _id 6. A
			// root of the wrong type therefore fails with ClassCastException even when the child
			// is also missing.
			7 -> return (p1 as RecyclerView.ViewHolder).itemView.let {
				val root = it as LinearLayout
				// Worked case: a LinearLayout item root without this child passes the cast above,
				// then reaches the null check and throws NullPointerException with that ID's
				// resource name.
				val view2131363718 = k(it, 2131363718) as TextView?
				if(view2131363718 == null) {
					val missingId = it.resources.getResourceName(2131363718)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				TitleBinding(root, view2131363718)
			}
			// Card item branch: thirty-five required children are checked in turn, and the first
			// one that is missing stops the bind.
			8 -> (p1 as RecyclerView.ViewHolder).itemView.let {
				val view2131361921 = k(it, 2131361921) as ImageView?
				if(view2131361921 == null) {
					val missingId = it.resources.getResourceName(2131361921)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131361951 = k(it, 2131361951) as DiscountView?
				if(view2131361951 == null) {
					val missingId = it.resources.getResourceName(2131361951)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362072 = k(it, 2131362072) as OLTButton?
				if(view2131362072 == null) {
					val missingId = it.resources.getResourceName(2131362072)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362102 = k(it, 2131362102) as TextViewWithIcons?
				if(view2131362102 == null) {
					val missingId = it.resources.getResourceName(2131362102)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362128 = k(it, 2131362128) as ConstraintLayout?
				if(view2131362128 == null) {
					val missingId = it.resources.getResourceName(2131362128)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362129 = k(it, 2131362129) as ConstraintLayout?
				if(view2131362129 == null) {
					val missingId = it.resources.getResourceName(2131362129)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362130 = k(it, 2131362130) as ConstraintLayout?
				if(view2131362130 == null) {
					val missingId = it.resources.getResourceName(2131362130)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362175 = k(it, 2131362175) as ConstraintLayout?
				if(view2131362175 == null) {
					val missingId = it.resources.getResourceName(2131362175)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362176 = k(it, 2131362176) as ConstraintLayout?
				if(view2131362176 == null) {
					val missingId = it.resources.getResourceName(2131362176)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362178 = k(it, 2131362178) as ConstraintLayout?
				if(view2131362178 == null) {
					val missingId = it.resources.getResourceName(2131362178)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362179 = k(it, 2131362179) as ConstraintLayout?
				if(view2131362179 == null) {
					val missingId = it.resources.getResourceName(2131362179)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362512 = k(it, 2131362512) as FlowLayout?
				if(view2131362512 == null) {
					val missingId = it.resources.getResourceName(2131362512)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362546 = k(it, 2131362546) as TextViewWithIcons?
				if(view2131362546 == null) {
					val missingId = it.resources.getResourceName(2131362546)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362571 = k(it, 2131362571) as ImageView?
				if(view2131362571 == null) {
					val missingId = it.resources.getResourceName(2131362571)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362635 = k(it, 2131362635) as ImageView?
				if(view2131362635 == null) {
					val missingId = it.resources.getResourceName(2131362635)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362645 = k(it, 2131362645) as ImageView?
				if(view2131362645 == null) {
					val missingId = it.resources.getResourceName(2131362645)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// Named locals go through the same check as the numbered ones; the message still
				// comes from the resource name, never from the local's name.
				val _difficulty = k(it, 2131362705) as ImageView?
				if(_difficulty == null) {
					val missingId = it.resources.getResourceName(2131362705)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val _everyday = k(it, 2131362710) as ImageView?
				if(_everyday == null) {
					val missingId = it.resources.getResourceName(2131362710)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val _fitness = k(it, 2131362711) as ImageView?
				if(_fitness == null) {
					val missingId = it.resources.getResourceName(2131362711)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362807 = k(it, 2131362807) as LinearLayout?
				if(view2131362807 == null) {
					val missingId = it.resources.getResourceName(2131362807)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362808 = k(it, 2131362808) as LinearLayout?
				if(view2131362808 == null) {
					val missingId = it.resources.getResourceName(2131362808)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// The root is cast to CardView partway through the lookups. A wrong root type is
				// thus reported only if every earlier child was found, and before any later child
				// is checked.
				val root = it as CardView
				// findChildViewById only returns views found below the root, so this CardView is a
				// different view from the root cast just above.
				val view2131363289 = k(it, 2131363289) as CardView?
				if(view2131363289 == null) {
					val missingId = it.resources.getResourceName(2131363289)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363291 = k(it, 2131363291) as Chip?
				if(view2131363291 == null) {
					val missingId = it.resources.getResourceName(2131363291)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363361 = k(it, 2131363361) as LinearLayout?
				if(view2131363361 == null) {
					val missingId = it.resources.getResourceName(2131363361)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363506 = k(it, 2131363506) as ConstraintLayout?
				if(view2131363506 == null) {
					val missingId = it.resources.getResourceName(2131363506)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363598 = k(it, 2131363598) as TextView?
				if(view2131363598 == null) {
					val missingId = it.resources.getResourceName(2131363598)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363619 = k(it, 2131363619) as TextView?
				if(view2131363619 == null) {
					val missingId = it.resources.getResourceName(2131363619)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363633 = k(it, 2131363633) as TextView?
				if(view2131363633 == null) {
					val missingId = it.resources.getResourceName(2131363633)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363713 = k(it, 2131363713) as TextView?
				if(view2131363713 == null) {
					val missingId = it.resources.getResourceName(2131363713)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363714 = k(it, 2131363714) as TextView?
				if(view2131363714 == null) {
					val missingId = it.resources.getResourceName(2131363714)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363717 = k(it, 2131363717) as TextView?
				if(view2131363717 == null) {
					val missingId = it.resources.getResourceName(2131363717)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363718 = k(it, 2131363718) as TextView?
				if(view2131363718 == null) {
					val missingId = it.resources.getResourceName(2131363718)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363719 = k(it, 2131363719) as TextView?
				if(view2131363719 == null) {
					val missingId = it.resources.getResourceName(2131363719)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363726 = k(it, 2131363726) as TextView?
				if(view2131363726 == null) {
					val missingId = it.resources.getResourceName(2131363726)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363742 = k(it, 2131363742) as TextView?
				if(view2131363742 == null) {
					val missingId = it.resources.getResourceName(2131363742)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// Builds the binding from the CardView root and twenty of the found views, passed
				// in ascending ID order; the return leaves invoke directly from inside let.
				return ExpandedCardItemBinding(
					root,
					view2131361951,
					view2131362072,
					view2131362102,
					view2131362130,
					view2131362175,
					view2131362512,
					view2131362546,
					view2131362635,
					view2131363289,
					view2131363291,
					view2131363506,
					view2131363598,
					view2131363619,
					view2131363633,
					view2131363713,
					view2131363717,
					view2131363718,
					view2131363719,
					view2131363726,
					view2131363742
				)
			}
			// Fragment branch whose layout has a ViewPager2, a pager indicator and a RecyclerView
			// among fifteen required children. As in _id 0, the root cast to ConstraintLayout
			// waits until the binding is constructed.
			9 -> (p1 as Fragment).requireView().let {
				val view2131362137 = k(it, 2131362137) as FlowLayout?
				if(view2131362137 == null) {
					val missingId = it.resources.getResourceName(2131362137)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362195 = k(it, 2131362195) as ImageView?
				if(view2131362195 == null) {
					val missingId = it.resources.getResourceName(2131362195)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362208 = k(it, 2131362208) as LinearLayout?
				if(view2131362208 == null) {
					val missingId = it.resources.getResourceName(2131362208)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362218 = k(it, 2131362218) as ConstraintLayout?
				if(view2131362218 == null) {
					val missingId = it.resources.getResourceName(2131362218)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362296 = k(it, 2131362296) as TextView?
				if(view2131362296 == null) {
					val missingId = it.resources.getResourceName(2131362296)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362363 = k(it, 2131362363) as ImageView?
				if(view2131362363 == null) {
					val missingId = it.resources.getResourceName(2131362363)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362566 = k(it, 2131362566) as TextView?
				if(view2131362566 == null) {
					val missingId = it.resources.getResourceName(2131362566)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362647 = k(it, 2131362647) as CardView?
				if(view2131362647 == null) {
					val missingId = it.resources.getResourceName(2131362647)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362649 = k(it, 2131362649) as ScrollingPagerIndicator?
				if(view2131362649 == null) {
					val missingId = it.resources.getResourceName(2131362649)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362651 = k(it, 2131362651) as LinearLayout?
				if(view2131362651 == null) {
					val missingId = it.resources.getResourceName(2131362651)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131362661 = k(it, 2131362661) as ImageView?
				if(view2131362661 == null) {
					val missingId = it.resources.getResourceName(2131362661)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// Only the reference to the pager is taken here; no adapter or page state is read
				// or changed during binding.
				val view2131363036 = k(it, 2131363036) as ViewPager2?
				if(view2131363036 == null) {
					val missingId = it.resources.getResourceName(2131363036)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363221 = k(it, 2131363221) as RecyclerView?
				if(view2131363221 == null) {
					val missingId = it.resources.getResourceName(2131363221)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// Space is the androidx.legacy widget class imported above, so a view of another
				// Space class at this ID fails the cast with ClassCastException.
				val view2131363325 = k(it, 2131363325) as Space?
				if(view2131363325 == null) {
					val missingId = it.resources.getResourceName(2131363325)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				val view2131363499 = k(it, 2131363499) as TextView?
				if(view2131363499 == null) {
					val missingId = it.resources.getResourceName(2131363499)
					throw NullPointerException("Missing required view with ID: ".plus(missingId))
				}
				// The root and ten of the found views form the binding. As the last expression of
				// let, it becomes this branch's value and so the return value of invoke.
				CarouselFragmentBinding(
					it as ConstraintLayout,
					view2131362137,
					view2131362195,
					view2131362218,
					view2131362296,
					view2131362363,
					view2131362649,
					view2131362651,
					view2131363036,
					view2131363221,
					view2131363499
				)
			}
			else -> return ImageListBinding.bind((p1 as Fragment).requireView())
		}
	}
}
