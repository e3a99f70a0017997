/*
 * Immutable holder of one int favorites count with value equality, built like BalanceValue: equals
 * and hashCode both rest on favoritesCount alone.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails;

public final class FavoritesCountBalance extends FavoritesBalance {
    public final int favoritesCount;

    public FavoritesCountBalance(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavoritesCountBalance)) return false;
        FavoritesCountBalance that = (FavoritesCountBalance) other;
        return favoritesCount == that.favoritesCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(favoritesCount);
    }

    @Override
    public String toString() {
        // The text starts with Balance(, the same prefix BalanceValue uses, so only the field name
        // inside tells the two types apart in output.
        return "Balance(favoritesCount=" + favoritesCount + ")";
    }
}
