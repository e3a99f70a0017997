package com.ub.onlinetours.ui.touristsdata

suspend fun TouristsDataPresenter.updateServices(promocodeToSet: String?) =
    runCatching {
        apiService.v1Api.updateServices(orderId, promocodeToSet)
    }
