package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails

/**
 * No balance to show: the user is signed out.
 */
object MilesBalanceEmptyState : BalanceModel() {
    override fun toString(): String = "BalanceEmpty"
}
