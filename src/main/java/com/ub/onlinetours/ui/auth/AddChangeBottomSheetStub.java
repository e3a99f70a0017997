/*
 * Empty final class with no fields or methods; it carries no behavior.
 */
package com.ub.onlinetours.ui.auth;

public final class AddChangeBottomSheetStub {}
