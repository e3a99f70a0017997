/*
 * Empty final class with no fields or methods; it holds no state.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails;

public final class DetailsPlaceholder {
}
