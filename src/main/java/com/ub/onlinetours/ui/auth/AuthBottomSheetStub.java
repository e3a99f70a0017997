/*
 * Empty final class without members; it holds no state or logic.
 */
package com.ub.onlinetours.ui.auth;

public final class AuthBottomSheetStub {}
