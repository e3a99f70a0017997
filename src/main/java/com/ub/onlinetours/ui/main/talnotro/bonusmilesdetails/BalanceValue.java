/*
 * Immutable holder of one int balance with value equality: equals and hashCode both rest on the
 * balance field alone.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails;

public final class BalanceValue extends BalanceModel {
    public final int balance;

    public BalanceValue(int balance) {
        this.balance = balance;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof BalanceValue)) return false;
        BalanceValue that = (BalanceValue) other;
        return balance == that.balance;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(balance);
    }

    @Override
    public String toString() {
        return "Balance(balance=" + balance + ")";
    }
}
