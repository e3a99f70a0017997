/*
 * Moxy view command that replays a progress-dialog change on a view; the tag and strategy class go
 * to ViewCommand, which uses them to decide how the command is kept and replayed.
 */
package app.auth.view;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

import com.ub.onlinetours.ui.main.help.interfaces.HelpView;

public final class ProgressDialogCommand extends ViewCommand {

    public final int actionType;

    public ProgressDialogCommand(int actionType, Class strategyType, String tag) {
        super(tag, strategyType);
        this.actionType = actionType;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // actionType 0 shows the dialog, 1 hides it and any other value shows it; the view passed
        // in must implement the interface that the chosen case casts to.
        switch (actionType) {
            case 0:
                ((ConfirmCodeView) mvpView).onShowProgressDialog();
                break;
            case 1:
                ((HelpView) mvpView).onHideProgressDialog();
                break;
            default:
                ((HelpView) mvpView).onShowProgressDialog();
                break;
        }
    }
}
