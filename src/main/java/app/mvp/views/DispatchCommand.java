/*
 * A single Moxy view command that stands for many parameterless view calls. The integer id fixed
 * at construction picks which method apply invokes and which view interface the target is cast to.
 * Ids 0 to 28 map to fixed calls on seven view types, and any other id falls through to
 * ConfirmCodeView.onResendCode. The id must match the view the command is applied to, since a
 * mismatch throws ClassCastException during apply.
 */
package app.mvp.views;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

import app.auth.view.ConfirmCodeView;
import app.auth.view.RegistrationView;
import app.auth.view.VerificationCodeView;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsView;
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceView;

public final class DispatchCommand extends ViewCommand {
    /**
     * Set once in the constructor, so a given instance always performs the same single call each
     * time it is applied.
     */
    public final int commandId;

    /**
     * The parameter order differs from ViewCommand's constructor, so tag and strategyType are
     * swapped when passed to super.
     */
    public DispatchCommand(int commandId, Class strategyType, String tag) {
        super(tag, strategyType);
        this.commandId = commandId;
    }

    @Override
    public final void apply(MvpView view) {
        // Each case casts before calling. For example, id 13 casts to VerificationCodeView and
        // calls onGetCode, and applying it to a RegistrationView would throw ClassCastException.
        switch (commandId) {
            // Search params
            case 0:
                ((SearchParamsView) view).onHideProgressDialog();
                break;
            case 1:
                ((SearchParamsView) view).onShowProgressDialog();
                break;
            // Search type
            case 2:
                ((SearchTypeView) view).onHideProgressDialog();
                break;
            case 3:
                ((SearchTypeView) view).onSearchChange();
                break;
            case 4:
                ((SearchTypeView) view).onShowProgressDialog();
                break;
            // Bonus miles
            case 5:
                ((TalnoTroDetailsView) view).hideShimmer();
                break;
            case 6:
                ((TalnoTroDetailsView) view).onHideProgressDialog();
                break;
            case 7:
                ((TalnoTroDetailsView) view).onShowProgressDialog();
                break;
            case 8:
                ((TalnoTroDetailsView) view).showShimmer();
                break;
            // Subscribe to price
            case 9:
                ((SubscribeToPriceView) view).onHideProgressDialog();
                break;
            case 10:
                ((SubscribeToPriceView) view).onShowProgressDialog();
                break;
            case 11:
                ((SubscribeToPriceView) view).showNetworkErrorDialog();
                break;

            // Verification code
            case 12:
                ((VerificationCodeView) view).onBlockCode();
                break;
            case 13:
                ((VerificationCodeView) view).onGetCode();
                break;
            case 14:
                ((VerificationCodeView) view).onHideProgressDialog();
                break;
            case 15:
                ((VerificationCodeView) view).onMerge();
                break;
            case 16:
                ((VerificationCodeView) view).onResendCode();
                break;
            case 17:
                ((VerificationCodeView) view).onShowProgressDialog();
                break;
            // Registration view
            case 18:
                ((RegistrationView) view).onAlreadyRegistered();
                break;
            case 19:
                ((RegistrationView) view).onBlockCode();
                break;
            case 20:
                ((RegistrationView) view).onCodeResended();
                break;
            case 21:
                ((RegistrationView) view).onConfirmCode();
                break;
            case 22:
                ((RegistrationView) view).onHideProgressDialog();
                break;
            case 23:
                ((RegistrationView) view).onResendCode();
                break;
            case 24:
                ((RegistrationView) view).onShowCaptcha();
                break;
            case 25:
                ((RegistrationView) view).onShowProgressDialog();
                break;
            // Confirm code
            case 26:
                ((ConfirmCodeView) view).onBlockCode();
                break;
            case 27:
                ((ConfirmCodeView) view).onConfirmCode();
                break;
            case 28:
                ((ConfirmCodeView) view).onHideProgressDialog();
                break;
            // Every id outside 0 to 28, including 29 and negative values, lands here, so an
            // unknown id is handled as ConfirmCodeView.onResendCode rather than rejected.
            default:
                ((ConfirmCodeView) view).onResendCode();
                break;
        }
    }
}
