/*
 * Builds a MainPresenter from a settings repository and an SSL pinning manager. Either create
 * overload captures the two providers. Each get() then asks both providers for a value and passes
 * them through newInstance to the constructor, so every get() returns a newly constructed
 * presenter.
 */
package com.ub.onlinetours.ui.main;

import app.account.sync.SettingsRepository;

import app.security.SslPinningManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<SslPinningManager> sslPinningManagerProvider;

    public MainPresenter_Factory(Provider<SettingsRepository> provider, Provider<SslPinningManager> provider2) {
        this.settingsRepositoryProvider = provider;
        this.sslPinningManagerProvider = provider2;
    }

    /**
     * Wraps both javax.inject providers with Providers.asDaggerProvider and stores them like the
     * other overload.
     */
    public static MainPresenter_Factory create(javax.inject.Provider<SettingsRepository> presenterProvider, javax.inject.Provider<SslPinningManager> presenterProvider2) {
        return new MainPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(presenterProvider2));
    }

    public static MainPresenter_Factory create(Provider<SettingsRepository> provider, Provider<SslPinningManager> provider2) {
        return new MainPresenter_Factory(provider, provider2);
    }

    /**
     * Can be used without a factory when both dependencies are already at hand. The arguments go
     * to the constructor in the same order.
     */
    public static MainPresenter newInstance(SettingsRepository settingsRepository, SslPinningManager sslPinningManager) {
        return new MainPresenter(settingsRepository, sslPinningManager);
    }

    @Override // javax.inject.Provider
    public MainPresenter get() {
        // The settings repository is requested before the SSL pinning manager, and this factory
        // caches neither value.
        return newInstance(this.settingsRepositoryProvider.get(), this.sslPinningManagerProvider.get());
    }
}
