package com.ub.onlinetours.utils.base;

/**
 * Интерфейс для сравнения двух объектов в DiffUtil
 */
public interface DiffComparable {

    /**
     * Вспомогательный метод для DiffUtil, возвращает уникальный идентификатор объекта
     * */
    int getItemId();

}
