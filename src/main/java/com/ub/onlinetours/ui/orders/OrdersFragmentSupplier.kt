/*
 * Supplies objects for OrdersFragment on request, with classId choosing which one. Class 0 gets
 * its presenter from OrdersPresenter_Factory, after creating the orders subcomponent if needed.
 * Every other classId builds a new OrdersAdapter on each call, wired to the fragment's handlers.
 */
package com.ub.onlinetours.ui.orders

import com.google.android.gms.signin.zaa
import com.google.android.play.core.integrity.s
import com.ub.onlinetours.ui.orders.adapter.OrdersAdapter
import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter_Factory

import kotlin.jvm.functions.Function0

class OrdersFragmentSupplier(
    val fragment: OrdersFragment,
    val classId: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (classId) {
            0 -> {
                // Lazily create the orders subcomponent before asking it for the presenter
                if (zaa.ordersSubcomponent == null) {
                    // This runs only while the subcomponent is null, so later calls reuse it.
                    zaa.ordersSubcomponent = s(zaa.appComponent.appComponentImpl)
                }
                // Throws if f is not an OrdersPresenter_Factory.
                val provider = zaa.ordersSubcomponent!!.f as OrdersPresenter_Factory
                provider.get()
            }
            // Class 1 and the else branch build identical adapters; the callback order must match
            // OrdersAdapter's parameters.
            1 -> OrdersAdapter(
                fragment::onOrderClick,
                fragment::onPayClick,
                fragment::onDocumentsClick,
                fragment::onServicesClick,
                fragment::onLoadMore,
                fragment::onHotelClick,
                fragment::onTourClick,
            )
            else -> OrdersAdapter(
                fragment::onOrderClick,
                fragment::onPayClick,
                fragment::onDocumentsClick,
                fragment::onServicesClick,
                fragment::onLoadMore,
                fragment::onHotelClick,
                fragment::onTourClick,
            )
        }
}
