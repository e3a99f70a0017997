/*
 * Builds presenters and managers for screens from a PresentersModule and the providers of a parent
 * AppComponent. Providers wrapped in DoubleCheck here cache one object for each ScreenComponent,
 * while the *_Factory fields build a new presenter on each get(). The app-wide services they
 * depend on come from AppComponent and are shared by every ScreenComponent created from it. inject
 * gives ProfileHolderFragment one of these factories.
 */
package app.di.component;

import com.ub.onlinetours.data.repository.HistoryRepositoryImpl_Factory;
import com.ub.onlinetours.data.repository.SettingsRepositoryImpl_Factory;
import com.ub.onlinetours.ui.main.talnotro.TalnoTroPresenter_Factory;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsPresenter_Factory;
import com.ub.onlinetours.ui.main.help.presenter.HelpPresenter_Factory;
import app.account.sync.FaqRepositoryImpl;
import network.ApiServiceProvider;
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment;
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment_MembersInjector;
import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter_Factory;
import com.ub.onlinetours.ui.reviews.presenters.ReviewGalleryPresenter_Factory;
import com.ub.onlinetours.ui.reviews.presenters.ReviewOverviewPresenter_Factory;
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import app.di.AuthFactory;
import app.di.MainInteractorFactory;
import app.di.ManagerFactory;
import app.di.PresenterFactory;
import app.di.PresentersModule;

public final class ScreenComponent {
    public final AppComponent appComponent;
    public final Provider transformerProvider;
    public final Provider tourDataPresenterProvider;
    public final HelpPresenter_Factory helpPresenterFactory;
    public final ProfileHolderPresenter_Factory profileHolderPresenterFactory;
    public final TalnoTroPresenter_Factory talnoTroPresenterFactory;
    public final Provider addChangePresenterProvider;
    public final Provider galveNorAuthProvider;
    public final Provider smsAuthManagerProvider;
    public final Provider authPresenterProvider;
    public final Provider mergePresenterProvider;
    public final TalnoTroDetailsPresenter_Factory talnoTroDetailsPresenterProvider;
    public final SubscribeToPricePresenter_Factory subscribeToPricePresenterProvider;
    public final ReviewOverviewPresenter_Factory reviewOverviewPresenterProvider;
    public final ReviewGalleryPresenter_Factory reviewGalleryPresenterProvider;

    /**
     * The module is not checked for null here; AppComponent.createScreenComponent checks it before
     * calling this constructor.
     */
    public ScreenComponent(AppComponent appComponent, PresentersModule modulePresenters) {
        this.appComponent = appComponent;
        Factory contextProvider = appComponent.contextProvider;
        // Must be assigned before tourDataPresenterProvider, which takes it as a dependency.
        // ModuleContextFactory ids 0, 1 and 2 and ModuleProviderFactory ids 0 and 1 each appear
        // once in this constructor.
        transformerProvider = DoubleCheck.provider(new ManagerFactory(modulePresenters, appComponent.contextProvider, 2));
        Provider metricaEventMainScreen = appComponent.metricaEventMainScreenProvider;
        // appRouter, and handlerRouter below, are the parent's profileSummaryServiceProvider,
        // which is also passed directly to the profile presenter, so all three users get one
        // shared instance.
        Provider appRouter = appComponent.profileSummaryServiceProvider;
        SettingsRepositoryImpl_Factory settingsRepository = appComponent.settingsRepositoryImplFactory;
        Provider searchState = appComponent.tourDataServiceProvider;
        HistoryRepositoryImpl_Factory historyRepository = appComponent.historyRepositoryImplFactory;
        // Cached for each ScreenComponent. settingsRepository and historyRepository are uncached
        // factories, so the object built here gets its own repositories on its first get().
        tourDataPresenterProvider = DoubleCheck.provider(new MainInteractorFactory(modulePresenters, transformerProvider, metricaEventMainScreen, appRouter, settingsRepository, searchState, historyRepository));
        // None of the presenter factories below is cached; each get() builds a new presenter.
        // The help presenter's FAQ repository is the FaqRepository on the REST client (FaqRepositoryImpl).
        helpPresenterFactory = HelpPresenter_Factory.create(appComponent.metricaEventCommonFactory, appComponent.metricaEventCommonClickFactory, () -> new FaqRepositoryImpl((ApiServiceProvider) appComponent.apiServiceProvider.get()), appComponent.faqsServicesProvider);
        profileHolderPresenterFactory = ProfileHolderPresenter_Factory.create(appComponent.metricaEventCommonFactory, (Provider) appComponent.userInfoRepositoryImplFactory, appComponent.profileSummaryServiceProvider, appComponent.redirectStoreManagerProvider, appComponent.favoritesStoreProvider);
        talnoTroPresenterFactory = TalnoTroPresenter_Factory.create(appComponent.metricaEventCommonFactory, (Provider) appComponent.reviewsRepositoryImplFactory);
        addChangePresenterProvider = DoubleCheck.provider(new PresenterFactory(modulePresenters, 0));
        Factory formatterContext = appComponent.contextProvider;
        galveNorAuthProvider = DoubleCheck.provider(new ManagerFactory(modulePresenters, formatterContext, 0));
        Factory resourcesContext = appComponent.contextProvider;
        smsAuthManagerProvider = DoubleCheck.provider(new ManagerFactory(modulePresenters, resourcesContext, 1));
        Provider handlerRouter = appComponent.profileSummaryServiceProvider;
        // Must come after galveNorAuthProvider and smsAuthManagerProvider, since Java rejects
        // reading those final fields before they are assigned. The auth presenter uses the same
        // cached manager providers as the rest of this ScreenComponent.
        authPresenterProvider = DoubleCheck.provider(new AuthFactory(modulePresenters, galveNorAuthProvider, smsAuthManagerProvider, handlerRouter));
        mergePresenterProvider = DoubleCheck.provider(new PresenterFactory(modulePresenters, 1));
        talnoTroDetailsPresenterProvider = TalnoTroDetailsPresenter_Factory.create((Provider) appComponent.talnoTroRepositoryImplFactory);
        subscribeToPricePresenterProvider = SubscribeToPricePresenter_Factory.create((Provider) appComponent.subscribeRepositoryImplFactory, appComponent.metricaEventSubscribeScreenProvider, appComponent.subscriptionChangesProvider);
        reviewOverviewPresenterProvider = ReviewOverviewPresenter_Factory.create((Provider) appComponent.reviewsRepositoryImplFactory, appComponent.reviewServiceProvider);
        reviewGalleryPresenterProvider = ReviewGalleryPresenter_Factory.create(appComponent.reviewServiceProvider);
    }

    /**
     * The fragment receives the uncached factory, so each get() it makes builds a new
     * ProfileHolderPresenter. The profile summary service and favorites store behind that
     * presenter are shared through the parent's cached providers.
     */
    public void inject(ProfileHolderFragment fragment) {
        ProfileHolderFragment_MembersInjector.injectProvider(fragment, profileHolderPresenterFactory);
    }
}
