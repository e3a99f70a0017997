/*
 * Abstract base type with no members; FavoritesCountBalance is the subclass shown here.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails;

public abstract class FavoritesBalance {
}
