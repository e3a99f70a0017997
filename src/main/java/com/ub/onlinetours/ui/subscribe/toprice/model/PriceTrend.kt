package com.ub.onlinetours.ui.subscribe.toprice.model

/** Which way a subscribed hotel's price went since the last check. */
enum class PriceTrend { CHEAPLY, EXPENSIVELY }
