/*
 * Shows the profile screen as ProfileItem rows: a user header, info rows and a bottom block. Each
 * item's viewType id picks the holder in onCreateViewHolder, and onBindViewHolder casts the item
 * and the holder by the same kind, so both must agree on ProfileItemId. The header is bound here,
 * and the other rows call their holder's bind. Every action reaches the views only through the
 * constructor callbacks.
 */
package com.ub.onlinetours.ui.main.profile.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.main.profile.models.ProfileItemId
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.utils.base.BaseListAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs

/**
 * Callback shape receiving the tapped contact, the TextView showing it and an optional icon view.
 */
typealias ContactItemClickListener<T> = (contact: T, text: TextView, contactIcon: ImageView?) -> Unit

class ProfileAdapter(
        val onActionContact: (status: UserContactStatus, contact: String, merger: MergeAccountData?) -> Unit,
        val onActionEmail: (status: UserContactStatus, contact: String, merger: MergeAccountData?) -> Unit,
        val onActionTalnoTro: () -> Unit,
        val onActionInfo: (profileInfoItem: ProfileItem.Info) -> Unit,
        val onActionLogout: () -> Unit,
        val onActionUpdate: () -> Unit
) : BaseListAdapter() {

    override fun getItemViewType(position: Int) = (getItem(position) as ProfileItem).viewType.id

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val profileItem = getItem(position) as ProfileItem) {
            is ProfileItem.User -> with(holder as ProfileUserViewHolder) {
                val rootView = binding.rootView as LinearLayout
                // Stopping the shimmer is posted to the root view's queue, so it runs after this
                // bind returns rather than during it.
                rootView.post { getShimmer(rootView).stopShimmer() }
                val talnoTroCount = profileItem.talnoTroCount
                // Miles are shown with space-separated thousands, or a prompt when there are none
                val talnoTro = if (talnoTroCount <= 0) {
                    rootView.context.getString(R.string.profile_get_miles)
                } else {
                    val symbols = DecimalFormatSymbols().apply {
                        groupingSeparator = ' '
                        decimalSeparator = '.'
                    }
                    // With a grouping size of three and a space separator, 1234567 becomes "1 234
                    // 567"; abs changes nothing here since the count is already positive.
                    DecimalFormat("###,###", symbols).format(abs(talnoTroCount))
                }
                // The miles banner reuses a nested binding: its ivBanner view takes the text and
                // its root card opens the miles action.
                val talnoTroBlock = binding.blockFlightCity as RvBannersItemBinding
                (talnoTroBlock.ivBanner as TextView).text = talnoTro
                (talnoTroBlock.rootView as CardView).setOnClickListener { onActionTalnoTro() }
                // Phone and email share setContactText, each with its own view, value, status and
                // callback, plus the shared merger and an add label.
                setContactText(
                        binding.infoText as TextView,
                        profileItem.phone,
                        profileItem.phoneStatus,
                        profileItem.merger,
                        rootView.context.getString(R.string.add_phone),
                        onActionContact
                )
                setContactText(
                        binding.blockFlightTime as TextView,
                        profileItem.email,
                        profileItem.emailStatus,
                        profileItem.merger,
                        rootView.context.getString(R.string.add_email),
                        onActionEmail
                )
            }
            is ProfileItem.Info -> with(holder as ProfileInfoViewHolder) {
                bind(profileItem, onActionInfo)
            }
            is ProfileItem.BottomBlock -> with(holder as ProfileBottomBlockViewHolder) {
                bind(profileItem, onActionLogout, onActionUpdate)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // An id outside the three ProfileItemId values fails fast with IllegalStateException
        // instead of returning a holder.
        return when (viewType) {
            ProfileItemId.USER.id -> ProfileUserViewHolder(parent)
            ProfileItemId.INFO.id -> ProfileInfoViewHolder(parent)
            ProfileItemId.BOTTOM_BLOCK.id -> ProfileBottomBlockViewHolder(parent)

            else -> throw IllegalStateException("view holder not create")
        }
    }
}
