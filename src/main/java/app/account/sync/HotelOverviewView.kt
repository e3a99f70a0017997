/*
 * Declares a bodiless class whose constructor takes an ApiServiceProvider parameter without
 * keeping it.
 */
package app.account.sync

import network.ApiServiceProvider

class HotelOverviewView(apiService: ApiServiceProvider)
