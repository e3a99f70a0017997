package com.ub.onlinetours.ui.touristsdata.adapter

import android.content.DialogInterface
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import kotlin.collections.getOrNull

/**
 * Обработчик событий для диалогового окна очистки данных
 * Позволяет очистить все поля данных отдельного туриста
 */
class DialogClearListener(
    private val adapter: TouristsDataRvAdapter,
    private val position: Int
) : DialogInterface.OnClickListener {
    
    /**
     * Обработчик нажатия на кнопку в диалоге
     * Очищает все данные туриста в указанной позиции
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The cast throws if the adapter's listener is not a TouristsDataFragment.
        val listener = adapter.touristsListener as TouristsDataFragment
        val presenter = listener.presenter
        // An out-of-range position yields null, so nothing is cleared, but the adapter is still
        // refreshed below.
        val currentTourist = presenter.viewModel.touristsData.getOrNull(position)
        
        // Очищаем все поля туриста
        currentTourist?.apply {
            firstName = ""
            lastName = ""
            middleName = ""
            citizenship = ""
            passportNumber = ""
            dateOfIssue = ""
            dateOfExpire = ""
            birthDate = ""
            isComplete = false
            
            // Сбрасываем флаги ошибок валидации
            isFirstNameInvalid = false
            isLastNameInvalid = false
            isMiddleNameInvalid = false
            isBirthdayInvalid = false
            isCitizenInvalid = false
            isNumberPassportInvalid = false
            isDateOfIssueInvalid = false
            // Completeness is recomputed only after every field and flag is reset, so the check
            // sees the cleared tourist rather than the old values.
            isComplete = presenter.isCompleteInvoke(this)
        }
        
        // Обновляем UI
        presenter.viewState.onUpdateAdapter()
    }
}
