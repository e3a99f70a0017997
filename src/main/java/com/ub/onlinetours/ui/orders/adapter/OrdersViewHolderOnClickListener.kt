/*
 * Forwards clicks to the supplied callback with the OrdersItem captured at construction. Both
 * classId branches make the same call, so classId does not change what happens.
 */
package com.ub.onlinetours.ui.orders.adapter

import android.view.View

class OrdersViewHolderOnClickListener(val function: (OrdersItem) -> Unit,
                                      private val item: OrdersItem,
                                      private val classId: Int
                                      ) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(classId){
            0 -> function(item)
            else -> function(item)
        }
    }
}
