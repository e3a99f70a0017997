/*
 * Declares an empty final class with no members or behavior.
 */
package com.ub.onlinetours.ui.main.forceupdate;

public final class ForceUpdateHolder {
}
