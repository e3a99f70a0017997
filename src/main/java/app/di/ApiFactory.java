/*
 * Dagger factory for the API object: get() reads five providers, casts their values to
 * Interceptor, PreferenceService, Context, SslPinningManager and ErrorHandler, and passes them to
 * ServicesModule.provideApi, with a non-null check on the result.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.errors.ErrorHandler;
import okhttp3.Interceptor;
import app.prefs.PreferenceService;
import app.security.SslPinningManager;

public final class ApiFactory implements Factory {
    public final Provider interceptorProvider;
    public final Provider sharedPreferencesProvider;
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider tokenProvider;

    /**
     * Providers must be given in provideApi's argument order: settings must yield a
     * SslPinningManager and token an ErrorHandler, whatever their names say, or the casts in get()
     * throw ClassCastException.
     */
    public ApiFactory(Provider interceptor, Provider sharedPreferences, Provider context, Provider settings, Provider token) {
        this.interceptorProvider = interceptor;
        this.sharedPreferencesProvider = sharedPreferences;
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.tokenProvider = token;
    }

    @Override
    public final Object get() {
        Object param = this.interceptorProvider.get();
        Object preferencesHolder = this.sharedPreferencesProvider.get();
        Object context = this.contextProvider.get();
        Object sslPinning = this.settingsProvider.get();
        Object tokenManager = this.tokenProvider.get();
        return Preconditions.checkNotNullFromProvides(
                ServicesModule.INSTANCE
                .provideApi((Interceptor)param, (PreferenceService)preferencesHolder, (Context)context, (SslPinningManager)sslPinning, (ErrorHandler)tokenManager));
    }
}
