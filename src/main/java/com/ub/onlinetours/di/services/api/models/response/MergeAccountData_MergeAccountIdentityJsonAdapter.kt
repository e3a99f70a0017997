/*
 * Converts MergeAccountData.MergeAccountIdentity to and from a JSON object with the keys type and
 * value. Unknown keys are skipped when reading, missing ones stay null, and writing always emits
 * both keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MergeAccountData_MergeAccountIdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MergeAccountData.MergeAccountIdentity>() {

    /**
     * Order must match the when branches: index 0 is type, index 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    /**
     * This one adapter serves both properties, since type and value are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun toString(): String {
        // 59 is only the builder's initial capacity.
        return buildString(59) {
            append("GeneratedJsonAdapter(")
            append("MergeAccountData.MergeAccountIdentity")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MergeAccountData.MergeAccountIdentity {
        var type: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip both its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the same key appears again later in the object, the later value replaces this
                // one.
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MergeAccountData.MergeAccountIdentity(
            type = type,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: MergeAccountData.MergeAccountIdentity?) {
        // Only a non-null object can be written here; nullable values need the adapter wrapped
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
