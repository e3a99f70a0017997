/*
 * Reads and writes Frozen as a JSON object with the keys balance and description. Each value is
 * passed to a nullable Int or List<String> adapter taken from the supplied Moshi. fromJson records
 * which keys appeared in a bit mask. When a key is missing, it builds Frozen through a reflective
 * defaults constructor, looked up once and then cached.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FrozenJsonAdapter(moshi: Moshi) : JsonAdapter<Frozen>() {
  /**
   * The index order matters: selectName returns 0 for balance and 1 for description, which matches
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance",
      "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "balance")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "description")

  /**
   * Caches the constructor lookup; Volatile makes a stored value visible to other threads, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Frozen>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Frozen").append(')') }

  override fun fromJson(reader: JsonReader): Frozen {
    var balance: Int? = null
    var description: List<String>? = null
    // A set bit means that parameter has not been seen yet: bit 0 is balance and bit 1 is
    // description.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          balance = nullableIntAdapter.fromJson(reader)
          // Clears the bit even when the JSON value is null, so an explicit null still counts as
          // present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -4 only when both low bits are cleared, that is, when both keys appeared.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Frozen(
          balance = balance,
          description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Frozen> = this.constructorRef ?:
          Frozen::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // The mask tells the constructor to use defaults for set bits; for example, if only balance
      // was read, mask0 is -2, so description takes its default.
      localConstructor.newInstance(
          balance,
          description,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Frozen?) {
    if (value == null) {
      // A null Frozen throws here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written on every call, whether or not the property is null.
    writer.name("balance")
    nullableIntAdapter.toJson(writer, value.balance)
    writer.name("description")
    nullableListOfStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
