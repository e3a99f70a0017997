/*
 * Moxy view command that hands a list of group types to ReviewFormView.openGroupTypes, registered
 * with OneExecutionStateStrategy so it is applied once.
 */
package app.mvp.commands3;

import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OpenGroupTypesCommand extends ViewCommand<ReviewFormView> {

    public final List<GroupTypesResponse.GroupTypesPayload.GroupTypes> groupTypes;

    public OpenGroupTypesCommand(
            final List<GroupTypesResponse.GroupTypesPayload.GroupTypes> groupTypes
    ) {
        super("openGroupTypes", OneExecutionStateStrategy.class);
        // Only the reference is kept, so changes made to the list before apply runs are what the
        // view receives.
        this.groupTypes = groupTypes;
    }

    @Override
    public final void apply(final ReviewFormView viewObject) {
        viewObject.openGroupTypes(groupTypes);

    }
}
