/*
 * Groups a property's JSON name and adapter with its reference, optional parameter key and index.
 */
package app.locks

import com.squareup.moshi.JsonAdapter
import reflection.ParameterKey
import reflection.PropertyReference

internal data class Binding(
    val jsonName: String,
    val adapter: JsonAdapter<Any?>,
    val property: PropertyReference,
    val parameter: ParameterKey?,
    val propertyIndex: Int)
