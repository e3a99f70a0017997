/*
 * Abstract base type with no members; BalanceValue is the subclass shown here.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails;

public abstract class BalanceModel {
}
