/*
 * Shows an order's documents in a RecyclerView, and ListAdapter diffs each submitted list through
 * ItemDiffCallback. Each row's look comes from the item's type string: a grey stub, a blue
 * download link, a blue redirect link, or a hidden row for any other type. Visa stubs whose state
 * falls in a set range hand off to the view holder's setStubVisa for their subtitle colour and
 * status icon. Every row, hidden or not, gets its title, its subtitle and a click listener that
 * passes the item to the constructor callback.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.documents

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import android.widget.ImageView
import android.widget.TextView
import ui.common.adapter.ItemDiffCallback

class DocumentsAdapter(
    private val onItemDocumentClick: (book: OrderDetailsDocumentsModel) -> Unit,
) : ListAdapter<OrderDetailsDocumentsModel, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DocumentsViewHolder(parent)

    /**
     * The cast holds because onCreateViewHolder only builds DocumentsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocumentsViewHolder).bind(getItem(position))
    }

    private fun DocumentsViewHolder.bind(item: OrderDetailsDocumentsModel) {
        with(binding) {
            val ctx = rootView.context
            // In a document row: blockFlightCity is the document icon, blockFlightTime the
            // download/redirect icon, blockTransfer the title and infoText the subtitle.
            val blockFlightCity = blockFlightCity as ImageView
            val blockFlightTime = blockFlightTime as ImageView
            val blockTransfer = blockTransfer as TextView
            val infoText = infoText as TextView
            // Reset first because a recycled row may have been hidden by the else branch below.
            rootView.visibility = View.VISIBLE
            when (item.type) {
                "document_stub" -> {
                    // Stubs hide the trailing icon, and only the visa states handled below bring
                    // it back.
                    blockFlightTime.visibility = View.GONE
                    blockTransfer.setTextColor(ctx.getColor(R.color.TextPrimary))
                    blockFlightCity.setImageResource(R.drawable.ic_document_gray)

                    when (item.key) {
                        "visa_documents" -> {
                            val stateKey = item.stateKey
                            // Visa states from the third entry on carry their own subtitle colour and icon
                            if (stateKey != null && stateKey.ordinal in 2..5) {
                                setStubVisa(stateKey.colorSubtitle!!, stateKey.infoIcon!!, stateKey.colorIcon!!)
                            } else {
                                infoText.setTextColor(ctx.getColor(R.color.TextTertiary))
                                blockFlightTime.visibility = View.VISIBLE
                                blockFlightTime.visibility = View.GONE
                            }
                        }
                    }
                }

                "download_link" -> {
                    blockFlightTime.visibility = View.VISIBLE
                    blockTransfer.setTextColor(ctx.getColor(R.color.TextBlue))
                    blockFlightCity.setImageResource(R.drawable.ic_document_blue)
                    blockFlightTime.setImageResource(R.drawable.ic_download)
                }

                "redirect_link" -> {
                    blockFlightTime.visibility = View.VISIBLE
                    blockTransfer.setTextColor(ctx.getColor(R.color.TextBlue))
                    blockFlightCity.setImageResource(R.drawable.ic_document_blue)
                    blockFlightTime.setImageResource(R.drawable.ic_arrow_right)
                    // SRC_ATOP tints only the arrow's drawn pixels blue.
                    blockFlightTime.imageTintMode = PorterDuff.Mode.SRC_ATOP
                    blockFlightTime.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.TextBlue))
                }

                else -> {
                    // Unknown types hide the row but still get text and a click listener below.
                    rootView.visibility = View.GONE
                }
            }

            blockTransfer.text = item.title

            val subtitleText = item.subtitle

            // An empty subtitle sets infoText to GONE, so it takes no space in the row.
            if (subtitleText.isNotEmpty()) {
                infoText.visibility = View.VISIBLE
                infoText.text = subtitleText
            } else {
                infoText.visibility = View.GONE
            }

            rootView.setOnClickListener { onItemDocumentClick(item) }
        }
    }
}
