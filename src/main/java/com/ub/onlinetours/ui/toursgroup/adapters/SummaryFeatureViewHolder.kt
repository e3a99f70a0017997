/*
 * Holds one summary feature row and binds its views lazily the first time binding is read.
 * setImageRightInText passes the text, or an empty string for null, to setTextWithIcons together
 * with the given colours and drawable. It also passes an icon size of 16, a padding of 4 and a
 * vertical offset of 1, each through DpUtils.dpToPx.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.DpUtils

import com.ub.onlinetours.databinding.ItemSummaryFeatureBinding

class SummaryFeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding by lazy { ItemSummaryFeatureBinding.bind(itemView) }

    fun setImageRightInText(
        text: String?,
        textColor: Int,
        iconColor: Int,
        @DrawableRes image: Int
    ) {
        binding.text.setTextWithIcons(
            textValue = text.orEmpty(), textColor = textColor, rightIconRes = image,
            iconTintColor = iconColor, iconSize = DpUtils.dpToPx(binding, 16), iconPadding = DpUtils.dpToPx(binding, 4),
            iconOffsetY = DpUtils.dpToPx(binding, 1)
        )
    }
}
