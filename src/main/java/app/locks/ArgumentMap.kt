/*
 * Presents an array of parameter values as a map keyed by parameter, treating slots that hold the
 * SharedLocks.lock marker as absent.
 */
package app.locks

import java.util.AbstractMap.SimpleEntry
import reflection.ParameterKey
import reflectionimpl.ParameterRef

/**
 * Значения параметров по их индексу; значение SharedLocks.lock означает, что параметр не задан
 */
class ArgumentMap(private val parameterKeys: List<ParameterKey>, private val parameterValues: Array<Any?>) : AbstractMutableMap<ParameterKey, Any?>() {
    /**
     * Builds a new set on each read, pairing keys and values by position, so both lists must align
     * index for index.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<ParameterKey, Any?>>
        get() = parameterKeys.mapIndexed { i, key ->
            SimpleEntry<ParameterKey, Any?>(key, parameterValues[i])
        }.filterNot {
            it.value === SharedLocks.lock
        }.toMutableSet()

    override fun containsKey(key: ParameterKey): Boolean {
        // Lookup casts the key to ParameterRef and indexes the array directly; any other key type
        // fails the cast.
        val parameterRef = key as ParameterRef
        return parameterValues[parameterRef.index] !== SharedLocks.lock
    }

    override fun get(key: ParameterKey): Any? {
        val parameterRef = key as ParameterRef
        val value = parameterValues[parameterRef.index]
        return if (value === SharedLocks.lock) {
            null
        } else {
            return value
        }
    }

    override fun put(key: ParameterKey, value: Any?): Any? {
        return null
    }
}
