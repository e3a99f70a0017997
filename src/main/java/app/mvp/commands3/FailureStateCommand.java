/*
 * Moxy view command that carries an add-review failure model to ReviewFormView.onFailureState,
 * registered with OneExecutionStateStrategy so it runs once and is not kept for replay.
 */
package app.mvp.commands3;

import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FailureStateCommand extends ViewCommand<ReviewFormView> {

    public final AddReviewResponse.AddReviewResponseFailureModel failureModel;

    public FailureStateCommand(
            final AddReviewResponse.AddReviewResponseFailureModel failureModel
    ) {
        super("onFailureState", OneExecutionStateStrategy.class);
        // The model is stored as given and passed on unchanged when apply runs.
        this.failureModel = failureModel;
    }

    @Override
    public final void apply(final ReviewFormView viewObject) {
        viewObject.onFailureState(failureModel);
    }
}
