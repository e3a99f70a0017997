package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

/**
 * blocks is untyped and is converted by toMapItemTalnoTroDetailsBlock before it is shown.
 */
data class TalnoTroDetailsItem(
    val title : String,
    val imageUrl : String,
    val blocks : List<@JvmSuppressWildcards Any>,
)
