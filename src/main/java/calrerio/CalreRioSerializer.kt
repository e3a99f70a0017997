/*
 * Reads and writes CalreRio as a structure of five nullable elements: an Int price, a String
 * transport type and three Int fields. The descriptor fixes the element names and indices, and
 * childSerializers lists the matching serializers in the same order. deserialize decodes elements
 * in whatever order the input gives them and records each index it has seen in a bit mask. Writing
 * hands the open structure to CalreRio's own write method.
 */
package calrerio

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CalreRioSerializer : GeneratedSerializer<CalreRio> {
    /**
     * Element order fixes the indices 0..4 that deserialize switches on; childSerializers and the
     * CalreRio constructor must keep this same order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ub.onlinetours.ui.hotelsearch.common.CalreRio") {
        // One nullable Int serializer is shared by the descriptors of the four Int elements.
        val intNullableSerializer = Int.serializer().nullable

        element("price", intNullableSerializer.descriptor)
        element("transportType", String.serializer().nullable.descriptor)
        element("duration", intNullableSerializer.descriptor)
        element("milesDiscount", intNullableSerializer.descriptor)
        element("priceWithMilesDiscount", intNullableSerializer.descriptor)

    }

    /**
     * Returns one serializer per element, index for index with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(
            intSerializer.nullable,
            String.serializer().nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CalreRio {
        return decoder.decodeStructure(descriptor) {
            // Each holder starts null and keeps the value of one index: int1 for 0, string2 for 1,
            // int2 for 2, int3 for 3 and int4 for 4.
            var int4: Int? = null
            var int1: Int? = null
            var string2: String? = null
            var int2: Int? = null
            var int3: Int? = null

            // Bit n of bitMask1 is set once index n has been read, and INT_MASK has all five bits
            // set.
            var bitMask1 = 0
            val INT_1 = 0b01
            val INT_2 = 0b10
            val INT_3 = 0b100
            val INT_4 = 0b1000
            val INT_5 = 0b10000
            val INT_MASK = 0b11111
            loop@ while (true) {
                // Indices come in the input's order, not the descriptor's, so any order of keys
                // decodes to the same result.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        // A repeated index is decoded again and overwrites the holder, and its bit
                        // is simply set again.
                        val intNullable = decodeNullableSerializableElement(descriptor, index, Int.serializer(), int1)
                        int1 = intNullable
                        bitMask1 = bitMask1 or INT_1
                    }

                    1 -> {
                        val stringNullable = decodeNullableSerializableElement(descriptor, index, String.serializer(), string2)
                        string2 = stringNullable
                        bitMask1 = bitMask1 or INT_2
                    }

                    2 -> {
                        val intNullable = decodeNullableSerializableElement(descriptor, index, Int.serializer(), int2)
                        int2 = intNullable
                        bitMask1 = bitMask1 or INT_3
                    }

                    3 -> {
                        val intNullable = decodeNullableSerializableElement(descriptor, index, Int.serializer(), int3)
                        int3 = intNullable
                        bitMask1 = bitMask1 or INT_4
                    }

                    4 -> {
                        val intNullable = decodeNullableSerializableElement(descriptor, index, Int.serializer(), int4)
                        int4 = intNullable
                        bitMask1 = bitMask1 or INT_5
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // All five fields are required
            if (bitMask1 and INT_MASK != INT_MASK) {
                // For example, input with only price and duration gives 0b00101; 0b00101 and
                // 0b11111 is 0b00101, which is not 0b11111, so this throws.
                throwMissingFieldException(bitMask1, INT_MASK, descriptor)
            }

            // Holders are passed in element-index order, 0 through 4.
            CalreRio(int1, string2, int2, int3, int4)
        }
    }

    override fun serialize(encoder: Encoder, value: CalreRio) {
        encoder.encodeStructure(descriptor) {
            // Field writing is delegated to CalreRio's own write method, inside the structure
            // opened here.
            CalreRio.`write$Self$app_prodGoogleRelease`(value, this, descriptor)
        }
    }
}
