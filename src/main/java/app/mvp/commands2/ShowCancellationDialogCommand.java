/*
 * Moxy command that records the title, codes and message of one showCancellationDialog call and
 * replays them once on a TourOrderView under OneExecutionStateStrategy. Each value may be null and
 * is passed through unchanged.
 */
package app.mvp.commands2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ShowCancellationDialogCommand extends ViewCommand
{
	public final String title;

	public final Integer errorCode;

	public final String message;

	public final Integer cancelCode;

	public ShowCancellationDialogCommand(String title, Integer errorCode, String message, Integer cancelCode) {

		super("showCancellationDialog", OneExecutionStateStrategy.class);
		this.title = title;
		this.errorCode = errorCode;
		this.message = message;
		this.cancelCode = cancelCode;
	}

	@Override
	public void apply(MvpView mvpView) {
		((TourOrderView) mvpView).showCancellationDialog(title, errorCode, message, cancelCode);
	}
}
