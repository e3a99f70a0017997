/*
 * A departure entry with an id, a name and an order number.
 */
package com.ub.onlinetours.di.services.api.models.response

class DepartureItem(val id: Int, val name: String, val order: Int)
