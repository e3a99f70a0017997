package com.ub.utils

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property taken from its owner's arguments on first read: from the initializer, or from the
 * fragment's arguments under key (defaultValue when absent). Later reads return the kept value,
 * and a write replaces it.
 */
class BundleExtractorDelegate<R, T>(private val initializer: (R) -> T) : ReadWriteProperty<R, T> {

    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    constructor(key: String, defaultValue: T) : this({ owner: R ->
        ((owner as Fragment).arguments?.get(key) as? T) ?: defaultValue
    })

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value === UNSET) {
            value = initializer(thisRef)
        }
        return value as T
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    private object UNSET
}
