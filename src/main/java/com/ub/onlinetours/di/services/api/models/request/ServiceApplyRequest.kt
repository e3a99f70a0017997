/*
 * Request body listing the ServiceApply entries, serialized under the key services.
 */
package com.ub.onlinetours.di.services.api.models.request

data class ServiceApplyRequest(

    val services: List<ServiceApply>

)
