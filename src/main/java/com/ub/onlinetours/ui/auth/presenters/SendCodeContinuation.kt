package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class SendCodeContinuation(
    private val presenter: AddChangePresenter
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val phoneRef = Ref.ObjectRef<String>()
        // Stays empty when phone is null or empty, so requestCode never gets null.
        phoneRef.element = ""
        // For example, "+7 (912) 345-67-89" becomes "+79123456789".
        if (presenter.signInState.phone != null && presenter.signInState.phone!!.length > 0) {
            // Keep only digits and the plus sign
            phoneRef.element = "[^+\\d]".toRegex().replace(presenter.signInState.phone!!, "");
        }

        val deferred = scope.async(block = RequestCodeContinuation(presenter, phoneRef))
        val response = deferred.await() as RequestOTPResponse

        // The changeToken is kept as the state's token, which the confirm and merge steps later
        // read.
        // The state reaches the page's views, so it is set on the main thread.
        withContext(Dispatchers.Main) { presenter.signInState = presenter.signInState.copy(token = response.changeToken) }

        // Waits 1.5 seconds before moving to the code step on the main thread.
        val response2 = scope.async(block = DelayContinuation())
        response2.await()

        return withContext(Dispatchers.Main) { presenter.getListener()?.onGetCode() }
    }
}
