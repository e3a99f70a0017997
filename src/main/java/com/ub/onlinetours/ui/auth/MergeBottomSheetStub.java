/*
 * Empty final class with no members; it provides no behavior.
 */
package com.ub.onlinetours.ui.auth;

public final class MergeBottomSheetStub {}
