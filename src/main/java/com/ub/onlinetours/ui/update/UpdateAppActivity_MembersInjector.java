package com.ub.onlinetours.ui.update;

import app.update.AppUpdateManager2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UpdateAppActivity_MembersInjector implements MembersInjector<UpdateAppActivity> {
  private final Provider<AppUpdateManager2> updateAppManagerProvider;

  public UpdateAppActivity_MembersInjector(Provider<AppUpdateManager2> updateAppManagerProvider) {
    this.updateAppManagerProvider = updateAppManagerProvider;
  }

  public static MembersInjector<UpdateAppActivity> create(Provider<AppUpdateManager2> updateAppManagerProvider) {
    return new UpdateAppActivity_MembersInjector(updateAppManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAppActivity instance) {
    injectUpdateAppManager(instance, updateAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.update.UpdateAppActivity.updateAppManager")
  public static void injectUpdateAppManager(UpdateAppActivity instance, AppUpdateManager2 updateAppManager) {
    instance.updateAppManager = updateAppManager;
  }
}
