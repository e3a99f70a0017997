package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.di.services.api.models.request.OrderTouristModel
import com.ub.onlinetours.di.services.api.models.request.OrderTouristRequestModel
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.HttpErrorResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel.AgreementData
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel.PaySettingsData.Amounts
import com.ub.utils.LogUtils
import com.ub.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class TouristsDataPresenter() : BasePresenter<TouristsDataView>() {

    var orderId = ""

    lateinit var viewModel: TouristsDataViewModel
    lateinit var promocode: PromoCodeResponse
    lateinit var amountViewModel : Amounts

    /**
     * Adds the tourists to the order, then fills in the payment amounts and agreement text, and
     * either shows the elderly insurance alert or moves to the next screen.
     */
    fun sendDataAndOpenNextScreen() {
        mainScope.launch {
            try {
                val createTouristsResponse = withContext(Dispatchers.IO) {
                    async {
                        val timeStamp = getTimeStamp()
                        // The signature covers the order id and the same timestamp that goes with
                        // the request.
                        val md5Signature = getMD5Signature(orderId, timeStamp)
                        // the first tourist in the list is sent with the flag set
                        apiService.v1Api.addTouristsToOrderAsync(
                                orderId,
                                timeStamp,
                                md5Signature,
                                OrderTouristRequestModel(viewModel.touristsData.mapIndexed { index, data ->
                                    OrderTouristModel(index == 0, data)
                                })
                        )
                    }.await()
                }

                // A promo code value is added onto the offer cost, e.g. 50000 + 2000 = 52000. If
                // promocode was never set, reading it throws, and the catch below handles that.
                val cost = if (promocode.value == null) {
                    createTouristsResponse.offer.cost
                } else {
                    createTouristsResponse.offer.cost + promocode.value!!
                }
                // A missing total becomes 0.
                val costTotal = createTouristsResponse.offer.costTotal ?: 0
                // Falls back to "full" when there are no pay settings.
                val paymentType = viewModel.paySettingsData?.paymentType ?: "full"
                amountViewModel = createAmountViewModel(cost, paymentType, costTotal)

                // Payment is paused for any transport other than "flight".
                val showWarning = createTouristsResponse.offer.transport != "flight"
                viewModel.paySettingsData?.let {
                    updatePaymentData(it, createTouristsResponse, amountViewModel, showWarning)
                }

                viewModel.agreementData = AgreementData(
                        createTouristsResponse.order.approvalContent.text,
                        createTouristsResponse.order.approvalContent.documents
                )
                // Runs after agreementData is set so that the refresh shows it.
                viewState.onUpdateAdapter()

                val elderlyInsuranceInfo = createTouristsResponse.order.elderlyInsuranceInfo
                // Progress is hidden before the alert. Confirming goes on to the next screen, and
                // dismissing leaves the user here.
                if (elderlyInsuranceInfo != null && elderlyInsuranceInfo.includedInOrder) {
                    viewState.onHideProgressDialog()
                    viewState.showAlert(
                            elderlyInsuranceInfo.title ?: "",
                            elderlyInsuranceInfo.text ?: "",
                            { goToNextScreen() },
                            { }
                    )
                    // Returns so that goToNextScreen does not also run right away.
                    return@launch
                }
                goToNextScreen()
            } catch (e: Exception) {
                LogUtils.e("TouristsDataPresenter", e.message, e)
                // Only a 400 body is read for a server message. Any other failure, or an empty
                // message, goes to the generic handler.
                if (e is HttpException && e.code() == 400) {
                    val errorResponse = e.response()?.errorBody()?.string()?.let {
                        moshi.adapter(HttpErrorResponse::class.java).fromJson(it)
                    }
                    val message = errorResponse?.error?.message
                    if (!message.isNullOrEmpty()) {
                        viewState.showErrorDialog(message)
                    } else {
                        exceptionHandler.handle(e)
                    }
                } else {
                    exceptionHandler.handle(e)
                }
                // Every failure path hides the progress dialog.
                viewState.onHideProgressDialog()
            }
        }
    }

    private fun updatePaymentData(
            paySettingsData: TouristsDataViewModel.PaySettingsData,
            model: CreateTouristResponseModel,
            amountViewModel: Amounts,
            showWarning: Boolean
    ){
        // The payment screen opens only when both url and hash are non-blank. It gets both the raw
        // hash and the URL-encoded hash.
        paySettingsData.updateData(model, amountViewModel, isPauseEnabled = showWarning, checkFormPayHashAndUrlExisting = {
            if (model.order.paymentForm != null) {
                if (!StringUtils.isNullEmptyOrBlank(model.order.paymentForm.url)
                        && !StringUtils.isNullEmptyOrBlank(model.order.paymentForm.hash)) {
                    val id = orderId
                    val paymentHash = model.order.paymentForm.hash
                    val hash = StringUtils.encodeUrl(paymentHash)
                    viewState.onOpenTourPaymentScreen(model.order.paymentForm.url, id, paymentHash, hash)
                }
            }
        })
    }


}
