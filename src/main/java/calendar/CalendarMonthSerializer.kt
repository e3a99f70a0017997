/*
 * Serializes CalendarMonth as three required elements: number, name and days. deserialize collects
 * elements in any order and records each one in a bit mask. If any of the three never arrived, it
 * throws a missing-field exception before building the month. The days list uses the
 * ListSerializer cached in CalendarMonth's companion, so each day is handled by
 * CalendarDaySerializer. serialize writes all three elements every time, with no default skipping.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object CalendarMonthSerializer : GeneratedSerializer<CalendarMonth> {
    override val descriptor: SerialDescriptor

    init {
        // Three elements, each added with optional = false.
        val tmp0_serialDesc = PluginGeneratedSerialDescriptor("com.ub.onlinetours.views.calendar.models.CalendarMonth", this, 3)
        tmp0_serialDesc.addElement("number", false)
        tmp0_serialDesc.addElement("name", false)
        tmp0_serialDesc.addElement("days", false)
        descriptor = tmp0_serialDesc
    }

    /**
     * number and name use the built-in serializers. days reuses the companion's cached list
     * serializer instead of creating a new one.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0_cached = CalendarMonth.`$childSerializers`
        return arrayOf(
            Int.serializer(), // number
            String.serializer(), // name
            tmp0_cached[2]!! // days
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): CalendarMonth {
        val descriptor = this.descriptor
        // name and days stay null until decoded. The mask check after the loop guards the !! on
        // them.
        var number: Int = 0
        var name: String? = null
        var days: List<CalendarDay>? = null
        // Bit values are 1 for number, 2 for name and 4 for days, so a complete month gives 7.
        var bitMask0 = 0

        val Composite = decoder.beginStructure(descriptor)
        val tmp0_cached = CalendarMonth.`$childSerializers`

        var decoding = true
        while (decoding) {
            when (val elementIndex = Composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    number = Composite.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    name = Composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // The current days value is passed as the previous value, so the decoder can
                    // merge it if the element appears again.
                    @Suppress("UNCHECKED_CAST")
                    days = Composite.decodeSerializableElement(descriptor, 2, tmp0_cached[2]!!, days) as List<CalendarDay>
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        Composite.endStructure(descriptor)

        // All three fields are required
        if (7 != (bitMask0 and 7)) {
            // For example, a mask of 5 means name never arrived. The exception is built from the
            // mask and the descriptor.
            throwMissingFieldException(bitMask0, 7, descriptor)
        }
        // Reached only when all three bits are set, so name and days were both assigned.
        return CalendarMonth(number, name!!, days!!)
    }

    override fun serialize(encoder: Encoder, value: CalendarMonth) {
        val descriptor = this.descriptor
        val Composite = encoder.beginStructure(descriptor)

        Composite.encodeIntElement(descriptor, 0, value.number)
        Composite.encodeStringElement(descriptor, 1, value.name)
        // The cached array is typed KSerializer<*>, so it must be cast before it can encode the
        // List<CalendarDay>.
        @Suppress("UNCHECKED_CAST")
        Composite.encodeSerializableElement(descriptor, 2, CalendarMonth.`$childSerializers`[2]!! as KSerializer<List<CalendarDay>>, value.days)

        Composite.endStructure(descriptor)
    }
}
