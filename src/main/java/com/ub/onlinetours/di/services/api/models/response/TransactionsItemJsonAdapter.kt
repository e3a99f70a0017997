/*
 * Reads and writes TransactionsItem JSON for Moshi. fromJson walks the object once, keeping each
 * value in a local and clearing one bit of mask0 for each key it sees. After endObject it uses the
 * plain constructor when all six keys appeared; otherwise it uses the default-filling constructor,
 * whose reflective lookup is cached in constructorRef. toJson writes the same six keys in a fixed
 * order through the three nullable adapters.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TransactionsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsItem>() {
    /**
     * selectName returns positions in this list, so 0 is balance and 5 is expiration_date.
     * Reordering it would break the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("balance", "is_frozen", "subject", "created_at", "title", "expiration_date")

    /**
     * The last argument is the property name Moshi uses when it reports errors from this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "balance")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFrozen")

    /**
     * One adapter serves all four String properties: subject, created_at, title and
     * expiration_date.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subject")

    @Volatile
    private var constructorRef: Constructor<TransactionsItem>? = null

    /**
     * 38 is exactly the length of the appended literal.
     */
    override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(TransactionsItem)").toString()

    override fun fromJson(reader: JsonReader): TransactionsItem {
        var balance: Int? = null
        var isFrozen: Boolean? = null
        var subject: String? = null
        var createdAt: String? = null
        var title: String? = null
        var expirationDate: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    balance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isFrozen = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // A key not in options gives -1, so its name and value are skipped and extra
                    // response fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all six keys are read, bits 0 to 5 are cleared from -1, which leaves -64. If only
        // created_at is missing, bit 3 stays set, mask0 is -56, and the else branch runs.
        if (mask0 == -64) {
            return TransactionsItem(
                balance = balance,
                isFrozen = isFrozen,
                subject = subject,
                createdAt = createdAt,
                title = title,
                expirationDate = expirationDate
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<TransactionsItem> = this.constructorRef
                ?: TransactionsItem::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The set bits of mask0 mark the arguments that are replaced by their defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                balance,
                isFrozen,
                subject,
                createdAt,
                title,
                expirationDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TransactionsItem?) {
        // Only non-null values are accepted; callers that may hold null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is handed to its adapter even when it is null, in the same key order as
        // options.
        writer.beginObject()
        writer.name("balance")
        nullableIntAdapter.toJson(writer, value_.balance)
        writer.name("is_frozen")
        nullableBooleanAdapter.toJson(writer, value_.isFrozen)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("expiration_date")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
