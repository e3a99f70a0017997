/*
 * Watches one text input of a tourist card and writes its value into the presenter's tourist data,
 * then refreshes the card's error mark, completeness state and clear-cross. The fieldType fixed at
 * construction picks the branch: 0 is the birth date, 1 is the document date, and any other value
 * is the passport number. Birth dates go through the fragment's onTouristBirthChange, and only
 * when the text is blank or a valid 10-character date. The other two branches write straight into
 * both presenter.viewModel.touristsData and the app feature's tourist model on every keystroke.
 * adapter.touristsListener must be a TouristsDataFragment and currentListProvider a
 * TouristsDataPresenter, or the casts throw ClassCastException.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.main.tours.models.AdultTourist
import com.ub.onlinetours.ui.main.tours.models.ChildTourist
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.TouristsDataPresenter
import com.ub.onlinetours.ui.touristsdata.adapter.TouristsDataRvAdapter.TouristViewHolder
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataDocumentType
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.setStatusError
import com.ub.utils.SimpleTextWatcher
import kotlin.text.isBlank

/**
 * Обработчик изменений полей туриста (дата рождения, дата выдачи, номер паспорта)
 * Поддерживает три режима работы:
 * 0 - дата рождения
 * 1 - дата выдачи паспорта
 * 2 - номер паспорта
 */
class BirthdayChangeListener(
    private val viewHolder: TouristViewHolder,
    private val adapter: TouristsDataRvAdapter,
    private val fieldType: Int = 0  // Тип поля
) : SimpleTextWatcher() {
    
    /**
     * Takes the adapter before the holder and forwards to the primary constructor, so callers can
     * use either argument order.
     */
    constructor(
        adapter: TouristsDataRvAdapter,
        holder: TouristViewHolder,
        fieldType: Int
    ) : this(holder, adapter, fieldType)
    
    override fun afterTextChanged(s: Editable?) {
        when (fieldType) {
            // Обработка изменений даты рождения
            0 -> {
                // NO_POSITION means the holder is not bound to an adapter item, so there is no
                // tourist to update.
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                
                // A null Editable is treated as empty, which takes the cleared-field path below.
                val text = s?.toString().orEmpty()
                
                val binding = viewHolder
                
                // Если поле пустое
                if (text.isBlank()) {
                    (adapter.touristsListener as TouristsDataFragment).onTouristBirthChange(
                        viewHolder.getCurrentTouristData(),
                        "", 
                        position
                    )
                    // Убираем ошибку с поля
                    binding.etBirth.setStatusError(false)
                    // Completeness is read back from the presenter by adapter position, after the
                    // fragment has stored the new value.
                    binding.setComplete(
                        (adapter.currentListProvider as TouristsDataPresenter)
                            .isTouristComplete(position)
                    )
                    // The clear-cross stays visible while any other field of the card still has
                    // text, even when the birth date is empty.
                    binding.ivCross.visibility = if (binding.hasAnyNonEmptyField()) View.VISIBLE else View.GONE
                    // This return keeps an empty value out of the length and date-format check
                    // below.
                    return
                }
                
                // Проверяем корректность формата даты
                if (text.length != 10 || !Utils.isDateValid(text)) return
                
                (adapter.touristsListener as TouristsDataFragment).onTouristBirthChange(
                    viewHolder.getCurrentTouristData(),
                    text, 
                    position
                )
                
                // Убираем ошибку с поля
                binding.etBirth.setStatusError(false)
                // This is reached only for a full-length valid date, so partial input such as
                // "12.0" changes neither the data nor the card's state.
                binding.setComplete(
                    (adapter.currentListProvider as TouristsDataPresenter)
                        .isTouristComplete(position)
                )
                binding.ivCross.visibility = if (binding.hasAnyNonEmptyField()) View.VISIBLE else View.GONE
            }
            
            // Обработка изменений даты выдачи паспорта
            1 -> {
                val fragment = adapter.touristsListener as TouristsDataFragment
                val tourist = viewHolder.getCurrentTouristData()
                val currentDate = s.toString()
                val presenter = fragment.presenter
                // The tourist model holds adults and children in separate lists, while
                // touristsData is one flat list.
                val touristModel = presenter.getAppFeature().getStateForTab(null).tourists
                val adultsCount = touristModel.adults.size
                val touristIndex = tourist.position
                // The flat index assumes adults come first and children follow. For example, with
                // 2 adults a tourist at position 3 maps to children[1].
                val childIndex = touristIndex - adultsCount
                
                // Обновляем данные в списке
                presenter.viewModel.touristsData.forEachIndexed { index, touristData ->
                    if (tourist.position == index) {
                        // Обновляем срок действия или дату выдачи в зависимости от типа документа
                        if (touristData.documentType == TouristsDataDocumentType.INTERNATIONAL_PASSPORT) {
                            // The same input fills the expiry date for an international passport
                            // and the issue date for any other document type.
                            touristData.dateOfExpire = currentDate
                        } else {
                            touristData.dateOfIssue = currentDate
                        }
                        
                        // Completeness is recomputed right after the change, so the list entry
                        // never keeps a stale flag.
                        touristData.isComplete = presenter.isCompleteInvoke(touristData)
                        
                        // Обновляем модель туриста
                        if (touristData.isKid) {
                            val childTourist = touristModel.children[childIndex] as ChildTourist
                            // The child model always receives dateOfIssue, whatever the document
                            // type.
                            childTourist.dateOfIssue = currentDate
                        } else {
                            // For adults the flat index is used directly, because adults occupy
                            // the leading positions.
                            val adultTourist = touristModel.adults[index] as AdultTourist
                            adultTourist.dateOfIssue = currentDate
                        }
                    }
                }
                
                // Убираем ошибку с поля
                viewHolder.etDateOfIssue.setStatusError(false)
                // The position is read again here for the completeness lookup. This branch does
                // not check for NO_POSITION.
                val pos = viewHolder.bindingAdapterPosition
                
                viewHolder.setComplete(
                    (adapter.currentListProvider as TouristsDataPresenter).isTouristComplete(pos)
                )
                viewHolder.ivCross.visibility = if (viewHolder.hasAnyNonEmptyField()) View.VISIBLE else View.GONE
            }
            
            // Обработка изменений номера паспорта
            else -> {
                val fragment = adapter.touristsListener as TouristsDataFragment
                val tourist = viewHolder.getCurrentTouristData()
                val passportNumber = s.toString()
                val presenter = fragment.presenter
                val touristModel = presenter.getAppFeature().getStateForTab(null).tourists
                val adultsCount = touristModel.adults.size
                val touristIndex = tourist.position
                val childIndex = touristIndex - adultsCount
                
                // Обновляем данные в списке
                presenter.viewModel.touristsData.forEachIndexed { index, touristData ->
                    if (tourist.position == index) {
                        // The passport number is stored as typed, with no length or format check,
                        // unlike the birth-date branch.
                        touristData.passportNumber = passportNumber
                        touristData.isComplete = presenter.isCompleteInvoke(touristData)
                        
                        // Обновляем модель туриста
                        if (touristData.isKid) {
                            val childTourist = touristModel.children[childIndex] as ChildTourist
                            // The child is found with the same adults-first offset as in the date
                            // branch.
                            childTourist.numberPassport = passportNumber
                        } else {
                            val adultTourist = touristModel.adults[index] as AdultTourist
                            adultTourist.numberPassport = passportNumber
                        }
                    }
                }
                
                // Убираем ошибку с поля
                viewHolder.etPassportNumber.setStatusError(false)
                val pos = viewHolder.bindingAdapterPosition
                
                viewHolder.setComplete(
                    (adapter.currentListProvider as TouristsDataPresenter).isTouristComplete(pos)
                )
                viewHolder.ivCross.visibility = if (viewHolder.hasAnyNonEmptyField()) View.VISIBLE else View.GONE
            }
        }
    }
}
