/*
 * Gives a HotelGalleryFragment the HotelGalleryPresenter provider itself, so the fragment decides
 * when to obtain a presenter rather than receiving one at injection time.
 */
package com.ub.onlinetours.ui.hotelgallery;

import com.ub.onlinetours.ui.hotelgallery.presenters.HotelGalleryPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HotelGalleryFragment_MembersInjector implements MembersInjector<HotelGalleryFragment> {
    private final Provider<HotelGalleryPresenter> providerProvider;

    public HotelGalleryFragment_MembersInjector(Provider<HotelGalleryPresenter> provider) {
        this.providerProvider = provider;
    }

    public static MembersInjector<HotelGalleryFragment> create(javax.inject.Provider provider) {
        return new HotelGalleryFragment_MembersInjector(Providers.asDaggerProvider(provider));
    }

    public static MembersInjector<HotelGalleryFragment> create(Provider<HotelGalleryPresenter> provider) {
        return new HotelGalleryFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment.provider")
    public static void injectProvider(HotelGalleryFragment hotelGalleryFragment, javax.inject.Provider presenterProvider) {
        hotelGalleryFragment.provider = presenterProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HotelGalleryFragment hotelGalleryFragment) {
        // The Dagger Provider field is passed where a javax.inject.Provider is expected, so no
        // presenter is created here.
        injectProvider(hotelGalleryFragment, this.providerProvider);
    }
}
