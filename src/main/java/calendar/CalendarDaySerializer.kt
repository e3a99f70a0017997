/*
 * Serializes CalendarDay with kotlinx.serialization. The descriptor is built once in init, and its
 * nine element indices are shared by childSerializers, deserialize and serialize. deserialize
 * reads elements in whatever order the decoder reports them and builds the day from seven of them.
 * serialize always writes the first five elements. It writes the last four only when they differ
 * from their defaults, or when the format asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import com.ub.onlinetours.views.calendar.models.CalendarDay
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object CalendarDaySerializer : GeneratedSerializer<CalendarDay> {
    /**
     * Assigned exactly once in init. The element positions added there (0 to 8) are the indices
     * every encode and decode call below passes.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 9 must equal the number of addElement calls that follow. The second argument
        // of each addElement marks whether that element is optional.
        val tmp0_serialDesc = PluginGeneratedSerialDescriptor("com.ub.onlinetours.views.calendar.models.CalendarDay", this, 9)
        tmp0_serialDesc.addElement("time", false)
        tmp0_serialDesc.addElement("dayCount", false)
        tmp0_serialDesc.addElement("number", false)
        tmp0_serialDesc.addElement("numberInWeek", false)
        tmp0_serialDesc.addElement("isAvailable", false)
        // From isSelected on, elements are optional. These are the four that serialize may leave
        // out when they hold their default values.
        tmp0_serialDesc.addElement("isSelected", true)
        tmp0_serialDesc.addElement("isEdge", true)
        tmp0_serialDesc.addElement("index", true)
        tmp0_serialDesc.addElement("indexOfWeek", true)
        descriptor = tmp0_serialDesc
    }

    /**
     * Entries must stay in descriptor index order. The trailing comments give each optional
     * element's default value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(), // time
        Long.serializer(), // dayCount
        Int.serializer(), // number
        Int.serializer(), // numberInWeek
        Boolean.serializer(), // isAvailable
        Boolean.serializer(), // isSelected: false
        Boolean.serializer(), // isEdge: false
        Int.serializer(), // index: number - 1
        Int.serializer()  // indexOfWeek: numberInWeek - 1
    )

    /**
     * CalendarDay has no type parameters, so there are no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): CalendarDay {
        val descriptor = this.descriptor
        // One bit per element index, set as each element arrives. For example, element 5 sets bit
        // 32 (1 shl 5), and element 8 sets bit 256.
        var bitMask0 = 0
        // Each local starts at zero or false. An element absent from the input keeps that starting
        // value.
        var time: Long = 0
        var dayCount: Long = 0
        var number: Int = 0
        var numberInWeek: Int = 0
        var isAvailable: Boolean = false
        var isSelected: Boolean = false
        var isEdge: Boolean = false
        var index: Int = 0
        var indexOfWeek: Int = 0

        // Every beginStructure must be closed by the endStructure call after the loop.
        val Composite = decoder.beginStructure(descriptor)

        var decoding = true
        while (decoding) {
            when (val elementIndex = Composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    time = Composite.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    dayCount = Composite.decodeLongElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    number = Composite.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    numberInWeek = Composite.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    isAvailable = Composite.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    isSelected = Composite.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    isEdge = Composite.decodeBooleanElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    index = Composite.decodeIntElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    indexOfWeek = Composite.decodeIntElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        Composite.endStructure(descriptor)
        // index and indexOfWeek are derived again from number and numberInWeek by the constructor.
        return CalendarDay(time, dayCount, number, numberInWeek, isAvailable, isSelected, isEdge)
    }

    /**
     * Writes elements by their descriptor index. Elements 0 to 4 are written unconditionally.
     */
    override fun serialize(encoder: Encoder, value: CalendarDay) {
        val descriptor = this.descriptor
        val Composite = encoder.beginStructure(descriptor)

        Composite.encodeLongElement(descriptor, 0, value.time)
        Composite.encodeLongElement(descriptor, 1, value.dayCount)
        Composite.encodeIntElement(descriptor, 2, value.number)
        Composite.encodeIntElement(descriptor, 3, value.numberInWeek)
        Composite.encodeBooleanElement(descriptor, 4, value.isAvailable)
        // isSelected is skipped when it equals its default false, unless the format requests that
        // defaults be encoded.
        if (Composite.shouldEncodeElementDefault(descriptor, 5) || value.isSelected != false) {
            Composite.encodeBooleanElement(descriptor, 5, value.isSelected)
        }
        if (Composite.shouldEncodeElementDefault(descriptor, 6) || value.isEdge != false) {
            Composite.encodeBooleanElement(descriptor, 6, value.isEdge)
        }
        // The default for index is computed from number. For example, number 5 with index 4 is
        // omitted, but number 5 with index 7 is written.
        if (Composite.shouldEncodeElementDefault(descriptor, 7) || value.index != value.number - 1) {
            Composite.encodeIntElement(descriptor, 7, value.index)
        }
        // Same rule as for index: indexOfWeek is written only when it differs from numberInWeek -
        // 1, or when defaults are requested.
        if (Composite.shouldEncodeElementDefault(descriptor, 8) || value.indexOfWeek != value.numberInWeek - 1) {
            Composite.encodeIntElement(descriptor, 8, value.indexOfWeek)
        }

        Composite.endStructure(descriptor)
    }
}
