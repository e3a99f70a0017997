/*
 * Binds a list of order document models to rows, choosing title color, leading icon and trailing
 * icon from the item's type string. Diffing uses ItemDiffCallback built with 1. Every bind sets a
 * click listener that passes the bound item to onItemDocumentClick. The visa_documents stub also
 * takes its colors from the item's stateKey through DocumentItemViewHolder.setStatusColors.
 */
package app.orderdetail.documents

import app.compat.ColorResolver
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument
import ui.common.adapter.ItemDiffCallback

class DocumentsAdapter(
    private val onItemDocumentClick: (OrderDetailsDocumentsModel) -> Unit
) : ListAdapter<OrderDetailsDocumentsModel, DocumentItemViewHolder>(
    ItemDiffCallback(1)
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentItemViewHolder {
        return DocumentItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: DocumentItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.viewBinding
        val context = binding.root.context
        with(binding) {
            // Visibility is reset first because holders are recycled. Without it, a row hidden for
            // an unknown type would stay hidden when reused for a valid one.
            binding.root.isVisible = true
            // Only download_link, redirect_link and document_stub are matched. Any other value
            // hides the whole row, but the title, subtitle and click listener below are still set.
            when (item.type) {
                "download_link" -> {
                    iconDownloadOrRedirect.isVisible = true
                    titleView.setTextColor(ColorResolver.resolveAttr(context, R.color.TextBlue))
                    startInput.setImageResource(R.drawable.ic_document_blue)
                    iconDownloadOrRedirect.setImageResource(R.drawable.ic_download)
                }
                "redirect_link" -> {
                    iconDownloadOrRedirect.isVisible = true
                    titleView.setTextColor(ColorResolver.resolveAttr(context, R.color.TextBlue))
                    startInput.setImageResource(R.drawable.ic_document_blue)
                    iconDownloadOrRedirect.setImageResource(R.drawable.ic_arrow_right)
                    // The arrow is tinted with the same resolved color as the title.
                    iconDownloadOrRedirect.imageTintMode = PorterDuff.Mode.SRC_ATOP
                    iconDownloadOrRedirect.imageTintList = ColorStateList.valueOf(
                        ColorResolver.resolveAttr(context, R.color.TextBlue)
                    )
                }
                "document_stub" -> {
                    // Stub rows hide the trailing icon. A visa status below can show it again
                    // through setStatusColors.
                    iconDownloadOrRedirect.isVisible = false
                    titleView.setTextColor(ColorResolver.resolveAttr(context, R.color.TextDefault))
                    startInput.setImageResource(R.drawable.ic_document_gray)
                    val rootContext = binding.root.context
                    // Only the stub keyed visa_documents gets status styling from stateKey.
                    if (item.key == "visa_documents") {
                        // The three status branches each read colorSubtitle, infoIcon and
                        // colorIcon with !!, so a matched state with any of them null throws.
                        // Every other state falls to else.
                        when (val stateKey = item.stateKey) {
                            OrderDetailsVisaDocument.REQUIRED -> holder.setStatusColors(
                                stateKey.colorSubtitle!!,
                                stateKey.infoIcon!!,
                                stateKey.colorIcon!!
                            )
                            OrderDetailsVisaDocument.CHECKING,
                            OrderDetailsVisaDocument.PRINT_REQUIRED -> holder.setStatusColors(
                                stateKey.colorSubtitle!!,
                                stateKey.infoIcon!!,
                                stateKey.colorIcon!!
                            )
                            OrderDetailsVisaDocument.NOT_ACTUAL -> holder.setStatusColors(
                                stateKey.colorSubtitle!!,
                                stateKey.infoIcon!!,
                                stateKey.colorIcon!!
                            )
                            else -> {
                                // An unmatched state gets a tertiary subtitle color. After the two
                                // assignments below, the trailing icon ends up hidden.
                                subtitle.setTextColor(
                                    ColorResolver.resolveAttr(
                                        rootContext,
                                        R.color.TextTertiary
                                    )
                                )
                                iconDownloadOrRedirect.isVisible = true
                                iconDownloadOrRedirect.isVisible = false
                            }
                        }
                    }

                }
                else -> binding.root.isVisible = false
            }

            titleView.text = item.title
            // An empty subtitle hides the view (GONE), so no blank line takes space.
            if (item.subtitle.isNotEmpty()) {
                subtitle.isVisible = true
                subtitle.text = item.subtitle
            } else {
                subtitle.isVisible = false
            }
            // The listener is set again on every bind, so a recycled row reports its current item
            // and not the one it showed before.
            binding.root.setOnClickListener {
                onItemDocumentClick.invoke(item)
            }
        }
    }


}
