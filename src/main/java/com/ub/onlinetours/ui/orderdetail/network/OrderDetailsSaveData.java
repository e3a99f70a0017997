/*
 * Wraps one OrderDetailsSaveModel in a public mutable field and has no behaviour of its own.
 */
package com.ub.onlinetours.ui.orderdetail.network;

public final class OrderDetailsSaveData {
    public OrderDetailsSaveModel orderDetailsSaveModel;
}
