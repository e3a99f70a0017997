/*
 * Holds a discount's price and percent; either may be null.
 */
package app.discount

data class DiscountData(val price: Int?, val percent: Int?)
