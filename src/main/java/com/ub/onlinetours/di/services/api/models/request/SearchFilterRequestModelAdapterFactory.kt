/*
 * Provides the Moshi adapter for SearchFilterRequestModel. It builds a polymorphic adapter that
 * writes a "type" label before each subtype's fields. On reading, it uses that label to pick the
 * subclass.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

class SearchFilterRequestModelAdapterFactory : JsonAdapter.Factory{

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The subclasses are distinct raw types, so lookups for them skip this factory. This
        // avoids recursion and leaves them to Moshi's other factories.
        if (Types.getRawType(type) != SearchFilterRequestModel::class.java) {
            return null
        }
        // Looks up the adapter of each subtype; the results are not kept.
        moshi.adapter(SearchFilterRequestModel.BooleanValue::class.java)
        moshi.adapter(SearchFilterRequestModel.StringValue::class.java)
        moshi.adapter(SearchFilterRequestModel.StringArrayValue::class.java)
        moshi.adapter(SearchFilterRequestModel.RangeValue::class.java)

        // Example: StringValue("city", "Rome") is written as
        // {"type":"string","key":"city","value":"Rome"}. With no default registered, an unknown
        // label fails when the JSON is read.
        return PolymorphicJsonAdapterFactory.of(
            SearchFilterRequestModel::class.java,
            "type"
        )
            .withSubtype(SearchFilterRequestModel.BooleanValue::class.java, "boolean")
            .withSubtype(SearchFilterRequestModel.StringValue::class.java, "string")
            .withSubtype(SearchFilterRequestModel.StringArrayValue::class.java, "string_array")
            .withSubtype(SearchFilterRequestModel.RangeValue::class.java, "range")
            .create(type, annotations, moshi)
    }
}
