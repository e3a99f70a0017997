/*
 * Declares an empty final class with no members or behavior.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings;

public final class SettingsHolder {
}
