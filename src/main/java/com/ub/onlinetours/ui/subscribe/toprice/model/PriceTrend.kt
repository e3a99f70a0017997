package com.ub.onlinetours.ui.subscribe.toprice.model

/** Which way a subscribed hotel's price went since the last check. */
typealias PriceTrend = com.ub.onlinetours.utils.prices.PriceDiffType
