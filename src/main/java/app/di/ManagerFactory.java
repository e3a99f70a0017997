/*
 * Dagger factory that asks one PresentersModule for one of three objects, each built from a
 * Context fetched fresh from contextProvider on every get() call, with the Preconditions null
 * check applied to the result.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each id calls a PresentersModule method with the Context from contextProvider. Id 0 gives
 * GalveNorAuth, 1 gives SmsAuthManager, and any other id gives MainViewModelTransformer.
 */
public final class ManagerFactory implements Factory {
    public final Provider contextProvider;
    public final int providerId;
    public final PresentersModule module;

    /**
     * providerId is not range-checked: any value other than 0 or 1, negatives included, takes the
     * transformer branch.
     */
    public ManagerFactory(PresentersModule module, Provider context, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return Preconditions.checkNotNullFromProvides(this.module.provideGalveNorAuth((Context)(this.contextProvider.get())));
            case 1:
                return Preconditions.checkNotNullFromProvides(this.module.provideSmsAuthManager((Context)(this.contextProvider.get())));
            default:
                return Preconditions.checkNotNullFromProvides(this.module.provideTransformer((Context)(this.contextProvider.get())));
        }
    }
}
