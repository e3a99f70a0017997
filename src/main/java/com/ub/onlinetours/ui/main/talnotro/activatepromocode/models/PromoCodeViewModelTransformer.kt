/*
 * Copies every PromoCodeState field unchanged into a PromoCodeViewModel, so adding a field to
 * either class means updating this mapping.
 */
package com.ub.onlinetours.ui.main.talnotro.activatepromocode.models

internal class PromoCodeViewModelTransformer: Function1<PromoCodeState,PromoCodeViewModel> {
    override fun invoke(state: PromoCodeState): PromoCodeViewModel = PromoCodeViewModel(
        isLoading = state.isLoading,
        codeError = state.codeError,
        code = state.code
    )
}
