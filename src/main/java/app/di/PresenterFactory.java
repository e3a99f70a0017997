/*
 * Dagger factory with no inputs that asks a PresentersModule for a presenter: id 0 gives the
 * add/change presenter and any other id the merge presenter, each checked for null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory {
    public final int providerId;
    public final PresentersModule module;

    public PresenterFactory(PresentersModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return Preconditions.checkNotNullFromProvides(this.module.provideAddChangePresenter());
            default:

                return Preconditions.checkNotNullFromProvides(this.module.provideMergePresenter());
        }
    }
}
