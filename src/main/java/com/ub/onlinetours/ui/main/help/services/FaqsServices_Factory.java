/*
 * Dagger factory for FaqsServices, which needs no dependencies. create returns the shared factory
 * held in FaqsServicesHolder.INSTANCE.
 */
package com.ub.onlinetours.ui.main.help.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FaqsServices_Factory implements Factory<FaqsServices> {
    @Override
    public FaqsServices get() {
        return newInstance();
    }

    public static FaqsServices_Factory create() {
        return FaqsServicesHolder.INSTANCE;
    }


    public static FaqsServices newInstance() {
        return new FaqsServices();
    }
}
