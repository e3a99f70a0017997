/*
 * Wraps the verification call as a suspend function that runs sendVerificationAsync on
 * Dispatchers.IO with the presenter and its three values unchanged, returning the raw Response.
 */
package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class VerifyTouristDelayAction(
    private val presenter: TouristsPassportFieldsPresenter,
    private val text: String,
    private val flag: Boolean,
    private val count: Int,
) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> =
        withContext(Dispatchers.IO) { sendVerificationAsync(this, presenter, text, flag, count) }
}
