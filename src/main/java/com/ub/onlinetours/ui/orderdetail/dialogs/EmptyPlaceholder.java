/*
 * An empty final class that declares no fields or methods.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

public final class EmptyPlaceholder {
}
