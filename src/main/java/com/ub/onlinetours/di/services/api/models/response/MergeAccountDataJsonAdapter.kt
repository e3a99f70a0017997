/*
 * Converts MergeAccountData to and from a JSON object with the keys id and identity. Both
 * directions hand each value to an adapter fetched once from the Moshi instance at construction.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MergeAccountDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MergeAccountData>() {

    /**
     * selectName returns the index of a matched name in this list, so the order must match the
     * when branches below: 0 is id, 1 is identity.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "identity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableMergeAccountIdentityAdapter: JsonAdapter<MergeAccountData.MergeAccountIdentity?> =
        moshi.adapter(
            MergeAccountData.MergeAccountIdentity::class.java,
            emptySet(),
            "identity"
        )

    override fun toString(): String {
        // 38 is only the builder's initial capacity; the text can be any length.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("MergeAccountData")
            append(')')
        }
    }

    /**
     * A key absent from the object leaves its property null, and if a key appears twice the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MergeAccountData {
        var id: String? = null
        var identity: MergeAccountData.MergeAccountIdentity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name; on -1 the name is still pending, so it must be
            // skipped before its value.
            when (reader.selectName(options)) {
                // Unknown property: skip both its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> identity = nullableMergeAccountIdentityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MergeAccountData(
            id = id,
            identity = identity
        )
    }

    /**
     * Both keys are always written, even for null values, and null handling is left to the nested
     * adapters; a null object itself is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: MergeAccountData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("identity")
        nullableMergeAccountIdentityAdapter.toJson(writer, value_.identity)
        writer.endObject()
    }
}
