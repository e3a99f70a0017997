/*
 * Dagger members injector that hands a HelpFragment the HelpPresenter provider itself, not a
 * presenter, by assigning it to the fragment's provider field. The injector keeps one dagger
 * Provider from construction. injectMembers passes that provider to the static injectProvider,
 * which can also be called directly. The two create overloads differ only in the Provider type
 * they accept.
 */
package com.ub.onlinetours.ui.main.help.fragments;

import com.ub.onlinetours.ui.main.help.presenter.HelpPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {

    private final Provider<HelpPresenter> presenterProvider;

    @Override
    public void injectMembers(HelpFragment helpFragment) {
        // get() is never called on the provider here, so injection creates no presenter.
        injectProvider(helpFragment, presenterProvider);
    }

    public HelpFragment_MembersInjector(Provider<HelpPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<HelpFragment> create(Provider<HelpPresenter> provider) {
        return new HelpFragment_MembersInjector(provider);
    }

    /**
     * Overload for a javax.inject.Provider: it is wrapped with Providers.asDaggerProvider, so both
     * create paths store the same Provider type.
     */
    public static MembersInjector<HelpFragment> create(javax.inject.Provider presenterProvider) {
        return new HelpFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
    }

    /**
     * The string names the target field, so renaming HelpFragment.provider means updating this
     * signature too.
     */
    @InjectedFieldSignature("com.ub.onlinetours.ui.main.help.fragments.HelpFragment.provider")
    public static void injectProvider(HelpFragment helpFragment, javax.inject.Provider<HelpPresenter> presenterProvider2) {
        helpFragment.provider = presenterProvider2;
    }
}
