/*
 * Reads and writes RemoveUserResponse as a JSON object with one message key. The string value
 * itself is handled by a nullable String adapter obtained from Moshi.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoveUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveUserResponse>() {
    /**
     * Pre-encodes the key so that selectName returns 0 for "message" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): RemoveUserResponse {
        var message: String? = null
        reader.beginObject()
        // Unknown keys are skipped together with their values. A missing key leaves message null,
        // and a repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoveUserResponse(
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoveUserResponse?) {
        // A null value is rejected here, so callers that need null support must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RemoveUserResponse")
        append(')')
    }
}
