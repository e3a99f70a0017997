/*
 * Converts BonusPromotionsItem to and from a JSON object with a nullable integer "value" and a
 * nullable string "key", passing each field to its own Moshi adapter. fromJson records in a
 * bitmask which of the two names it saw. If either name is missing, it builds the item through a
 * reflective constructor so that the missing parameter takes its Kotlin default. That constructor
 * is looked up once and then cached.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BonusPromotionsItemJsonAdapter(moshi: Moshi) : JsonAdapter<BonusPromotionsItem>() {
    /**
     * The order of the names is what fromJson relies on: selectName returns 0 for "value" and 1
     * for "key", and unknown names return -1.
     */
    private val options = JsonReader.Options.of("value", "key")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Holds the reflective constructor after the first lookup. It is volatile so other threads see
     * it once it is set, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BonusPromotionsItem>? = null

    override fun toJson(writer: JsonWriter, value_: BonusPromotionsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BonusPromotionsItem)"
    }

    override fun fromJson(reader: JsonReader): BonusPromotionsItem {
        // The mask starts with every bit set, and reading a field clears that field's bit. A bit
        // still set afterwards marks a name that never appeared. A name present with a JSON null
        // still clears its bit, so the field stays null rather than taking its default.
        var index = -1
        val result: BonusPromotionsItem
        reader.beginObject()
        var value: Int? = null
        var key: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    index = index and 0x1.inv()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    index = index and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // When both names are present, -1 with bits 0 and 1 cleared is 0xFFFFFFFC, so the plain
        // constructor receives the parsed values directly.
        if (index == 0xFFFFFFFC.toInt()) {
            result = BonusPromotionsItem(
                    value, key)
        } else {
            // For {"value":5} the mask is 0xFFFFFFFE. Bit 1 is still set, so this constructor
            // fills key with its default, and the trailing null fills the marker parameter.
            val localConstructor: Constructor<BonusPromotionsItem> = this.constructorRef ?: BonusPromotionsItem::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            result = localConstructor.newInstance(
                    value,
                    key,
                    index,
                    null)
        }
        return result
    }
}
