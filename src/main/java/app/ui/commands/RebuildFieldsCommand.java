/*
 * Sends two flags and optional text to TouristScreenView.onNeedRebuildFields.
 * AddToEndSingleStrategy keeps the command in Moxy's view state, so a reattached view receives it
 * again.
 */
package app.ui.commands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class RebuildFieldsCommand extends ViewCommand {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String text;

    public RebuildFieldsCommand(String text, boolean first, boolean second) {
        super("onNeedRebuildFields", AddToEndSingleStrategy.class);
        this.firstFlag = first;
        this.secondFlag = second;
        this.text = text;
    }

    @Override
    public final void apply(MvpView viewObject) {
        ((TouristScreenView) viewObject).onNeedRebuildFields(this.firstFlag, this.secondFlag, this.text);
    }
}
