package app.subscribe

import ui.common.adapter.ListItem
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.tourslist.ToursListMarker

/**
 * Equality and copy cover every field, including nullable emailUsers, so any edited form value
 * makes a distinct item.
 */
internal data class SubscribeToPriceNotificationItem(

    val title: Int = R.string.subscribe_to_price_notification_add_to_favourites,
    val background: Int = R.drawable.background_subscribe_item,

    /**
     * Выбранный пункт отправления.
     */
    val selectedDepartureName: String,

    /**
     * Выбранный пункт прибытия.
     */
    val selectedArrivalName: String,

    /**
     * Дата отправления.
     */
    val departureDate: String,

    /**
     * Данные о туристах.
     */
    val touristList: TouristList,

    /**
     * Количество ночей.
     */
    val countNights: String,

    /**
     * Список email, на который будут приходить уведомления.
     */
    val emailUsers: String?,

    /**
     * Текст ошибки, выбрасываемый валидацией поля ввода email.
     */
    val errorText: String,

    /**
     * Признак доступности для редактирования элементов формы.
     * Если значение true, то формы разблокированы.
     * Если значение false, то заблокированы.
     */
    val isEnableInput: Boolean,

    /**
     * Тип билета. Например, В любую сторону.
     */
    val ticketType: String,
) : ListItem, ToursListMarker {

    /**
     * Int.hashCode() returns the value itself, so itemId equals the title resource id. Items with
     * the same title share one id.
     */
    override val itemId: Int
        get() = title.hashCode()
}
