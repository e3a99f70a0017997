/*
 * Holds the single id sent when requesting a tour share link.
 */
package com.ub.onlinetours.ui.toursgroup.model

data class GetTourShareLinkRequest(val id: String)
