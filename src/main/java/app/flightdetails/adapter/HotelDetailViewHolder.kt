/*
 * Inflates the container layout for a hotel detail row and builds a nested binding tree from the
 * bottom up. A group, a panel and a titled list under one content view are each resolved and
 * wrapped first. They are then combined into a RangeFilterBinding, which ContainerBinding wraps
 * together with the root. Every lookup goes through requireChild, so any absent view stops
 * construction with the resource name in the error. The holder also keeps a replaceable
 * MultiTypeAdapter in a var property.
 */
package app.flightdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.details.adapters.MultiTypeAdapter
import app.ui.binding2.ContainerBinding
import app.ui.binding2.LabelGroupBinding
import app.ui.binding2.LabelPanelBinding
import app.ui.binding2.RangeFilterBinding
import app.ui.binding2.TitledListBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R

class HotelDetailViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.container, parent, false)) {

    val binding: ContainerBinding

    init {
        val root = itemView
        // All three sections below are searched inside this content view rather than the root, so
        // they must be descendants of it.
        val content = root.requireChild<View>(2131361965)

        // The four text views are looked up within the group view only, then wrapped with it in a
        // LabelGroupBinding.
        val groupView = content.requireChild<View>(2131361966)
        val groupFirstText = groupView.requireChild<TextView>(2131361915)
        val groupSecondText = groupView.requireChild<TextView>(2131361916)
        val groupThirdText = groupView.requireChild<TextView>(2131362287)
        val groupFourthText = groupView.requireChild<TextView>(2131362289)
        val labelGroup = LabelGroupBinding(
            groupView as ConstraintLayout,
            groupFirstText,
            groupSecondText,
            groupThirdText,
            groupFourthText,
            0
        )

        val panelView = content.requireChild<View>(2131361968)
        val panelFirstText = panelView.requireChild<TextView>(2131361917)
        val panelSecondText = panelView.requireChild<TextView>(2131361920)
        val panelThirdText = panelView.requireChild<TextView>(2131362290)
        val panelFourthText = panelView.requireChild<TextView>(2131362293)
        val panelFifthText = panelView.requireChild<TextView>(2131363572)
        val labelPanel = LabelPanelBinding(
            panelView as ConstraintLayout,
            panelFirstText,
            panelSecondText,
            panelThirdText,
            panelFourthText,
            panelFifthText,
            0
        )

        val listSection = content.requireChild<View>(2131361971)
        listSection.requireChild<ImageView>(2131362615)
        val listTitle = listSection.requireChild<TextView>(2131363492)
        val listRecycler = listSection.requireChild<RecyclerView>(2131363558)
        // The section root is cast to ConstraintLayout, as the group and panel roots are. Changing
        // any of them to another layout type fails at construction.
        val titledList = TitledListBinding(listSection as ConstraintLayout, listTitle, listRecycler, 0)

        content.requireChild<FrameLayout>(2131362667)
        val contentText = content.requireChild<TextView>(2131362669)
        content.requireChild<View>(2131362761)
        val contentBinding =
            RangeFilterBinding(content as ConstraintLayout, labelGroup, labelPanel, titledList, contentText, 2)

        // Built last because it needs the finished content binding. The cast requires the
        // container layout's root to be a FrameLayout.
        binding = ContainerBinding(root as FrameLayout, contentBinding, 3)
    }

    var helper = MultiTypeAdapter(1)
}

// Looks up a required child view and fails with the resource name when it is missing.
private inline fun <reified T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
