/*
 * Hint key and text like HintItem, but both nullable and not @Keep.
 */
package com.ub.onlinetours.di.services.api.models.response

data class HintsResponse(val key: String?, val text: String?)
