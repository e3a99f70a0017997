package com.ub.onlinetours.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An activity property read once from the activity (its intent extras, as a rule) on first access. */
class ActivityExtra<in A : Activity, out T>(private val read: (A) -> T) : ReadOnlyProperty<A, T> {
    private var isRead = false
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: A, property: KProperty<*>): T {
        if (!isRead) {
            value = read(thisRef)
            isRead = true
        }
        return value as T
    }
}

/**
 * A fragment property whose first value is read from the fragment's arguments (an empty bundle
 * when it has none) and that may be set afterwards. A missing value throws on first access.
 */
class FragmentArgument<T : Any>(private val read: (Bundle) -> T?) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: (read(thisRef.arguments ?: Bundle.EMPTY)
            ?: throw IllegalStateException("Argument ${property.name} is missing")).also { value = it }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/** A fragment property read from the fragment's arguments under the key that [key] gives; a missing value throws. */
class ArgumentDelegate<out T : Any>(private val key: () -> String) : ReadOnlyProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(key()) as T?
            ?: throw IllegalStateException("Argument ${key()} is missing")
}
