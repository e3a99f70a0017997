/*
 * Converts between the TalnoTro model and its JSON object form using Moshi. fromJson reads each
 * known key through a delegate adapter chosen by the key's index in options. For six of the keys
 * it also clears a bit in a mask, then builds the object through the primary constructor when all
 * six were seen, or else through a reflective defaults constructor that receives the mask. That
 * reflective constructor is looked up once and kept in constructorRef. toJson writes all seven
 * keys in a fixed order with the same delegates.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for TalnoTro. One instance may serve many threads, so the constructor cache
 * below is volatile.
 */
class TalnoTroJsonAdapter(moshi: Moshi) : JsonAdapter<TalnoTro>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, so reordering this
     * list requires renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("discount_info", "balance", "bonus_miles_details_url", "frozen", "transactions", "referral_reward_rate", "documents")

    /**
     * Shared by the discount_info and bonus_miles_details_url keys, both when reading and when
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "discountInfo")

    /**
     * Shared by balance and referral_reward_rate; it uses the boxed Integer type so a JSON null
     * maps to a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "balance")

    private val nullableFrozenAdapter: JsonAdapter<Frozen?> =
            moshi.adapter(Frozen::class.java, emptySet(), "frozen")

    /**
     * Parameterized as List of TransactionsItem, so each element is decoded by Moshi's adapter for
     * TransactionsItem.
     */
    private val nullableListOfTransactionsItemAdapter: JsonAdapter<List<TransactionsItem?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TransactionsItem::class.java), emptySet(), "transactions")

    private val nullableListOfDocumentsResponseAdapter: JsonAdapter<List<DocumentsResponse?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DocumentsResponse::class.java), emptySet(), "documents")

    @Volatile
    private var constructorRef: Constructor<TalnoTro>? = null

    override fun toString(): String = buildString(32) {
                    append("GeneratedJsonAdapter").append('(').append("TalnoTro").append(')')
                }

    override fun fromJson(reader: JsonReader): TalnoTro {
        var discountInfo: String? = null
        var balance: Int? = null
        var talnoTroDetailsUrl: String? = null
        var frozen: Frozen? = null
        var transactions: List<TransactionsItem?>? = null
        var referralRewardRate: Int? = null
        var documents: List<DocumentsResponse?>? = null
        // All bits start set; the branch for key n clears bit n (value 1 shl n), so after the loop
        // any set bit among the low six marks a key that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    discountInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    balance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    talnoTroDetailsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    frozen = nullableFrozenAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    transactions = nullableListOfTransactionsItemAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    referralRewardRate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                // Sets no mask bit, so whether documents was present has no effect on which
                // constructor is used.
                6 -> {
                    documents = nullableListOfDocumentsResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six defaulted properties were present in the JSON
        if (mask0 == -64) {
            @Suppress("UNCHECKED_CAST")
            return TalnoTro(
                    discountInfo = discountInfo,
                    balance = balance,
                    talnoTroDetailsUrl = talnoTroDetailsUrl,
                    frozen = frozen,
                    transactions = transactions,
                    referralRewardRate = referralRewardRate,
                    documents = documents
            )
        } else {
            // Reads the volatile field once into a local so the null check and the later use see
            // the same value.
            val localConstructor = this.constructorRef
            val constructor: Constructor<TalnoTro>
            if (localConstructor == null) {
                // This is the Kotlin defaults constructor: the seven properties, then an int mask
                // and the marker type. Passing mask0 makes it apply the declared default for each
                // property whose bit is still set, e.g. an absent balance with bit 1 set.
                constructor = TalnoTro::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, String::class.java, Frozen::class.java, List::class.java,
                        Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Two threads may both look the constructor up on first use; either result is
                // stored, and later calls skip the reflection.
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // The trailing null fills the marker parameter, which exists only to tell this
            // constructor apart from others.
            return constructor.newInstance(discountInfo, balance, talnoTroDetailsUrl, frozen,
                    transactions, referralRewardRate, documents, mask0, null)
        }
    }

    /**
     * Keys are written in the same order as options, each through the same delegate used for
     * reading, so a null property is passed to its delegate rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: TalnoTro?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount_info")
        nullableStringAdapter.toJson(writer, value_.discountInfo)
        writer.name("balance")
        nullableIntAdapter.toJson(writer, value_.balance)
        writer.name("bonus_miles_details_url")
        nullableStringAdapter.toJson(writer, value_.talnoTroDetailsUrl)
        writer.name("frozen")
        nullableFrozenAdapter.toJson(writer, value_.frozen)
        writer.name("transactions")
        nullableListOfTransactionsItemAdapter.toJson(writer, value_.transactions)
        writer.name("referral_reward_rate")
        nullableIntAdapter.toJson(writer, value_.referralRewardRate)
        writer.name("documents")
        nullableListOfDocumentsResponseAdapter.toJson(writer, value_.documents)
        writer.endObject()
    }
}
