/*
 * The loading case of BalanceModel, holding an optional cached balance; toString labels it
 * Loading.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails

internal data class LoadingBalance(val cacheBalance: Int?) : BalanceModel() {
    override fun toString(): String = "Loading(cacheBalance=$cacheBalance)"
}
