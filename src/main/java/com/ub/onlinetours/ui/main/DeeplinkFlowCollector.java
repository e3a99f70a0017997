/*
 * Handles deep links for one MainActivity in a fixed order. It navigates with nextScreen first,
 * then resets the repository's shared flow, then removes any link saved in preferences. Both the
 * flow and the preference service are reached through the activity's getDeeplinkRepository().
 */
package com.ub.onlinetours.ui.main;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.FlowCollector;

import app.prefs.PreferenceService;

import kotlinx.serialization.json.Json;

import com.ub.onlinetours.ui.deeplink.models.AppDeepLink;
import com.ub.utils.LogUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Opens the screen for each emitted deep link, then clears the replay cache and the pending deep link.
public final class DeeplinkFlowCollector implements FlowCollector {
    public final MainActivity activity;

    public DeeplinkFlowCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not an AppDeepLink throws ClassCastException before anything is logged
        // or opened.
        AppDeepLink appDeepLink = (AppDeepLink) obj;
        LogUtils.Companion companion = LogUtils.companion;
        companion.d("DEEPLINK_TAG", "MainActivity observed deep link from flow: " + appDeepLink);
        this.activity.nextScreen(appDeepLink);
        MutableSharedFlow sharedFlow = this.activity.getDeeplinkRepository().deepLinkFlow;
        // Drops the replayed values so the same link is not delivered again
        sharedFlow.resetReplayCache();
        companion.d("DEEPLINK_TAG", "Deep link flow replay cache cleared");
        PreferenceService preferenceService = this.activity.getDeeplinkRepository().preferenceService;
        // The null default means no link is stored, and in that case the whole pending-link block
        // is skipped.
        String string = preferenceService.getPreferences().getString("PREF_PENDING_DEEPLINK", null);
        if (string != null) {
            try {
                Json json = Json.Default;
                // The decoded link is only written to the log. nextScreen is not called for it.
                AppDeepLink appDeepLink2 = (AppDeepLink) json.decodeFromString(AppDeepLink.Companion.serializer(), string);
                preferenceService.setPendingDeeplink(null);
                companion.d("DEEPLINK_TAG", "Pending deep link consumed: " + appDeepLink2);
            } catch (Exception e) {
                companion.e("DEEPLINK_TAG", "Failed to deserialize pending deep link", e);
                // Clearing on failure as well means a malformed stored value is not parsed again
                // on the next emission.
                preferenceService.setPendingDeeplink(null);
            }
        }
        // Returns Unit directly, so emit completes without suspending.
        return Unit.INSTANCE;
    }
}
