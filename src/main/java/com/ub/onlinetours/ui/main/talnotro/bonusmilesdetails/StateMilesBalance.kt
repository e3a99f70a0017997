/*
 * States of a miles balance: a loaded balance, no balance, or loading with an optional cached
 * value.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails

sealed class StateMilesBalance {

    data class Balance(
        val balance: Int,
    ) : StateMilesBalance()

    data object BalanceEmpty : StateMilesBalance()

    data class Loading(
        val cacheBalance: Int?
    ) : StateMilesBalance()
}
