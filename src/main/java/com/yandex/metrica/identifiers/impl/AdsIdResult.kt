/*
 * Holds a required status plus optional info and error text, both defaulting to null.
 */
package com.yandex.metrica.identifiers.impl

data class AdsIdResult(
    val status: l_2,
    val adsIdInfo: f_2? = null,
    val errorExplanation: String? = null
)
