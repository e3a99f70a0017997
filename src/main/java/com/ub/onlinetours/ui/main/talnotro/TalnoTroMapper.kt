/*
 * Converts a TalnoTro response into the profile screen's TalnoTro view model. Discount info,
 * balance and the details URL are copied as they are, while the frozen block and the transaction
 * list are rebuilt as view-model types.
 */
package com.ub.onlinetours.ui.main.talnotro

import com.ub.onlinetours.di.services.api.models.response.TalnoTro
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel

fun TalnoTro.toViewModel(): ProfileInfoViewModel.TalnoTro {
    // Frozen is always constructed, even when the source has no frozen block; in that case both
    // its balance and description are null.
    return ProfileInfoViewModel.TalnoTro(
        discountInfo = this.discountInfo,
        balance = this.balance,
        talnoTroDetailsUrl = this.talnoTroDetailsUrl,
        frozen = ProfileInfoViewModel.Frozen(
            balance = this.frozen?.balance,
            description = this.frozen?.description
        ),
        transactions = ArrayList<ProfileInfoViewModel.TransactionsItem>().apply {
            // A null transaction list yields an empty list, while a null element still adds an
            // item whose fields are all null.
            this@toViewModel.transactions?.forEach { transaction ->
                add(
                    ProfileInfoViewModel.TransactionsItem(
                        balance = transaction?.balance,
                        isFrozen = transaction?.isFrozen,
                        subject = transaction?.subject,
                        createdAt = transaction?.createdAt,
                        title = transaction?.title,
                        expirationDate = transaction?.expirationDate
                    )
                )
            }
        }
    )
}
