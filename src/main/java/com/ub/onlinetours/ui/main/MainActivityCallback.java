package com.ub.onlinetours.ui.main;

import stage.AppStage;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;

import kotlin.jvm.functions.Function1;

// Forwards a single value to the MainActivity handler selected by kind.
public final class MainActivityCallback implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast must match the kind. Kind 0 expects an AppStage and kind 1 a Boolean, where
        // null fails on unboxing. Any other kind expects a TalnoTroModel, and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                AppStage appStage = (AppStage) obj;
                return MainActivity.onStageSelected(this.activity, appStage);
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return MainActivity.onUpdateAvailableResult(this.activity, booleanValue);
            default:
                TalnoTroModel talnoTroModel = (TalnoTroModel) obj;
                return MainActivity.onTalnoTroLoaded(this.activity, talnoTroModel);
        }
    }
}
