/*
 * Shows a list of details cards, each pairing an image loaded from a URL with a nested list of
 * blocks. The owner fills talnoTroList, or items, which is the same list, with TalnoTroDetailsItem
 * values. onBindViewHolder casts each holder and item, so any other element type throws
 * ClassCastException. Each bind builds a fresh TalnoTroDetailsBlockAdapter and passes it the
 * item's blocks after running them through toMapItemTalnoTroDetailsBlock.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock.TalnoTroDetailsBlockAdapter

/**
 * Outer list adapter with a single view type; every element of talnoTroList is expected to be a
 * TalnoTroDetailsItem.
 */
class TalnoTroDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only by position here, so changes show on screen only after the caller notifies the
     * adapter.
     */
    val talnoTroList = arrayListOf<Any>()

    /** The same list, under the name the details sheet fills it by. */
    val items: ArrayList<Any>
        get() = talnoTroList

    override fun getItemCount(): Int = talnoTroList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TalnoTroDetailsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TalnoTroDetailsViewHolder) {
            val item = (talnoTroList[position] as TalnoTroDetailsItem)
            with(binding) {
                (leftWidget as ShapeableImageView).load(item.imageUrl)
                val blocksAdapter = TalnoTroDetailsBlockAdapter()
                (rightWidget as RecyclerView).apply {
                    adapter = blocksAdapter
                    itemAnimator = null
                }
                // Visibility is set in both branches because holders are recycled, and a holder
                // that last showed an empty item would otherwise stay hidden.
                if (item.blocks.isEmpty()) {
                    rightWidget.visibility = View.GONE
                } else {
                    rightWidget.visibility = View.VISIBLE
                    blocksAdapter.update(item.blocks.toMapItemTalnoTroDetailsBlock())
                }
            }
        }

    }

}
