package app.booking.coroutines

import com.ub.onlinetours.di.services.api.models.response.CreateCustomerResponseModel
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CreateCustomerCoroutine(
    private val presenter: BookingPresenter
) {
    suspend operator fun invoke() {

        // Null when the call fails with anything but an HTTP 400 (the handler reports such a
        // failure); toErrorResponse turns a 400 into a response.
        val data: CreateCustomerResponseModel? = try {
            try {

                presenter.viewState.onShowProgressDialog()

                withContext(Dispatchers.IO) {CreateContactAsyncCoroutine(this, presenter)()}

            } catch(e: Exception) {

                if (e is CancellationException) throw e
                if (e !is HttpException || e.code() != 400) presenter.getExceptionHandler().handle(e)
                (e as? HttpException)?.takeIf {it.code() == 400}?.let {presenter.toErrorResponse(it)}
            }

        } catch(e: Throwable) {

            // Progress is hidden and the list refreshed before any uncaught error is rethrown.
            presenter.viewState.onHideProgressDialog()
            presenter.viewState.onUpdateAdapter()
            throw e
        }

        presenter.viewState.onHideProgressDialog()

        if(data == null) {

            presenter.viewState.onUpdateAdapter()
            return
        }

        //при неуспехе отметим ошибки покупателя, иначе очистим ошибки registration data в viewModel
        if(data.status == "failure") presenter.applyCustomerErrors(data) else presenter.viewModel.registrationData.clearErrors()

        //если не все туристы заполнены, отметим ошибки и выводим сообщение
        if(!presenter.isAllTouristsComplete()) {
            // Tourist errors are marked whatever the status, so a failure can show customer and
            // tourist errors together.
            presenter.markTouristsErrors()
            presenter.viewState.showNotification()
        }

        //обработка ответа
        if(data.status == "success") {
            if(presenter.isAllTouristsComplete()) {

                presenter.goToNextScreen()

            } else {

                presenter.viewState.showNotification()
                presenter.viewState.onUpdateAdapter()
            }

        } else {

            presenter.viewState.onUpdateAdapter()
        }
    }
}
