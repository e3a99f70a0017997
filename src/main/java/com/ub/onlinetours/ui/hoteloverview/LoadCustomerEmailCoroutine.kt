/*
 * Stores the signed-in customer's email from the autocomplete fetch into state. It returns early
 * when checkAuthUser fails, and only Exception failures reach the exception handler.
 */
package com.ub.onlinetours.ui.hoteloverview

import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel

@PublishedApi
internal suspend fun HotelOverviewPresenter.loadCustomerEmail() {
  if (!checkAuthUser()) {
    return
  }
  getUserInfoRepository()
    .fetchAutoCompleteCustomer()
    .onSuccess { customer: AutoCompleteCustomerResponseModel ->
      state =
        state.copy(
          email = customer.email,
        )
    }
    .onFailure { error: Throwable ->
      if (error is Exception) {
        getExceptionHandler().handleException(error)
      }
    }
}
